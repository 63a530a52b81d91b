/*
 * A one-argument callback that ignores its argument, shows the general purchase-failed message
 * through the stored billing object, logs under the "purchase" tag and returns Unit. Its argument
 * is never read, so any value is accepted.
 */
package com.brateno.snake_land;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OnPurchaseError extends Lambda implements Function1 {
    public final BillingKotlin billing;

    @Override
    public final Object invoke(Object obj) {
        BillingKotlin.showMessage(this.billing, R.string.general_purchase_failed_message);
        Log.d("purchase", "2131886268");
        return Unit.INSTANCE;
    }

    public OnPurchaseError(BillingKotlin billingKotlin) {
        super(1);
        this.billing = billingKotlin;
    }
}
