package com.brateno.snake_land;

import android.util.Log;

import app.listeners.ProductConsumer;

public final class ConsumePurchaseAction extends b5.h_2 implements a5.l_2 {
    public final BillingKotlin billing;
    public final int requestCode;

    @Override
    public final Object c(Object obj) {
        p4.a_2 purchase = (p4.a_2) obj;
        b5.g_2.e(purchase, "it");
        BillingKotlin billingKotlin = this.billing;
        BillingKotlin.showMessage(billingKotlin, 2131886270);
        Log.d("purchase", "2131886270");
        if (this.requestCode == 1000) {
            i4.h_2 paymentHelper = billingKotlin.getPaymentHelper();
            ProductConsumer productConsumer = new ProductConsumer(purchase.g, billingKotlin);
            paymentHelper.getClass();
            String str = purchase.b;
            b5.g_2.e(str, "purchaseToken");
            i4.f_2 connection = paymentHelper.a;
            connection.getClass();
            connection.b("consume", new i4.a_2(connection, str, productConsumer));
        }
        return v4.i_2.a;
    }

    public ConsumePurchaseAction(BillingKotlin billingKotlin, int i) {
        super(1);
        this.billing = billingKotlin;
        this.requestCode = i;
    }
}
