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

/**
 * Spin step that reposts itself. Each run turns the wheel 10 degrees and posts a fresh task, until
 * the rotation equals targetRotation exactly; then it pays out the reward.
 */
public final class CoinSpinTask implements Runnable{

    public final GetCoins coins;
    public final int targetRotation;

    public CoinSpinTask(GetCoins c, int rotation){
        this.coins = c;
        this.targetRotation = rotation;

    }

    @Override
    public void run() {
        int rotation = (int) coins.wheelImage.getRotation();
        // The match must be exact, so targetRotation has to be reachable from the start rotation
        // in 10-degree steps. Otherwise the wheel never stops.
        if(rotation == targetRotation) {

            if (coins.rewardAmount == 0) {
                coins.statusText2.setText(" اشکال نداره میتونی دوباره فعالش کنی و دوباره بچرخونی");
            } else {
                int coinsCount = coins.rewardAmount;
                // Rewards of 51 or more animate only half as many coins, e.g. 80 shows 40. Rewards
                // up to 50 show one coin per unit.
                if(coins.rewardAmount >= 51){
                    coinsCount = coins.rewardAmount / 2;
                }

                for (int i = 0; i < coinsCount; i++) {

                    // Each coin starts centred in the overlay, sized one seventh of its width.
                    final int startLeft = coins.overlayLayout.getWidth();
                    final int startTop = coins.overlayLayout.getHeight();
                    // create coin views
                    int coinSize = startLeft / 7;
                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(coinSize,coinSize);
                    View coinView = coins.layoutInflater.inflate(R.layout.coin_layout_coin, null);
                    coinView.setTranslationX(startLeft / 2f - (coinSize / 2f));
                    coinView.setTranslationY(startTop / 2f - (coinSize / 2f));
                    // add coin view
                    coins.overlayLayout.addView(coinView, rl);
                    // create animation for coin
                    ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(coinView, "translationY", coinView.getTranslationY(), 30);

                    // Coins fly toward the upper right, ending at x = width - 170 and y = 30.
                    ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(coinView, "translationX", coinView.getTranslationX(), startLeft  - 170);
                    AnimatorSet animatorSetCoin = new AnimatorSet();
                    animatorSetCoin.playTogether(translationXAnimator, translationYAnimator);
                    animatorSetCoin.setDuration(400);
                    // Starts are staggered by 80 ms per coin, e.g. coin 10 leaves 800 ms after
                    // coin 0. The listener removes each view when its flight ends.
                    animatorSetCoin.setStartDelay(i * 80);
                    animatorSetCoin.addListener(new CoinAnimatorListener(coins, i, coinView));
                    // start coin view animations
                    animatorSetCoin.start();

                }

                coins.spinInfoText.setText("");
                coins.statusText2.setText(coins.rewardAmount + coins.getResources().getString(R.string.coins_won));
                coins.coinCounter.countAnimation(coins.previousCoins, coins.availableCoins);

                com.plattysoft.leonids.ParticleSystem rain = new com.plattysoft.leonids.ParticleSystem(coins, 50, R.drawable.star_pink, 20000);

                ArrayList t = rain.initializers;
                t.add(new SpeedAngleInitializer(rain.dpToPxScale*0.1f, rain.dpToPxScale*0.2f, 0, 360, 1));
                RotationSpeedInitializer d2 = new RotationSpeedInitializer(90, 180);
                t.add(d2);

                rain.setRandomInitialRotation();

                rain.emitBurst(coins.overlayLayout, 100);



                new Handler().postDelayed(new androidx.activity.d_2(10, coins), 500);
                // The ad button is enabled only while fewer than 2 videos have been watched.
                if (coins.counterShowVideo < 2) {
                    coins.adButton.setText(R.string.watch_video);
                    coins.adButton.setEnabled(true);
                    coins.adButton.setBackgroundResource(coins.themeButtonBackground);
                } else {
                    coins.adButton.setEnabled(false);
                    coins.adButton.setBackgroundResource(R.drawable.button_disabled);
                }
                // The label is set again here whichever branch ran.
                coins.adButton.setText(coins.getString(R.string.watch_video));
                coins.playButton2.setEnabled(false);
                coins.playButton2.setBackgroundResource(R.drawable.button_disabled);

                coins.spinButton.setEnabled(false);
                coins.spinButton.setBackgroundResource(coins.buttonBackgroundRes);
            }
            // Runs for both zero and non-zero rewards.
            coins.requestTimestamp("get_last_time");
        }else{
            coins.wheelImage.setRotation(rotation + 10);
            final int degrees = rotation % 360;
            // Each step adds rotation/1000 to the delay, truncated to long, so the wheel slows.
            // E.g. delay 20 at rotation 1500 becomes 21.
            coins.spinDelay = (long)(coins.spinDelay + ((double)rotation * 0.001));
            // With 10-degree steps, the motion sound plays on every second step.
            if(rotation % 20 == 0) {
                coins.soundPool2.play(coins.motionSoundId2, coins.volume, coins.volume, 1, 0, 1f);
            }

            // Handler() uses the current thread's looper, so this must run on a looper thread such
            // as the UI thread.
            new Handler().postDelayed(new CoinSpinTask(coins, targetRotation),coins.spinDelay);
        }
    }

}
