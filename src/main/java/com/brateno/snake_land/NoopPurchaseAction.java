/*
 * A zero-argument Kotlin function that only writes a debug log line under the "purchase" tag and
 * returns Unit; the shared INSTANCE can be reused because it holds no state.
 */
package com.brateno.snake_land;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoopPurchaseAction extends Lambda implements Function0 {
    public static final NoopPurchaseAction INSTANCE = new NoopPurchaseAction();

    public NoopPurchaseAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Log.d("purchase", "2131886269");
        return Unit.INSTANCE;
    }
}
