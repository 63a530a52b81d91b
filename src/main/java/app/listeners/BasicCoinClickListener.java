/*
 * Starts an in-app coin purchase when a shop button is clicked, picking the product id from
 * packIndex. Each click first checks for a network connection, then that the store app package is
 * installed, then that the field a of the billing object's payment connection equals i4.g_2.a_2.a.
 * Only when all three pass does it call purchase on the shared BillingKotlin. A failed network or
 * package check ends in a toast, while a mismatched connection ends the click with no message. The
 * three switch branches differ only in the product id they request.
 */
package app.listeners;

import android.content.pm.PackageManager;
import android.view.View;

import com.brateno.snake_land.BaseActivity;
import com.brateno.snake_land.BillingKotlin;
import com.brateno.snake_land.R;

import kotlin.jvm.internal.Intrinsics;

public final class BasicCoinClickListener implements View.OnClickListener {
    // Coin pack to buy: 0 = coins_500, 1 = coins_1500, anything else = coins_3000
    public final int packIndex;
    /**
     * Shared billing activity. Its packageManager and paymentConnection must already be set before
     * any click, or the click throws.
     */
    public final BillingKotlin billing;

    /**
     * Each branch returns on its own, so nothing runs after the switch. A packIndex of 2, 7 or -1
     * falls into the default branch and requests coins_3000.
     */
    @Override
    public final void onClick(View view) {
        String text;
        switch (this.packIndex) {
            case 0:
                BillingKotlin billingKotlin = this.billing;
                int i = BillingKotlin.NO_FLAGS;
                // The network is checked first, so with no connection the user sees the
                // connection-error toast even when the store app is also missing.
                if (billingKotlin.isNetworkAvailable()) {
                    PackageManager packageManager = billingKotlin.packageManager;
                    // A null packageManager means the Kotlin property was never initialised.
                    // Intrinsics raises UninitializedPropertyAccessException naming pm, so the
                    // following throw null is never reached.
                    if (packageManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pm");
                        throw null;
                    } else if (BaseActivity.isPackageInstalled(packageManager, "com.farsitel.bazaar")) {
                        // The same uninitialised-property rule as for pm, here applied to
                        // paymentConnection.
                        n4.g_2 connection = billingKotlin.paymentConnection;
                        if (connection == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentConnection");
                            throw null;
                        } else if (Intrinsics.areEqual(connection.a, i4.g_2.a_2.a)) {
                            // This listener shows no toast on the purchase path; it leaves any
                            // result handling to purchase.
                            billingKotlin.purchase("coins_500", 1000, "payload-string");
                            return;
                        } else {
                            // Connection field a does not equal i4.g_2.a_2.a, so the click ends
                            // without a purchase or a message.
                            return;
                        }
                    } else {
                        text = billingKotlin.getString(R.string.please_install_bazaar_first);
                    }
                } else {
                    text = billingKotlin.getString(R.string.internet_connection_error);
                }
                // Reached only from the two failed checks, with text holding whichever message
                // applies.
                billingKotlin.showToast(text);
                return;
            case 1:
                BillingKotlin billingKotlin2 = this.billing;
                int i2 = BillingKotlin.NO_FLAGS;
                if (billingKotlin2.isNetworkAvailable()) {
                    PackageManager packageManager2 = billingKotlin2.packageManager;
                    if (packageManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pm");
                        throw null;
                    } else if (BaseActivity.isPackageInstalled(packageManager2, "com.farsitel.bazaar")) {
                        n4.g_2 connection2 = billingKotlin2.paymentConnection;
                        if (connection2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentConnection");
                            throw null;
                        } else if (Intrinsics.areEqual(connection2.a, i4.g_2.a_2.a)) {
                            // The same flow as case 0, requesting coins_1500.
                            billingKotlin2.purchase("coins_1500", 1000, "payload-string");
                            return;
                        } else {
                            return;
                        }
                    } else {
                        text = billingKotlin2.getString(R.string.please_install_bazaar_first);
                    }
                } else {
                    text = billingKotlin2.getString(R.string.internet_connection_error);
                }
                billingKotlin2.showToast(text);
                return;
            default:
                BillingKotlin billingKotlin3 = this.billing;
                int i3 = BillingKotlin.NO_FLAGS;
                if (billingKotlin3.isNetworkAvailable()) {
                    PackageManager packageManager3 = billingKotlin3.packageManager;
                    if (packageManager3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pm");
                        throw null;
                    } else if (BaseActivity.isPackageInstalled(packageManager3, "com.farsitel.bazaar")) {
                        n4.g_2 connection3 = billingKotlin3.paymentConnection;
                        if (connection3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentConnection");
                            throw null;
                        } else if (Intrinsics.areEqual(connection3.a, i4.g_2.a_2.a)) {
                            // The same flow again for every other packIndex, requesting
                            // coins_3000.
                            billingKotlin3.purchase("coins_3000", 1000, "payload-string");
                            return;
                        } else {
                            return;
                        }
                    } else {
                        text = billingKotlin3.getString(R.string.please_install_bazaar_first);
                    }
                } else {
                    text = billingKotlin3.getString(R.string.internet_connection_error);
                }
                billingKotlin3.showToast(text);
                return;
        }
    }

    /**
     * Arguments are stored as given. A packIndex outside 0 and 1 is accepted and treated as the
     * coins_3000 pack.
     */
    public BasicCoinClickListener(BillingKotlin billing, int packIndex) {
        this.packIndex = packIndex;
        this.billing = billing;
    }
}
