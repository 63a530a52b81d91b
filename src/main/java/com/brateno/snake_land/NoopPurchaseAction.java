package com.brateno.snake_land;

import android.util.Log;

public final class NoopPurchaseAction extends b5.h_2 implements a5.a_2 {
    public static final NoopPurchaseAction INSTANCE = new NoopPurchaseAction();

    public NoopPurchaseAction() {
        super(0);
    }

    @Override
    public final Object a() {
        Log.d("purchase", "2131886269");
        return v4.i_2.a;
    }
}
