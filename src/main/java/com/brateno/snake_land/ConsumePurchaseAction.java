/*
 * Handles a finished purchase as a one-argument Kotlin function. It tells the user the purchase
 * succeeded, logs it, and only for request code 1000 asks the billing object's payment helper to
 * consume the purchase by its token. The result is always Unit, so callers get no status back; the
 * consume outcome goes to the ProductConsumer built from the purchase and the billing object.
 */
package com.brateno.snake_land;

import android.util.Log;

import app.listeners.ProductConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConsumePurchaseAction extends Lambda implements Function1 {
    public final BillingKotlin billing;
    public final int requestCode;

    @Override
    public final Object invoke(Object obj) {
        p4.a_2 purchase = (p4.a_2) obj;
        Intrinsics.checkNotNullParameter(purchase, "it");
        BillingKotlin billingKotlin = this.billing;
        BillingKotlin.showMessage(billingKotlin, R.string.general_purchase_succeed_message);
        Log.d("purchase", "2131886270");
        // Any other request code stops after the message and log, and nothing is consumed.
        if (this.requestCode == 1000) {
            i4.h_2 paymentHelper = billingKotlin.getPaymentHelper();
            ProductConsumer productConsumer = new ProductConsumer(purchase.g, billingKotlin);
            // getClass() here and on the connection below acts as a null check: it throws
            // NullPointerException before the consume call if either reference is null.
            paymentHelper.getClass();
            String str = purchase.b;
            Intrinsics.checkNotNullParameter(str, "purchaseToken");
            i4.f_2 connection = paymentHelper.a;
            connection.getClass();
            // The token and the consumer are handed to connection.b under the label "consume".
            connection.b("consume", new i4.a_2(connection, str, productConsumer));
        }
        return Unit.INSTANCE;
    }

    public ConsumePurchaseAction(BillingKotlin billingKotlin, int i) {
        super(1);
        this.billing = billingKotlin;
        this.requestCode = i;
    }
}
