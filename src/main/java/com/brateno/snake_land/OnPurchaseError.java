package com.brateno.snake_land;

import android.util.Log;

public final class OnPurchaseError extends b5.h_2 implements a5.l_2 {
    public final BillingKotlin billing;

    @Override
    public final Object c(Object obj) {
        BillingKotlin.showMessage(this.billing, 2131886268);
        Log.d("purchase", "2131886268");
        return v4.i_2.a;
    }

    public OnPurchaseError(BillingKotlin billingKotlin) {
        super(1);
        this.billing = billingKotlin;
    }
}
