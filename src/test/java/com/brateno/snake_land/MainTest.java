/*
 * Robolectric tests that start Main through the package's launcher intent, with GameServer running
 * in-process and ANDROID_ID set to a fixed user id. They cover the menu after loading, the
 * settings toggles and language dialog, the exit dialog's ad, recording of ad views and clicks,
 * the update offer, tolerance of bad replies, and duration formatting. waitFor is package-private,
 * so GetCoinsTest polls with it too.
 */
package com.brateno.snake_land;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.listeners.UserInfoCallback;
import errors.RequestError;
import server.GameServer;

/** Main started as the launcher starts it, with the server stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * ANDROID_ID for every test here, so entries put in server.users under it are the ones Main
     * shows.
     */
    private static final String USER = "h4-main-user";
    private GameServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = GameServer.start();
        context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, USER);
    }

    @After
    public void tearDown() {
        GameServer.stop();
    }

    /**
     * Polls up to 400 times, each round advancing the main looper by 100 ms of virtual time and
     * sleeping 10 ms of real time so other threads can deliver; that allows up to 40 s of looper
     * time and at least 4 s of wall time before the final assertion fails.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the activity the launcher intent names and lets the loading delay pass. */
    static Main launch(Context context) {
        // Resolved from the manifest, so the assertion also checks that Main is the launch
        // activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Main.class.getName(), intent.getComponent().getClassName());
        Main main = Robolectric.buildActivity(Main.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        return main;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("snake_UserData", 0);
    }

    @Test
    public void menuShowsAfterLoadingWithThemePagerAndUserInfo() throws Exception {
        // All values are strings; text fields get a -1 suffix and the counters are 0.
        Map<String, String> user = new LinkedHashMap<>();
        for (String key : new String[]{"name", "avatar", "mobile", "date", "last_date"}) user.put(key, key + "-1");
        for (String key : new String[]{"n_of_dice", "n_of_dice_6", "total_time", "delete_of_you", "delete_of_competitor"}) user.put(key, "0");
        user.put("score", "120");
        user.put("wins", "3");
        user.put("losses", "1");
        // 500 total less 100 spent is the 400 the menu must show.
        user.put("total_coins", "500");
        user.put("spent_coins", "100");
        server.users.put(USER, user);

        Main main = launch(context);
        assertEquals(View.GONE, main.progressBar.getVisibility());
        assertEquals(View.VISIBLE, main.mainLayout.getVisibility());
        assertEquals(View.VISIBLE, main.offlineGameButton.getVisibility());
        assertEquals(5, main.viewPager.getAdapter().getCount());
        assertEquals(5, main.dotsLayout.getChildCount());

        waitFor(() -> main.availableCoinsText.getText().toString().equals("400"));
        String line = main.subtitleText.getText().toString();
        // Wins 3, losses 1 and score 120 must each follow a colon; the line itself is the failure
        // message.
        assertTrue(line, line.contains(": 3") && line.contains(": 1") && line.contains(": 120"));
        assertTrue(preferences().getBoolean("sing_up", false));

        // Selecting page 3 switches theme, title and sound-button artwork to the winter set;
        // getCreatedFromResId names the drawable resource the background was loaded from.
        main.viewPager.setCurrentItem(3);
        assertEquals(3, main.theme);
        assertEquals(main.getString(R.string.winter_theme), main.themeTitleText.getText().toString());
        assertEquals(R.drawable.btn_sound_winter_snake, shadowOf(main.soundButton.getBackground()).getCreatedFromResId());
    }

    @Test
    public void settingsTogglesFlipToastAndPersistWithTheme() throws Exception {
        Main main = launch(context);
        main.settingsButton.performClick();
        assertEquals(View.VISIBLE, main.settingsLayout.getVisibility());

        // One tap turns sound off and announces it with a toast.
        main.soundButton.performClick();
        assertEquals(0, main.soundEnabled);
        assertEquals(main.getString(R.string.sound_disabled), ShadowToast.getTextOfLatestToast());
        main.musicButton.performClick();
        assertEquals(0, main.musicEnabled);
        // Help is tapped twice, off and then back on, so 1 is what gets saved.
        main.helpButton.performClick();
        assertEquals(0, main.helpEnabled);
        main.helpButton.performClick();
        assertEquals(main.getString(R.string.help_enabled), ShadowToast.getTextOfLatestToast());
        main.viewPager.setCurrentItem(2);

        main.saveButton.performClick();
        assertEquals(View.GONE, main.settingsLayout.getVisibility());
        // Each default is the opposite of the expected value, so a key that was never written
        // fails.
        assertEquals(0, preferences().getInt("sound", 1));
        assertEquals(0, preferences().getInt("music", 1));
        assertEquals(1, preferences().getInt("help", 0));
        assertEquals(2, preferences().getInt("them", 0));
    }

    @Test
    public void languageDialogStoresAndAppliesTheChoice() throws Exception {
        Main main = launch(context);
        main.settingsButton.performClick();
        main.chooseLanguageButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_persian).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("fa", main.languageCode);
        assertEquals("fa", preferences().getString("language", ""));
        assertEquals("fa", main.getResources().getConfiguration().locale.getLanguage());
        assertTrue(main.restartPending);

        main.chooseLanguageButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_english).performClick();
        assertEquals("en", preferences().getString("language", ""));
        main.saveButton.performClick();
        assertEquals(View.GONE, main.settingsLayout.getVisibility());
    }

    @Test
    public void backOpensExitDialogWithAdWhoseTapRecordsClickAndOpensLink() throws Exception {
        Main main = launch(context);
        // Waits until the ad reply has arrived so the exit dialog built on back has the ad to
        // show.
        waitFor(() -> "Snake Land".equals(main.adTitle));
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Snake Land", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        View banner = dialog.findViewById(R.id.img_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());

        banner.performClick();
        // The banner tap starts an ACTION_VIEW intent carrying the server's ad link.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(server.ad.get("link"), opened.getDataString());
        // The stored click id shows up asynchronously, so it is polled; the server must count
        // exactly one click.
        waitFor(() -> "1".equals(preferences().getString("adsidoldclick", "")));
        assertEquals(Integer.valueOf(1), server.adClicks.get("1"));

        dialog.findViewById(R.id.btn_exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void startStoresAdsRecordsNewAdViewAndOffersNewerVersion() throws Exception {
        // 99 is above the installed version code, so an update dialog titled with text_update
        // appears.
        server.ad.put("last_version_update", "99");
        server.ad.put("text_update", "Version 99 is out");
        Main main = launch(context);
        // The ad id is stored as viewed once the view has been recorded, and the server counts one
        // view.
        waitFor(() -> "1".equals(preferences().getString("adsidoldview", "")));
        assertEquals(Integer.valueOf(1), server.adViews.get("1"));
        assertEquals("2", preferences().getString("showads", ""));
        assertEquals("12", preferences().getString("adsversioncode", ""));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Version 99 is out", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        main.finish();
    }

    @Test
    public void seenAdIsNotRecordedAgainAndSameVersionAsksNoUpdate() throws Exception {
        // Ad 1 is marked as already viewed and the server's version is set to the installed one,
        // so neither a view nor an update should follow.
        preferences().edit().putString("adsidoldview", "1").apply();
        int version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        server.ad.put("last_version_update", String.valueOf(version));
        Main main = launch(context);
        waitFor(() -> "Snake Land".equals(main.adTitle));
        // One more second after the ad arrives gives a view request or a dialog time to appear if
        // either were triggered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, server.adViews.get("1"));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNonNumericVersionAndAnErrorWithoutMessageLeaveTheMenuRunning() throws Exception {
        // An empty version string cannot be parsed as a number; the menu must carry on without an
        // update dialog.
        server.ad.put("last_version_update", "");
        Main main = launch(context);
        waitFor(() -> "Snake Land".equals(main.adTitle));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, ShadowDialog.getLatestDialog());
        // Calls the user-info error path directly with an error whose message is null.
        new UserInfoCallback(main).onError(new RequestError(null));
        // isShown needs the button and all its ancestors visible, so the menu is still up.
        assertTrue(main.offlineGameButton.isShown());
    }

    @Test
    public void formatDurationKeepsHoursPastTwelve() {
        Main main = Robolectric.buildActivity(Main.class).create().get();
        // 13 h 5 min is 47100 seconds; the text must begin with 13, not wrap to 1 as a 12-hour
        // clock would.
        String text = main.formatDuration(13 * 3600 + 5 * 60);
        assertTrue(text, text.startsWith("13 "));
    }
}
