/*
 * Robolectric tests of the GetCoins wheel screen against the in-process GameServer, whose spins
 * map holds a user's last spin time in epoch seconds under the device's ANDROID_ID. Each test
 * clears that entry and seeds 100 coins with none spent. They cover one ad-then-spin round, the
 * countdown while the last spin is under twelve hours old, cancelling its timer when the screen is
 * destroyed, and the buy button's check for the store app.
 */
package com.brateno.snake_land;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.TimerTask;

import server.GameServer;

/** The wheel of free coins with its 12-hour wait kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class GetCoinsTest {
    /**
     * Used both as this device's ANDROID_ID and as the key in the server's spins map.
     */
    private static final String USER = "h8-wheel-user";
    private GameServer server;
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        server = GameServer.start();
        // Removed so a spin from an earlier run cannot start the test inside the wait.
        server.spins.remove(USER);
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, USER);
        preferences = context.getSharedPreferences("snake_UserData", 0);
        // With 0 spent, Totalcoins after a spin is 100 plus the reward.
        preferences.edit().putInt("Totalcoins", 100).putInt("s_coins", 0).commit();
    }

    @After
    public void tearDown() {
        GameServer.stop();
    }


    @Test
    public void spinCreditsTheSlotAmountAndTheServerKeepsTheSpinTime() throws Exception {
        GetCoins coins = Robolectric.buildActivity(GetCoins.class).setup().get();
        assertTrue(coins.adButton.isEnabled());
        assertFalse(coins.spinButton.isEnabled());

        // Watching the ad is the step that enables the spin button.
        coins.findViewById(R.id.watch_ad_button).performClick();
        assertTrue(coins.spinButton.isEnabled());
        coins.findViewById(R.id.spin_button).performClick();
        int reward = coins.rewardAmount;
        assertTrue(reward > 0);
        assertEquals(100 + reward, preferences.getInt("Totalcoins", 0));

        // The spin time reaches the server later than the click, so the check polls.
        MainTest.waitFor(() -> server.spins.containsKey(USER));
        long now = System.currentTimeMillis() / 1000;
        assertTrue(Math.abs(now - server.spins.get(USER)) < 60);
        assertEquals(reward + " coins won", coins.spinCountdownText.getText().toString());
        // The cast binds before %, so a rotation of 750.0 gives 30; the loop finds the slot row
        // whose first column is that angle, and throws ArrayIndexOutOfBoundsException, failing the
        // test, if none matches.
        int angle = (int) coins.wheelImage.getRotation() % 360;
        int slot = 0;
        while (coins.wheelSlots[slot][0] != angle) slot++;
        assertEquals(reward, coins.wheelSlots[slot][1]);
        MainTest.waitFor(() -> String.valueOf(100 + reward).equals(coins.coinCounter.getText().toString()));
    }

    @Test
    public void withinTwelveHoursTheSpinIsClosedAndACountdownRunsToItsEnd() throws Exception {
        // Seeded to 2 so its reset to 0 when the wait ends can be seen.
        preferences.edit().putInt("counterShowVideo", 2).commit();
        // A last spin one hour ago leaves 11 of the 12 hours, so after the first tick the
        // countdown reads 10:59:xx.
        server.spins.put(USER, System.currentTimeMillis() / 1000 - 3600);
        GetCoins coins = Robolectric.buildActivity(GetCoins.class).setup().get();
        MainTest.waitFor(() -> coins.spinCountdownText.getText().toString().startsWith("10:59:"));
        assertFalse(coins.spinButton.isEnabled());
        assertFalse(coins.adButton.isEnabled());
        assertEquals(coins.getString(R.string.text_get_coins_info), coins.spinInfoText.getText().toString());

        // The last tick of the wait opens the wheel again.
        coins.spinWaitSeconds = 0;
        MainTest.waitFor(() -> coins.adButton.isEnabled());
        assertEquals(0, preferences.getInt("counterShowVideo", -1));
        assertEquals(coins.getString(R.string.the_wheel_of_fortune_is_activated_you_can_spin),
                coins.spinInfoText.getText().toString());
    }

    @Test
    public void closingTheScreenOtherThanByBackStopsTheCountdown() throws Exception {
        preferences.edit().putInt("counterShowVideo", 2).commit();
        server.spins.put(USER, System.currentTimeMillis() / 1000 - 3600);
        ActivityController<GetCoins> controller = Robolectric.buildActivity(GetCoins.class).setup();
        GetCoins coins = controller.get();
        MainTest.waitFor(() -> coins.spinCountdownText.getText().toString().startsWith("10:59:"));
        // Closing through pause, stop and destroy, without a back press.
        controller.pause().stop().destroy();
        // A cancelled java.util.Timer refuses new tasks with IllegalStateException, so this shows
        // the countdown timer was cancelled.
        assertThrows(IllegalStateException.class, () -> coins.spinCountdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void buyCoinsOpensTheShopOnlyWhenTheStoreAppIsInstalled() {
        GetCoins coins = Robolectric.buildActivity(GetCoins.class).setup().get();
        coins.findViewById(R.id.buy_coins_button).performClick();
        assertEquals(coins.getString(R.string.bazaar_not_installed), ShadowToast.getTextOfLatestToast());
        // With no store package, only the toast appears and no activity is started.
        assertNull(shadowOf(coins).getNextStartedActivity());

        // A package with the store's name is enough for the check to open the shop.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.farsitel.bazaar";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        shadowOf(coins.getPackageManager()).installPackage(store);
        coins.findViewById(R.id.buy_coins_button).performClick();
        assertEquals(BillingKotlin.class.getName(),
                shadowOf(coins).getNextStartedActivity().getComponent().getClassName());
    }
}
