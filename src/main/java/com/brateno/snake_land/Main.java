/*
 * Drives the game's home screen: it binds the main layout, sends menu clicks to navigation,
 * billing, ranking and settings actions, and restyles every control for one of five seasonal
 * themes. onCreate loads preferences, binds views, sets up the shared HTTP client and placeholder
 * particle emitters, attaches the theme ViewPager and its page listener, and requests ad data when
 * a network is present. onResume reloads preferences, fetches user info once, and refreshes the
 * coin and statistics text. The settings state (theme, soundEnabled, musicEnabled, helpEnabled,
 * languageCode) lives in shared fields. Page selection sets theme and the on/off background ids,
 * toolsClick flips the flags using those ids, and btn_save writes everything to preferences before
 * calling applyPageTheme. Opening the settings panel hides most menu views, and each way of
 * closing it shows them again.
 */
package com.brateno.snake_land;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.listeners.ActivityClickListener;
import app.listeners.AdsResponseCallback;
import app.listeners.DismissDialogListener;
import app.listeners.LinkClickListener;
import app.listeners.MainClickListener;
import app.listeners.MultiClickListener;
import app.listeners.RankingFilterClickListener;
import listeners.RecordAdViewCallback;
import network.HttpRequest;
import network.Priority;
import app.listeners.StoreClickListener;
import app.listeners.StoreLinkClickListener;
import app.listeners.UpdateDialogToggleListener;
import app.listeners.UserInfoCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brateno.snake_land.customView.MaterialProgressbar;
import com.plattysoft.leonids.ParticleSystem;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Home activity; most views, flags and store settings it uses are shared fields read and written
 * by this class and by the listener objects it creates.
 */
public class Main extends BaseActivity {
    public static final int DEFAULT_PAGE = 0;
    /**
     * The four Lottie views are filled from remote JSON in onCreate; snakeAnimation also receives
     * a static board image there and is the img_snake click target.
     */
    public LottieAnimationView wheelAnimation;
    public LottieAnimationView profileAnimation;
    public LottieAnimationView rankingAnimation;
    public LottieAnimationView snakeAnimation;
    public ImageView headerImage;
    /**
     * Holds the intent most recently used to start a game activity from btnClick; it is reassigned
     * on every online or offline game launch.
     */
    public Intent launchIntent;
    /**
     * Parent view handed to the autumn emitters in applyPageTheme; its window position is copied
     * into each emitter's parentLocation.
     */
    public RelativeLayout particleContainer;
    /**
     * Shown full from the start: onCreate sets both the maximum and the value to 100.
     */
    public MaterialProgressbar progressBar;
    /**
     * When true at save time, btn_save calls recreate() after writing preferences.
     */
    public boolean restartPending = false;
    /**
     * Screen size in pixels, read once in onCreate and used to size the header image and offset
     * the title block.
     */
    public int screenWidth;
    public int screenHeight;
    public TextView loadingView;
    public int latestVersionCode;

    /**
     * Single click handler for the main menu, dispatched by view id; an id that matches no branch
     * is ignored.
     */
    @SuppressLint("NonConstantResourceId")
    public void btnClick(View view) {
        Dialog dialog;
        Window window;
        int i = view.getId();
        if (i == R.id.lotti_wheel_luck) {
            // The coins wheel screen opens only when a network is available; otherwise the user
            // sees only a toast.
            if (isNetworkAvailable()) {
                startActivity(new Intent(Main.this, GetCoins.class));
            } else Toast.makeText(this, getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
        } else if (i == R.id.lotti_ranking) {
            // Builds the ranking dialog afresh on each click, so nothing from an earlier dialog
            // carries over.
            dialog = new Dialog(Main.this);
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.statistics_dialog);
            window = dialog.getWindow();
            // Fails fast with a NullPointerException if the dialog has no window, before the
            // transparent background is applied.
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button topScoreButton = dialog.findViewById(R.id.btn_top_100_score);
            Button smartestUsersButton = dialog.findViewById(R.id.btn_smartest_users);
            Button luckiestUsersButton = dialog.findViewById(R.id.btn_luckiest_users);
            Button newestUsersButton = dialog.findViewById(R.id.btn_newest_users);
            Button onlineRankingButton = dialog.findViewById(R.id.btn_online_ranking);
            Button offlineRankingButton = dialog.findViewById(R.id.btn_offline_ranking);
            TextView rankingTitleText = dialog.findViewById(R.id.txt_title_online);

            applyBoldTypeface(new Button[]{topScoreButton, smartestUsersButton, luckiestUsersButton, newestUsersButton});
            applyBoldTypeface(new TextView[]{rankingTitleText});

            // The dialog always opens in offline mode: the offline title is shown, both mode
            // toggles are hidden, three filter buttons are visible, newest users is hidden, and
            // the shared networkMode is set to "offline" for the listener to read.
            rankingTitleText.setText(getResources().getString(R.string.offline_game_ranking_computer));
            offlineRankingButton.setVisibility(View.GONE);
            onlineRankingButton.setVisibility(View.GONE);
            topScoreButton.setVisibility(View.VISIBLE);
            smartestUsersButton.setVisibility(View.VISIBLE);
            luckiestUsersButton.setVisibility(View.VISIBLE);
            newestUsersButton.setVisibility(View.GONE);
            networkMode = "offline";

            // One listener instance serves all six buttons and receives the dialog, the title view
            // and every button.
            RankingFilterClickListener rankingFilterClickListener = new RankingFilterClickListener(Main.this, dialog, rankingTitleText, offlineRankingButton, onlineRankingButton, topScoreButton, smartestUsersButton, luckiestUsersButton, newestUsersButton);
            topScoreButton.setOnClickListener(rankingFilterClickListener);
            smartestUsersButton.setOnClickListener(rankingFilterClickListener);
            luckiestUsersButton.setOnClickListener(rankingFilterClickListener);
            newestUsersButton.setOnClickListener(rankingFilterClickListener);
            onlineRankingButton.setOnClickListener(rankingFilterClickListener);
            offlineRankingButton.setOnClickListener(rankingFilterClickListener);
            dialog.show();
        } else if (i == R.id.lotti_profile)
            startActivity(new Intent(Main.this, Profile.class));
        else if (i == R.id.lin_coins) {
            // Only signed-up users reach a billing screen; anyone else is sent to Profile with a
            // toast.
            if (isSignedUp) {
                // With the "galaxy" store value the coins tap does nothing.
                if (!storeName.equals("galaxy")) {
                    PackageManager pm = getPackageManager();
                    // Each escaped store name is paired with a store app package, and the matching
                    // billing activity opens only if that package is installed. A store value that
                    // matches neither name does nothing.
                    if (storeName.equals("\u0628\u0627\u0632\u0627\u0631")) {
                        if (isPackageInstalled(pm, "com.farsitel.bazaar"))
                            startActivity(new Intent(Main.this, BillingKotlin.class));
                        else Toast.makeText(Main.this, R.string.please_instal_bazaar, Toast.LENGTH_SHORT).show();
                    } else if (storeName.equals("\u0645\u0627\u06CC\u06A9\u062A")) {
                        if (isPackageInstalled(pm, "ir.mservices.market"))
                            startActivity(new Intent(Main.this, BillingMyket.class));
                        else Toast.makeText(Main.this, R.string.please_instal_myket, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Profile is started first and the toast is shown after it, so the message appears
                // over the new screen.
                startActivity(new Intent(Main.this, Profile.class));
                Toast.makeText(Main.this, getString(R.string.you_must_register_first), Toast.LENGTH_SHORT).show();
            }
        } else if (i == R.id.btn_online_game) {
            // An online game requires sign-up; launchIntent is assigned inside the startActivity
            // argument, so it always holds the intent that was launched.
            if (isSignedUp) startActivity(launchIntent = new Intent(Main.this, SinglePlayer_Snake.class));
            else {
                startActivity(new Intent(Main.this, Profile.class));
                Toast.makeText(Main.this, getString(R.string.you_must_register_first), Toast.LENGTH_SHORT).show();
            }
        } else if (i == R.id.btn_offline_game) {
            // An offline game has no sign-up or network check.
            startActivity(launchIntent = new Intent(Main.this, MultiPlayer_Snake.class));
        } else if (i == R.id.img_snake) {
            // Opens the com.example.ludo_land listing in the installed store app, or shows an
            // install toast. The first store's intent is pinned to its package with setPackage;
            // the second only sets the URI scheme.
            PackageManager pm = getPackageManager();
            // This if has no braces, so the whole if/else-if chain below is its body, and the
            // "galaxy" value skips all of it.
            if (!storeName.equals("galaxy"))
                if (storeName.equals("\u0628\u0627\u0632\u0627\u0631")) {
                    if (isPackageInstalled(pm, "com.farsitel.bazaar")) {
                        Uri uri = Uri.parse("bazaar://details?id=com.example.ludo_land");
                        Intent gotoBazaar = new Intent(Intent.ACTION_VIEW, uri);
                        gotoBazaar.setPackage("com.farsitel.bazaar");
                        startActivity(gotoBazaar);
                    } else Toast.makeText(Main.this, R.string.please_instal_bazaar, Toast.LENGTH_SHORT).show();
                } else if (storeName.equals("\u0645\u0627\u06CC\u06A9\u062A")) {
                    if (isPackageInstalled(pm, "ir.mservices.market")) {
                        Intent in = new Intent();
                        in.setAction(Intent.ACTION_VIEW);
                        in.setData(Uri.parse("myket://download/com.example.ludo_land"));
                        startActivity(in);
                    } else Toast.makeText(Main.this, R.string.please_instal_myket, Toast.LENGTH_SHORT).show();
                }
        } else if (i == R.id.btn_setting) {
            // Opens the settings panel on top and hides the menu. With maxPlayers 1 the wheel and
            // snake are hidden; with any other value the coins, profile and score line are hidden.
            settingsLayout.setVisibility(View.VISIBLE);
            settingsLayout.bringToFront();
            offlineGameButton.setVisibility(View.GONE);
            rankingAnimation.setVisibility(View.GONE);
            settingsButton.setVisibility(View.GONE);
            if (maxPlayers == 1) {
                wheelAnimation.setVisibility(View.GONE);
                snakeAnimation.setVisibility(View.GONE);
            } else {
                coinsLayout.setVisibility(View.GONE);
                profileAnimation.setVisibility(View.GONE);
                subtitleText.setVisibility(View.GONE);
            }
            onlineGameButton.setVisibility(View.GONE);
            // Reloads stored settings and applies the stored theme so the panel starts from saved
            // values. applyPageTheme may start new winter or autumn emitters, so the three stops
            // must come after it to keep the panel free of particles.
            loadPreferences();
            applyPageTheme();
            leftEmitter.stopEmitting();
            rightEmitter.stopEmitting();
            centerEmitter.stopEmitting();
        } else if (i == R.id.btn_save) {
            // Saving writes each flag with its own apply(), so each put is queued separately.
            preferencesEditor.putInt("help", helpEnabled).apply();
            preferencesEditor.putInt("sound", soundEnabled).apply();
            preferencesEditor.putInt("music", musicEnabled).apply();
            offlineGameButton.setVisibility(View.VISIBLE);
            onlineGameButton.setVisibility(View.VISIBLE);
            rankingAnimation.setVisibility(View.VISIBLE);
            settingsButton.setVisibility(View.VISIBLE);
            if (maxPlayers == 1) {
                wheelAnimation.setVisibility(View.VISIBLE);
                snakeAnimation.setVisibility(View.VISIBLE);
            } else {
                coinsLayout.setVisibility(View.VISIBLE);
                profileAnimation.setVisibility(View.VISIBLE);
                subtitleText.setVisibility(View.VISIBLE);
            }
            // Theme and language are saved before applyPageTheme and loadPreferences run. Those
            // calls then read values that match what was just written.
            preferencesEditor.putInt("them", theme).apply();
            preferencesEditor.putString("language", languageCode).apply();
            applyPageTheme();
            loadPreferences();
            // For the "google" and "galaxy" store values, some menu items that were just made
            // visible are hidden again, so the restore above is undone for them.
            if (storeName.equals("google") || storeName.equals("galaxy")) {
                profileAnimation.setVisibility(View.GONE);
                wheelAnimation.setVisibility(View.GONE);
                coinsLayout.setVisibility(View.GONE);
                rankingAnimation.setVisibility(View.GONE);
            }
            // recreate() only schedules a restart, so the panel is still hidden in this pass.
            if (restartPending) recreate();
            settingsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every return to the screen, and the work below repeats each time except the
     * user-info request, which is guarded by isUserInfoFetched.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public final void onResume() {
        super.onResume();
        loadPreferences();
        // Requests user info only while isUserInfoFetched is false. This request uses its own
        // client with minute-based timeouts (1 min connect and read, 2 min write) instead of the
        // shared client. It sends androidId as user_id, and UserInfoCallback receives the JSON
        // array.
        if (isNetworkAvailable() && !isUserInfoFetched) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.MINUTES;
            builder.readTimeout(1L, unit);
            builder.writeTimeout(2L, unit);
            builder.connectTimeout(1L, unit);
            OkHttpClient client = new OkHttpClient(builder);
            HttpRequest.GetParams params = new HttpRequest.GetParams<>(
                    "http://gamehost.example/snake/get_user_info.php");
            params.queryParams.put("user_id", androidId);
            params.tag = "get_userInfo";
            params.client = client;
            params.priority = Priority.HIGH;

            new HttpRequest<>(params).getAsJSONArray(new UserInfoCallback(Main.this));
        }
        // Coins are shown for any store value except "google": e.g. totalCoins 500 and spentCoins
        // 120 display as 380.
        if (!storeName.equals("google")) {
            availableCoins = totalCoins - spentCoins; // Get the actual coins amount
            availableCoinsText.setText(String.valueOf(availableCoins)); // Set coins amount in UI
        }
        // Builds one line such as "Wins : 3   Losses : 1   Score : 40", with three spaces between
        // the parts; the labels come from string resources.
        subtitleText.setText(getString(R.string.wins) + " : " + wins +
                "   " + getString(R.string.losses) + " : " + losses +
                "   " + getString(R.string.score) + " : " + score);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * super is deliberately not called, so Back never closes the activity by the default path. It
     * either closes the settings panel or, for "galaxy", finishes, or otherwise shows the exit
     * dialog.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public final void onBackPressed() {
        // While settings are open, Back only closes the panel and restores the menu. With
        // maxPlayers 1, profileAnimation gets the animation from createScaleAnimation(500) instead
        // of a visibility change.
        if (settingsLayout.getVisibility() == View.VISIBLE) {
            settingsLayout.setVisibility(View.GONE);
            offlineGameButton.setVisibility(View.VISIBLE);
            onlineGameButton.setVisibility(View.VISIBLE);
            settingsButton.setVisibility(View.VISIBLE);
            snakeAnimation.setVisibility(View.VISIBLE);
            if (maxPlayers == 1) {
                wheelAnimation.setVisibility(View.VISIBLE);
                rankingAnimation.setVisibility(View.VISIBLE);
                profileAnimation.setAnimation(createScaleAnimation(500));
            } else {
                rankingAnimation.setVisibility(View.VISIBLE);
                subtitleText.setVisibility(View.VISIBLE);
                profileAnimation.setVisibility(View.VISIBLE);
                coinsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // The "galaxy" store value finishes immediately with no exit dialog.
            if (storeName.equals("galaxy")) {
                finish();
                return;
            }
            // The dialog is shown before its views are looked up, and the lookups then read from
            // its inflated layout.
            Dialog dialog = new Dialog(Main.this);
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.exit_dialog);
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            Button rateAppButton = dialog.findViewById(R.id.btn_rate);
            Button exitButton = dialog.findViewById(R.id.btn_exit);
            ImageView moreGameImage = dialog.findViewById(R.id.img_banner);
            ImageView appIcon1 = dialog.findViewById(R.id.img_icons_1);
            ImageView appIcon2 = dialog.findViewById(R.id.img_icons_2);
            ImageView appIcon3 = dialog.findViewById(R.id.img_icons_3);
            ConstraintLayout iconsLayout = dialog.findViewById(R.id.cons_icons);
            CheckBox dontShowCheckBox = dialog.findViewById(R.id.checkbox_dont_show);
            TextView messageText = dialog.findViewById(R.id.txt_title);
            // The icon row and the checkbox are hidden, yet the three icons still get listeners
            // below.
            iconsLayout.setVisibility(View.GONE);
            dontShowCheckBox.setVisibility(View.GONE);

            // MainClickListener is built with mode 1 here; onCreate builds it with mode 0 for the
            // next button.
            MainClickListener mainClickListener = new MainClickListener(1, Main.this);
            appIcon1.setOnClickListener(mainClickListener);
            appIcon2.setOnClickListener(mainClickListener);
            appIcon3.setOnClickListener(mainClickListener);

            // StoreClickListener is used in two forms: mode 0 with the dialog for exit, and mode 1
            // with the PackageManager for rating.
            exitButton.setOnClickListener(new StoreClickListener(Main.this, dialog, 0));
            // The banner shows when showAds is not "0". The "google" check runs afterwards, so it
            // always wins and hides the banner.
            if (!showAds.equals("0")) moreGameImage.setVisibility(View.VISIBLE);
            if (storeName.equals("google")) moreGameImage.setVisibility(View.GONE);
            // The title and image come from the ad fields; Glide loads adImageUrl with
            // DiskCacheStrategy.ALL, so both the source and the transformed image are cached on
            // disk.
            messageText.setText(adTitle);

            RequestManager manager = Glide.with(this);
            RequestBuilder builder = manager.asDrawable();
            builder = builder.load(adImageUrl);
            ((RequestBuilder) builder.diskCacheStrategy(DiskCacheStrategy.ALL)).into(moreGameImage);

            PackageManager pm = getPackageManager();
            moreGameImage.setOnClickListener(new LinkClickListener(Main.this, pm, 0));
            rateAppButton.setOnClickListener(new StoreClickListener(Main.this, pm, 1));
        }
    }

    /**
     * Supplies the theme slides. The count comes from slideLayoutIds, but with maxPlayers other
     * than 1 the layout is taken from snakeSlideLayoutIds at the same position, so that array
     * needs at least as many entries.
     */
    public final class SlidePagerAdapter extends PagerAdapter {
        @Override
        public final int getCount() {
            return slideLayoutIds.length;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            final View view;
            if (maxPlayers == 1)
                view = LayoutInflater.from(Main.this).inflate(slideLayoutIds[position], container, false);
            else
                view = LayoutInflater.from(Main.this).inflate(snakeSlideLayoutIds[position], container, false);
            // The view is inflated without attaching and then added by hand; it is returned as the
            // page key, which is why isViewFromObject compares by identity.
            container.addView(view);
            return view;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem returned as the key.
            container.removeView((View) object);
        }
    }

    /**
     * Handles the settings panel buttons; the sound, music and help toggles change only fields and
     * backgrounds, and preferences are written only by btn_save.
     */
    @SuppressLint("NonConstantResourceId")
    public void toolsClick(View v) {
        Resources resources;
        int toastId;
        int i = v.getId();
        // Back closes the panel without writing preferences, so toggles made here stay only in the
        // fields.
        if (i == R.id.btn_back) {
            settingsLayout.setVisibility(View.GONE);
            onlineGameButton.setVisibility(View.VISIBLE);
            offlineGameButton.setVisibility(View.VISIBLE);
            rankingAnimation.setVisibility(View.VISIBLE);
            // For "google" the ranking icon is made INVISIBLE rather than GONE, so it keeps its
            // space in the layout.
            if (storeName.equals("google"))
                rankingAnimation.setVisibility(View.INVISIBLE);
            settingsButton.setVisibility(View.VISIBLE);
            snakeAnimation.setVisibility(View.VISIBLE);
            if (maxPlayers == 1) {
                wheelAnimation.setVisibility(View.VISIBLE);
            } else {
                coinsLayout.setVisibility(View.VISIBLE);
                profileAnimation.setVisibility(View.VISIBLE);
                subtitleText.setVisibility(View.VISIBLE);
            }
        } else if (i == R.id.btn_sound) {
            // Only 0 counts as off, so any other value turns sound off. The on/off drawables are
            // the ids set by the page listener or applyPageTheme for the current theme.
            if (soundEnabled == 0) {
                soundEnabled = 1;
                soundButton.setBackgroundResource(soundOnBackground);
                resources = getResources();
                toastId = R.string.sound_enabled;
            } else {
                soundEnabled = 0;
                soundButton.setBackgroundResource(soundOffBackground);
                resources = getResources();
                toastId = R.string.sound_disabled;
            }
            Toast.makeText(Main.this, resources.getString(toastId), Toast.LENGTH_SHORT).show();
        } else if (i == R.id.btn_music) {
            // Same toggle rule as sound: 0 becomes 1 with the on background, and anything else
            // becomes 0.
            if (musicEnabled == 0) {
                musicEnabled = 1;
                musicButton.setBackgroundResource(musicOnBackground);
                resources = getResources();
                toastId = R.string.music_enabled;
            } else {
                musicEnabled = 0;
                musicButton.setBackgroundResource(musicOffBackground);
                resources = getResources();
                toastId = R.string.music_disabled;
            }
            Toast.makeText(Main.this, resources.getString(toastId), Toast.LENGTH_SHORT).show();
        } else if (i == R.id.btn_help) {
            // Same toggle rule for help; the toast text follows the new state.
            if (helpEnabled == 0) {
                helpEnabled = 1;
                helpButton.setBackgroundResource(helpOnBackground);
                resources = getResources();
                toastId = R.string.help_enabled;
            } else {
                helpEnabled = 0;
                helpButton.setBackgroundResource(helpOffBackground);
                resources = getResources();
                toastId = R.string.help_disabled;
            }
            Toast.makeText(Main.this, resources.getString(toastId), Toast.LENGTH_SHORT).show();
        } else if (i == R.id.btn_lang) {
            // The language dialog's two buttons, btn_english as cancelButton and btn_persian as
            // confirmButton, share one ActivityClickListener in mode 0 that also receives the
            // title view and the dialog.
            Dialog dialog = new Dialog(this);
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.language_dialog);
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button cancelButton = dialog.findViewById(R.id.btn_english);
            Button confirmButton = dialog.findViewById(R.id.btn_persian);
            TextView messageText = dialog.findViewById(R.id.txt_title);
            ActivityClickListener languageClickListener = new ActivityClickListener(this, messageText, dialog, 0);
            confirmButton.setOnClickListener(languageClickListener);
            cancelButton.setOnClickListener(languageClickListener);
            dialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Preferences are loaded before the layout so that fields such as storeName are set when
        // views are configured below; they are loaded again after the header is sized.
        loadPreferences();
        setupFullscreen();
        setContentView(R.layout.main);
        // Every id here must exist in R.layout.main; a missing one gives null, and the first call
        // on it throws.
        viewPager = findViewById(R.id.viewpager);
        previousButton = findViewById(R.id.btn_prev);
        backButton = findViewById(R.id.btn_back);
        soundButton = findViewById(R.id.btn_sound);
        musicButton = findViewById(R.id.btn_music);
        helpButton = findViewById(R.id.btn_help);
        nextButton = findViewById(R.id.btn_next);
        saveButton = findViewById(R.id.btn_save);
        offlineGameButton = findViewById(R.id.btn_offline_game);
        onlineGameButton = findViewById(R.id.btn_online_game);
        settingsButton = findViewById(R.id.btn_setting);
        dotsLayout = findViewById(R.id.layoutDots);
        settingsLayout = findViewById(R.id.lin_setting);
        mainLayout = findViewById(R.id.lin_main);
        adView = findViewById(R.id.lin_ads);
        themeTitleText = findViewById(R.id.txt_theme_title);
        headerImage = findViewById(R.id.img_title);
        subtitleText = findViewById(R.id.txt_score);
        availableCoinsText = findViewById(R.id.txt_coins);
        loadingView = findViewById(R.id.txt_group_name);
        rankingAnimation = findViewById(R.id.lotti_ranking);
        profileAnimation = findViewById(R.id.lotti_profile);
        titleLayout = findViewById(R.id.lin_title);
        progressBar = findViewById(R.id.materialProgressbar);
        chooseLanguageButton = findViewById(R.id.btn_lang);
        coinsLayout = findViewById(R.id.lin_coins);
        wheelAnimation = findViewById(R.id.lotti_wheel_luck);
        snakeAnimation = findViewById(R.id.img_snake);
        particleContainer = findViewById(R.id.rlt_drops);

        // Each menu icon gets its Lottie JSON from a remote URL through loadAnimationFromUrl.
        loadAnimationFromUrl(profileAnimation, "http://gamehost.example/snake/stickers/profile_icon.json");
        loadAnimationFromUrl(wheelAnimation, "http://gamehost.example/snake/stickers/wheel_fortune.json");
        loadAnimationFromUrl(snakeAnimation, "http://gamehost.example/snake/stickers/snake_icon.json");
        loadAnimationFromUrl(rankingAnimation, "http://gamehost.example/snake/stickers/ranking_icon.json");
        progressBar.setMaxValue(100);
        progressBar.setValue(100);

        // Example: a 1920 px tall screen shifts the title down 1920 / 5 = 384 px, and the header
        // becomes 1920 / 2.7 ≈ 711.1, truncated by the int cast to 711 px tall at full width.
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        titleLayout.setTranslationY(screenHeight / 5f);
        if (storeName.equals("google")) chooseLanguageButton.setVisibility(View.GONE);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, (int) (screenHeight / 2.7));
        headerImage.setLayoutParams(params);
        loadPreferences();

        // Posts the runnable built from 11 and this activity to run 6000 ms later on the current
        // thread's looper.
        new Handler().postDelayed(new androidx.activity.d_2(11, Main.this), 6000L);

        Context context = getApplicationContext();

        // Shared HTTP client for the networking library, with a 10 MB disk cache
        OkHttpClient.Builder builder = new OkHttpClient.Builder(new OkHttpClient());
        // The disk cache lives in "cache_an" under the app cache directory and holds 10 × 1024 ×
        // 1024 = 10,485,760 bytes. The builder starts from a default client and all three timeouts
        // are 60 s. HttpRequest.setClient installs the result; the user-info request in onResume
        // passes its own client instead.
        builder.cache(new Cache(new File(context.getCacheDir(), "cache_an"), 10L * 1024 * 1024));
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(60L, unit);
        builder.readTimeout(60L, unit);
        builder.writeTimeout(60L, unit);
        HttpRequest.setClient(new OkHttpClient(builder));

        // Default look before any theme is applied: wheel hidden, board image on the snake view,
        // and the snake title art on the header.
        wheelAnimation.setVisibility(View.GONE);
        snakeAnimation.setImageResource(R.drawable.ludo_board);
        headerImage.setBackgroundResource(R.drawable.splashtext_snake);

        // "google" hides the ranking and coins entries with INVISIBLE, keeping their layout space.
        if (storeName.equals("google")) {
            wheelAnimation.setVisibility(View.GONE);
            rankingAnimation.setVisibility(View.INVISIBLE);
            coinsLayout.setVisibility(View.INVISIBLE);
        }

        // Placeholder emitters (10 particles, 6000 ms each) so that every stopEmitting call has a
        // non-null target before applyPageTheme has replaced them.
        leftEmitter = new ParticleSystem(this, 10, R.drawable.snow_1, 6000L);
        rightEmitter = new ParticleSystem(this, 10, R.drawable.snow_2, 6000L);
        centerEmitter = new ParticleSystem(this, 10, R.drawable.snow_3, 6000L);

        viewPager.setAdapter(new SlidePagerAdapter());
        // Fades pages by distance from center: a page half off screen (position ±0.5) has alpha
        // 0.5, and a fully off-screen one (±1) has alpha 0.
        viewPager.setPageTransformer(false, (page, position) -> page.setAlpha(1.0f - Math.abs(position)));
        updateIndicators(0); // Setup the indicator for first page

        // Next and previous use different listener classes, each built with mode 0 and this
        // activity.
        nextButton.setOnClickListener(new MainClickListener(0, Main.this));
        previousButton.setOnClickListener(new MultiClickListener(0, Main.this));

        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            @Override
            public final void onPageSelected(int position) {
                // Each selection rebuilds all indicator dots rather than recoloring the old ones.
                updateIndicators(position);
                // The last page disables next, and any middle page enables both buttons. Page 0
                // changes neither, so both keep whatever state they last had.
                if (position == slideLayoutIds.length - 1) { // User is in last page
                    nextButton.setEnabled(false);
                    previousButton.setEnabled(true);
                } else if (position > 0) { // Not first page
                    previousButton.setEnabled(true);
                    nextButton.setEnabled(true);
                }
                // Each page sets theme to its own index (0–4), the title, the panel button art,
                // and the six on/off drawable ids that toolsClick uses. The theme becomes
                // persistent only when btn_save writes it.
                if (position == 0) {
                    themeTitleText.setText(getResources().getString(R.string.spring_them));
                    theme = 0;
                    backButton.setBackgroundResource(R.drawable.btn_back_spring_snake);
                    chooseLanguageButton.setBackgroundResource(R.drawable.btn_lang_spring_snake);
                    if (soundEnabled == 0)
                        soundButton.setBackgroundResource(R.drawable.btn_no_sound_spring_snake);
                    else
                        soundButton.setBackgroundResource(R.drawable.btn_sound_spring_snake);
                    if (musicEnabled == 0)
                        musicButton.setBackgroundResource(R.drawable.btn_no_music_spring_snake);
                    else
                        musicButton.setBackgroundResource(R.drawable.btn_music_spring_snake);
                    if (helpEnabled == 0)
                        helpButton.setBackgroundResource(R.drawable.btn_help_off_spring_snake);
                    else
                        helpButton.setBackgroundResource(R.drawable.btn_help_spring_snake);

                    saveButton.setBackgroundResource(R.drawable.btn_save_spring);

                    musicOnBackground = R.drawable.btn_music_spring_snake;
                    musicOffBackground = R.drawable.btn_no_music_spring_snake;
                    soundOffBackground = R.drawable.btn_no_sound_spring_snake;
                    soundOnBackground = R.drawable.btn_sound_spring_snake;
                    helpOffBackground = R.drawable.btn_help_off_spring_snake;
                    helpOnBackground = R.drawable.btn_help_spring_snake;
                } else if (position == 1) {
                    themeTitleText.setText(getResources().getString(R.string.summer_theme));
                    theme = 1;
                    backButton.setBackgroundResource(R.drawable.btn_back_summer_snake);
                    chooseLanguageButton.setBackgroundResource(R.drawable.btn_lang_summer_snake);
                    if (soundEnabled == 0)
                        soundButton.setBackgroundResource(R.drawable.btn_no_sound_summer_snake);
                    else
                        soundButton.setBackgroundResource(R.drawable.btn_sound_summer_snake);
                    if (musicEnabled == 0)
                        musicButton.setBackgroundResource(R.drawable.btn_no_music_summer_snake);
                    else
                        musicButton.setBackgroundResource(R.drawable.btn_music_summer_snake);
                    // Summer tests helpEnabled != 0 instead of == 0, which gives the same mapping:
                    // nonzero shows the help-on art.
                    if (helpEnabled != 0)
                        helpButton.setBackgroundResource(R.drawable.btn_help_summer_snake);
                    else
                        helpButton.setBackgroundResource(R.drawable.btn_help_off_summer_snake);

                    saveButton.setBackgroundResource(R.drawable.btn_save_summer);

                    musicOnBackground = R.drawable.btn_music_summer_snake;
                    musicOffBackground = R.drawable.btn_no_music_summer_snake;
                    soundOffBackground = R.drawable.btn_no_sound_summer_snake;
                    soundOnBackground = R.drawable.btn_sound_summer_snake;
                    helpOffBackground = R.drawable.btn_help_off_summer_snake;
                    helpOnBackground = R.drawable.btn_help_summer_snake;
                } else if (position == 2) {
                    themeTitleText.setText(getResources().getString(R.string.autumn_theme));
                    theme = 2;
                    backButton.setBackgroundResource(R.drawable.btn_back_fall_snake);
                    chooseLanguageButton.setBackgroundResource(R.drawable.btn_lang_fall_snake);
                    if (soundEnabled == 0)
                        soundButton.setBackgroundResource(R.drawable.btn_no_sound_fall_snake);
                    else
                        soundButton.setBackgroundResource(R.drawable.btn_sound_fall_snake);
                    if (musicEnabled == 0)
                        musicButton.setBackgroundResource(R.drawable.btn_no_music_fall_snake);
                    else
                        musicButton.setBackgroundResource(R.drawable.btn_music_fall_snake);
                    if (helpEnabled == 0)
                        helpButton.setBackgroundResource(R.drawable.btn_help_off_fall_snake);
                    else
                        helpButton.setBackgroundResource(R.drawable.btn_help_fall_snake);

                    saveButton.setBackgroundResource(R.drawable.btn_save_fall);

                    musicOnBackground = R.drawable.btn_music_fall_snake;
                    musicOffBackground = R.drawable.btn_no_music_fall_snake;
                    soundOffBackground = R.drawable.btn_no_sound_fall_snake;
                    soundOnBackground = R.drawable.btn_sound_fall_snake;
                    helpOffBackground = R.drawable.btn_help_off_fall_snake;
                    helpOnBackground = R.drawable.btn_help_fall_snake;
                } else if (position == 3) {
                    themeTitleText.setText(getResources().getString(R.string.winter_theme));
                    theme = 3;
                    backButton.setBackgroundResource(R.drawable.btn_back_winter_snake);
                    chooseLanguageButton.setBackgroundResource(R.drawable.btn_lang_winter_snake);
                    if (soundEnabled == 0)
                        soundButton.setBackgroundResource(R.drawable.btn_no_sound_winter_snake);
                    else
                        soundButton.setBackgroundResource(R.drawable.btn_sound_winter_snake);
                    if (musicEnabled == 0)
                        musicButton.setBackgroundResource(R.drawable.btn_no_music_winter_snake);
                    else
                        musicButton.setBackgroundResource(R.drawable.btn_music_winter_snake);
                    if (helpEnabled == 0)
                        helpButton.setBackgroundResource(R.drawable.btn_help_off_winter_snake);
                    else
                        helpButton.setBackgroundResource(R.drawable.btn_help_winter_snake);

                    saveButton.setBackgroundResource(R.drawable.btn_save_winter);

                    musicOnBackground = R.drawable.btn_music_winter_snake;
                    musicOffBackground = R.drawable.btn_no_music_winter_snake;
                    soundOffBackground = R.drawable.btn_no_sound_winter_snake;
                    soundOnBackground = R.drawable.btn_sound_winter_snake;
                    helpOffBackground = R.drawable.btn_help_off_winter_snake;
                    helpOnBackground = R.drawable.btn_help_winter_snake;
                } else if (position == 4) {
                    themeTitleText.setText(getResources().getString(R.string.classic_theme));
                    theme = 4;
                    backButton.setBackgroundResource(R.drawable.btn_back_summer_snake);
                    chooseLanguageButton.setBackgroundResource(R.drawable.btn_lang_summer_snake);
                    if (soundEnabled == 0)
                        soundButton.setBackgroundResource(R.drawable.btn_no_sound_summer_snake);
                    else
                        soundButton.setBackgroundResource(R.drawable.btn_sound_summer_snake);
                    if (musicEnabled == 0)
                        musicButton.setBackgroundResource(R.drawable.btn_no_music_summer_snake);
                    else
                        musicButton.setBackgroundResource(R.drawable.btn_music_summer_snake);
                    if (helpEnabled != 0)
                        helpButton.setBackgroundResource(R.drawable.btn_help_summer_snake);
                    else
                        helpButton.setBackgroundResource(R.drawable.btn_help_off_summer_snake);

                    saveButton.setBackgroundResource(R.drawable.btn_save_summer);

                    musicOnBackground = R.drawable.btn_music_summer_snake;
                    musicOffBackground = R.drawable.btn_no_music_summer_snake;
                    soundOffBackground = R.drawable.btn_no_sound_summer_snake;
                    soundOnBackground = R.drawable.btn_sound_summer_snake;
                    helpOffBackground = R.drawable.btn_help_off_summer_snake;
                    helpOnBackground = R.drawable.btn_help_summer_snake;
                }
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        applyBoldTypeface(new TextView[]{subtitleText});
        applyTypeface(new Button[]{settingsButton, offlineGameButton, onlineGameButton});
        // Ads are requested only with a network, sending storeName as market_name and gameName as
        // app_name; AdsResponseCallback receives the JSON array.
        if (isNetworkAvailable()) {
            HttpRequest.GetParams adsParams = new HttpRequest.GetParams<>(
                    "http://gamehost.example/adv/get_ads_2.php");
            adsParams.queryParams.put("market_name", storeName);
            adsParams.queryParams.put("app_name", gameName);
            adsParams.tag = "Get_ads";
            new HttpRequest<>(adsParams).getAsJSONArray(new AdsResponseCallback(Main.this));
        }
    }

    /**
     * Static helper that reports a view of the current ad: main.adId is sent as ItemsID and the
     * reply goes to RecordAdViewCallback. Unlike the other requests here, it does no network check
     * first.
     */
    public static void recordAdView(Main main) {
        HttpRequest.GetParams params = new HttpRequest.GetParams<>(
                "http://gamehost.example/adv/set_ads_view.php");
        String countryName = main.adId;
        params.queryParams.put("ItemsID", countryName);
        params.tag = "setAds_view_php";

        new HttpRequest<>(params).execute(new RecordAdViewCallback(main));
    }

    /**
     * Rebuilds the dot row from scratch. The dot count follows slideLayoutIds, and only the first
     * entry of each color array is used. selectedPage must be below the dot count or the final
     * line throws; with zero slides the row is left empty.
     */
    @SuppressLint("ResourceAsColor")
    public final void updateIndicators(int selectedPage) {
        indicatorDots = new TextView[slideLayoutIds.length];
        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);
        dotsLayout.removeAllViews();
        for (int i = 0; i < indicatorDots.length; i++) {
            // Populate page indicator dots
            indicatorDots[i] = new TextView(this);
            // The HTML entity renders a bullet, and setTextSize(35) is in scaled pixels.
            indicatorDots[i].setText(Html.fromHtml("&#8226;"));
            indicatorDots[i].setTextSize(35);
            indicatorDots[i].setTextColor(colorsInactive[0]);
            dotsLayout.addView(indicatorDots[i]);
        }
        if (indicatorDots.length > 0) indicatorDots[selectedPage].setTextColor(colorsActive[0]);
    }

    /**
     * Restyles the whole screen for the current theme. It stops the three existing emitters first,
     * picks the header art from maxPlayers, and clears the button texts. Only winter and autumn
     * then build and start new emitters; a theme value outside 0–4 skips the switch and keeps the
     * previous themeTextColor.
     */
    public final void applyPageTheme() {
        leftEmitter.stopEmitting();
        rightEmitter.stopEmitting();
        centerEmitter.stopEmitting();

        headerImage.setBackgroundResource(maxPlayers == 1 ? R.drawable.splashtext : R.drawable.splashtext_snake);
        settingsButton.setText("");
        onlineGameButton.setText("");
        offlineGameButton.setText("");

        switch (theme) {
            case 3: {
                themeTextColor = R.color.winter;

                // Winter uses one snow image for all three emitters, picked by particleImageIndex,
                // which wraps to 0 once it reaches snowImages.length and advances after each
                // winter apply. With three images, index 2 is used, then 3 wraps to 0 on the next
                // call.
                if (particleImageIndex == snowImages.length) particleImageIndex = 0;
                centerEmitter = new ParticleSystem(
                        Main.this,
                        10,
                        getResources().getIdentifier(
                                snowImages[particleImageIndex],
                                "drawable",
                                getPackageName()
                        ),
                        9000L
                );
                // Center and right use angle range 0–0, left uses 180–180; all three share
                // rotation speed 4 × 36 = 144 and the same acceleration arguments.
                centerEmitter.setSpeedAngleRange(0, 0);
                centerEmitter.setRotationSpeed(4.0f * 36f);
                centerEmitter.setAcceleration(90, 1.7e-05F);

                leftEmitter = new ParticleSystem(
                        this,
                        10,
                        getResources().getIdentifier(
                                snowImages[particleImageIndex],
                                "drawable",
                                getPackageName()
                        ),
                        9000L
                );
                leftEmitter.setSpeedAngleRange(180, 180);
                leftEmitter.setRotationSpeed(4.0f * 36f);
                leftEmitter.setAcceleration(90, 1.7e-05F);

                if (particleImageIndex == snowImages.length) particleImageIndex = 0;
                rightEmitter = new ParticleSystem(
                        this,
                        10,
                        getResources().getIdentifier(
                                snowImages[particleImageIndex],
                                "drawable",
                                getPackageName()
                        ),
                        9000L
                );
                rightEmitter.setSpeedAngleRange(0, 0);
                rightEmitter.setRotationSpeed(4.0f * 36f);
                rightEmitter.setAcceleration(90, 1.7e-05F);
                particleImageIndex++;

                // Each emitter starts from its own anchor view in the layout, at top center, top
                // left or top right.
                centerEmitter.startEmitting(findViewById(R.id.emiter_top_center));
                leftEmitter.startEmitting(findViewById(R.id.emiter_top_left));
                rightEmitter.startEmitting(findViewById(R.id.emiter_top_right));

                themeTitleText.setText(getResources().getString(R.string.winter_theme));
                headerImage.setBackgroundResource(R.drawable.splashtext_snake_winter);
                viewPager.setCurrentItem(3);
                mainLayout.setBackgroundResource(R.drawable.bg_winter_snake);

                // The game button art depends on language and mode. maxPlayers 2 or the "google"
                // store value get the _11/_22 set, maxPlayers 1 gets _1/_2, and any other value
                // keeps the previous backgrounds.
                if (languageCode.equals("en")) {
                    if (maxPlayers == 2 || storeName.equals("google")) {
                        onlineGameButton.setBackgroundResource(R.drawable.btn_winter_snake_11);
                        offlineGameButton.setBackgroundResource(R.drawable.btn_winter_snake_22);
                    } else if (maxPlayers == 1) {
                        onlineGameButton.setBackgroundResource(R.drawable.btn_winter_snake_1);
                        offlineGameButton.setBackgroundResource(R.drawable.btn_winter_snake_2);
                    }
                    settingsButton.setBackgroundResource(R.drawable.btn_winter_snake_3);
                } else {
                    if (maxPlayers == 2 || storeName.equals("google")) {
                        onlineGameButton.setBackgroundResource(R.drawable.btn_winter_snake_fa_11);
                        offlineGameButton.setBackgroundResource(R.drawable.btn_winter_snake_fa_22);
                    } else if (maxPlayers == 1) {
                        onlineGameButton.setBackgroundResource(R.drawable.btn_winter_snake_fa_1);
                        offlineGameButton.setBackgroundResource(R.drawable.btn_winter_snake_fa_2);
                    }
                    settingsButton.setBackgroundResource(R.drawable.btn_winter_snake__fa_3);
                }
                backButton.setBackgroundResource(R.drawable.btn_back_winter_snake);
                saveButton.setBackgroundResource(R.drawable.btn_save_winter);
                chooseLanguageButton.setBackgroundResource(R.drawable.btn_lang_winter_snake);

                if (soundEnabled == 0)
                    soundButton.setBackgroundResource(R.drawable.btn_no_sound_winter_snake);
                else
                    soundButton.setBackgroundResource(R.drawable.btn_sound_winter_snake);

                if (musicEnabled == 0)
                    musicButton.setBackgroundResource(R.drawable.btn_no_music_winter_snake);
                else
                    musicButton.setBackgroundResource(R.drawable.btn_music_winter_snake);

                if (helpEnabled == 0)
                    helpButton.setBackgroundResource(R.drawable.btn_help_off_winter_snake);
                else
                    helpButton.setBackgroundResource(R.drawable.btn_help_winter_snake);

                musicOnBackground = R.drawable.btn_music_winter_snake;
                musicOffBackground = R.drawable.btn_no_music_winter_snake;
                soundOffBackground = R.drawable.btn_no_sound_winter_snake;
                soundOnBackground = R.drawable.btn_sound_winter_snake;
                helpOffBackground = R.drawable.btn_help_off_winter_snake;
                helpOnBackground = R.drawable.btn_help_winter_snake;
                break;
            }

            case 2: {
                // Autumn emits fewer particles (3, 2, 3). Center and left always use
                // leafImages[1], while right rotates through leafImages with the same wrap rule as
                // winter.
                if (particleImageIndex == leafImages.length) particleImageIndex = 0;
                centerEmitter = new ParticleSystem(
                        Main.this,
                        3,
                        getResources().getIdentifier(leafImages[1], "drawable", getPackageName()),
                        9000L
                );
                centerEmitter.setSpeedAngleRange(0, 0);
                centerEmitter.setRotationSpeed(4.0f * 36f);
                // Each autumn emitter gets particleContainer as its parent and, when the container
                // is not null, copies its window position into parentLocation.
                centerEmitter.parentView = particleContainer;
                if (particleContainer != null) particleContainer.getLocationInWindow(centerEmitter.parentLocation);
                centerEmitter.setAcceleration(90, 1.7e-05F);

                leftEmitter = new ParticleSystem(
                        this,
                        2,
                        getResources().getIdentifier(leafImages[1], "drawable", getPackageName()), 9000L
                );
                leftEmitter.setSpeedAngleRange(180, 180);
                leftEmitter.setRotationSpeed(4.0f * 36f);
                leftEmitter.parentView = particleContainer;
                if (particleContainer != null) particleContainer.getLocationInWindow(leftEmitter.parentLocation);
                leftEmitter.setAcceleration(90, 1.7e-05F);

                if (particleImageIndex == leafImages.length) particleImageIndex = 0;
                rightEmitter = new ParticleSystem(
                        this,
                        3,
                        getResources().getIdentifier(
                                leafImages[particleImageIndex],
                                "drawable",
                                getPackageName()
                        ),
                        9000L
                );
                rightEmitter.setSpeedAngleRange(0, 0);
                rightEmitter.setRotationSpeed(4.0f * 36f);
                rightEmitter.parentView = particleContainer;
                if (particleContainer != null) particleContainer.getLocationInWindow(rightEmitter.parentLocation);
                rightEmitter.setAcceleration(90, 1.7e-05F);
                particleImageIndex++;
                // Only the center and right autumn emitters are started.
                centerEmitter.startEmitting(findViewById(R.id.emiter_top_center));
                rightEmitter.startEmitting(findViewById(R.id.emiter_top_right));

                themeTitleText.setText(getResources().getString(R.string.autumn_theme));
                themeTextColor = R.color.fall;
                viewPager.setCurrentItem(2);

                if (languageCode.equals("en")) {
                    if (maxPlayers == 2 || storeName.equals("google")) {
                        onlineGameButton.setBackgroundResource(R.drawable.btn_fall_snake_11);
                        offlineGameButton.setBackgroundResource(R.drawable.btn_fall_snake_22);
                    } else if (maxPlayers == 1) {
                        onlineGameButton.setBackgroundResource(R.drawable.btn_fall_snake_1);
                        offlineGameButton.setBackgroundResource(R.drawable.btn_fall_snake_2);
                    }
                    settingsButton.setBackgroundResource(R.drawable.btn_fall_snake_3);
                } else {
                    // In the non-English branch maxPlayers 1 is tested first. So "google" with
                    // maxPlayers 1 gets the fa_1/fa_2 art here, while the English branch gives
                    // that case _11/_22.
                    if (maxPlayers == 1) {
                        onlineGameButton.setBackgroundResource(R.drawable.btn_fall_snake_fa_1);
                        offlineGameButton.setBackgroundResource(R.drawable.btn_fall_snake_fa_2);
                    } else if (maxPlayers == 2 || storeName.equals("google")) {
                        onlineGameButton.setBackgroundResource(R.drawable.btn_fall_snake_fa_11);
                        offlineGameButton.setBackgroundResource(R.drawable.btn_fall_snake_fa_22);
                    }
                    settingsButton.setBackgroundResource(R.drawable.btn_fall_snake_fa_3);
                }

                mainLayout.setBackgroundResource(R.drawable.bg_fall_snake);
                backButton.setBackgroundResource(R.drawable.btn_back_fall_snake);
                saveButton.setBackgroundResource(R.drawable.btn_save_fall);
                chooseLanguageButton.setBackgroundResource(R.drawable.btn_lang_fall_snake);

                if (soundEnabled == 0)
                    soundButton.setBackgroundResource(R.drawable.btn_no_sound_fall_snake);
                else
                    soundButton.setBackgroundResource(R.drawable.btn_sound_fall_snake);

                if (musicEnabled == 0)
                    musicButton.setBackgroundResource(R.drawable.btn_no_music_fall_snake);
                else
                    musicButton.setBackgroundResource(R.drawable.btn_music_fall_snake);

                if (helpEnabled == 0)
                    helpButton.setBackgroundResource(R.drawable.btn_help_off_fall_snake);
                else
                    helpButton.setBackgroundResource(R.drawable.btn_help_fall_snake);

                musicOnBackground = R.drawable.btn_music_fall_snake;
                musicOffBackground = R.drawable.btn_no_music_fall_snake;
                soundOffBackground = R.drawable.btn_no_sound_fall_snake;
                soundOnBackground = R.drawable.btn_sound_fall_snake;
                helpOffBackground = R.drawable.btn_help_off_fall_snake;
                helpOnBackground = R.drawable.btn_help_fall_snake;
                break;
            }
            // Classic builds no new emitters, so particles stay stopped from the top of the
            // method. Passing 0 to setBackgroundResource removes the main background, and the game
            // buttons change only for maxPlayers 2 or "google".
            case 4: {
                themeTextColor = R.color.summer;
                viewPager.setCurrentItem(4);
                mainLayout.setBackgroundResource(0);
                themeTitleText.setText(getResources().getString(R.string.classic_theme));

                if (languageCode.equals("en")) {
                    if (maxPlayers == 2 || storeName.equals("google")) {
                        onlineGameButton.setBackgroundResource(R.drawable.btn_summer_snake_11);
                        offlineGameButton.setBackgroundResource(R.drawable.btn_summer_snake_22);
                    }
                    settingsButton.setBackgroundResource(R.drawable.btn_summer_snake_3);
                } else {
                    if (maxPlayers == 2 || storeName.equals("google")) {
                        onlineGameButton.setBackgroundResource(R.drawable.btn_summer_snake_fa_11);
                        offlineGameButton.setBackgroundResource(R.drawable.btn_summer_snake_fa_22);
                    }
                    settingsButton.setBackgroundResource(R.drawable.btn_summer_snake_fa_3);
                }
                backButton.setBackgroundResource(R.drawable.btn_back_summer_snake);
                saveButton.setBackgroundResource(R.drawable.btn_save_summer);
                chooseLanguageButton.setBackgroundResource(R.drawable.btn_lang_summer_snake);

                if (soundEnabled == 0)
                    soundButton.setBackgroundResource(R.drawable.btn_no_sound_summer_snake);
                else
                    soundButton.setBackgroundResource(R.drawable.btn_sound_summer_snake);

                if (helpEnabled == 0)
                    helpButton.setBackgroundResource(R.drawable.btn_help_off_summer_snake);
                else
                    helpButton.setBackgroundResource(R.drawable.btn_help_summer_snake);

                if (musicEnabled != 0)
                    musicButton.setBackgroundResource(R.drawable.btn_music_summer_snake);
                else
                    musicButton.setBackgroundResource(R.drawable.btn_no_music_summer_snake);

                musicOnBackground = R.drawable.btn_music_summer_snake;
                musicOffBackground = R.drawable.btn_no_music_summer_snake;
                soundOffBackground = R.drawable.btn_no_sound_summer_snake;
                soundOnBackground = R.drawable.btn_sound_summer_snake;
                helpOffBackground = R.drawable.btn_help_off_summer_snake;
                helpOnBackground = R.drawable.btn_help_summer_snake;
                break;
            }
            // Spring, like classic, starts no particles and changes the game button art only for
            // maxPlayers 2 or "google".
            case 0: {
                themeTitleText.setText(getResources().getString(R.string.spring_them));
                themeTextColor = R.color.spring;
                viewPager.setCurrentItem(0);
                mainLayout.setBackgroundResource(R.drawable.bg_spring_snake);

                if (languageCode.equals("en")) {
                    if (maxPlayers == 2 || storeName.equals("google")) {
                        onlineGameButton.setBackgroundResource(R.drawable.btn_spring_snake_11);
                        offlineGameButton.setBackgroundResource(R.drawable.btn_spring_snake_22);
                    }
                    settingsButton.setBackgroundResource(R.drawable.btn_spring_snake_3);
                } else {
                    if (maxPlayers == 2 || storeName.equals("google")) {
                        onlineGameButton.setBackgroundResource(R.drawable.btn_spring_snake_fa_11);
                        offlineGameButton.setBackgroundResource(R.drawable.btn_spring_snake_fa_22);
                    }
                    settingsButton.setBackgroundResource(R.drawable.btn_spring_snake_fa_3);
                }
                backButton.setBackgroundResource(R.drawable.btn_back_spring_snake);
                saveButton.setBackgroundResource(R.drawable.btn_save_spring);
                chooseLanguageButton.setBackgroundResource(R.drawable.btn_lang_spring_snake);

                if (soundEnabled == 0)
                    soundButton.setBackgroundResource(R.drawable.btn_no_sound_spring_snake);
                else
                    soundButton.setBackgroundResource(R.drawable.btn_sound_spring_snake);

                if (helpEnabled == 0)
                    helpButton.setBackgroundResource(R.drawable.btn_help_off_spring_snake);
                else
                    helpButton.setBackgroundResource(R.drawable.btn_help_spring_snake);

                if (musicEnabled == 0)
                    musicButton.setBackgroundResource(R.drawable.btn_no_music_spring_snake);
                else
                    musicButton.setBackgroundResource(R.drawable.btn_music_spring_snake);

                musicOnBackground = R.drawable.btn_music_spring_snake;
                musicOffBackground = R.drawable.btn_no_music_spring_snake;
                soundOffBackground = R.drawable.btn_no_sound_spring_snake;
                soundOnBackground = R.drawable.btn_sound_spring_snake;
                helpOffBackground = R.drawable.btn_help_off_spring_snake;
                helpOnBackground = R.drawable.btn_help_spring_snake;
                break;
            }
            // Summer follows the spring pattern with summer drawables and also starts no
            // particles.
            case 1: {
                themeTitleText.setText(getResources().getString(R.string.summer_theme));
                themeTextColor = R.color.summer;
                viewPager.setCurrentItem(1);

                if (languageCode.equals("en")) {
                    if (maxPlayers == 2 || storeName.equals("google")) {
                        onlineGameButton.setBackgroundResource(R.drawable.btn_summer_snake_11);
                        offlineGameButton.setBackgroundResource(R.drawable.btn_summer_snake_22);
                    }
                    settingsButton.setBackgroundResource(R.drawable.btn_summer_snake_3);
                } else {
                    if (maxPlayers == 2 || storeName.equals("google")) {
                        onlineGameButton.setBackgroundResource(R.drawable.btn_summer_snake_fa_11);
                        offlineGameButton.setBackgroundResource(R.drawable.btn_summer_snake_fa_22);
                    }
                    settingsButton.setBackgroundResource(R.drawable.btn_summer_snake_fa_3);
                }

                mainLayout.setBackgroundResource(R.drawable.bg_summer_snake);
                backButton.setBackgroundResource(R.drawable.btn_back_summer_snake);
                saveButton.setBackgroundResource(R.drawable.btn_save_summer);
                chooseLanguageButton.setBackgroundResource(R.drawable.btn_lang_summer_snake);

                if (soundEnabled == 0)
                    soundButton.setBackgroundResource(R.drawable.btn_no_sound_summer_snake);
                else
                    soundButton.setBackgroundResource(R.drawable.btn_sound_summer_snake);

                if (helpEnabled == 0)
                    helpButton.setBackgroundResource(R.drawable.btn_help_off_summer_snake);
                else
                    helpButton.setBackgroundResource(R.drawable.btn_help_summer_snake);

                if (musicEnabled != 0)
                    musicButton.setBackgroundResource(R.drawable.btn_music_summer_snake);
                else
                    musicButton.setBackgroundResource(R.drawable.btn_no_music_summer_snake);

                musicOnBackground = R.drawable.btn_music_summer_snake;
                musicOffBackground = R.drawable.btn_no_music_summer_snake;
                soundOffBackground = R.drawable.btn_no_sound_summer_snake;
                soundOnBackground = R.drawable.btn_sound_summer_snake;
                helpOffBackground = R.drawable.btn_help_off_summer_snake;
                helpOnBackground = R.drawable.btn_help_summer_snake;
                break;
            }
        }
        // The theme color goes to the coins text when maxPlayers is 1, and to the score line
        // otherwise. Only spring (theme 0) then overrides it with white; every other theme returns
        // early.
        if (maxPlayers == 1) {
            availableCoinsText.setTextColor(getResources().getColor(themeTextColor));
            if (theme != 0)
                return;
            availableCoinsText.setTextColor(getResources().getColor(R.color.white));
        } else {
            subtitleText.setTextColor(getResources().getColor(themeTextColor));
            if (theme != 0)
                return;
            subtitleText.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Shows a non-cancellable update prompt by reusing the exit dialog layout. btn_rate becomes
     * the update button, which gets the link and the dialog; btn_exit becomes cancel, which closes
     * the dialog through DismissDialogListener mode 0.
     */
    public final void showUpdateDialog(String message, String link) {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dialog);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        Button updateButton = dialog.findViewById(R.id.btn_rate);
        Button cancelButton = dialog.findViewById(R.id.btn_exit);
        TextView messageText = dialog.findViewById(R.id.txt_title);
        ImageView bannerImage = dialog.findViewById(R.id.img_banner);
        ConstraintLayout iconsLayout = dialog.findViewById(R.id.cons_icons);
        CheckBox dontShowCheckBox = dialog.findViewById(R.id.checkbox_dont_show);

        messageText.setTextSize(18);
        messageText.setTextColor(getResources().getColor(R.color.black));
        // The banner, icon row and checkbox are hidden, though the checkbox still gets its toggle
        // listener below.
        bannerImage.setVisibility(View.GONE);
        iconsLayout.setVisibility(View.GONE);
        dontShowCheckBox.setVisibility(View.GONE);

        cancelButton.setText(getString(R.string.cancel_));
        updateButton.setVisibility(View.VISIBLE);
        updateButton.setText(getString(R.string.update));
        messageText.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);

        messageText.setText(message);
        dontShowCheckBox.setOnCheckedChangeListener(new UpdateDialogToggleListener(Main.this));
        cancelButton.setOnClickListener(new DismissDialogListener(dialog, 0));
        updateButton.setOnClickListener(new StoreLinkClickListener(Main.this, link, dialog));
    }
}
