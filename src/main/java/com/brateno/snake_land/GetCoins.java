/*
 * Runs a wheel-of-fortune screen that grants coins. A tap on the ad button counts as one watched
 * video, stores the count and unlocks the spin button. A spin picks a random wheel slot, hands the
 * rotation to CoinSpinTask and credits that slot's reward to the stored balance at once. When the
 * stored count has reached 2, onCreate asks the server for an elapsed-seconds value; while time is
 * left in a 43200-second window, the spin stays locked and a CoinsTimerTask ticks every second.
 * Each onResume reloads preferences and animates the counter from the balance before the last spin
 * to the current one.
 */
package com.brateno.snake_land;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.daasuu.cat.CountAnimationTextView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Random;
import java.util.Timer;

import app.listeners.CoinSpinTask;
import app.listeners.CoinsTimerTask;
import callbacks.RequestCallback;
import errors.RequestError;
import network.HttpRequest;

public class GetCoins extends BaseActivity {

    public Button spinButton;
    public Button adButton;
    public Button playGameButton;
    public ImageView wheelImage;
    public CountAnimationTextView coinCounter;
    public TextView spinCountdownText;
    /**
     * Each row is {wheel angle in degrees, coin reward}. The eleven slots sit 30 degrees apart,
     * from 30 to 330. Angle and prize are always read from the same row.
     */
    public final int[][] wheelSlots = {
            {30, 5}, {60, 20}, {90, 30}, {120, 40}, {150, 90}, {180, 100},
            {210, 40}, {240, 50}, {270, 20}, {300, 30}, {330, 50}
    };
    /**
     * Reward of the latest spin, set just before the spin task is posted.
     */
    public int rewardAmount;
    /**
     * Post delay in milliseconds for the spin task. The spin branch sets it to 0 before each post,
     * so spins from this class run without delay.
     */
    public long spinDelay = 10L;
    /**
     * Balance before the most recent spin, used by onResume as the animation's start. It stays 0
     * until the first spin, so the first count starts at 0.
     */
    public int previousCoins = 0;
    /**
     * Drawable for the locked spin button; onCreate picks it by language.
     */
    public int spinDisabledBackground;
    public static final int STATE_IDLE = 0;

    public SoundPool wheelSoundPool;
    public int coinDropSoundId;
    public int wheelMotionSoundId;

    /**
     * Created only when the server reports time left. A Timer runs on its own thread and keeps
     * firing until it is cancelled, hence the cancel calls when leaving.
     */
    public Timer spinCountdownTimer;

    /**
     * Posts user_id and mode to the timestamp endpoint and handles the reply in callbacks. For any
     * mode, a body of exactly -1 shows a connection toast. Only the get_different mode changes the
     * screen.
     */
    public final void requestTimestamp(String mode) {

        HttpRequest.RequestParams params = new HttpRequest.RequestParams("http://games.example/snake/get_timestamp.php");
        params.bodyParams.put("user_id", androidId);
        params.bodyParams.put("mode", mode);
        params.tag = "getTime";
        new HttpRequest<>(params).execute(new RequestCallback() {

            @Override
            public void onSuccess(String response) {

                if (response.equals("-1"))
                    Toast.makeText(
                            getApplicationContext(),
                            getString(R.string.internet_connection_error),
                            Toast.LENGTH_SHORT
                    ).show();
                else {

                    if (mode.equals("get_different")) {

                        // The body is read as elapsed seconds within a 43200-second (12 hour)
                        // window. A body of 3600 leaves 39600 seconds and locks the spin; a body
                        // of 43200 or more leaves zero or less and reopens the free spin. A
                        // non-numeric body makes Long.parseLong throw NumberFormatException.
                        spinWaitSeconds = 43200 - Long.parseLong(response);

                        // A body of 0 gives exactly 43200, which this test excludes, so that case
                        // takes the else branch as if the wait were over.
                        if (spinWaitSeconds > 0 && spinWaitSeconds != 43200) {

                            spinButton.setBackgroundResource(spinDisabledBackground);
                            spinButton.setEnabled(false);

                            spinInfoText.setText(getResources().getString(R.string.text_get_coins_info));
                            spinCountdownText.setText("");

                            spinCountdownTimer = new Timer();
                            // The first tick runs at once and then every 1000 ms; CoinsTimerTask
                            // is handed this activity.
                            spinCountdownTimer.schedule(new CoinsTimerTask(GetCoins.this), 0, 1000);
                        } else {

                            // Resetting the stored counter to 0 lets the ad button be offered
                            // again, because onCreate enables it only while counterShowVideo is
                            // below 2.
                            counterShowVideo = 0;
                            preferencesEditor.putInt("counterShowVideo", 0).apply();

                            spinInfoText.setText(getResources().getString(R.string.text_free_spin_available));
                            spinCountdownText.setText("");

                            adButton.setEnabled(true);
                            adButton.setBackgroundResource(themeButtonBackground);
                        }
                    }
                }

            }

            @Override
            public void onError(RequestError error) {

                // Errors are only logged. The ad button keeps the disabled state onCreate gave it.
                String errorMsg = String.valueOf(error.getMessage());
                Log.e("getTime_error", errorMsg);
            }
        });
    }

    /**
     * Routes taps by view id. play_game_button and spin_button share the spin case.
     */
    @SuppressLint("NonConstantResourceId")
    public void btns_click(View view) {

        switch (view.getId()) {
            case R.id.profile_button:
                onBackPressed();
                break;

            case R.id.watch_ad_button:
                // The ad and play buttons are disabled here so one tap unlocks one spin.
                adButton.setText(R.string.text_free_spin_not_available);
                adButton.setEnabled(false);

                playGameButton.setEnabled(false);
                playGameButton.setBackgroundResource(R.drawable.btn_disabled);
                adButton.setBackgroundResource(R.drawable.btn_disabled);

                // No ad service here: the video counts as watched at once and its reward, the spin, opens.
                counterShowVideo++;
                // The count is stored on each tap. Starting from 0, two taps across visits bring
                // it to 2, after which onCreate asks the server for the wait instead of offering
                // the ad.
                preferencesEditor.putInt("counterShowVideo", counterShowVideo).apply();
                spinButton.setEnabled(true);
                spinButton.setBackgroundResource(themeButtonBackground);

                break;

            case R.id.buy_coins_button:
                // رفتن به صفحه خرید سکه در صورت نصب بودن فروشگاه
                if (!storeName.equals("galaxy")) {

                    // Reached for any storeName but galaxy. storeName must equal one of the two
                    // escaped strings below, each paired with its store app's package; otherwise
                    // nothing happens. If the paired app is not installed, a toast says so instead
                    // of opening the billing screen.
                    PackageManager packageManager = getPackageManager();

                    if (storeName.equals("\u0628\u0627\u0632\u0627\u0631")) {

                        if (isPackageInstalled(packageManager, "com.farsitel.bazaar"))
                            startActivity(new Intent(GetCoins.this, BillingKotlin.class));
                        else
                            Toast.makeText(this, R.string.bazaar_not_installed, Toast.LENGTH_SHORT).show();
                    } else if (storeName.equals("\u0645\u0627\u06cc\u06a9\u062a")) {

                        if (isPackageInstalled(packageManager, "ir.mservices.market"))
                            startActivity(new Intent(GetCoins.this, BillingMyket.class));
                        else
                            Toast.makeText(this, R.string.myket_not_installed, Toast.LENGTH_SHORT).show();
                    }
                }

                break;

            case R.id.play_game_button:
            case R.id.spin_button:
                // Resetting to 0 means the rotation handed to CoinSpinTask is measured from the
                // wheel's rest position.
                wheelImage.setRotation(0);

                spinDelay = 0;

                Random random = new Random();
                int slotIndex = random.nextInt(wheelSlots.length);
                int slotAngle = wheelSlots[slotIndex][0];
                // Adds 3 to 6 full turns. For example, slot 4 (angle 150, reward 90) with nextInt
                // returning 2 gives extraTurns 5 and finalRotation 150 + 1800 = 1950.
                int extraTurns = random.nextInt(4) + 3;
                int finalRotation = slotAngle + (360 * extraTurns);


                rewardAmount = wheelSlots[slotIndex][1];

                // new Handler() binds to the calling thread's looper, here the main thread, so
                // CoinSpinTask runs on the UI thread once this click handler returns.
                new Handler().postDelayed(new CoinSpinTask(GetCoins.this, finalRotation), spinDelay);

                // Locks all three buttons. Within this class, the spin button reopens only through
                // an ad tap, and the ad button only through onCreate or the timestamp reply.
                spinButton.setBackgroundResource(spinDisabledBackground);
                spinButton.setEnabled(false);

                playGameButton.setEnabled(false);
                playGameButton.setBackgroundResource(R.drawable.btn_disabled);

                adButton.setEnabled(false);
                adButton.setBackgroundResource(R.drawable.btn_disabled);

                spinCountdownText.setText("");

                // The reward is credited before the wheel animation ends. For example, a balance
                // of 200 and a reward of 90 store 290 under coins, and 200 is kept for the counter
                // animation.
                previousCoins = availableCoins;
                availableCoins += rewardAmount;

                // بروزرسانی سکه های کاربر
                preferencesEditor.putInt("coins", availableCoins).apply();
                // totalCoins grows by the same reward and is stored under Totalcoins. A balance
                // computed as totalCoins minus spentCoins, as on the shop page, therefore rises by
                // it too.
                totalCoins += rewardAmount;
                preferencesEditor.putInt("Totalcoins", totalCoins).apply();

                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The wait request below sends androidId, so it is read before onResume.
        loadDeviceInfo();
        loadPreferences();
        setupFullscreen();
        setContentView(R.layout.activity_get_coins);

        coinCounter = findViewById(R.id.wallet_coin_counter);
        scoreText = findViewById(R.id.coins_text);
        playGameButton = findViewById(R.id.play_game_button);
        adButton = findViewById(R.id.watch_ad_button);
        wheelImage = findViewById(R.id.spin_image);
        spinButton = findViewById(R.id.spin_button);
        RelativeLayout spinSection = findViewById(R.id.spinSection);
        LinearLayout coinsContainer = findViewById(R.id.coins_container);
        overlayLayout = findViewById(R.id.overlay_layout);
        spinCountdownText = findViewById(R.id.status_text);
        spinInfoText = findViewById(R.id.wins_text);
        backButton = findViewById(R.id.profile_button);
        LottieAnimationView lottieAnimation = findViewById(R.id.lottie_animation_view);

        layoutInflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);

        // بروزرسانی شمارنده سکه‌ها به کمک CountAnimationTextView
        coinCounter.setDecimalFormat(new DecimalFormat("###,###,###"));
        coinCounter.setInterpolator(new AccelerateInterpolator());
        // The counter runs for 1000 ms here, shorter than on the shop page; the count itself
        // starts in onResume.
        coinCounter.setAnimationDuration(1000);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build();
        // Up to 37 sounds may play at once from this pool.
        wheelSoundPool = new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .setMaxStreams(37)
                .build();
        // An IOException from any openFd skips the loads after it and is only printed. Sound ids
        // not yet set stay 0.
        try {
            AssetFileDescriptor motionDescriptor = getAssets().openFd("motion.mp3");
            wheelMotionSoundId = wheelSoundPool.load(motionDescriptor, 1);
            motionDescriptor.close();

            AssetFileDescriptor coinDropDescriptor = getAssets().openFd("coin_drop.mp3");
            coinDropSoundId = wheelSoundPool.load(coinDropDescriptor, 1);
            coinDropDescriptor.close();

            AssetFileDescriptor collectGemsDescriptor = getAssets().openFd("collect_gems.ogg");
            wheelSoundPool.load(collectGemsDescriptor, 1);
            collectGemsDescriptor.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        loadPreferences();

        // Same theme mapping as the shop page. Index 4 reuses the theme 1 drawables and clears the
        // overlay, and an index outside 0 to 4 changes nothing.
        switch (theme) {
            case 0:
                themeTextColor = R.color.color_map_0_0_row;
                themeButtonBackground = R.drawable.rounded_btn_player_count_map_0;

                overlayLayout.setBackgroundResource(R.drawable.home_background_map_0);
                backButton.setBackgroundResource(R.drawable.rounded_btn_profile_map_0);

                break;
            case 1:
                themeTextColor = R.color.color_map_1_row;
                themeButtonBackground = R.drawable.rounded_btn_player_count_map_1;

                overlayLayout.setBackgroundResource(R.drawable.home_background_map_1);
                backButton.setBackgroundResource(R.drawable.rounded_btn_profile_map_1);

                break;
            case 2:
                themeTextColor = R.color.color_map_2_row;
                themeButtonBackground = R.drawable.rounded_btn_player_count_map_2;

                overlayLayout.setBackgroundResource(R.drawable.home_background_map_2);
                backButton.setBackgroundResource(R.drawable.rounded_btn_profile_map_2);

                break;
            case 3:
                themeTextColor = R.color.color_map_3_row;
                themeButtonBackground = R.drawable.rounded_btn_player_count_map_3;

                overlayLayout.setBackgroundResource(R.drawable.home_background_map_3);
                backButton.setBackgroundResource(R.drawable.rounded_btn_profile_map_3);

                break;
            case 4:
                themeTextColor = R.color.color_map_4_row;
                themeButtonBackground = R.drawable.rounded_btn_player_count_map_1;

                overlayLayout.setBackgroundResource(0);
                backButton.setBackgroundResource(R.drawable.rounded_btn_profile_map_1);

                break;
        }

        adButton.setBackgroundResource(themeButtonBackground);
        playGameButton.setBackgroundResource(themeButtonBackground);

        // Only theme 0 recolors the counter; the other themes keep the layout's color.
        if (theme == 0) coinCounter.setTextColor(getResources().getColor(R.color.color_expanded));

        spinCountdownText.setTextColor(getResources().getColor(themeTextColor));
        scoreText.setTextColor(getResources().getColor(themeTextColor));
        spinInfoText.setTextColor(getResources().getColor(themeTextColor));

        // Any language code other than en gets the fa drawable.
        spinDisabledBackground = languageCode.equals("en") ? R.drawable.btn_free_spin_disabled_en : R.drawable.btn_free_spin_disabled_fa;

        // While fewer than 2 videos are counted, the ad offer stays open. From 2 on, the ad button
        // is locked and the server reply decides whether it reopens.
        if (counterShowVideo < 2) {

            adButton.setText(R.string.text_spin_available);
            adButton.setEnabled(true);
            adButton.setBackgroundResource(themeButtonBackground);
        } else {

            requestTimestamp("get_different");

            adButton.setEnabled(false);
            adButton.setBackgroundResource(R.drawable.btn_disabled);

        }

        // The spin and play buttons always start locked; the spin button opens through an ad tap.
        playGameButton.setEnabled(false);
        playGameButton.setBackgroundResource(R.drawable.btn_disabled);

        spinButton.setEnabled(false);
        spinButton.setBackgroundResource(spinDisabledBackground);
    }

    @Override
    public final void onBackPressed() {

        // Stops the countdown before leaving. The timer is null when no wait was reported.
        if (spinCountdownTimer != null) spinCountdownTimer.cancel();

        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {

        if (spinCountdownTimer != null) spinCountdownTimer.cancel();
        // Frees the pool and its loaded sounds; nothing can play from it afterwards.
        wheelSoundPool.release();

        super.onDestroy();
    }

    @Override
    public final void onPause() {

        super.onPause();
    }

    @Override
    public final void onResume() {

        // Runs on every return to this screen, including returns from the billing screens opened
        // here.
        loadDeviceInfo();

        loadPreferences();

        // Counts from the balance before the last spin to the current one. On the first resume
        // previousCoins is 0, so the count starts at 0.
        coinCounter.countAnimation(previousCoins, availableCoins);

        applyTypeface(playGameButton, adButton);
        applyBoldTypeface(scoreText, spinCountdownText, spinInfoText);

        // تنظیم اسم فونت معمولی
        Typeface regularTypeface = ResourcesCompat.getFont(this, languageCode.equals("fa") ? R.font.f_iransans : R.font.bar_kik);

        // The regular font is applied only to the counter: iransans for fa, bar_kik for any other
        // language.
        coinCounter.setTypeface(regularTypeface);

        super.onResume();
    }
}
