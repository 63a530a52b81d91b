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

public class Main extends BaseActivity {
    public static final int DEFAULT_PAGE = 0;
    public LottieAnimationView wheelAnimation;
    public LottieAnimationView profileAnimation;
    public LottieAnimationView rankingAnimation;
    public LottieAnimationView snakeAnimation;
    public ImageView headerImage;
    public Intent launchIntent;
    public RelativeLayout particleContainer;
    public MaterialProgressbar progressBar;
    public boolean restartPending = false;
    public int screenWidth;
    public int screenHeight;
    public TextView loadingView;
    public int lossCount;

    @SuppressLint("NonConstantResourceId")
    public void btnClick(View view) {
        Dialog dialog;
        Window window;
        int i = view.getId();
        if (i == 2131362238) {
            if (isNetworkAvailable()) {
                startActivity(new Intent(Main.this, GetCoins.class));
            } else Toast.makeText(this, getString(2131886313), Toast.LENGTH_SHORT).show();
        } else if (i == 2131362231) {
            dialog = new Dialog(Main.this);
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(2131558547);
            window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button internetModeButton = dialog.findViewById(2131361950);
            Button bluetoothModeButton = dialog.findViewById(2131361945);
            Button worldRankButton = dialog.findViewById(2131361923);
            Button backGlobal_Local = dialog.findViewById(2131361926);
            Button continentalRankButton = dialog.findViewById(2131361931);
            Button provincialRankButton = dialog.findViewById(2131361929);
            TextView questionText = dialog.findViewById(2131362577);

            applyBoldTypeface(new Button[]{internetModeButton, bluetoothModeButton, worldRankButton, backGlobal_Local});
            applyBoldTypeface(new TextView[]{questionText});

            questionText.setText(getResources().getString(2131886462));
            provincialRankButton.setVisibility(View.GONE);
            continentalRankButton.setVisibility(View.GONE);
            internetModeButton.setVisibility(View.VISIBLE);
            bluetoothModeButton.setVisibility(View.VISIBLE);
            worldRankButton.setVisibility(View.VISIBLE);
            backGlobal_Local.setVisibility(View.GONE);
            networkMode = "offline";

            RankingFilterClickListener rankingFilterClickListener = new RankingFilterClickListener(Main.this, dialog, questionText, provincialRankButton, continentalRankButton, internetModeButton, bluetoothModeButton, worldRankButton, backGlobal_Local);
            internetModeButton.setOnClickListener(rankingFilterClickListener);
            bluetoothModeButton.setOnClickListener(rankingFilterClickListener);
            worldRankButton.setOnClickListener(rankingFilterClickListener);
            backGlobal_Local.setOnClickListener(rankingFilterClickListener);
            continentalRankButton.setOnClickListener(rankingFilterClickListener);
            provincialRankButton.setOnClickListener(rankingFilterClickListener);
            dialog.show();
        } else if (i == 2131362230)
            startActivity(new Intent(Main.this, Profile.class));
        else if (i == 2131362194) {
            if (isSignedUp) {
                if (!storeName.equals("galaxy")) {
                    PackageManager pm = getPackageManager();
                    if (storeName.equals("\u0628\u0627\u0632\u0627\u0631")) {
                        if (isPackageInstalled(pm, "com.farsitel.bazaar"))
                            startActivity(new Intent(Main.this, BillingKotlin.class));
                        else Toast.makeText(Main.this, 2131886488, Toast.LENGTH_SHORT).show();
                    } else if (storeName.equals("\u0645\u0627\u06CC\u06A9\u062A")) {
                        if (isPackageInstalled(pm, "ir.mservices.market"))
                            startActivity(new Intent(Main.this, BillingMyket.class));
                        else Toast.makeText(Main.this, 2131886489, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                startActivity(new Intent(Main.this, Profile.class));
                Toast.makeText(Main.this, getString(2131886624), Toast.LENGTH_SHORT).show();
            }
        } else if (i == 2131361930) {
            if (isSignedUp) startActivity(launchIntent = new Intent(Main.this, SinglePlayer_Snake.class));
            else {
                startActivity(new Intent(Main.this, Profile.class));
                Toast.makeText(Main.this, getString(2131886624), Toast.LENGTH_SHORT).show();
            }
        } else if (i == 2131361928) {
            startActivity(launchIntent = new Intent(Main.this, MultiPlayer_Snake.class));
        } else if (i == 2131362170) {
            PackageManager pm = getPackageManager();
            if (!storeName.equals("galaxy"))
                if (storeName.equals("\u0628\u0627\u0632\u0627\u0631")) {
                    if (isPackageInstalled(pm, "com.farsitel.bazaar")) {
                        Uri uri = Uri.parse("bazaar://details?id=com.example.ludo_land");
                        Intent gotoBazaar = new Intent(Intent.ACTION_VIEW, uri);
                        gotoBazaar.setPackage("com.farsitel.bazaar");
                        startActivity(gotoBazaar);
                    } else Toast.makeText(Main.this, 2131886488, Toast.LENGTH_SHORT).show();
                } else if (storeName.equals("\u0645\u0627\u06CC\u06A9\u062A")) {
                    if (isPackageInstalled(pm, "ir.mservices.market")) {
                        Intent in = new Intent();
                        in.setAction(Intent.ACTION_VIEW);
                        in.setData(Uri.parse("myket://download/com.example.ludo_land"));
                        startActivity(in);
                    } else Toast.makeText(Main.this, 2131886489, Toast.LENGTH_SHORT).show();
                }
        } else if (i == 2131361942) {
            topBar.setVisibility(View.VISIBLE);
            topBar.bringToFront();
            playButton.setVisibility(View.GONE);
            rankingAnimation.setVisibility(View.GONE);
            musicButton.setVisibility(View.GONE);
            if (maxPlayers == 1) {
                wheelAnimation.setVisibility(View.GONE);
                snakeAnimation.setVisibility(View.GONE);
            } else {
                bottomRowLayout.setVisibility(View.GONE);
                profileAnimation.setVisibility(View.GONE);
                subtitleText.setVisibility(View.GONE);
            }
            exitButton.setVisibility(View.GONE);
            loadPreferences();
            applyPageTheme();
            confettiEmitter.b();
            starEmitter.b();
            leafEmitter.b();
        } else if (i == 2131361939) {
            preferencesEditor.putInt("help", helpEnabled).apply();
            preferencesEditor.putInt("sound", soundEnabled).apply();
            preferencesEditor.putInt("music", musicEnabled).apply();
            playButton.setVisibility(View.VISIBLE);
            exitButton.setVisibility(View.VISIBLE);
            rankingAnimation.setVisibility(View.VISIBLE);
            musicButton.setVisibility(View.VISIBLE);
            if (maxPlayers == 1) {
                wheelAnimation.setVisibility(View.VISIBLE);
                snakeAnimation.setVisibility(View.VISIBLE);
            } else {
                bottomRowLayout.setVisibility(View.VISIBLE);
                profileAnimation.setVisibility(View.VISIBLE);
                subtitleText.setVisibility(View.VISIBLE);
            }
            preferencesEditor.putInt("them", theme).apply();
            preferencesEditor.putString("language", languageCode).apply();
            applyPageTheme();
            loadPreferences();
            if (storeName.equals("google") || storeName.equals("galaxy")) {
                profileAnimation.setVisibility(View.GONE);
                wheelAnimation.setVisibility(View.GONE);
                bottomRowLayout.setVisibility(View.GONE);
                rankingAnimation.setVisibility(View.GONE);
            }
            if (restartPending) recreate();
            topBar.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onResume() {
        super.onResume();
        loadPreferences();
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
        if (!storeName.equals("google")) {
            availableCoins = totalCoins - spentCoins; // Get the actual coins amount
            availableCoinsText.setText(String.valueOf(availableCoins)); // Set coins amount in UI
        }
        subtitleText.setText(getString(2131886595) + " : " + wins +
                "   " + getString(2131886332) + " : " + losses +
                "   " + getString(2131886516) + " : " + score);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public final void onBackPressed() {
        if (topBar.getVisibility() == View.VISIBLE) {
            topBar.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
            exitButton.setVisibility(View.VISIBLE);
            musicButton.setVisibility(View.VISIBLE);
            snakeAnimation.setVisibility(View.VISIBLE);
            if (maxPlayers == 1) {
                wheelAnimation.setVisibility(View.VISIBLE);
                rankingAnimation.setVisibility(View.VISIBLE);
                profileAnimation.setAnimation(createScaleAnimation(500));
            } else {
                rankingAnimation.setVisibility(View.VISIBLE);
                subtitleText.setVisibility(View.VISIBLE);
                profileAnimation.setVisibility(View.VISIBLE);
                bottomRowLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (storeName.equals("galaxy")) {
                finish();
                return;
            }
            Dialog dialog = new Dialog(Main.this);
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(2131558459);
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            Button cancelButton = dialog.findViewById(2131361936);
            Button exitButton = dialog.findViewById(2131361915);
            ImageView moreGameImage = dialog.findViewById(2131362127);
            ImageView githubButton = dialog.findViewById(2131362148);
            ImageView instagramButton = dialog.findViewById(2131362149);
            ImageView telegramButton = dialog.findViewById(2131362150);
            ConstraintLayout imageViewLayout = dialog.findViewById(2131361991);
            CheckBox checkBox = dialog.findViewById(2131361971);
            TextView messageText = dialog.findViewById(2131362573);
            imageViewLayout.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);

            MainClickListener mainClickListener = new MainClickListener(1, Main.this);
            githubButton.setOnClickListener(mainClickListener);
            instagramButton.setOnClickListener(mainClickListener);
            telegramButton.setOnClickListener(mainClickListener);

            exitButton.setOnClickListener(new StoreClickListener(Main.this, dialog, 0));
            if (!showAds.equals("0")) moreGameImage.setVisibility(View.VISIBLE);
            if (storeName.equals("google")) moreGameImage.setVisibility(View.GONE);
            messageText.setText(selectedAvatar);

            RequestManager manager = Glide.with(this);
            RequestBuilder builder = manager.asDrawable();
            builder = builder.load(lastCoinsValue);
            ((RequestBuilder) builder.diskCacheStrategy(DiskCacheStrategy.ALL)).into(moreGameImage);

            PackageManager pm = getPackageManager();
            moreGameImage.setOnClickListener(new LinkClickListener(Main.this, pm, 0));
            cancelButton.setOnClickListener(new StoreClickListener(Main.this, pm, 1));
        }
    }

    public final class SlidePagerAdapter extends PagerAdapter {
        @Override
        public final int getCount() {
            return colorIds.length;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            final View view;
            if (maxPlayers == 1)
                view = LayoutInflater.from(Main.this).inflate(colorIds[position], container, false);
            else
                view = LayoutInflater.from(Main.this).inflate(altColorIds[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @SuppressLint("NonConstantResourceId")
    public void toolsClick(View v) {
        Resources resources;
        int toastid;
        int i = v.getId();
        if (i == 2131361902) {
            topBar.setVisibility(View.GONE);
            exitButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
            rankingAnimation.setVisibility(View.VISIBLE);
            if (storeName.equals("google"))
                rankingAnimation.setVisibility(View.INVISIBLE);
            musicButton.setVisibility(View.VISIBLE);
            snakeAnimation.setVisibility(View.VISIBLE);
            if (maxPlayers == 1) {
                wheelAnimation.setVisibility(View.VISIBLE);
            } else {
                bottomRowLayout.setVisibility(View.VISIBLE);
                profileAnimation.setVisibility(View.VISIBLE);
                subtitleText.setVisibility(View.VISIBLE);
            }
        } else if (i == 2131361946) {
            if (soundEnabled == 0) {
                soundEnabled = 1;
                shareButton.setBackgroundResource(soundOnBackground);
                resources = getResources();
                toastid = 2131886542;
            } else {
                soundEnabled = 0;
                shareButton.setBackgroundResource(soundOffBackground);
                resources = getResources();
                toastid = 2131886541;
            }
            Toast.makeText(Main.this, resources.getString(toastid), Toast.LENGTH_SHORT).show();
        } else if (i == 2131361925) {
            if (musicEnabled == 0) {
                musicEnabled = 1;
                rateButton.setBackgroundResource(musicOnBackground);
                resources = getResources();
                toastid = 2131886442;
            } else {
                musicEnabled = 0;
                rateButton.setBackgroundResource(musicOffBackground);
                resources = getResources();
                toastid = 2131886441;
            }
            Toast.makeText(Main.this, resources.getString(toastid), Toast.LENGTH_SHORT).show();
        } else if (i == 2131361921) {
            if (helpEnabled == 0) {
                helpEnabled = 1;
                aboutButton.setBackgroundResource(helpOnBackground);
                resources = getResources();
                toastid = 2131886302;
            } else {
                helpEnabled = 0;
                aboutButton.setBackgroundResource(helpOffBackground);
                resources = getResources();
                toastid = 2131886301;
            }
            Toast.makeText(Main.this, resources.getString(toastid), Toast.LENGTH_SHORT).show();
        } else if (i == 2131361922) {
            Dialog dialog = new Dialog(this);
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(2131558462);
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button cancelButton = dialog.findViewById(2131361914);
            Button confirmButton = dialog.findViewById(2131361932);
            TextView messageText = dialog.findViewById(2131362573);
            ActivityClickListener gemDialogClickListener = new ActivityClickListener(this, messageText, dialog, 0);
            confirmButton.setOnClickListener(gemDialogClickListener);
            cancelButton.setOnClickListener(gemDialogClickListener);
            dialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loadPreferences();
        setupFullscreen();
        setContentView(2131558468);
        viewPager = findViewById(2131362598);
        rollButton = findViewById(2131361933);
        profileButton = findViewById(2131361902);
        shareButton = findViewById(2131361946);
        rateButton = findViewById(2131361925);
        aboutButton = findViewById(2131361921);
        shopButton = findViewById(2131361927);
        backButton = findViewById(2131361939);
        playButton = findViewById(2131361928);
        exitButton = findViewById(2131361930);
        musicButton = findViewById(2131361942);
        rightBar = findViewById(2131362185);
        topBar = findViewById(2131362211);
        bottomBar = findViewById(2131362197);
        adView = findViewById(2131362189);
        titleText = findViewById(2131362571);
        headerImage = findViewById(2131362171);
        subtitleText = findViewById(2131362566);
        availableCoinsText = findViewById(2131362526);
        loadingView = findViewById(2131362539);
        rankingAnimation = findViewById(2131362231);
        profileAnimation = findViewById(2131362230);
        leftBar = findViewById(2131362213);
        progressBar = findViewById(2131362246);
        gemButton = findViewById(2131361922);
        bottomRowLayout = findViewById(2131362194);
        wheelAnimation = findViewById(2131362238);
        snakeAnimation = findViewById(2131362170);
        particleContainer = findViewById(2131362390);

        loadAnimationFromUrl(profileAnimation, "http://gamehost.example/snake/stickers/profile_icon.json");
        loadAnimationFromUrl(wheelAnimation, "http://gamehost.example/snake/stickers/wheel_fortune.json");
        loadAnimationFromUrl(snakeAnimation, "http://gamehost.example/snake/stickers/snake_icon.json");
        loadAnimationFromUrl(rankingAnimation, "http://gamehost.example/snake/stickers/ranking_icon.json");
        progressBar.setMaxValue(100);
        progressBar.setValue(100);

        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        leftBar.setTranslationY(screenHeight / 5f);
        if (storeName.equals("google")) gemButton.setVisibility(View.GONE);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, (int) (screenHeight / 2.7));
        headerImage.setLayoutParams(params);
        loadPreferences();

        new Handler().postDelayed(new androidx.activity.d_2(11, Main.this), 6000L);

        Context context = getApplicationContext();

        // Shared HTTP client for the networking library, with a 10 MB disk cache
        OkHttpClient.Builder builder = new OkHttpClient.Builder(new OkHttpClient());
        builder.cache(new Cache(new File(context.getCacheDir(), "cache_an"), 10L * 1024 * 1024));
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(60L, unit);
        builder.readTimeout(60L, unit);
        builder.writeTimeout(60L, unit);
        HttpRequest.setClient(new OkHttpClient(builder));

        wheelAnimation.setVisibility(View.GONE);
        snakeAnimation.setImageResource(2131231153);
        headerImage.setBackgroundResource(2131231298);

        if (storeName.equals("google")) {
            wheelAnimation.setVisibility(View.GONE);
            rankingAnimation.setVisibility(View.INVISIBLE);
            bottomRowLayout.setVisibility(View.INVISIBLE);
        }

        confettiEmitter = new ParticleSystem(this, 10, 2131231288, 6000L);
        starEmitter = new ParticleSystem(this, 10, 2131231289, 6000L);
        leafEmitter = new ParticleSystem(this, 10, 2131231290, 6000L);

        viewPager.setAdapter(new SlidePagerAdapter());
        viewPager.setPageTransformer(false, (page, position) -> page.setAlpha(1.0f - Math.abs(position)));
        updateIndicators(0); // Setup the indicator for first page

        shopButton.setOnClickListener(new MainClickListener(0, Main.this));
        rollButton.setOnClickListener(new MultiClickListener(0, Main.this));

        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            @Override
            public final void onPageSelected(int position) {
                updateIndicators(position);
                if (position == colorIds.length - 1) { // User is in last page
                    shopButton.setEnabled(false);
                    rollButton.setEnabled(true);
                } else if (position > 0) { // Not first page
                    rollButton.setEnabled(true);
                    shopButton.setEnabled(true);
                }
                if (position == 0) {
                    titleText.setText(getResources().getString(2131886544));
                    theme = 0;
                    profileButton.setBackgroundResource(2131230947);
                    gemButton.setBackgroundResource(2131230973);
                    if (soundEnabled == 0)
                        shareButton.setBackgroundResource(2131230987);
                    else
                        shareButton.setBackgroundResource(2131231006);
                    if (musicEnabled == 0)
                        rateButton.setBackgroundResource(2131230983);
                    else
                        rateButton.setBackgroundResource(2131230979);
                    if (helpEnabled == 0)
                        aboutButton.setBackgroundResource(2131230966);
                    else
                        aboutButton.setBackgroundResource(2131230969);

                    backButton.setBackgroundResource(2131231002);

                    musicOnBackground = 2131230979;
                    musicOffBackground = 2131230983;
                    soundOffBackground = 2131230987;
                    soundOnBackground = 2131231006;
                    helpOffBackground = 2131230966;
                    helpOnBackground = 2131230969;
                } else if (position == 1) {
                    titleText.setText(getResources().getString(2131886547));
                    theme = 1;
                    profileButton.setBackgroundResource(2131230948);
                    gemButton.setBackgroundResource(2131230974);
                    if (soundEnabled == 0)
                        shareButton.setBackgroundResource(2131230988);
                    else
                        shareButton.setBackgroundResource(2131231007);
                    if (musicEnabled == 0)
                        rateButton.setBackgroundResource(2131230984);
                    else
                        rateButton.setBackgroundResource(2131230980);
                    if (helpEnabled != 0)
                        aboutButton.setBackgroundResource(2131230970);
                    else
                        aboutButton.setBackgroundResource(2131230967);

                    backButton.setBackgroundResource(2131231003);

                    musicOnBackground = 2131230980;
                    musicOffBackground = 2131230984;
                    soundOffBackground = 2131230988;
                    soundOnBackground = 2131231007;
                    helpOffBackground = 2131230967;
                    helpOnBackground = 2131230970;
                } else if (position == 2) {
                    titleText.setText(getResources().getString(2131886127));
                    theme = 2;
                    profileButton.setBackgroundResource(2131230946);
                    gemButton.setBackgroundResource(2131230972);
                    if (soundEnabled == 0)
                        shareButton.setBackgroundResource(2131230986);
                    else
                        shareButton.setBackgroundResource(2131231005);
                    if (musicEnabled == 0)
                        rateButton.setBackgroundResource(2131230982);
                    else
                        rateButton.setBackgroundResource(2131230978);
                    if (helpEnabled == 0)
                        aboutButton.setBackgroundResource(2131230965);
                    else
                        aboutButton.setBackgroundResource(2131230964);

                    backButton.setBackgroundResource(2131231001);

                    musicOnBackground = 2131230978;
                    musicOffBackground = 2131230982;
                    soundOffBackground = 2131230986;
                    soundOnBackground = 2131231005;
                    helpOffBackground = 2131230965;
                    helpOnBackground = 2131230964;
                } else if (position == 3) {
                    titleText.setText(getResources().getString(2131886596));
                    theme = 3;
                    profileButton.setBackgroundResource(2131230949);
                    gemButton.setBackgroundResource(2131230975);
                    if (soundEnabled == 0)
                        shareButton.setBackgroundResource(2131230989);
                    else
                        shareButton.setBackgroundResource(2131231008);
                    if (musicEnabled == 0)
                        rateButton.setBackgroundResource(2131230985);
                    else
                        rateButton.setBackgroundResource(2131230981);
                    if (helpEnabled == 0)
                        aboutButton.setBackgroundResource(2131230968);
                    else
                        aboutButton.setBackgroundResource(2131230971);

                    backButton.setBackgroundResource(2131231004);

                    musicOnBackground = 2131230981;
                    musicOffBackground = 2131230985;
                    soundOffBackground = 2131230989;
                    soundOnBackground = 2131231008;
                    helpOffBackground = 2131230968;
                    helpOnBackground = 2131230971;
                } else if (position == 4) {
                    titleText.setText(getResources().getString(2131886177));
                    theme = 4;
                    profileButton.setBackgroundResource(2131230948);
                    gemButton.setBackgroundResource(2131230974);
                    if (soundEnabled == 0)
                        shareButton.setBackgroundResource(2131230988);
                    else
                        shareButton.setBackgroundResource(2131231007);
                    if (musicEnabled == 0)
                        rateButton.setBackgroundResource(2131230984);
                    else
                        rateButton.setBackgroundResource(2131230980);
                    if (helpEnabled != 0)
                        aboutButton.setBackgroundResource(2131230970);
                    else
                        aboutButton.setBackgroundResource(2131230967);

                    backButton.setBackgroundResource(2131231003);

                    musicOnBackground = 2131230980;
                    musicOffBackground = 2131230984;
                    soundOffBackground = 2131230988;
                    soundOnBackground = 2131231007;
                    helpOffBackground = 2131230967;
                    helpOnBackground = 2131230970;
                }
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        applyBoldTypeface(new TextView[]{subtitleText});
        applyTypeface(new Button[]{musicButton, playButton, exitButton});
        if (isNetworkAvailable()) {
            HttpRequest.GetParams adsParams = new HttpRequest.GetParams<>(
                    "http://gamehost.example/adv/get_ads_2.php");
            adsParams.queryParams.put("market_name", storeName);
            adsParams.queryParams.put("app_name", gameName);
            adsParams.tag = "Get_ads";
            new HttpRequest<>(adsParams).getAsJSONArray(new AdsResponseCallback(Main.this));
        }
    }

    public static void recordAdView(Main main) {
        HttpRequest.GetParams params = new HttpRequest.GetParams<>(
                "http://gamehost.example/adv/set_ads_view.php");
        String countryName = main.countryName;
        params.queryParams.put("ItemsID", countryName);
        params.tag = "setAds_view_php";

        new HttpRequest<>(params).execute(new RecordAdViewCallback(main));
    }

    @SuppressLint("ResourceAsColor")
    public final void updateIndicators(int count) {
        scoreTexts = new TextView[colorIds.length];
        int[] colorsActive = getResources().getIntArray(2130903040);
        int[] colorsInactive = getResources().getIntArray(2130903041);
        rightBar.removeAllViews();
        for (int i = 0; i < scoreTexts.length; i++) {
            // Populate page indicator dots
            scoreTexts[i] = new TextView(this);
            scoreTexts[i].setText(Html.fromHtml("&#8226;"));
            scoreTexts[i].setTextSize(35);
            scoreTexts[i].setTextColor(colorsInactive[0]);
            rightBar.addView(scoreTexts[i]);
        }
        if (scoreTexts.length > 0) scoreTexts[count].setTextColor(colorsActive[0]);
    }

    public final void applyPageTheme() {
        confettiEmitter.b();
        starEmitter.b();
        leafEmitter.b();

        headerImage.setBackgroundResource(maxPlayers == 1 ? 2131231297 : 2131231298);
        musicButton.setText("");
        exitButton.setText("");
        playButton.setText("");

        switch (theme) {
            case 3: {
                boardRow = 2131100440;

                if (starIndex == snowImages.length) starIndex = 0;
                leafEmitter = new ParticleSystem(
                        Main.this,
                        10,
                        getResources().getIdentifier(
                                snowImages[starIndex],
                                "drawable",
                                getPackageName()
                        ),
                        9000L
                );
                leafEmitter.l(0, 0);
                leafEmitter.k(4.0f * 36f);
                leafEmitter.i(90, 1.7e-05F);

                confettiEmitter = new ParticleSystem(
                        this,
                        10,
                        getResources().getIdentifier(
                                snowImages[starIndex],
                                "drawable",
                                getPackageName()
                        ),
                        9000L
                );
                confettiEmitter.l(180, 180);
                confettiEmitter.k(4.0f * 36f);
                confettiEmitter.i(90, 1.7e-05F);

                if (starIndex == snowImages.length) starIndex = 0;
                starEmitter = new ParticleSystem(
                        this,
                        10,
                        getResources().getIdentifier(
                                snowImages[starIndex],
                                "drawable",
                                getPackageName()
                        ),
                        9000L
                );
                starEmitter.l(0, 0);
                starEmitter.k(4.0f * 36f);
                starEmitter.i(90, 1.7e-05F);
                starIndex++;

                leafEmitter.e(findViewById(2131362066));
                confettiEmitter.e(findViewById(2131362067));
                starEmitter.e(findViewById(2131362068));

                titleText.setText(getResources().getString(2131886596));
                headerImage.setBackgroundResource(2131231299);
                viewPager.setCurrentItem(3);
                bottomBar.setBackgroundResource(2131230920);

                if (languageCode.equals("en")) {
                    if (maxPlayers == 2 || storeName.equals("google")) {
                        exitButton.setBackgroundResource(2131231032);
                        playButton.setBackgroundResource(2131231034);
                    } else if (maxPlayers == 1) {
                        exitButton.setBackgroundResource(2131231031);
                        playButton.setBackgroundResource(2131231033);
                    }
                    musicButton.setBackgroundResource(2131231035);
                } else {
                    if (maxPlayers == 2 || storeName.equals("google")) {
                        exitButton.setBackgroundResource(2131231038);
                        playButton.setBackgroundResource(2131231040);
                    } else if (maxPlayers == 1) {
                        exitButton.setBackgroundResource(2131231037);
                        playButton.setBackgroundResource(2131231039);
                    }
                    musicButton.setBackgroundResource(2131231036);
                }
                profileButton.setBackgroundResource(2131230949);
                backButton.setBackgroundResource(2131231004);
                gemButton.setBackgroundResource(2131230975);

                if (soundEnabled == 0)
                    shareButton.setBackgroundResource(2131230989);
                else
                    shareButton.setBackgroundResource(2131231008);

                if (musicEnabled == 0)
                    rateButton.setBackgroundResource(2131230985);
                else
                    rateButton.setBackgroundResource(2131230981);

                if (helpEnabled == 0)
                    aboutButton.setBackgroundResource(2131230968);
                else
                    aboutButton.setBackgroundResource(2131230971);

                musicOnBackground = 2131230981;
                musicOffBackground = 2131230985;
                soundOffBackground = 2131230989;
                soundOnBackground = 2131231008;
                helpOffBackground = 2131230968;
                helpOnBackground = 2131230971;
                break;
            }

            case 2: {
                if (starIndex == leafImages.length) starIndex = 0;
                leafEmitter = new ParticleSystem(
                        Main.this,
                        3,
                        getResources().getIdentifier(leafImages[1], "drawable", getPackageName()),
                        9000L
                );
                leafEmitter.l(0, 0);
                leafEmitter.k(4.0f * 36f);
                leafEmitter.a = particleContainer;
                if (particleContainer != null) particleContainer.getLocationInWindow(leafEmitter.r);
                leafEmitter.i(90, 1.7e-05F);

                confettiEmitter = new ParticleSystem(
                        this,
                        2,
                        getResources().getIdentifier(leafImages[1], "drawable", getPackageName()), 9000L
                );
                confettiEmitter.l(180, 180);
                confettiEmitter.k(4.0f * 36f);
                confettiEmitter.a = particleContainer;
                if (particleContainer != null) particleContainer.getLocationInWindow(confettiEmitter.r);
                confettiEmitter.i(90, 1.7e-05F);

                if (starIndex == leafImages.length) starIndex = 0;
                starEmitter = new ParticleSystem(
                        this,
                        3,
                        getResources().getIdentifier(
                                leafImages[starIndex],
                                "drawable",
                                getPackageName()
                        ),
                        9000L
                );
                starEmitter.l(0, 0);
                starEmitter.k(4.0f * 36f);
                starEmitter.a = particleContainer;
                if (particleContainer != null) particleContainer.getLocationInWindow(starEmitter.r);
                starEmitter.i(90, 1.7e-05F);
                starIndex++;
                leafEmitter.e(findViewById(2131362066));
                starEmitter.e(findViewById(2131362068));

                titleText.setText(getResources().getString(2131886127));
                boardRow = 2131099746;
                viewPager.setCurrentItem(2);

                if (languageCode.equals("en")) {
                    if (maxPlayers == 2 || storeName.equals("google")) {
                        exitButton.setBackgroundResource(2131230955);
                        playButton.setBackgroundResource(2131230957);
                    } else if (maxPlayers == 1) {
                        exitButton.setBackgroundResource(2131230954);
                        playButton.setBackgroundResource(2131230956);
                    }
                    musicButton.setBackgroundResource(2131230958);
                } else {
                    if (maxPlayers == 1) {
                        exitButton.setBackgroundResource(2131230959);
                        playButton.setBackgroundResource(2131230961);
                    } else if (maxPlayers == 2 || storeName.equals("google")) {
                        exitButton.setBackgroundResource(2131230960);
                        playButton.setBackgroundResource(2131230962);
                    }
                    musicButton.setBackgroundResource(2131230963);
                }

                bottomBar.setBackgroundResource(2131230917);
                profileButton.setBackgroundResource(2131230946);
                backButton.setBackgroundResource(2131231001);
                gemButton.setBackgroundResource(2131230972);

                if (soundEnabled == 0)
                    shareButton.setBackgroundResource(2131230986);
                else
                    shareButton.setBackgroundResource(2131231005);

                if (musicEnabled == 0)
                    rateButton.setBackgroundResource(2131230982);
                else
                    rateButton.setBackgroundResource(2131230978);

                if (helpEnabled == 0)
                    aboutButton.setBackgroundResource(2131230965);
                else
                    aboutButton.setBackgroundResource(2131230964);

                musicOnBackground = 2131230978;
                musicOffBackground = 2131230982;
                soundOffBackground = 2131230986;
                soundOnBackground = 2131231005;
                helpOffBackground = 2131230965;
                helpOnBackground = 2131230964;
                break;
            }
            case 4: {
                boardRow = 2131100430;
                viewPager.setCurrentItem(4);
                bottomBar.setBackgroundResource(0);
                titleText.setText(getResources().getString(2131886177));

                if (languageCode.equals("en")) {
                    if (maxPlayers == 2 || storeName.equals("google")) {
                        exitButton.setBackgroundResource(2131231017);
                        playButton.setBackgroundResource(2131231018);
                    }
                    musicButton.setBackgroundResource(2131231019);
                } else {
                    if (maxPlayers == 2 || storeName.equals("google")) {
                        exitButton.setBackgroundResource(2131231020);
                        playButton.setBackgroundResource(2131231021);
                    }
                    musicButton.setBackgroundResource(2131231022);
                }
                profileButton.setBackgroundResource(2131230948);
                backButton.setBackgroundResource(2131231003);
                gemButton.setBackgroundResource(2131230974);

                if (soundEnabled == 0)
                    shareButton.setBackgroundResource(2131230988);
                else
                    shareButton.setBackgroundResource(2131231007);

                if (helpEnabled == 0)
                    aboutButton.setBackgroundResource(2131230967);
                else
                    aboutButton.setBackgroundResource(2131230970);

                if (musicEnabled != 0)
                    rateButton.setBackgroundResource(2131230980);
                else
                    rateButton.setBackgroundResource(2131230984);

                musicOnBackground = 2131230980;
                musicOffBackground = 2131230984;
                soundOffBackground = 2131230988;
                soundOnBackground = 2131231007;
                helpOffBackground = 2131230967;
                helpOnBackground = 2131230970;
                break;
            }
            case 0: {
                titleText.setText(getResources().getString(2131886544));
                boardRow = 2131100429;
                viewPager.setCurrentItem(0);
                bottomBar.setBackgroundResource(2131230918);

                if (languageCode.equals("en")) {
                    if (maxPlayers == 2 || storeName.equals("google")) {
                        exitButton.setBackgroundResource(2131231009);
                        playButton.setBackgroundResource(2131231010);
                    }
                    musicButton.setBackgroundResource(2131231011);
                } else {
                    if (maxPlayers == 2 || storeName.equals("google")) {
                        exitButton.setBackgroundResource(2131231012);
                        playButton.setBackgroundResource(2131231013);
                    }
                    musicButton.setBackgroundResource(2131231014);
                }
                profileButton.setBackgroundResource(2131230947);
                backButton.setBackgroundResource(2131231002);
                gemButton.setBackgroundResource(2131230973);

                if (soundEnabled == 0)
                    shareButton.setBackgroundResource(2131230987);
                else
                    shareButton.setBackgroundResource(2131231006);

                if (helpEnabled == 0)
                    aboutButton.setBackgroundResource(2131230966);
                else
                    aboutButton.setBackgroundResource(2131230969);

                if (musicEnabled == 0)
                    rateButton.setBackgroundResource(2131230983);
                else
                    rateButton.setBackgroundResource(2131230979);

                musicOnBackground = 2131230979;
                musicOffBackground = 2131230983;
                soundOffBackground = 2131230987;
                soundOnBackground = 2131231006;
                helpOffBackground = 2131230966;
                helpOnBackground = 2131230969;
                break;
            }
            case 1: {
                titleText.setText(getResources().getString(2131886547));
                boardRow = 2131100430;
                viewPager.setCurrentItem(1);

                if (languageCode.equals("en")) {
                    if (maxPlayers == 2 || storeName.equals("google")) {
                        exitButton.setBackgroundResource(2131231017);
                        playButton.setBackgroundResource(2131231018);
                    }
                    musicButton.setBackgroundResource(2131231019);
                } else {
                    if (maxPlayers == 2 || storeName.equals("google")) {
                        exitButton.setBackgroundResource(2131231020);
                        playButton.setBackgroundResource(2131231021);
                    }
                    musicButton.setBackgroundResource(2131231022);
                }

                bottomBar.setBackgroundResource(2131230919);
                profileButton.setBackgroundResource(2131230948);
                backButton.setBackgroundResource(2131231003);
                gemButton.setBackgroundResource(2131230974);

                if (soundEnabled == 0)
                    shareButton.setBackgroundResource(2131230988);
                else
                    shareButton.setBackgroundResource(2131231007);

                if (helpEnabled == 0)
                    aboutButton.setBackgroundResource(2131230967);
                else
                    aboutButton.setBackgroundResource(2131230970);

                if (musicEnabled != 0)
                    rateButton.setBackgroundResource(2131230980);
                else
                    rateButton.setBackgroundResource(2131230984);

                musicOnBackground = 2131230980;
                musicOffBackground = 2131230984;
                soundOffBackground = 2131230988;
                soundOnBackground = 2131231007;
                helpOffBackground = 2131230967;
                helpOnBackground = 2131230970;
                break;
            }
        }
        if (maxPlayers == 1) {
            availableCoinsText.setTextColor(getResources().getColor(boardRow));
            if (theme != 0)
                return;
            availableCoinsText.setTextColor(getResources().getColor(2131100439));
        } else {
            subtitleText.setTextColor(getResources().getColor(boardRow));
            if (theme != 0)
                return;
            subtitleText.setTextColor(getResources().getColor(2131100439));
        }
    }

    public final void showMessageDialog(String message, String link) {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131558459);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        Button actionButton = dialog.findViewById(2131361936);
        Button updateButton = dialog.findViewById(2131361915);
        TextView messageText = dialog.findViewById(2131362573);
        ImageView closeButton = dialog.findViewById(2131362127);
        ConstraintLayout imageViewLayout = dialog.findViewById(2131361991);
        CheckBox checkBox = dialog.findViewById(2131361971);

        messageText.setTextSize(18);
        messageText.setTextColor(getResources().getColor(2131099681));
        closeButton.setVisibility(View.GONE);
        imageViewLayout.setVisibility(View.GONE);
        checkBox.setVisibility(View.GONE);

        updateButton.setText(getString(2131886164));
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(getString(2131886581));
        messageText.setVisibility(View.VISIBLE);
        updateButton.setVisibility(View.VISIBLE);

        messageText.setText(message);
        checkBox.setOnCheckedChangeListener(new UpdateDialogToggleListener(Main.this));
        updateButton.setOnClickListener(new DismissDialogListener(dialog, 0));
        actionButton.setOnClickListener(new StoreLinkClickListener(Main.this, link, dialog));
    }
}
