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
import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.plattysoft.leonids.ParticleSystem;

import errors.RequestError;
import initializer.SpeedComponentsInitializer;
import callbacks.RequestCallback;
import modifier.DefaultModifier;
import modifier.FadeOutModifier;
import network.HttpRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

import tyrantgit.explosionfield.ExplosionField;

public class BaseActivity extends AppCompatActivity {
    public static String bannerStandardId = "YOUR_BANNER_AD_UNIT_ID";
    public long days;
    public TextView subtitleText;
    public long hours;
    public TextView scoreText;
    public long minutes;
    public TextView titleText;
    public ViewPager viewPager;
    public TextView coinsText;
    public int cellSize;
    public int viewWidth;
    public LinearLayout topBar;
    public Button profileButton;
    public int viewHeight;
    public LinearLayout bottomBar;
    public Button backButton;
    public int boardTop;
    public LinearLayout leftBar;
    public int boardBottom;
    public Button shareButton;
    public int textColor;
    public LinearLayout rightBar;
    public int textColorRes;
    public Button rateButton;
    public int boardRow;
    public LinearLayout bottomRowLayout;
    public int themeColor;
    public Button shopButton;
    public int itemBackground;
    public LinearLayout adView;
    public int musicOnBackground;
    public Button rollButton;
    public int musicOffBackground;
    public SoundPool soundPool;
    public Button playButton;
    public int soundOnBackground;
    public ImageView logoImage;
    public Button exitButton;
    public int rollDiceSoundId;
    public ImageView avatarImage;
    public Button musicButton;
    public SharedPreferences preferences;
    public int motionSoundId;
    public Button aboutButton;
    public SharedPreferences.Editor preferencesEditor;
    public int dice6SoundId;
    public Button gemButton;
    public int soundOffBackground;
    public int explosionSoundId;
    public Button coinsButton;
    public int alertSound;
    public Button onlineButton;
    public int extraChanceQty;
    public int ladderSoundId;
    public Button settingsButton;
    public int helpOnBackground;
    public int snakeSoundId;
    public Button languageButton;
    public int pingSoundId;
    public boolean blueFinished;
    public Button closeButton;
    public int removeDominoSoundId;
    public boolean redFinished;
    public TextView lossesText;
    public int clapsSoundId;
    public boolean greenFinished;
    public TextView messageText;
    public long startTimeMillis;
    public boolean orangeFinished;
    public TextView winsText;
    public boolean isSinglePlayerSaved;
    public TextView timerText;
    public boolean isSignedUp;
    public boolean isMultiPlayerSaved;
    public TextView playersText;
    public boolean isRegistered;
    public boolean isBackPressedSnake;
    public TextView statusText;
    public TextView availableCoinsText;
    public int helpOffBackground;
    public TextView headerText;
    public String countryName;
    public int score;
    public TextView footerText;
    public int wins;
    public TextView menuText;
    public String adsIdOldView;
    public int losses;
    public TextView detailText;
    public String selectedAvatar;
    public int diceCount;
    public LinearLayout scoreRow1;
    public String lastCoinsValue;
    public int diceSixCount;
    public LinearLayout scoreRow2;
    public int deletesOfYou;
    public LinearLayout scoreRow3;
    public int deletesOfCompetitor;
    public String userName;
    public int playerCount;
    public String avatarName;
    public int playerTurn;
    public String androidId;
    public String avatar;
    public int counterShowVideo;
    public ImageView coinIcon;
    public ImageView gemIcon;
    public String mobileNumber;
    public ImageView diceIcon;
    public Timer countdownTimer;
    public ParticleSystem confettiEmitter;
    public ImageView trophyIcon;
    public ExplosionField explosionField;
    public ParticleSystem starEmitter;
    public ImageView crownIcon;
    public ParticleSystem leafEmitter;
    public ImageView flagIcon;
    public ImageView backgroundIcon;
    public boolean firstRun;
    public LinearLayout scoreRow4;
    public ImageView iconImage;
    public TextView[] scoreTexts;
    public LottieAnimationView loadingAnimation;
    public RecyclerView recyclerView;
    public LottieAnimationView winAnimation;
    public RelativeLayout rootLayout;
    public LottieAnimationView errorAnimation;
    public RelativeLayout overlayLayout;
    public TextView extraChanceText;
    public LayoutInflater layoutInflater;
    public ProgressDialog progressDialog;
    public TextView infoButton;
    public TextView player4Text;
    public final ArrayList<BaseActivity.ShopItem> shopItems;
    public int starIndex;
    public final String[] snowImages;
    public final String[] leafImages;
    public final ArrayList<Country> countries;
    public final String[] starImages;
    public final int[] colorIds;
    public final int[] altColorIds;
    public int theme;
    public int soundEnabled;
    public int musicEnabled;
    public int helpEnabled;
    public boolean isSaving;
    public boolean isUserInfoFetched;
    public final int maxDiceAttempts;
    public int goldenDiceQty;
    public int cageQty;
    public int hammerQty;
    public int bombQty;
    public int totalCoins;
    public int spentCoins;
    public int availableCoins;
    public String referralCode;
    public String showAds;
    public String adsIdOldClick;
    public String versionCode;
    public String adsVersionCode;
    public String userAvatarUrl;
    public float volume;
    public boolean isNewPlayer;
    public final String storeName;
    public final String storeAppId;
    public final String gameName;
    public final int maxPlayers;
    public String networkMode;
    public int difficulty;
    public int turnTimeLimit;
    public final int startPlayer;
    public int lastSelection;
    public int boardWidth;
    public int boardHeight;
    public int blueRemainingCells;
    public int hoverIndex;
    public int rowHeight;
    public int selectedDiceIndex;
    public int lastMoveIndex;
    public int focusIndex;
    public int tileSize;
    public int dragIndex;
    public int dropSize;
    public int pieceCount;
    public final ArrayList<BaseActivity.BoardCell> snakeCells;
    public final ArrayList<BaseActivity.BoardCell> ladderCells;
    public final ArrayList<BaseActivity.BoardCell> diceCells;
    public final ArrayList<BaseActivity.BoardCell> trapCells;
    public final ArrayList<BaseActivity.BoardCell> gemCells;
    public final ArrayList<View> pieceViews;
    public final ArrayList<View> tileViews;
    public final ArrayList<BaseActivity.BoardCell> goldCells;
    public int pendingCount;
    public final String[] diceImageNames;
    public final String[] diceAnimNames;
    public boolean isRolling;
    public boolean isMoving;
    public boolean isExploding;
    public boolean isLoading;
    public int currentTurn;
    public String defaultCountry;
    public String languageCode;
    public long totalPlayTime;
    public long totalPlayTimeSnake;
    public String rewardVideoId;
    public String bannerInterstitialId;

    public static void loadAnimationFromUrl(LottieAnimationView view, String url) {
        view.setAnimationFromUrl(url);
        view.playAnimation();
    }

    // Emits two bursts of star particles from the given view.
    public final void burstParticles(TextView view, Context context) {
        int index = this.starIndex;
        String[] starImages = this.starImages;
        if (index == starImages.length) {
            this.starIndex = 0;
        }
        int identifier = getResources().getIdentifier(starImages[this.starIndex], "drawable", getPackageName());
        this.starIndex++;
        Activity activity = (Activity) context;
        ParticleSystem particleSystem = new ParticleSystem(activity, 100, identifier, 3000L);
        ArrayList initializers = particleSystem.initializers;
        float scale = particleSystem.dpToPxScale;
        float minSpeed = scale * -0.1F;
        initializers.add(new SpeedComponentsInitializer(minSpeed, scale * 0.1F, minSpeed, scale * 0.02F));
        particleSystem.setAcceleration(90, 3e-06F);
        particleSystem.setRandomInitialRotation();
        particleSystem.setRotationSpeed(120.0F);
        LinearInterpolator interpolator = new LinearInterpolator();
        ArrayList modifiers = particleSystem.modifiers;
        long timeToLive = particleSystem.timeToLive;
        modifiers.add(new FadeOutModifier(timeToLive - 2000L, timeToLive, interpolator));
        modifiers.add(new DefaultModifier());
        particleSystem.emitBurst(view, 10);
        int identifier2 = getResources().getIdentifier(starImages[this.starIndex], "drawable", getPackageName());
        this.starIndex++;
        ParticleSystem particleSystem2 = new ParticleSystem(activity, 100, identifier2, 3000L);
        ArrayList initializers2 = particleSystem2.initializers;
        float scale2 = particleSystem2.dpToPxScale;
        float minSpeed2 = -0.1F * scale2;
        initializers2.add(new SpeedComponentsInitializer(minSpeed2, scale2 * 0.1F, minSpeed2, scale2 * 0.02F));
        particleSystem2.setAcceleration(180, 3e-06F);
        particleSystem2.setRandomInitialRotation();
        particleSystem2.setRotationSpeed(120.0F);
        LinearInterpolator interpolator2 = new LinearInterpolator();
        ArrayList modifiers2 = particleSystem2.modifiers;
        long timeToLive2 = particleSystem2.timeToLive;
        modifiers2.add(new FadeOutModifier(timeToLive2 - 2000L, timeToLive2, interpolator2));
        modifiers2.add(new DefaultModifier());
        particleSystem2.emitBurst(view, 10);
    }

    @SuppressLint("HardwareIds")
    public final void loadDeviceInfo() {
        Context applicationContext = getApplicationContext();
        PackageManager packageManager = applicationContext.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(applicationContext.getPackageName(), 0);
            versionCode = String.valueOf(Build.VERSION.SDK_INT >= 28 ? PackageInfoCompat.getLongVersionCode(packageInfo) : packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        androidId = Settings.Secure.getString(applicationContext.getContentResolver(), "android_id");
        Log.e("android_id", androidId);
    }

    // Keeps the screen on and hides the system bars.
    public final void setupFullscreen() {
        getWindow().addFlags(128);
        getWindow().setFlags(1024, 1024);
        getWindow().getDecorView().setSystemUiVisibility(4098);
        Window window = getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        Window insetsWindow = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(insetsWindow, decorView);
        controller.hide(1);
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE);
    }

    public final void saveUserInfo() {
        loadPreferences();
        if (isNetworkAvailable()) {
            HttpRequest.RequestParams builder = new HttpRequest.RequestParams<>("http://snake.example/snake/save_user_info.php");
            String androidId = this.androidId;
            HashMap bodyParameters = builder.bodyParams;
            bodyParameters.put("user_id", androidId);
            bodyParameters.put("score", String.valueOf(score));
            bodyParameters.put("wins", String.valueOf(wins));
            bodyParameters.put("losses", String.valueOf(losses));
            bodyParameters.put("n_of_dice", String.valueOf(diceCount));
            bodyParameters.put("n_of_dice_6", String.valueOf(diceSixCount));
            bodyParameters.put("total_time", String.valueOf(totalPlayTime));
            bodyParameters.put("delete_of_you", String.valueOf(deletesOfYou));
            bodyParameters.put("delete_of_competitor", String.valueOf(deletesOfCompetitor));
            bodyParameters.put("total_coins", String.valueOf(totalCoins));
            bodyParameters.put("spent_coins", String.valueOf(spentCoins));
            builder.tag = "saveDataToServer";
            new HttpRequest<>(builder).execute(new RequestCallback() {
                @Override
                public final void onError(RequestError error) {
                    Log.e("saveDataToServer_error", String.valueOf(error));
                    Context context = BaseActivity.this;
                    Toast.makeText(context.getApplicationContext(), context.getString(R.string.error) + " 11", 0).show();
                }

                @Override
                public final void onSuccess(String response) {
                    if (response.contains("success")) {
                        Log.e("saveDataToServer_res", "success");
                        String bannerId = BaseActivity.bannerStandardId;
                        BaseActivity activity = BaseActivity.this;
                        activity.isRegistered = true;
                        activity.preferencesEditor.putBoolean("register", true).apply();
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
        shopItems = new ArrayList<>();
        starIndex = 0;
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        snowImages = new String[]{"snow_1", "snow_2", "snow_3"};
        leafImages = new String[]{"leaf_1", "leaf_2", "leaf_3"};
        countries = new ArrayList<>();
        starImages = new String[]{"star_45", "star_69", "star_blue", "star_red"};
        colorIds = new int[]{R.layout.slide_01, R.layout.slide_02, R.layout.slide_03, R.layout.slide_04, R.layout.slide_05};
        altColorIds = new int[]{R.layout.slide_01_snake, R.layout.slide_02_snake, R.layout.slide_03_snake, R.layout.slide_04_snake, R.layout.slide_05_snake};
        theme = 0;
        soundEnabled = 1;
        musicEnabled = 1;
        helpEnabled = 1;
        isSaving = false;
        isUserInfoFetched = false;
        maxDiceAttempts = 200;
        goldenDiceQty = 0;
        cageQty = 0;
        hammerQty = 0;
        bombQty = 0;
        totalCoins = 0;
        spentCoins = 0;
        availableCoins = 0;
        referralCode = "";
        showAds = "0";
        adsIdOldClick = "0";
        versionCode = "12";
        adsVersionCode = "12";
        userAvatarUrl = "";
        volume = 1.0F;
        isNewPlayer = true;
        storeName = "\u0628\u0627\u0632\u0627\u0631";
        storeAppId = "com.brateno.snake_land";
        gameName = "snake";
        maxPlayers = 2;
        networkMode = "offline";
        difficulty = 1;
        turnTimeLimit = 10;
        startPlayer = 1;
        lastSelection = -1;
        boardWidth = 100;
        boardHeight = 100;
        blueRemainingCells = 44;
        hoverIndex = -1;
        rowHeight = 44;
        selectedDiceIndex = -1;
        lastMoveIndex = -1;
        focusIndex = -1;
        tileSize = 44;
        dragIndex = -1;
        dropSize = 44;
        pieceCount = 0;
        new ArrayList<>();
        snakeCells = new ArrayList<>();
        ladderCells = new ArrayList<>();
        diceCells = new ArrayList<>();
        trapCells = new ArrayList<>();
        gemCells = new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        pieceViews = new ArrayList<>();
        new ArrayList<>();
        tileViews = new ArrayList<>();
        new ArrayList<>();
        goldCells = new ArrayList<>();
        pendingCount = 100;
        diceImageNames = new String[]{"dice_1", "dice_2", "dice_3", "dice_4", "dice_5", "dice_6"};
        diceAnimNames = new String[]{"dice_anim_1", "dice_anim_4", "dice_anim_7", "dice_anim_10", "dice_anim_13", "dice_anim_16",
                "dice_anim_19", "dice_anim_22"};
        isRolling = false;
        isMoving = false;
        isExploding = false;
        isLoading = false;
        currentTurn = 0;
        defaultCountry = "Iran";
        languageCode = "en";
        totalPlayTime = 0L;
        totalPlayTimeSnake = 0L;
        rewardVideoId = "YOUR_REWARDED_AD_UNIT_ID";
        bannerInterstitialId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }

    // Endless pulsing scale animation.
    public static AnimationSet createScaleAnimation(int duration) {
        AnimationSet set = new AnimationSet(false);
        Animation animation = new ScaleAnimation(0.8F, 1.0F, 0.8F, 1.0F, 1, 0.5F, 1, 0.5F);
        animation.setRepeatMode(2);
        animation.setRepeatCount(-1);
        set.addAnimation(animation);
        set.setDuration(duration);
        set.setFillAfter(true);
        return set;
    }

    public static void animateScaleIn(View view) {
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
            rollDiceSoundId = newPool.load(getAssets().openFd("roll_dice.mp3"), 1);
            dice6SoundId = soundPool.load(getAssets().openFd("dice_6.mp3"), 1);
            motionSoundId = soundPool.load(getAssets().openFd("motion.mp3"), 1);
            removeDominoSoundId = soundPool.load(getAssets().openFd("remove_domino.mp3"), 1);
            clapsSoundId = soundPool.load(getAssets().openFd("claps.ogg"), 1);
            explosionSoundId = soundPool.load(getAssets().openFd("explosion.ogg"), 1);
            ladderSoundId = soundPool.load(getAssets().openFd("ladder.ogg"), 1);
            snakeSoundId = soundPool.load(getAssets().openFd("snake.ogg"), 1);
            pingSoundId = soundPool.load(getAssets().openFd("ping.mp3"), 1);
            soundPool.load(getAssets().openFd("collect_gems.ogg"), 1);
            soundPool.load(getAssets().openFd("last_sec.ogg"), 1);
            alertSound = soundPool.load(getAssets().openFd("alert.ogg"), 1);
            soundPool.load(getAssets().openFd("new_msg.ogg"), 1);
            soundPool.load(getAssets().openFd("your_turn.ogg"), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void applyTypeface(Button... buttons) {
        Typeface typeface = ResourcesCompat.getFont(this, languageCode.equals("fa") ? R.font.bmorvarid : R.font.comic);
        for (Button button : buttons) {
            button.setTypeface(typeface);
        }
    }

    public final void applyBoldTypeface(TextView... views) {
        Typeface typeface = ResourcesCompat.getFont(this, languageCode.equals("fa") ? R.font.bmorvarid : R.font.comic);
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
    public final String formatDuration(long totalSeconds) {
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
            builder = new StringBuilder();
            Locale locale = Locale.ENGLISH;
            builder.append(String.format(locale, "%01d", Long.valueOf(hours)));
            builder.append(" ");
            builder.append(getString(R.string.hours));
            builder.append(" ");
            builder.append(getString(R.string.and));
            builder.append(" ");
            minutesText = String.format(locale, "%01d", Long.valueOf(minutes));
            builder.append(minutesText);
            builder.append(" ");
            string = getString(R.string.minutes);
        } else if (dayCount != 0L) {
            if (dayCount > 0L && hourCount == 0L) {
                builder = new StringBuilder();
                builder.append(String.format(Locale.ENGLISH, "%01d", Long.valueOf(days)));
                builder.append(" ");
                string = getString(R.string.days);
            } else {
                builder = new StringBuilder();
                Locale locale = Locale.ENGLISH;
                builder.append(String.format(locale, "%01d", Long.valueOf(days)));
                builder.append(" ");
                builder.append(getString(R.string.days_and));
                builder.append(" ");
                builder.append(String.format(locale, "%01d", Long.valueOf(hours)));
                builder.append(" ");
                string = getString(R.string.hours);
            }
        } else {
            builder = new StringBuilder();
            Locale locale = Locale.ENGLISH;
            builder.append(String.format(locale, "%01d", Long.valueOf(hours)));
            builder.append(" ");
            builder.append(getString(R.string.hours));
            builder.append(" ");
            builder.append(getString(R.string.and));
            builder.append(" ");
            minutesText = String.format(locale, "%01d", Long.valueOf(minutes));
            builder.append(minutesText);
            builder.append(" ");
            string = getString(R.string.minutes);
        }
        return builder.append(string).toString();
    }

    public final void loadPreferences() {
        loadDeviceInfo();
        theme = (preferences = getSharedPreferences("snake_UserData", 0)).getInt("them", 3);
        soundEnabled = preferences.getInt("sound", 1);
        musicEnabled = preferences.getInt("music", 1);
        helpEnabled = preferences.getInt("help", 1);
        adsIdOldView = preferences.getString("adsidoldview", "-1");
        adsIdOldClick = preferences.getString("adsidoldclick", "-1");
        this.adsVersionCode = preferences.getString("adsversioncode", "0");
        showAds = preferences.getString("showads", "1");
        preferences.getBoolean("is_back_pressed", true);
        preferences.getBoolean("isSaveGame_singlePlayer", false);
        isBackPressedSnake = preferences.getBoolean("is_back_pressedSnake", true);
        isSinglePlayerSaved = preferences.getBoolean("isSaveGame_singlePlayerSnake", false);
        isMultiPlayerSaved = preferences.getBoolean("isSaveGame_multiPlayerSnake", false);
        extraChanceQty = preferences.getInt("extra_chance", 0);
        goldenDiceQty = preferences.getInt("goldenDice", 0);
        bombQty = preferences.getInt("bombqty", 0);
        hammerQty = preferences.getInt("hammerqty", 0);
        cageQty = preferences.getInt("cageqty", 0);
        totalCoins = preferences.getInt("Totalcoins", 100);
        spentCoins = preferences.getInt("s_coins", 0);
        score = preferences.getInt("scoreSnake", 0);
        wins = preferences.getInt("winsSnake", 0);
        losses = preferences.getInt("lossesSnake", 0);
        preferences.getInt("scoreOnline", 0);
        preferences.getInt("winsOnline", 0);
        preferences.getInt("lossesOnline", 0);
        preferences.getInt("nu_of_games_mu", 0);
        totalPlayTime = preferences.getLong("totalTime", 0L);
        preferences.getInt("nu_of_games_muSnake", 0);
        diceCount = preferences.getInt("nu_ofDiceSnake", 0);
        diceSixCount = preferences.getInt("nu_ofDice_6_snake", 0);
        totalPlayTimeSnake = preferences.getLong("totalTimeSnake", 0L);
        deletesOfYou = preferences.getInt("deleteOfYouSnake", 0);
        this.deletesOfCompetitor = preferences.getInt("deleteOfCompetitorSnake", 0);
        preferences.getBoolean("showUpdateDialog", true);
        isUserInfoFetched = preferences.getBoolean("isGetUserInfo", false);
        mobileNumber = preferences.getString("mobile_", "unsaved");
        userName = preferences.getString("name", "unsaved");
        isSignedUp = preferences.getBoolean("sing_up", false);
        isRegistered = preferences.getBoolean("register", false);
        bannerStandardId = preferences.getString("bannerstandardid", bannerStandardId);
        bannerInterstitialId = preferences.getString("bannerinterstitialid", bannerInterstitialId);
        rewardVideoId = preferences.getString("rewardvideoid", rewardVideoId);
        avatar = preferences.getString("avatar", "av_0");
        firstRun = preferences.getBoolean("first_run", true);
        counterShowVideo = preferences.getInt("counterShowVideo", 0);
        preferencesEditor = preferences.edit();
        if (firstRun) {
            // Default language depends on the store the build targets.
            String market = storeName;
            languageCode = !market.equals("google") && !market.equals("galaxy") ? "fa" : "en";
            firstRun = false;
            preferencesEditor.putBoolean("first_run", false).apply();
        }
        languageCode = preferences.getString("language", languageCode);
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
        Locale locale = new Locale(languageCode);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        preferencesEditor.putString("language", languageCode).apply();
    }

    public static final class Country {
        public final String title;
        public final String value;

        public Country(String title, String value) {
            this.title = title;
            this.value = value;
        }
    }

    public static final class ShopItem {
        public final String name;
        public final String imageName;
        public final String thumbName;
        public final String soundName;
        public final String description;
        public final int coinsCost;
        public final int secondNumber;

        public ShopItem(String name, String imageName, String thumbName, String soundName, String description, int coinsCost, int secondNumber) {
            this.name = name;
            this.imageName = imageName;
            this.thumbName = thumbName;
            this.soundName = soundName;
            this.description = description;
            this.coinsCost = coinsCost;
            this.secondNumber = secondNumber;
        }
    }

    public static final class BoardCell {
        public final int column;
        public final int row;
        public final String key;
        public String label;

        public BoardCell(int column, int row, String key, String label) {
            this.column = column;
            this.row = row;
            this.key = key;
            this.label = label;
        }

        public final String getLabel() {
            return label;
        }

        public final String getKey() {
            return key;
        }

        public final int getColumn() {
            return column;
        }

        public final int getRow() {
            return row;
        }
    }
}
