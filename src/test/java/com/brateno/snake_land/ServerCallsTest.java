/*
 * Checks, under Robolectric, that the app's server calls reach a local GameServer and that the
 * replies reach the app's callbacks. setUp starts the server and gives the device a fixed
 * ANDROID_ID, and the user row the tests put in server.users is keyed by that same id. tearDown
 * stops the server. The first test saves stats through BaseActivity.saveUserInfo, checks the
 * server row, wipes local preferences and lets Main restore them. The second stops the server
 * first and checks that both the save and the ranking load end on their error paths.
 */
package com.brateno.snake_land;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import server.GameServer;

/** The app's HTTP calls reaching the game server stand-in and coming back into its callbacks. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {
    private static final String USER = "h1-player";
    private GameServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = GameServer.start();
        context = RuntimeEnvironment.getApplication();
        // The tests expect the server to key user rows by this id, so the row stored under USER is
        // the one the save below fills.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, USER);
    }

    @After
    public void tearDown() {
        GameServer.stop();
    }


    /**
     * Same preferences file the app's activities write; mode 0 is Context.MODE_PRIVATE.
     */
    private SharedPreferences preferences() {
        return context.getSharedPreferences("snake_UserData", 0);
    }

    @Test
    public void savedStatsAreStoredAndComeBackThroughUserInfoAfterLocalDataIsLost() throws Exception {
        Map<String, String> signedUp = new LinkedHashMap<>();
        signedUp.put("name", "Player");
        signedUp.put("avatar", "av_2");
        signedUp.put("mobile", "09120000000");
        // The row exists before the save, so the assertions below can read the fields the save
        // adds to this same map.
        server.users.put(USER, signedUp);
        preferences().edit().putInt("scoreSnake", 120).putInt("winsSnake", 3).putInt("lossesSnake", 1)
                .putInt("nu_ofDiceSnake", 40).apply();

        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).create().get();
        activity.saveUserInfo();
        // Waits until the save's reply sets register; the second test shows the flag stays false
        // when the call fails.
        MainTest.waitFor(() -> preferences().getBoolean("register", false));
        assertEquals("120", signedUp.get("score"));
        assertEquals("40", signedUp.get("n_of_dice"));

        // commit rather than apply, so the wipe is on disk before Main starts and finds no local
        // stats.
        preferences().edit().clear().commit();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Main's startup fetches the user's info and writes it back into preferences; a score of
        // 120 shows that has happened.
        MainTest.waitFor(() -> preferences().getInt("scoreSnake", 0) == 120);
        assertEquals(3, preferences().getInt("winsSnake", 0));
        assertEquals(40, preferences().getInt("nu_ofDiceSnake", 0));
        assertEquals("Player", preferences().getString("name", ""));
        main.finish();
    }

    @Test
    public void unreachableServerReachesErrorCallbacksWithAMessage() throws Exception {
        // Stopping the server before any call makes both requests below fail to connect.
        GameServer.stop();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).create().get();
        activity.saveUserInfo();
        MainTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The expected text is the app's error string followed by the suffix " 11" that this
        // failed save shows.
        assertEquals(activity.getString(R.string.error) + " 11", ShadowToast.getTextOfLatestToast());
        assertFalse(preferences().getBoolean("register", false));

        Intent intent = new Intent(context, Ranking.class).putExtra("mode", "top_100_score").putExtra("game_mode", "offline");
        Ranking ranking = Robolectric.buildActivity(Ranking.class, intent).setup().get();
        // The progress dialog closing marks the end of the failed load; with no reply, no ranking
        // entries are added.
        MainTest.waitFor(() -> !ranking.progressDialog.isShowing());
        assertEquals(0, ranking.rankingEntries.size());
    }
}
