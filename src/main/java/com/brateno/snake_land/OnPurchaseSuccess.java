package com.brateno.snake_land;

import android.util.Log;

public final class OnPurchaseSuccess extends b5.h_2 implements a5.a_2 {
    public final BillingKotlin billing;

    @Override
    public final Object a() {
        BillingKotlin.showMessage(this.billing, 2131886266);
        Log.d("purchase", "2131886266");
        return v4.i_2.a;
    }

    public OnPurchaseSuccess(BillingKotlin billingKotlin) {
        super(0);
        this.billing = billingKotlin;
    }
}
