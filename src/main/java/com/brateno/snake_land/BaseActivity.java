/*
 * Acts as a shared activity base that keeps game, profile and settings state in public fields and
 * supplies helpers for the screens built on it. loadPreferences is the main entry point. It calls
 * loadDeviceInfo, fills the fields from the "snake_UserData" preferences, creates
 * preferencesEditor and then calls applyLanguage, which writes through that editor. saveUserInfo
 * reloads preferences, sends the stored counters when a network is up, and records registration on
 * success. The other helpers set fonts, sounds, fullscreen mode, a progress dialog, duration text,
 * scale animations and star particle bursts.
 */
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
import android.view.WindowManager;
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
import androidx.core.view.WindowInsetsCompat;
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
    /**
     * This field is static, so every BaseActivity instance shares it. loadPreferences replaces it
     * with the stored "bannerstandardid" value, and keeps the current value when that key is
     * absent.
     */
    public static String bannerStandardId = "YOUR_BANNER_AD_UNIT_ID";
    /**
     * days, hours and minutes are written by formatDuration each time it formats a value, so they
     * hold the parts of the last duration formatted.
     */
    public long days;
    public TextView subtitleText;
    public long hours;
    public TextView scoreText;
    public long minutes;
    public TextView themeTitleText;
    public ViewPager viewPager;
    public TextView coinsText;
    public int cellSize;
    public int viewWidth;
    public LinearLayout settingsLayout;
    public Button backButton;
    public int viewHeight;
    public LinearLayout mainLayout;
    public Button saveButton;
    public int boardTop;
    public LinearLayout titleLayout;
    public int boardBottom;
    public Button soundButton;
    public int textColor;
    public LinearLayout dotsLayout;
    public int textColorRes;
    public Button musicButton;
    public int themeTextColor;
    public LinearLayout coinsLayout;
    public int themeColor;
    public Button nextButton;
    public int itemBackground;
    public LinearLayout adView;
    public int musicOnBackground;
    public Button previousButton;
    public int musicOffBackground;
    public SoundPool soundPool;
    public Button offlineGameButton;
    public int soundOnBackground;
    public ImageView boardImage;
    public Button onlineGameButton;
    public int rollDiceSoundId;
    public ImageView avatarImage;
    public Button settingsButton;
    public SharedPreferences preferences;
    public int motionSoundId;
    public Button helpButton;
    public SharedPreferences.Editor preferencesEditor;
    public int dice6SoundId;
    public Button chooseLanguageButton;
    public int soundOffBackground;
    public int explosionSoundId;
    public Button profileButton;
    public int alertSoundId;
    public Button alertButton;
    public int extraChanceQty;
    public int ladderSoundId;
    public Button watchAdButton;
    public int helpOnBackground;
    public int snakeSoundId;
    public Button languageButton;
    public int pingSoundId;
    public boolean slot1Taken;
    public Button closeButton;
    public int removeDominoSoundId;
    public boolean slot2Taken;
    public TextView rankHeaderText;
    public int clapsSoundId;
    public boolean slot3Taken;
    public TextView yourRecordText;
    public long spinWaitSeconds;
    public boolean slot4Taken;
    public TextView spinInfoText;
    public boolean isSinglePlayerSaved;
    public TextView nameLabel;
    public boolean isSignedUp;
    public boolean isMultiPlayerSaved;
    public TextView mobileLabel;
    public boolean isRegistered;
    public boolean isBackPressedSnake;
    public TextView countryLabel;
    public TextView availableCoinsText;
    public int helpOffBackground;
    public TextView headerText;
    public String adId;
    public int score;
    public TextView footerText;
    public int wins;
    public TextView menuText;
    public String adsIdOldView;
    public int losses;
    public TextView detailText;
    public String adTitle;
    public int diceCount;
    public LinearLayout scoreRow1;
    public String adImageUrl;
    public int diceSixCount;
    public LinearLayout scoreRow2;
    public int deletesOfYou;
    public LinearLayout scoreRow3;
    public int deletesOfCompetitor;
    public String userName;
    public int themeButtonBackground;
    public String adLink;
    public int userCount;
    public String androidId;
    public String avatar;
    public int counterShowVideo;
    public ImageView blueCheckbox;
    public ImageView redCheckbox;
    public String mobileNumber;
    public ImageView greenCheckbox;
    public Timer playTimeTimer;
    public ParticleSystem leftEmitter;
    public ImageView orangeCheckbox;
    public ExplosionField explosionField;
    public ParticleSystem rightEmitter;
    public ImageView blueFigure;
    public ParticleSystem centerEmitter;
    public ImageView redFigure;
    public ImageView greenFigure;
    public boolean firstRun;
    public LinearLayout scoreRow4;
    public ImageView orangeFigure;
    public TextView[] indicatorDots;
    public LottieAnimationView loadingAnimation;
    public RecyclerView recyclerView;
    public LottieAnimationView winAnimation;
    public RelativeLayout rootLayout;
    public LottieAnimationView errorAnimation;
    public RelativeLayout overlayLayout;
    public TextView extraChanceText;
    public LayoutInflater layoutInflater;
    public ProgressDialog progressDialog;
    public TextView rollAgainButton;
    public TextView player4Text;
    /**
     * Ranking rows. Each ShopItem carries a player's id, name, avatar, country, score and win and
     * loss percentages.
     */
    public final ArrayList<BaseActivity.ShopItem> rankingEntries;
    /**
     * Index into starImages for the next particle burst. burstParticles advances it by two per
     * call and resets it to 0 when it equals the array length.
     */
    public int particleImageIndex;
    public final String[] snowImages;
    public final String[] leafImages;
    public final ArrayList<Country> countries;
    public final String[] starImages;
    public final int[] slideLayoutIds;
    public final int[] snakeSlideLayoutIds;
    /**
     * theme, soundEnabled, musicEnabled and helpEnabled are replaced by loadPreferences. There,
     * theme falls back to 3 rather than this 0, and the other three fall back to 1.
     */
    public int theme;
    public int soundEnabled;
    public int musicEnabled;
    public int helpEnabled;
    public boolean canSaveGame;
    public boolean isUserInfoFetched;
    public final int stepMillis;
    public int goldenDiceQty;
    public int cageQty;
    public int hammerQty;
    public int bombQty;
    public int totalCoins;
    public int spentCoins;
    /**
     * Derived in loadPreferences as totalCoins minus spentCoins, clamped so it never goes below 0.
     */
    public int availableCoins;
    public String updateText;
    public String showAds;
    public String adsIdOldClick;
    /**
     * Starts as "12". loadDeviceInfo replaces it with the installed package's version code, unless
     * the package lookup fails.
     */
    public String versionCode;
    public String adsVersionCode;
    public String statsUserId;
    public float volume;
    public boolean noGameRunning;
    public final String storeName;
    public final String storeAppId;
    public final String gameName;
    public final int maxPlayers;
    public String networkMode;
    public int whoseTurn;
    public int robotTurn;
    public final int playerTurn;
    public int playerCell;
    /**
     * playerRemainingCells and robotRemainingCells start at 100, while the four colour counters
     * start at 44. Every position field ending in Cell starts at -1.
     */
    public int playerRemainingCells;
    public int robotRemainingCells;
    public int blueRemainingCells;
    public int robotCell;
    public int redRemainingCells;
    public int blueCell;
    public int redCell;
    public int greenCell;
    public int greenRemainingCells;
    public int orangeCell;
    public int orangeRemainingCells;
    public int diceValue;
    public final ArrayList<BaseActivity.BoardCell> boardCells;
    public final ArrayList<BaseActivity.BoardCell> ladderCells;
    public final ArrayList<BaseActivity.BoardCell> diceCells;
    public final ArrayList<BaseActivity.BoardCell> trapCells;
    public final ArrayList<BaseActivity.BoardCell> gemCells;
    public final ArrayList<View> cellViews;
    public final ArrayList<View> tokenViews;
    public final ArrayList<BaseActivity.BoardCell> bombCells;
    public int selectedPlayerCount;
    public final String[] diceImageNames;
    public final String[] diceAnimNames;
    public boolean isPlayingBlue;
    public boolean isPlayingRed;
    public boolean isPlayingGreen;
    public boolean isPlayingOrange;
    public int shieldRollCount;
    public String selectedCountry;
    public String languageCode;
    public long totalPlayTime;
    public long totalPlayTimeSnake;
    public String rewardVideoId;
    public String bannerInterstitialId;

    /**
     * Passes the URL to Lottie to fetch the composition and asks the same view to play it. It is
     * static, so it uses no activity state.
     */
    public static void loadAnimationFromUrl(LottieAnimationView view, String url) {
        view.setAnimationFromUrl(url);
        view.playAnimation();
    }

    // Emits two bursts of star particles from the given view.
    public final void burstParticles(TextView view, Context context) {
        // The reset is checked only once, before the first of the two lookups. From the
        // constructor's 0, the first call uses star_45 then star_69 and leaves the index at 2. The
        // second uses star_blue and star_red and leaves it at 4. The third sees 4 and restarts at
        // 0.
        int index = this.particleImageIndex;
        String[] starImages = this.starImages;
        if (index == starImages.length) {
            this.particleImageIndex = 0;
        }
        // getIdentifier resolves the image name to a drawable id in this package at runtime. That
        // drawable becomes the particle image for a system of up to 100 particles, each living
        // 3000 ms.
        int identifier = getResources().getIdentifier(starImages[this.particleImageIndex], "drawable", getPackageName());
        this.particleImageIndex++;
        Activity activity = (Activity) context;
        ParticleSystem particleSystem = new ParticleSystem(activity, 100, identifier, 3000L);
        ArrayList initializers = particleSystem.initializers;
        // The four speed limits scale with dpToPxScale, so they track screen density. With a scale
        // of 3.0 they become -0.3, 0.3, -0.3 and 0.06.
        float scale = particleSystem.dpToPxScale;
        float minSpeed = scale * -0.1F;
        initializers.add(new SpeedComponentsInitializer(minSpeed, scale * 0.1F, minSpeed, scale * 0.02F));
        // The first system accelerates at angle 90 and the second at 180, so the two bursts from
        // the same view drift apart in different directions.
        particleSystem.setAcceleration(90, 3e-06F);
        particleSystem.setRandomInitialRotation();
        particleSystem.setRotationSpeed(120.0F);
        LinearInterpolator interpolator = new LinearInterpolator();
        ArrayList modifiers = particleSystem.modifiers;
        long timeToLive = particleSystem.timeToLive;
        // The fade covers the last 2000 ms of each particle's life. With timeToLive 3000, it
        // starts at 1000 ms and ends at 3000 ms.
        modifiers.add(new FadeOutModifier(timeToLive - 2000L, timeToLive, interpolator));
        modifiers.add(new DefaultModifier());
        // Emits 10 particles at once from the view's position, with no continuous emission
        // afterwards.
        particleSystem.emitBurst(view, 10);
        int identifier2 = getResources().getIdentifier(starImages[this.particleImageIndex], "drawable", getPackageName());
        this.particleImageIndex++;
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
        // Reads this app's own package info to fill versionCode, then reads ANDROID_ID into
        // androidId, which saveUserInfo sends as user_id.
        Context applicationContext = getApplicationContext();
        PackageManager packageManager = applicationContext.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(applicationContext.getPackageName(), 0);
            // On API 28 and above the long version code is used, and older releases read the int
            // field. If the lookup throws, versionCode keeps its previous value, which on a first
            // call is the constructor's "12".
            versionCode = String.valueOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? PackageInfoCompat.getLongVersionCode(packageInfo) : packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        androidId = Settings.Secure.getString(applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("android_id", androidId);
    }

    // Keeps the screen on and hides the system bars.
    public final void setupFullscreen() {
        // Both the legacy window flags and the WindowInsetsControllerCompat path are applied. The
        // flags hide navigation in sticky immersive mode. The controller hides the status bars and
        // lets a swipe reveal the bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        Window window = getWindow();
        // With decor fitting turned off, the content lays out under the system bar areas instead
        // of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        Window insetsWindow = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(insetsWindow, decorView);
        controller.hide(WindowInsetsCompat.Type.statusBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE);
    }

    public final void saveUserInfo() {
        // Reloads preferences first, so the counters sent are the stored ones and
        // preferencesEditor exists for the success callback. With no network, the method returns
        // without sending anything or telling the user.
        loadPreferences();
        if (isNetworkAvailable()) {
            HttpRequest.RequestParams builder = new HttpRequest.RequestParams<>("http://snake.example/snake/save_user_info.php");
            String androidId = this.androidId;
            HashMap bodyParameters = builder.bodyParams;
            // Each counter goes out as a decimal string under its server field name. user_id is
            // the androidId that loadDeviceInfo filled during loadPreferences.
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
            // The tag names this request, and the same text prefixes the log tags used in the
            // callback below.
            builder.tag = "saveDataToServer";
            new HttpRequest<>(builder).execute(new RequestCallback() {
                @Override
                public final void onError(RequestError error) {
                    // On failure, the error is logged and a short toast shows the localized error
                    // text followed by " 11".
                    Log.e("saveDataToServer_error", String.valueOf(error));
                    Context context = BaseActivity.this;
                    Toast.makeText(context.getApplicationContext(), context.getString(R.string.error) + " 11", Toast.LENGTH_SHORT).show();
                }

                @Override
                public final void onSuccess(String response) {
                    // Matching is by substring, and "success" is tested first. A reply containing
                    // both words counts as success, and a reply containing neither changes
                    // nothing.
                    if (response.contains("success")) {
                        Log.e("saveDataToServer_res", "success");
                        String bannerId = BaseActivity.bannerStandardId;
                        BaseActivity activity = BaseActivity.this;
                        // isRegistered is set in memory and also persisted under "register", the
                        // key that loadPreferences reads it back from.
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

    /**
     * Only sets field defaults. Everything read from preferences (theme, sound, language, coins,
     * ad ids, counters) is overwritten once loadPreferences runs, and versionCode is overwritten
     * by loadDeviceInfo.
     */
    public BaseActivity() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        rankingEntries = new ArrayList<>();
        particleImageIndex = 0;
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        snowImages = new String[]{"snow_1", "snow_2", "snow_3"};
        leafImages = new String[]{"leaf_1", "leaf_2", "leaf_3"};
        countries = new ArrayList<>();
        starImages = new String[]{"star_45", "star_69", "star_blue", "star_red"};
        slideLayoutIds = new int[]{R.layout.slide_01, R.layout.slide_02, R.layout.slide_03, R.layout.slide_04, R.layout.slide_05};
        snakeSlideLayoutIds = new int[]{R.layout.slide_01_snake, R.layout.slide_02_snake, R.layout.slide_03_snake, R.layout.slide_04_snake, R.layout.slide_05_snake};
        theme = 0;
        soundEnabled = 1;
        musicEnabled = 1;
        helpEnabled = 1;
        canSaveGame = false;
        isUserInfoFetched = false;
        stepMillis = 200;
        goldenDiceQty = 0;
        cageQty = 0;
        hammerQty = 0;
        bombQty = 0;
        totalCoins = 0;
        spentCoins = 0;
        availableCoins = 0;
        updateText = "";
        showAds = "0";
        adsIdOldClick = "0";
        versionCode = "12";
        adsVersionCode = "12";
        statsUserId = "";
        volume = 1.0F;
        noGameRunning = true;
        storeName = "\u0628\u0627\u0632\u0627\u0631";
        storeAppId = "com.brateno.snake_land";
        gameName = "snake";
        maxPlayers = 2;
        networkMode = "offline";
        whoseTurn = 1;
        robotTurn = 10;
        playerTurn = 1;
        playerCell = -1;
        playerRemainingCells = 100;
        robotRemainingCells = 100;
        blueRemainingCells = 44;
        robotCell = -1;
        redRemainingCells = 44;
        blueCell = -1;
        redCell = -1;
        greenCell = -1;
        greenRemainingCells = 44;
        orangeCell = -1;
        orangeRemainingCells = 44;
        diceValue = 0;
        new ArrayList<>();
        boardCells = new ArrayList<>();
        ladderCells = new ArrayList<>();
        diceCells = new ArrayList<>();
        trapCells = new ArrayList<>();
        gemCells = new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        cellViews = new ArrayList<>();
        new ArrayList<>();
        tokenViews = new ArrayList<>();
        new ArrayList<>();
        bombCells = new ArrayList<>();
        selectedPlayerCount = 100;
        diceImageNames = new String[]{"dice_1", "dice_2", "dice_3", "dice_4", "dice_5", "dice_6"};
        // Eight animation frame names, numbered from 1 to 22 in steps of three.
        diceAnimNames = new String[]{"dice_anim_1", "dice_anim_4", "dice_anim_7", "dice_anim_10", "dice_anim_13", "dice_anim_16",
                "dice_anim_19", "dice_anim_22"};
        isPlayingBlue = false;
        isPlayingRed = false;
        isPlayingGreen = false;
        isPlayingOrange = false;
        shieldRollCount = 0;
        selectedCountry = "Iran";
        languageCode = "en";
        totalPlayTime = 0L;
        totalPlayTimeSnake = 0L;
        rewardVideoId = "YOUR_REWARDED_AD_UNIT_ID";
        bannerInterstitialId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }

    // Endless pulsing scale animation.
    public static AnimationSet createScaleAnimation(int duration) {
        // Scales the view from 80% to full size around its centre. REVERSE with INFINITE repeats
        // makes it shrink back and grow again without end, so with a duration of 500 each grow or
        // shrink takes 500 ms. The duration is set on the set, which applies it to the child
        // scale.
        AnimationSet set = new AnimationSet(false);
        Animation animation = new ScaleAnimation(0.8F, 1.0F, 0.8F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        set.addAnimation(animation);
        set.setDuration(duration);
        set.setFillAfter(true);
        return set;
    }

    public static void animateScaleIn(View view) {
        // Runs two separate 300 ms animators on scaleX and scaleY, both from 0 to 1. They are
        // started one after the other on the same thread, so the view grows from nothing to full
        // size evenly.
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
            // Only whether the package exists matters. The returned info is discarded, and
            // NameNotFoundException maps to false.
            manager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final void loadSounds() {
        // Any earlier pool is released first, so repeated calls don't keep extra pools alive. Ids
        // from the released pool stop being valid, which is why each id field is reassigned below.
        SoundPool pool = soundPool;
        if (pool != null) {
            pool.release();
            soundPool = null;
        }
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build();
        // Up to 37 streams can play at once. SoundPool loads asynchronously, so an id is returned
        // before its sound is ready to play.
        SoundPool newPool = soundPool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(37).build();
        try {
            // An IOException from any openFd stops the remaining loads. The id fields after the
            // failing file keep their earlier values, which are 0 if never set.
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
            alertSoundId = soundPool.load(getAssets().openFd("alert.ogg"), 1);
            soundPool.load(getAssets().openFd("new_msg.ogg"), 1);
            soundPool.load(getAssets().openFd("your_turn.ogg"), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void applyTypeface(Button... buttons) {
        // A "fa" language code selects the bmorvarid font and any other code selects comic. The
        // font is fetched once and shared by all the buttons passed in.
        Typeface typeface = ResourcesCompat.getFont(this, languageCode.equals("fa") ? R.font.bmorvarid : R.font.comic);
        for (Button button : buttons) {
            button.setTypeface(typeface);
        }
    }

    public final void applyBoldTypeface(TextView... views) {
        Typeface typeface = ResourcesCompat.getFont(this, languageCode.equals("fa") ? R.font.bmorvarid : R.font.comic);
        for (TextView view : views) {
            view.setTypeface(typeface);
            // The second call takes the typeface just applied and asks for its bold style. Android
            // synthesises bold when the font has no bold variant.
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
        }
    }

    public final void showProgressDialog(String message) {
        // Dismisses any dialog still showing, so only one is on screen, then replaces the field.
        // The new dialog can't be cancelled by the user, so the caller must dismiss progressDialog
        // itself.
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
        // Splits the seconds into whole days, hours within the day and minutes within the hour,
        // and stores them in days, hours and minutes. For example, 90061 gives 1 day, 1 hour and 1
        // minute, and the result is the day count, the localized days_and text, then 1 and the
        // hours word.
        long dayCount = totalSeconds / 86400L;
        days = dayCount;
        long hourCount = totalSeconds / 3600L % 24L;
        hours = hourCount;
        minutes = totalSeconds / 60L % 60L;
        long seconds = totalSeconds % 60L;
        StringBuilder builder;
        String minutesText;
        String string;
        // With zero days, this branch and the last one build the same hours-and-minutes text, so
        // the 12-hour test doesn't change the output. For example, 45000 seconds gives 12 hours
        // and 30 minutes, and 3600 gives 1 hour and 0 minutes.
        if (dayCount == 0L && hourCount >= 12L) {
            builder = new StringBuilder();
            Locale locale = Locale.ENGLISH;
            // Formatting with Locale.ENGLISH keeps Latin digits whatever the app locale is, so a
            // "fa" locale still shows 0 to 9.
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
            // Whole days with no spare hours print only the day count, so 172800 gives 2 and the
            // days word. Leftover hours use the days-and-hours form, which drops minutes. A
            // negative input gives a negative day count, which also falls to the days-and-hours
            // form: -86400 gives -1 days_and 0 hours.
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
        // Fills androidId and versionCode before the stored values are read.
        loadDeviceInfo();
        // The file is opened in private mode and kept in preferences for the later reads. theme
        // comes from the key "them" and defaults to 3 when that key is missing.
        theme = (preferences = getSharedPreferences("snake_UserData", MODE_PRIVATE)).getInt("them", 3);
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
        // A fresh install starts with 100 total coins and none spent.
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
        // Ad unit ids fall back to the values already in the fields. A missing key therefore keeps
        // the constructor's default, or for the static banner id, whatever an earlier load set.
        bannerStandardId = preferences.getString("bannerstandardid", bannerStandardId);
        bannerInterstitialId = preferences.getString("bannerinterstitialid", bannerInterstitialId);
        rewardVideoId = preferences.getString("rewardvideoid", rewardVideoId);
        avatar = preferences.getString("avatar", "av_0");
        firstRun = preferences.getBoolean("first_run", true);
        counterShowVideo = preferences.getInt("counterShowVideo", 0);
        // The editor must exist before applyLanguage below, because applyLanguage writes the
        // language key through it.
        preferencesEditor = preferences.edit();
        // This runs only on the first run, and first_run is written as false so later runs skip
        // it.
        if (firstRun) {
            // Default language depends on the store the build targets.
            String market = storeName;
            languageCode = !market.equals("google") && !market.equals("galaxy") ? "fa" : "en";
            firstRun = false;
            preferencesEditor.putBoolean("first_run", false).apply();
        }
        // A saved "language" value overrides the default. Without one, the first-run choice above
        // stays, or on later runs the constructor's "en".
        languageCode = preferences.getString("language", languageCode);
        applyLanguage();
        // For example, 100 total and 30 spent leaves 70, while 100 total and 150 spent gives -50,
        // which is clamped to 0.
        if ((availableCoins = totalCoins - spentCoins) < 0) {
            availableCoins = 0;
        }
    }

    public final boolean isNetworkAvailable() {
        // Checks Wi-Fi, then mobile, then the active network, and returns true as soon as one
        // reports connected or connecting. A link still being set up therefore counts as
        // available.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = true;
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
            return true;
        }
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) {
            return true;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Reached only when neither Wi-Fi nor mobile matched. A null active network, or one that
        // is neither connected nor connecting, gives false, and otherwise the result is true.
        return activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting() ? false : connected;
    }

    public final void applyLanguage() {
        // Builds a Locale from the bare language code and pushes it into the app resources. Later
        // getString calls and newly inflated views use it, but text already on screen isn't
        // refreshed by this call.
        Locale locale = new Locale(languageCode);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // Also persists the code. This needs preferencesEditor, which loadPreferences creates and
        // which is null before it runs.
        preferencesEditor.putString("language", languageCode).apply();
    }

    /**
     * Immutable pair of a country's English and Persian names, as stored in countries.
     */
    public static final class Country {
        public final String englishName;
        public final String persianName;

        public Country(String englishName, String persianName) {
            this.englishName = englishName;
            this.persianName = persianName;
        }
    }

    /**
     * Immutable ranking row stored in rankingEntries. score stays a String, while the win and loss
     * percentages are ints.
     */
    public static final class ShopItem {
        public final String userId;
        public final String playerName;
        public final String avatar;
        public final String country;
        public final String score;
        public final int winPercent;
        public final int lossPercent;

        public ShopItem(String userId, String playerName, String avatar, String country, String score, int winPercent, int lossPercent) {
            this.userId = userId;
            this.playerName = playerName;
            this.avatar = avatar;
            this.country = country;
            this.score = score;
            this.winPercent = winPercent;
            this.lossPercent = lossPercent;
        }
    }

    /**
     * Board position record, as stored in boardCells and the related cell lists. x, y and
     * imageName are fixed, and only label can change after construction, by direct field access
     * since there is no setter.
     */
    public static final class BoardCell {
        public final int x;
        public final int y;
        public final String imageName;
        public String label;

        public BoardCell(int x, int y, String imageName, String label) {
            this.x = x;
            this.y = y;
            this.imageName = imageName;
            this.label = label;
        }

        public final String getLabel() {
            return label;
        }

        public final String getImageName() {
            return imageName;
        }

        public final int getX() {
            return x;
        }

        public final int getY() {
            return y;
        }
    }
}
