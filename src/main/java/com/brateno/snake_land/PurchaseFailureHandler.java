/*
 * Reacts to a failed purchase by checking the Throwable it receives. A q4.d_2 error shows the
 * dynamic-price-token message and starts the same purchase again; any other error only shows the
 * general failure message. The product id, attempt value and developer payload captured at
 * construction are what allow the purchase to be started again.
 */
package com.brateno.snake_land;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseFailureHandler extends Lambda implements Function1 {
    public final BillingKotlin billing;
    public final String developerPayload;
    public final String productId;
    public final int attempt;

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // A null argument throws here, before any message is shown.
        Intrinsics.checkNotNullParameter(th, "it");
        BillingKotlin billingKotlin = this.billing;
        if (th instanceof q4.d_2) {
            BillingKotlin.showMessage(billingKotlin, R.string.general_purchase_failed_dynamic_price_token_message);
            // The purchase is started again with the captured product id, attempt value and
            // payload, all passed unchanged.
            billingKotlin.purchase(this.productId, this.attempt, this.developerPayload);
        } else {
            BillingKotlin.showMessage(billingKotlin, R.string.general_purchase_failed_message);
        }
        return Unit.INSTANCE;
    }

    /**
     * The argument order differs from the field order: product id, then attempt, then payload.
     */
    public PurchaseFailureHandler(BillingKotlin billingKotlin, String str, int i, String str2) {
        super(1);
        this.billing = billingKotlin;
        this.productId = str;
        this.attempt = i;
        this.developerPayload = str2;
    }
}
