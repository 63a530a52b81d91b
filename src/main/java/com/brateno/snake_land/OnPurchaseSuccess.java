/*
 * A zero-argument callback that shows the purchase-cancelled message through the stored billing
 * object, logs under the "purchase" tag and returns Unit. It holds no state beyond that billing
 * reference.
 */
package com.brateno.snake_land;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnPurchaseSuccess extends Lambda implements Function0 {
    public final BillingKotlin billing;

    @Override
    public final Object invoke() {
        BillingKotlin.showMessage(this.billing, R.string.general_purchase_cancelled_message);
        Log.d("purchase", "2131886266");
        return Unit.INSTANCE;
    }

    public OnPurchaseSuccess(BillingKotlin billingKotlin) {
        super(0);
        this.billing = billingKotlin;
    }
}
