package com.brateno.snake_land;

public final class PurchaseFailureHandler extends b5.h_2 implements a5.l_2 {
    public final BillingKotlin billing;
    public final String developerPayload;
    public final String productId;
    public final int attempt;

    @Override
    public final Object c(Object obj) {
        Throwable th = (Throwable) obj;
        b5.g_2.e(th, "it");
        BillingKotlin billingKotlin = this.billing;
        if (th instanceof q4.d_2) {
            BillingKotlin.showMessage(billingKotlin, 2131886267);
            billingKotlin.purchase(this.productId, this.attempt, this.developerPayload);
        } else {
            BillingKotlin.showMessage(billingKotlin, 2131886268);
        }
        return v4.i_2.a;
    }

    public PurchaseFailureHandler(BillingKotlin billingKotlin, String str, int i, String str2) {
        super(1);
        this.billing = billingKotlin;
        this.productId = str;
        this.attempt = i;
        this.developerPayload = str2;
    }
}
