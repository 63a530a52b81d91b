/*
 * Shows a coin shop page of six coin packs, each with a bold label, a purchase button and a coin
 * animation fetched from one remote JSON, plus an animated count of the coins the player can still
 * spend. onCreate calls loadPreferences first, then binds the views, styles them from the
 * inherited theme index, and finally computes and animates the balance. The theme and coin fields
 * are therefore read only after that call. btns_click routes taps by view id: the back control
 * returns, and the get-coins button opens GetCoins.
 */
package com.brateno.snake_land;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.daasuu.cat.CountAnimationTextView;

import java.text.DecimalFormat;

public class BillingMyket extends BaseActivity {

    /**
     * These views are bound once in onCreate. The number suffix on each label, animation and
     * purchase button matches the suffix of its layout id, so pack n on screen uses the nth field
     * of each group.
     */
    public TextView label1, label2, label3, label4, label5, label6;
    public LottieAnimationView coinAnimation1, coinAnimation2, coinAnimation3, coinAnimation4, coinAnimation5, coinAnimation6;
    public Button purchaseButton1, purchaseButton2, purchaseButton3, purchaseButton4, purchaseButton5, purchaseButton6, getCoinsButton;
    public CountAnimationTextView coinCounter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        loadPreferences();
        setupFullscreen();
        setContentView(R.layout.activity_billing_myket);

        coinCounter = findViewById(R.id.myket_coin_counter);

        coinAnimation1 = (LottieAnimationView) findViewById(R.id.coin_myket_animation_view_1);
        coinAnimation2 = (LottieAnimationView) findViewById(R.id.coin_myket_animation_view_2);
        coinAnimation3 = (LottieAnimationView) findViewById(R.id.coin_myket_animation_view_3);
        coinAnimation4 = (LottieAnimationView) findViewById(R.id.coin_myket_animation_view_4);
        coinAnimation5 = (LottieAnimationView) findViewById(R.id.coin_myket_animation_view_5);
        coinAnimation6 = (LottieAnimationView) findViewById(R.id.coin_myket_animation_view_6);

        // overlayLayout and backButton are inherited fields. They must be bound here, before the
        // theme switch sets their backgrounds, or those calls would run on null.
        overlayLayout = findViewById(R.id.overlay_layout);

        backButton = findViewById(R.id.profile_button);

        label1 = findViewById(R.id.myket_label_1);
        label2 = findViewById(R.id.myket_label_2);
        label3 = findViewById(R.id.myket_label_3);
        label4 = findViewById(R.id.myket_label_4);
        label5 = findViewById(R.id.myket_label_5);
        label6 = findViewById(R.id.myket_label_6);
        purchaseButton1 = findViewById(R.id.myket_purchase_button_1);
        purchaseButton2 = findViewById(R.id.myket_purchase_button_2);
        purchaseButton3 = findViewById(R.id.myket_purchase_button_3);
        purchaseButton4 = findViewById(R.id.myket_purchase_button_4);
        purchaseButton5 = findViewById(R.id.myket_purchase_button_5);
        purchaseButton6 = findViewById(R.id.myket_purchase_button_6);
        getCoinsButton = findViewById(R.id.get_coins_button);


        // All six views load the same JSON, so every pack shows the same coin sticker, and the
        // frames need network access to appear.
        loadAnimationFromUrl(coinAnimation1, "http://games.example/snake/stickers/coins_buy.json");
        loadAnimationFromUrl(coinAnimation2, "http://games.example/snake/stickers/coins_buy.json");
        loadAnimationFromUrl(coinAnimation3, "http://games.example/snake/stickers/coins_buy.json");
        loadAnimationFromUrl(coinAnimation4, "http://games.example/snake/stickers/coins_buy.json");
        loadAnimationFromUrl(coinAnimation5, "http://games.example/snake/stickers/coins_buy.json");
        loadAnimationFromUrl(coinAnimation6, "http://games.example/snake/stickers/coins_buy.json");

        applyBoldTypeface(label1, label2, label3, label4, label5, label6, label6);
        applyTypeface(getCoinsButton, purchaseButton1, purchaseButton2, purchaseButton3, purchaseButton4, purchaseButton5, purchaseButton6);

        // Maps the theme index to a text color and a button drawable held in inherited fields, and
        // sets the page and back-button backgrounds. An index outside 0 to 4 matches no case, so
        // both fields keep whatever they held before and the backgrounds stay as the layout set
        // them.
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
                // Theme 4 reuses the theme 1 drawables for the buttons and the back control.
                themeButtonBackground = R.drawable.rounded_btn_player_count_map_1;

                // Resource id 0 removes the overlay's background for this theme.
                overlayLayout.setBackgroundResource(0);
                backButton.setBackgroundResource(R.drawable.rounded_btn_profile_map_1);

                break;
        }

        // This runs after the switch, so the counter, all six labels and all seven buttons take
        // the same themed color and drawable.
        coinCounter.setTextColor(getResources().getColor(themeTextColor));
        label1.setTextColor(getResources().getColor(themeTextColor));
        label2.setTextColor(getResources().getColor(themeTextColor));
        label3.setTextColor(getResources().getColor(themeTextColor));
        label4.setTextColor(getResources().getColor(themeTextColor));
        label5.setTextColor(getResources().getColor(themeTextColor));
        label6.setTextColor(getResources().getColor(themeTextColor));
        getCoinsButton.setBackgroundResource(themeButtonBackground);
        purchaseButton1.setBackgroundResource(themeButtonBackground);
        purchaseButton2.setBackgroundResource(themeButtonBackground);
        purchaseButton3.setBackgroundResource(themeButtonBackground);
        purchaseButton4.setBackgroundResource(themeButtonBackground);
        purchaseButton5.setBackgroundResource(themeButtonBackground);
        purchaseButton6.setBackgroundResource(themeButtonBackground);

        applyBoldTypeface(label1, label2, label3, label4, label5, label6);
        applyTypeface(purchaseButton1, purchaseButton2, purchaseButton3, purchaseButton4, purchaseButton5, purchaseButton6);

        // شروع محاسبه سکه‌های موجود
        availableCoins = totalCoins - spentCoins;

        // بروزرسانی شمارنده سکه‌ها به کمک CountAnimationTextView
        coinCounter.setDecimalFormat(new DecimalFormat("###,###,###"));
        // The format groups digits by thousands, so 12345 shows as 12,345. AccelerateInterpolator
        // makes the count start slowly and speed up.
        coinCounter.setInterpolator(new AccelerateInterpolator());
        coinCounter.setAnimationDuration(3000);
        // Counts from 0 up to the balance over the 3000 ms set above. For example, totalCoins 500
        // and spentCoins 120 give 380, so the counter runs from 0 to 380.
        coinCounter.countAnimation(0, availableCoins);
        // پایان محاسبه سکه‌های موجود
    }

    /**
     * Click handler shared by the page's buttons. Its public void (View) signature is the form
     * that android:onClick in a layout requires. Ids other than the two cases do nothing.
     */
    public void btns_click(View view) {

        switch (view.getId()) {

            case R.id.profile_button:
                // profile_button is the view bound to backButton, so this is the themed back
                // control.
                onBackPressed();
                break;

            case R.id.get_coins_button:
                // Opens the free-coins screen on top of this one. This page stays in the back
                // stack, so pressing back there returns here.
                startActivity(new Intent(BillingMyket.this, GetCoins.class));
                break;
        }
    }
}
