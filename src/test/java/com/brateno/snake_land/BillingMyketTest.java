/*
 * Robolectric test of the BillingMyket coins screen with GameServer running, checking the wallet
 * counter against seeded preferences and where its two buttons lead.
 */
package com.brateno.snake_land;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.GameServer;

/** The Myket coins screen shows the wallet and leads back or to the wheel. */
@RunWith(RobolectricTestRunner.class)
public class BillingMyketTest {

    @Before
    public void setUp() throws Exception {
        GameServer.start();
    }

    @After
    public void tearDown() {
        GameServer.stop();
    }

    @Test
    public void walletCountsToThePlayersCoinsAndBothButtonsLead() {
        Context context = RuntimeEnvironment.getApplication();
        // 1500 earned less 400 spent gives the 1,100 asserted below, shown with a grouping comma.
        context.getSharedPreferences("snake_UserData", 0).edit()
                .putInt("Totalcoins", 1500).putInt("s_coins", 400).commit();
        BillingMyket screen = Robolectric.buildActivity(BillingMyket.class).setup().get();
        // Five seconds of looper time let the counter's delayed updates finish first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("1,100", screen.coinCounter.getText().toString());

        screen.findViewById(R.id.get_coins_button).performClick();
        // getNextStartedActivity returns the intent the click started, which Robolectric records
        // without launching it.
        assertEquals(GetCoins.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.profile_button).performClick();
        // The profile button ends this screen instead of opening another.
        assertTrue(screen.isFinishing());
    }
}
