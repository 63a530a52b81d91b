package com.brateno.snake_land;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.plattysoft.leonids.ParticleSystem;

import compat.PackageInfoApi28;
import error.RequestError;
import initializer.SpeedComponentsInitializer;
import listener.RequestCallback;
import modifier.DefaultModifier;
import modifier.FadeOutModifier;
import request.HttpRequest;
import res.FontResources;
import windowcompat.DecorFitsApi30;
import windowcompat.DecorFitsLegacy;
import windowcompat.InsetsControllerCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

import tyrantgit.explosionfield.ExplosionField;

public class BaseActivity extends AppCompatActivity {
    public static String bannerStandardId = "YOUR_BANNER_AD_UNIT_ID";
    public long days;
    public TextView textView1;
    public long hours;
    public TextView textView2;
    public long minutes;
    public TextView textView3;
    public ViewPager viewPager;
    public TextView textView4;
    public int number1;
    public int number2;
    public LinearLayout layout1;
    public Button button1;
    public int number3;
    public LinearLayout layout2;
    public Button button2;
    public int number4;
    public LinearLayout layout3;
    public int number5;
    public Button button3;
    public int number6;
    public LinearLayout layout4;
    public int number7;
    public Button button4;
    public int number8;
    public LinearLayout layout5;
    public int number9;
    public Button button5;
    public int number10;
    public LinearLayout layout6;
    public int number11;
    public Button button6;
    public int number12;
    public SoundPool soundPool;
    public Button button7;
    public int number13;
    public ImageView imageView1;
    public Button button8;
    public int rollDiceSound;
    public ImageView imageView2;
    public Button button9;
    public SharedPreferences preferences;
    public int motionSound;
    public Button button10;
    public SharedPreferences.Editor editor;
    public int dice6Sound;
    public Button button11;
    public int number14;
    public int explosionSound;
    public Button button12;
    public int alertSound;
    public Button button13;
    public int extraChance;
    public int ladderSound;
    public Button button14;
    public int number15;
    public int snakeSound;
    public Button button15;
    public int pingSound;
    public boolean flag1;
    public Button button16;
    public int removeDominoSound;
    public boolean flag2;
    public TextView textView5;
    public int clapsSound;
    public boolean flag3;
    public TextView textView6;
    public long longValue;
    public boolean flag4;
    public TextView textView7;
    public boolean isSaveGameSinglePlayerSnake;
    public TextView textView8;
    public boolean signedUp;
    public boolean isSaveGameMultiPlayerSnake;
    public TextView textView9;
    public boolean registered;
    public boolean isBackPressedSnake;
    public TextView textView10;
    public TextView textView11;
    public int number16;
    public TextView textView12;
    public String text1;
    public int scoreSnake;
    public TextView textView13;
    public int winsSnake;
    public TextView textView14;
    public String adsIdOldView;
    public int lossesSnake;
    public TextView textView15;
    public String text2;
    public int diceCountSnake;
    public LinearLayout layout7;
    public String text3;
    public int dice6CountSnake;
    public LinearLayout layout8;
    public int deleteOfYouSnake;
    public LinearLayout layout9;
    public int deleteOfCompetitorSnake;
    public String name;
    public int number17;
    public String text4;
    public int number18;
    public String androidId;
    public String avatar;
    public int counterShowVideo;
    public ImageView imageView3;
    public ImageView imageView4;
    public String mobile;
    public ImageView imageView5;
    public Timer timer;
    public ParticleSystem particleSystem1;
    public ImageView imageView6;
    public ExplosionField explosionField;
    public ParticleSystem particleSystem2;
    public ImageView imageView7;
    public ParticleSystem particleSystem3;
    public ImageView imageView8;
    public ImageView imageView9;
    public boolean firstRun;
    public LinearLayout layout10;
    public ImageView imageView10;
    public TextView[] textViews;
    public LottieAnimationView animationView1;
    public RecyclerView recyclerView;
    public LottieAnimationView animationView2;
    public RelativeLayout relativeLayout1;
    public LottieAnimationView animationView3;
    public RelativeLayout relativeLayout2;
    public TextView textView16;
    public LayoutInflater inflater;
    public ProgressDialog progressDialog;
    public TextView textView17;
    public TextView textView18;
    public final ArrayList<BaseActivity.RowData> rows;
    public int starIndex;
    public final String[] snowImages;
    public final String[] leafImages;
    public final ArrayList<StringPair> pairs;
    public final String[] starImages;
    public final int[] iconIds;
    public final int[] alternateIconIds;
    public int theme;
    public int sound;
    public int music;
    public int help;
    public boolean flag5;
    public boolean isGetUserInfo;
    public final int number19;
    public int goldenDice;
    public int number20;
    public int hammerQty;
    public int bombQty;
    public int totalCoins;
    public int spentCoins;
    public int availableCoins;
    public String text5;
    public String showAds;
    public String text6;
    public String versionCode;
    public String adsVersionCode;
    public String text7;
    public float ratio;
    public boolean flag6;
    public final String marketName;
    public final String appPackageName;
    public final String gameName;
    public final int number21;
    public String connectionMode;
    public int number22;
    public int number23;
    public final int number24;
    public int number25;
    public int number26;
    public int number27;
    public int number28;
    public int number29;
    public int number30;
    public int number31;
    public int number32;
    public int number33;
    public int number34;
    public int number35;
    public int number36;
    public int number37;
    public final ArrayList<BaseActivity.ListItem> itemList1;
    public final ArrayList<BaseActivity.ListItem> itemList2;
    public final ArrayList<BaseActivity.ListItem> itemList3;
    public final ArrayList<BaseActivity.ListItem> itemList4;
    public final ArrayList<BaseActivity.ListItem> itemList5;
    public final ArrayList<View> viewList1;
    public final ArrayList<View> viewList2;
    public final ArrayList<BaseActivity.ListItem> itemList6;
    public int number38;
    public final String[] diceImages;
    public final String[] diceAnimationImages;
    public boolean flag7;
    public boolean flag8;
    public boolean flag9;
    public boolean flag10;
    public int number39;
    public String country;
    public String language;
    public long totalTime;
    public long totalTimeSnake;
    public String rewardVideoId;
    public String bannerInterstitialId;

    public static void playAnimationFromUrl(LottieAnimationView view, String url) {
        view.setAnimationFromUrl(url);
        view.userActionsTaken.add(LottieAnimationView.UserActionTaken.PLAY_OPTION);
        view.h.j();
    }

    // Emits two bursts of star particles from the given view.
    public final void showStarParticles(TextView view, Context context) {
        int index = this.starIndex;
        String[] starImages = this.starImages;
        if (index == starImages.length) {
            this.starIndex = 0;
        }
        int identifier = getResources().getIdentifier(starImages[this.starIndex], "drawable", getPackageName());
        this.starIndex++;
        Activity activity = (Activity) context;
        ParticleSystem particleSystem = new ParticleSystem(activity, 100, identifier, 3000L);
        ArrayList initializers = particleSystem.m;
        float scale = particleSystem.q;
        float minSpeed = scale * -0.1F;
        initializers.add(new SpeedComponentsInitializer(minSpeed, scale * 0.1F, minSpeed, scale * 0.02F));
        particleSystem.i(90, 3e-06F);
        particleSystem.j();
        particleSystem.k(120.0F);
        LinearInterpolator interpolator = new LinearInterpolator();
        ArrayList modifiers = particleSystem.l;
        long timeToLive = particleSystem.g;
        modifiers.add(new FadeOutModifier(timeToLive - 2000L, timeToLive, interpolator));
        modifiers.add(new DefaultModifier());
        particleSystem.h(view, 10);
        int identifier2 = getResources().getIdentifier(starImages[this.starIndex], "drawable", getPackageName());
        this.starIndex++;
        ParticleSystem particleSystem2 = new ParticleSystem(activity, 100, identifier2, 3000L);
        ArrayList initializers2 = particleSystem2.m;
        float scale2 = particleSystem2.q;
        float minSpeed2 = -0.1F * scale2;
        initializers2.add(new SpeedComponentsInitializer(minSpeed2, scale2 * 0.1F, minSpeed2, scale2 * 0.02F));
        particleSystem2.i(180, 3e-06F);
        particleSystem2.j();
        particleSystem2.k(120.0F);
        LinearInterpolator interpolator2 = new LinearInterpolator();
        ArrayList modifiers2 = particleSystem2.l;
        long timeToLive2 = particleSystem2.g;
        modifiers2.add(new FadeOutModifier(timeToLive2 - 2000L, timeToLive2, interpolator2));
        modifiers2.add(new DefaultModifier());
        particleSystem2.h(view, 10);
    }

    @SuppressLint("HardwareIds")
    public final void readDeviceInfo() {
        Context applicationContext = getApplicationContext();
        PackageManager packageManager = applicationContext.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(applicationContext.getPackageName(), 0);
            versionCode = String.valueOf(Build.VERSION.SDK_INT >= 28 ? PackageInfoApi28.getLongVersionCode(packageInfo) : packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        androidId = Settings.Secure.getString(applicationContext.getContentResolver(), "android_id");
        Log.e("android_id", androidId);
    }

    // Keeps the screen on and hides the system bars.
    public final void enterFullScreen() {
        getWindow().addFlags(128);
        getWindow().setFlags(1024, 1024);
        getWindow().getDecorView().setSystemUiVisibility(4098);
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 30) {
            DecorFitsApi30.setDecorFitsSystemWindows(window, false);
        } else {
            DecorFitsLegacy.setDecorFitsSystemWindows(window, false);
        }
        Window insetsWindow = getWindow();
        View decorView = getWindow().getDecorView();
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsControllerCompat.Impl controller;
        if (sdkInt >= 30) {
            controller = new InsetsControllerCompat.Api30Impl(insetsWindow);
        } else if (sdkInt >= 26) {
            controller = new InsetsControllerCompat.Api26Impl(insetsWindow, decorView);
        } else if (sdkInt >= 23) {
            controller = new InsetsControllerCompat.Api23Impl(insetsWindow, decorView);
        } else {
            controller = new InsetsControllerCompat.Api20Impl(insetsWindow, decorView);
        }
        controller.hide(1);
        controller.showBarsBySwipe();
    }

    public final void saveDataToServer() {
        loadUserData();
        if (isNetworkAvailable()) {
            HttpRequest.PostBuilder builder = new HttpRequest.PostBuilder<>("http://snake.example/snake/save_user_info.php");
            String androidId = this.androidId;
            HashMap bodyParameters = builder.bodyParameters;
            bodyParameters.put("user_id", androidId);
            bodyParameters.put("score", String.valueOf(scoreSnake));
            bodyParameters.put("wins", String.valueOf(winsSnake));
            bodyParameters.put("losses", String.valueOf(lossesSnake));
            bodyParameters.put("n_of_dice", String.valueOf(diceCountSnake));
            bodyParameters.put("n_of_dice_6", String.valueOf(dice6CountSnake));
            bodyParameters.put("total_time", String.valueOf(totalTime));
            bodyParameters.put("delete_of_you", String.valueOf(deleteOfYouSnake));
            bodyParameters.put("delete_of_competitor", String.valueOf(deleteOfCompetitorSnake));
            bodyParameters.put("total_coins", String.valueOf(totalCoins));
            bodyParameters.put("spent_coins", String.valueOf(spentCoins));
            builder.tag = "saveDataToServer";
            new HttpRequest<>(builder).getAsString(new RequestCallback() {
                @Override
                public final void onError(RequestError error) {
                    Log.e("saveDataToServer_error", String.valueOf(error));
                    Context context = BaseActivity.this;
                    Toast.makeText(context.getApplicationContext(), context.getString(2131886238) + " 11", 0).show();
                }

                @Override
                public final void onResponse(String response) {
                    if (response.contains("success")) {
                        Log.e("saveDataToServer_res", "success");
                        String bannerId = BaseActivity.bannerStandardId;
                        BaseActivity activity = BaseActivity.this;
                        activity.registered = true;
                        activity.editor.putBoolean("register", true).apply();
                    } else if (response.contains("failed")) {
                        Log.e("saveDataToServer_res", "error");
                        String bannerId = BaseActivity.bannerStandardId;
                    }
                }
            });
        }
    }

    public BaseActivity() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        rows = new ArrayList<>();
        starIndex = 0;
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        snowImages = new String[]{"snow_1", "snow_2", "snow_3"};
        leafImages = new String[]{"leaf_1", "leaf_2", "leaf_3"};
        pairs = new ArrayList<>();
        starImages = new String[]{"star_45", "star_69", "star_blue", "star_red"};
        iconIds = new int[]{2131558537, 2131558539, 2131558541, 2131558543, 2131558545};
        alternateIconIds = new int[]{2131558538, 2131558540, 2131558542, 2131558544, 2131558546};
        theme = 0;
        sound = 1;
        music = 1;
        help = 1;
        flag5 = false;
        isGetUserInfo = false;
        number19 = 200;
        goldenDice = 0;
        number20 = 0;
        hammerQty = 0;
        bombQty = 0;
        totalCoins = 0;
        spentCoins = 0;
        availableCoins = 0;
        text5 = "";
        showAds = "0";
        text6 = "0";
        versionCode = "12";
        adsVersionCode = "12";
        text7 = "";
        ratio = 1.0F;
        flag6 = true;
        marketName = "\u0628\u0627\u0632\u0627\u0631";
        appPackageName = "com.brateno.snake_land";
        gameName = "snake";
        number21 = 2;
        connectionMode = "offline";
        number22 = 1;
        number23 = 10;
        number24 = 1;
        number25 = -1;
        number26 = 100;
        number27 = 100;
        number28 = 44;
        number29 = -1;
        number30 = 44;
        number31 = -1;
        number32 = -1;
        number33 = -1;
        number34 = 44;
        number35 = -1;
        number36 = 44;
        number37 = 0;
        new ArrayList<>();
        itemList1 = new ArrayList<>();
        itemList2 = new ArrayList<>();
        itemList3 = new ArrayList<>();
        itemList4 = new ArrayList<>();
        itemList5 = new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        viewList1 = new ArrayList<>();
        new ArrayList<>();
        viewList2 = new ArrayList<>();
        new ArrayList<>();
        itemList6 = new ArrayList<>();
        number38 = 100;
        diceImages = new String[]{"dice_1", "dice_2", "dice_3", "dice_4", "dice_5", "dice_6"};
        diceAnimationImages = new String[]{"dice_anim_1", "dice_anim_4", "dice_anim_7", "dice_anim_10", "dice_anim_13", "dice_anim_16",
                "dice_anim_19", "dice_anim_22"};
        flag7 = false;
        flag8 = false;
        flag9 = false;
        flag10 = false;
        number39 = 0;
        country = "Iran";
        language = "en";
        totalTime = 0L;
        totalTimeSnake = 0L;
        rewardVideoId = "YOUR_REWARDED_AD_UNIT_ID";
        bannerInterstitialId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }

    // Endless pulsing scale animation.
    public static AnimationSet createPulseAnimation(int duration) {
        AnimationSet set = new AnimationSet(false);
        Animation animation = new ScaleAnimation(0.8F, 1.0F, 0.8F, 1.0F, 1, 0.5F, 1, 0.5F);
        animation.setRepeatMode(2);
        animation.setRepeatCount(-1);
        set.addAnimation(animation);
        set.setDuration(duration);
        set.setFillAfter(true);
        return set;
    }

    public static void scaleIn(View view) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.0F, 1.0F});
        long duration = 300;
        animatorX.setDuration(duration);
        animatorX.start();
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.0F, 1.0F});
        animatorY.setDuration(duration);
        animatorY.start();
    }

    public static boolean isPackageInstalled(PackageManager manager, String packageName) {
        try {
            manager.getPackageInfo(packageName, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final void loadSounds() {
        SoundPool pool = soundPool;
        if (pool != null) {
            pool.release();
            soundPool = null;
        }
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(14).setContentType(3).build();
        SoundPool newPool = soundPool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(37).build();
        try {
            rollDiceSound = newPool.load(getAssets().openFd("roll_dice.mp3"), 1);
            dice6Sound = soundPool.load(getAssets().openFd("dice_6.mp3"), 1);
            motionSound = soundPool.load(getAssets().openFd("motion.mp3"), 1);
            removeDominoSound = soundPool.load(getAssets().openFd("remove_domino.mp3"), 1);
            clapsSound = soundPool.load(getAssets().openFd("claps.ogg"), 1);
            explosionSound = soundPool.load(getAssets().openFd("explosion.ogg"), 1);
            ladderSound = soundPool.load(getAssets().openFd("ladder.ogg"), 1);
            snakeSound = soundPool.load(getAssets().openFd("snake.ogg"), 1);
            pingSound = soundPool.load(getAssets().openFd("ping.mp3"), 1);
            soundPool.load(getAssets().openFd("collect_gems.ogg"), 1);
            soundPool.load(getAssets().openFd("last_sec.ogg"), 1);
            alertSound = soundPool.load(getAssets().openFd("alert.ogg"), 1);
            soundPool.load(getAssets().openFd("new_msg.ogg"), 1);
            soundPool.load(getAssets().openFd("your_turn.ogg"), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void setButtonsFont(Button[] buttons) {
        Typeface typeface = FontResources.getFont(this, language.equals("fa") ? 2131296257 : 2131296258);
        for (Button button : buttons) {
            button.setTypeface(typeface);
        }
    }

    public final void setTextViewsFont(TextView[] views) {
        Typeface typeface = FontResources.getFont(this, language.equals("fa") ? 2131296257 : 2131296258);
        for (TextView view : views) {
            view.setTypeface(typeface);
            view.setTypeface(view.getTypeface(), 1);
        }
    }

    public final void showProgressDialog(String message) {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        (this.progressDialog = new ProgressDialog(this)).setMessage(message);
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    // Formats a duration in seconds as days/hours or hours/minutes text.
    public final String formatTime(long totalSeconds) {
        long dayCount = totalSeconds / 86400L;
        days = dayCount;
        long hourCount = totalSeconds / 3600L % 24L;
        hours = hourCount;
        minutes = totalSeconds / 60L % 60L;
        long seconds = totalSeconds % 60L;
        StringBuilder builder;
        String minutesText;
        String string;
        if (dayCount == 0L && hourCount >= 12L) {
            hours = hourCount - 12L;
            builder = new StringBuilder();
            Locale locale = Locale.ENGLISH;
            builder.append(String.format(locale, "%01d", Long.valueOf(hours)));
            builder.append(" ");
            builder.append(getString(2131886308));
            builder.append(" ");
            builder.append(getString(2131886120));
            builder.append(" ");
            minutesText = String.format(locale, "%01d", Long.valueOf(minutes));
            builder.append(minutesText);
            builder.append(" ");
            string = getString(2131886377);
        } else if (dayCount != 0L) {
            if (dayCount > 0L && hourCount == 0L) {
                builder = new StringBuilder();
                builder.append(String.format(Locale.ENGLISH, "%01d", Long.valueOf(days)));
                builder.append(" ");
                string = getString(2131886209);
            } else {
                builder = new StringBuilder();
                Locale locale = Locale.ENGLISH;
                builder.append(String.format(locale, "%01d", Long.valueOf(days)));
                builder.append(" ");
                builder.append(getString(2131886210));
                builder.append(" ");
                builder.append(String.format(locale, "%01d", Long.valueOf(hours)));
                builder.append(" ");
                string = getString(2131886308);
            }
        } else {
            builder = new StringBuilder();
            Locale locale = Locale.ENGLISH;
            builder.append(String.format(locale, "%01d", Long.valueOf(hours)));
            builder.append(" ");
            builder.append(getString(2131886308));
            builder.append(" ");
            builder.append(getString(2131886120));
            builder.append(" ");
            minutesText = String.format(locale, "%01d", Long.valueOf(minutes));
            builder.append(minutesText);
            builder.append(" ");
            string = getString(2131886377);
        }
        return builder.append(string).toString();
    }

    public final void loadUserData() {
        readDeviceInfo();
        theme = (preferences = getSharedPreferences("snake_UserData", 0)).getInt("them", 3);
        sound = preferences.getInt("sound", 1);
        music = preferences.getInt("music", 1);
        help = preferences.getInt("help", 1);
        adsIdOldView = preferences.getString("adsidoldview", "-1");
        preferences.getString("adsidoldclick", "-1");
        this.adsVersionCode = preferences.getString("adsversioncode", "0");
        showAds = preferences.getString("showads", "1");
        preferences.getBoolean("is_back_pressed", true);
        preferences.getBoolean("isSaveGame_singlePlayer", false);
        isBackPressedSnake = preferences.getBoolean("is_back_pressedSnake", true);
        isSaveGameSinglePlayerSnake = preferences.getBoolean("isSaveGame_singlePlayerSnake", false);
        isSaveGameMultiPlayerSnake = preferences.getBoolean("isSaveGame_multiPlayerSnake", false);
        extraChance = preferences.getInt("extra_chance", 0);
        goldenDice = preferences.getInt("goldenDice", 0);
        bombQty = preferences.getInt("bombqty", 0);
        hammerQty = preferences.getInt("hammerqty", 0);
        preferences.getInt("cageqty", 0);
        totalCoins = preferences.getInt("Totalcoins", 100);
        spentCoins = preferences.getInt("s_coins", 0);
        scoreSnake = preferences.getInt("scoreSnake", 0);
        winsSnake = preferences.getInt("winsSnake", 0);
        lossesSnake = preferences.getInt("lossesSnake", 0);
        preferences.getInt("scoreOnline", 0);
        preferences.getInt("winsOnline", 0);
        preferences.getInt("lossesOnline", 0);
        preferences.getInt("nu_of_games_mu", 0);
        totalTime = preferences.getLong("totalTime", 0L);
        preferences.getInt("nu_of_games_muSnake", 0);
        diceCountSnake = preferences.getInt("nu_ofDiceSnake", 0);
        dice6CountSnake = preferences.getInt("nu_ofDice_6_snake", 0);
        totalTimeSnake = preferences.getLong("totalTimeSnake", 0L);
        deleteOfYouSnake = preferences.getInt("deleteOfYouSnake", 0);
        this.deleteOfCompetitorSnake = preferences.getInt("deleteOfCompetitorSnake", 0);
        preferences.getBoolean("showUpdateDialog", true);
        isGetUserInfo = preferences.getBoolean("isGetUserInfo", false);
        mobile = preferences.getString("mobile_", "unsaved");
        name = preferences.getString("name", "unsaved");
        signedUp = preferences.getBoolean("sing_up", false);
        registered = preferences.getBoolean("register", false);
        bannerStandardId = preferences.getString("bannerstandardid", bannerStandardId);
        bannerInterstitialId = preferences.getString("bannerinterstitialid", bannerInterstitialId);
        rewardVideoId = preferences.getString("rewardvideoid", rewardVideoId);
        avatar = preferences.getString("avatar", "av_0");
        firstRun = preferences.getBoolean("first_run", true);
        counterShowVideo = preferences.getInt("counterShowVideo", 0);
        editor = preferences.edit();
        if (firstRun) {
            // Default language depends on the store the build targets.
            String market = marketName;
            language = !market.equals("google") && !market.equals("galaxy") ? "fa" : "en";
            firstRun = false;
            editor.putBoolean("first_run", false).apply();
        }
        language = preferences.getString("language", language);
        applyLanguage();
        if ((availableCoins = totalCoins - spentCoins) < 0) {
            availableCoins = 0;
        }
    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        boolean connected = true;
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
        if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
            return true;
        }
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(0);
        if (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) {
            return true;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting() ? false : connected;
    }

    public final void applyLanguage() {
        Locale locale = new Locale(language);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        editor.putString("language", language).apply();
    }

    public static final class StringPair {
        public final String first;
        public final String second;

        public StringPair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }

    public static final class RowData {
        public final String first;
        public final String second;
        public final String third;
        public final String fourth;
        public final String fifth;
        public final int firstNumber;
        public final int secondNumber;

        public RowData(String first, String second, String third, String fourth, String fifth, int firstNumber, int secondNumber) {
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
            this.fifth = fifth;
            this.firstNumber = firstNumber;
            this.secondNumber = secondNumber;
        }
    }

    public static final class ListItem {
        public final int firstNumber;
        public final int secondNumber;
        public final String label;
        public String text;

        public ListItem(int firstNumber, int secondNumber, String label, String text) {
            this.firstNumber = firstNumber;
            this.secondNumber = secondNumber;
            this.label = label;
            this.text = text;
        }

        public final String getText() {
            return text;
        }

        public final String getLabel() {
            return label;
        }

        public final int getFirstNumber() {
            return firstNumber;
        }

        public final int getSecondNumber() {
            return secondNumber;
        }
    }
}
