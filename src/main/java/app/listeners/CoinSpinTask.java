/*
 * Spins a prize wheel by turning the GetCoins wheel image 10 degrees per run, then posting a fresh
 * task after the activity's growing spinDelay until the integer rotation equals targetRotation.
 * When it gets there, a zero rewardAmount shows only a retry message. A positive reward launches
 * flying coin views, updates the texts and coin counter, fires a particle burst and sets the
 * buttons. Both outcomes then call requestTimestamp. All state it reads and writes lives on the
 * shared activity.
 */
package app.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.brateno.snake_land.GetCoins;
import com.brateno.snake_land.R;

import java.util.ArrayList;

import initializers.RotationSpeedInitializer;
import initializers.SpeedAngleInitializer;

public final class CoinSpinTask implements Runnable{

    public final GetCoins activity;
    public final int targetRotation;

    public CoinSpinTask(GetCoins activity, int targetRotation){
        this.activity = activity;
        this.targetRotation = targetRotation;

    }

    @Override
    public void run() {
        int rotation = (int) activity.wheelImage.getRotation();
        // The spin stops only on exact equality, after getRotation is truncated to int, so
        // targetRotation must be reachable from the starting rotation in 10-degree steps.
        if(rotation == targetRotation) {

            if (activity.rewardAmount == 0) {
                activity.spinCountdownText.setText(" اشکال نداره میتونی دوباره فعالش کنی و دوباره بچرخونی");
            } else {
                int coinsCount = activity.rewardAmount;
                // Rewards of 51 or more show half as many coins: 60 gives 30 coin views, while 50
                // gives 50.
                if(activity.rewardAmount >= 51){
                    coinsCount = activity.rewardAmount / 2;
                }

                for (int i = 0; i < coinsCount; i++) {

                    final int overlayWidth = activity.overlayLayout.getWidth();
                    final int overlayHeight = activity.overlayLayout.getHeight();
                    // create coin views
                    int coinSize = overlayWidth / 7;
                    RelativeLayout.LayoutParams coinParams = new RelativeLayout.LayoutParams(coinSize,coinSize);
                    View coinView = activity.layoutInflater.inflate(R.layout.coin_layout_coin, null);
                    // Each coin starts centred in the overlay; for a width of 1080 the size is 154
                    // and the start X is 540 - 77 = 463.
                    coinView.setTranslationX(overlayWidth / 2f - (coinSize / 2f));
                    coinView.setTranslationY(overlayHeight / 2f - (coinSize / 2f));
                    // add coin view
                    activity.overlayLayout.addView(coinView, coinParams);
                    // create animation for coin
                    ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(coinView, "translationY", coinView.getTranslationY(), 30);

                    // Each coin flies to Y 30 and to X overlayWidth - 170, which is 910 for a
                    // width of 1080.
                    ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(coinView, "translationX", coinView.getTranslationX(), overlayWidth  - 170);
                    AnimatorSet animatorSetCoin = new AnimatorSet();
                    animatorSetCoin.playTogether(translationXAnimator, translationYAnimator);
                    animatorSetCoin.setDuration(400);
                    // Coins launch 80 ms apart, so coin 3 starts after 240 ms. Its listener
                    // removes the view when the animation ends and plays the drop sound for every
                    // coin but coin 0.
                    animatorSetCoin.setStartDelay(i * 80);
                    animatorSetCoin.addListener(new CoinAnimatorListener(activity, i, coinView));
                    // start coin view animations
                    animatorSetCoin.start();

                }

                activity.spinInfoText.setText("");
                activity.spinCountdownText.setText(activity.rewardAmount + activity.getResources().getString(R.string.coins_won));
                activity.coinCounter.countAnimation(activity.previousCoins, activity.availableCoins);

                // A Leonids burst of the pink star drawable, with at most 50 particles that each
                // live 20000 ms and get a random speed, a random direction and a random rotation.
                com.plattysoft.leonids.ParticleSystem rain = new com.plattysoft.leonids.ParticleSystem(activity, 50, R.drawable.star_pink, 20000);

                ArrayList initializers = rain.initializers;
                initializers.add(new SpeedAngleInitializer(rain.dpToPxScale*0.1f, rain.dpToPxScale*0.2f, 0, 360, 1));
                RotationSpeedInitializer d2 = new RotationSpeedInitializer(90, 180);
                initializers.add(d2);

                rain.setRandomInitialRotation();

                rain.emitBurst(activity.overlayLayout, 100);



                // Posts a d_2 built with kind 10 and the activity, to run after 500 ms.
                new Handler().postDelayed(new androidx.activity.d_2(10, activity), 500);
                // The video button stays usable only while counterShowVideo is below 2.
                if (activity.counterShowVideo < 2) {
                    activity.adButton.setText(R.string.watch_video);
                    activity.adButton.setEnabled(true);
                    activity.adButton.setBackgroundResource(activity.themeButtonBackground);
                } else {
                    activity.adButton.setEnabled(false);
                    activity.adButton.setBackgroundResource(R.drawable.button_disabled);
                }
                activity.adButton.setText(activity.getString(R.string.watch_video));
                activity.playGameButton.setEnabled(false);
                activity.playGameButton.setBackgroundResource(R.drawable.button_disabled);

                activity.spinButton.setEnabled(false);
                activity.spinButton.setBackgroundResource(activity.spinDisabledBackground);
            }
            activity.requestTimestamp("get_last_time");
        }else{
            activity.wheelImage.setRotation(rotation + 10);
            final int degrees = rotation % 360;
            // Slows the spin by adding rotation * 0.001 ms and truncating to long. Below a
            // rotation of 1000 the delay is unchanged; at 1500, a delay of 20 becomes 21.
            activity.spinDelay = (long)(activity.spinDelay + ((double)rotation * 0.001));
            // The tick sound plays on rotations divisible by 20, which is every other step when
            // the start is a multiple of 10.
            if(rotation % 20 == 0) {
                activity.wheelSoundPool.play(activity.wheelMotionSoundId, activity.volume, activity.volume, 1, 0, 1f);
            }

            // Each step schedules a new task with the same target on a Handler for the current
            // thread's looper.
            new Handler().postDelayed(new CoinSpinTask(activity, targetRotation),activity.spinDelay);
        }
    }

}
