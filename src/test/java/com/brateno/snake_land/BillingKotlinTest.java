/*
 * Robolectric tests of the BillingKotlin coin shop, with GameServer running in-process and the
 * store app made present or absent through the shadow package manager. Every test seeds 1500 coins
 * earned and 400 spent. The first test presses a buy button in three setups: no store app, the
 * store package without its billing service, and the store with that service bound. The second
 * drives the purchase, activity-result and consume paths directly.
 */
package com.brateno.snake_land;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.GameServer;

/** The Bazaar coin shop against the billing stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BillingKotlinTest {
    /**
     * The preferences file the shop reads its coin totals from, used here to seed and check them.
     */
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        GameServer.start();
        Context context = RuntimeEnvironment.getApplication();
        preferences = context.getSharedPreferences("snake_UserData", 0);
        // 1500 earned less 400 spent is the 1,100 the counter shows; commit() writes before the
        // activity is built.
        preferences.edit().putInt("Totalcoins", 1500).putInt("s_coins", 400).commit();
        // A static field, so it is set back to -1 before each test and no earlier test leaves its
        // value behind.
        i4.h_2.d = -1;
    }

    @After
    public void tearDown() {
        GameServer.stop();
    }

    private static void idle() {
        // Advances the main looper by five seconds, running the delayed main-thread work due by
        // then before anything is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /**
     * A package with only the store's name and no services, so the installed-app check passes
     * while binding to billing still has nothing to reach.
     */
    private static void installStore() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.farsitel.bazaar";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
    }

    @Test
    public void aBuyPressEndsUnpaidOnceTheStoreServiceConnects() throws Exception {
        BillingKotlin shop = Robolectric.buildActivity(BillingKotlin.class).setup().get();
        idle();
        assertEquals("1,100", shop.coinCounter.getText().toString());
        assertSame(i4.g_2.b_2.a, shop.paymentConnection.a);
        shop.buyButton2.performClick();
        assertEquals(shop.getString(R.string.please_install_bazaar_first), ShadowToast.getTextOfLatestToast());

        // The store without its billing service: the connection fails and no purchase starts.
        installStore();
        // Cleared so the zero count below covers only this setup.
        ShadowToast.reset();
        shop = Robolectric.buildActivity(BillingKotlin.class).setup().get();
        assertSame(i4.g_2.b_2.a, shop.paymentConnection.a);
        shop.buyButton1.performClick();
        // Still the -1 set in setUp.
        assertEquals(-1, i4.h_2.d);
        assertEquals(0, ShadowToast.shownToastCount());

        // With its billing service the connection reports connected and the purchase ends unpaid.
        ComponentName service = new ComponentName("com.farsitel.bazaar", "com.farsitel.bazaar.BillingService");
        // Adding the service and an intent filter for the bind action lets the bind resolve to a
        // component.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(service, new IntentFilter("ir.cafebazaar.pardakht.InAppBillingService.BIND"));
        // This ANDROID_ID is the user looked up on the server at the end of the test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "shop-buyer");
        preferences.edit().putBoolean("sing_up", true).commit();
        shop = Robolectric.buildActivity(BillingKotlin.class).setup().get();
        idle();
        assertSame(i4.g_2.a_2.a, shop.paymentConnection.a);
        shop.buyButton4.performClick();
        idle();
        // 1000 is also the value the second test passes to purchase, onActivityResult and
        // ConsumePurchaseAction.
        assertEquals(1000, i4.h_2.d);
        assertEquals(shop.getString(R.string.general_purchase_failed_message), ShadowToast.getTextOfLatestToast());
        // The unpaid purchase credits nothing: Totalcoins stays at the seeded 1500.
        assertEquals(1500, preferences.getInt("Totalcoins", 0));
        assertFalse(GameServer.start().users.containsKey("shop-buyer"));
    }

    @Test
    public void coinsAreCreditedOnlyThroughAConsumedPurchase() {
        installStore();
        BillingKotlin shop = Robolectric.buildActivity(BillingKotlin.class).setup().get();

        // The store refuses the purchase; a result forged for it fails the signature check.
        shop.purchase("coins_1500", 1000, "payload-string");
        assertEquals(shop.getString(R.string.general_purchase_failed_message), ShadowToast.getTextOfLatestToast());
        // A response code of 0 with RESULT_OK is not enough on its own: this result must still end
        // in the failure toast.
        Intent forged = new Intent()
                .putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"coins_1500\",\"purchaseToken\":\"t1\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");
        ShadowToast.reset();
        shop.onActivityResult(1000, Activity.RESULT_OK, forged);
        assertEquals(shop.getString(R.string.general_purchase_failed_message), ShadowToast.getTextOfLatestToast());

        // A purchase handed to the success handler is credited only once the store consumes it.
        new ConsumePurchaseAction(shop, 1000).invoke(new p4.a_2("t1", "coins_1500"));
        assertEquals(1500, preferences.getInt("Totalcoins", 0));
        // Once paid is set, the same action credits the product: 1500 + 1500 = 3000.
        shop.getPaymentHelper().a.paid = true;
        new ConsumePurchaseAction(shop, 1000).invoke(new p4.a_2("t1", "coins_1500"));
        assertEquals(3000, preferences.getInt("Totalcoins", 0));
        idle();
        // The counter shows 3000 earned less 400 spent, with a grouping comma: 2,600.
        assertEquals("2,600", shop.coinCounter.getText().toString());
    }
}
