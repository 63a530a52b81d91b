/*
 * Reveals the main screen's controls when the animation it listens to ends, and plays
 * BaseActivity.animateScaleIn on each one it shows. The offline, online and settings buttons and
 * the snake animation are shown in both branches. maxPlayers picks the rest: 1 adds the wheel
 * animation, and any other value adds the ranking, subtitle, profile and coins views. The start,
 * cancel and repeat callbacks are empty.
 */
package app.listeners;

import android.animation.Animator;
import android.view.View;

import com.brateno.snake_land.BaseActivity;
import com.brateno.snake_land.Main;

public final class MainAnimatorListener implements Animator.AnimatorListener {
    public final Main activity;

    public MainAnimatorListener(Main activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.offlineGameButton.setVisibility(View.VISIBLE);
        activity.onlineGameButton.setVisibility(View.VISIBLE);
        activity.settingsButton.setVisibility(View.VISIBLE);
        activity.snakeAnimation.setVisibility(View.VISIBLE);

        // maxPlayers 1 takes the wheel branch, and 2 or any other count takes the ranking branch.
        if (activity.maxPlayers == 1) {
            activity.wheelAnimation.setVisibility(View.VISIBLE);
            BaseActivity.animateScaleIn(activity.wheelAnimation);
        } else {
            activity.rankingAnimation.setVisibility(View.VISIBLE);
            BaseActivity.animateScaleIn(activity.rankingAnimation);
            activity.subtitleText.setVisibility(View.VISIBLE);
            BaseActivity.animateScaleIn(activity.subtitleText);
            // profileAnimation is scaled before it is made visible, the reverse of the order used
            // for its neighbours.
            BaseActivity.animateScaleIn(activity.profileAnimation);
            activity.profileAnimation.setVisibility(View.VISIBLE);
            activity.coinsLayout.setVisibility(View.VISIBLE);
            BaseActivity.animateScaleIn(activity.coinsLayout);
        }

        // The four shared views are made visible at the top but scaled only after the
        // branch-specific views.
        BaseActivity.animateScaleIn(activity.offlineGameButton);
        BaseActivity.animateScaleIn(activity.onlineGameButton);
        BaseActivity.animateScaleIn(activity.settingsButton);
        BaseActivity.animateScaleIn(activity.snakeAnimation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
