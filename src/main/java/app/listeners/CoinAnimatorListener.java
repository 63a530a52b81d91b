package app.listeners;

import android.animation.Animator;
import android.view.View;

import com.brateno.snake_land.GetCoins;

// Class representing an coin animator listener.
public final class CoinAnimatorListener implements Animator.AnimatorListener{

    public final long index;
    public final View coinView;
    public final GetCoins activity;
    public CoinAnimatorListener(GetCoins activity, long index, View coinView){
        this.activity = activity;
        this.index = index;
        this.coinView = coinView;
    }
    // Method called when animation starts.
    @Override
    public void onAnimationStart(Animator animation) {

    }

    // Method called when animation ends.
    @Override
    public void onAnimationEnd(Animator animation) {
        // Coin 0 lands silently; every later coin plays the drop sound.
        if(index > 0){
            activity.wheelSoundPool.play(activity.coinDropSoundId, activity.volume, activity.volume, 1, 0, 1f);
        }
        // Removes the finished coin so the overlay does not accumulate views.
        activity.overlayLayout.removeView(coinView);
    }

    // Method called when animation is cancelled.
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    // Method called when animation repeats.
    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
