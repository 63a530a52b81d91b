/*
 * Failure callback for purchases: one shared single-argument Kotlin lambda that ignores its
 * argument, writes a debug log line under the purchase tag and returns Unit.
 */
package app.listeners;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PurchaseErrorHandler extends Lambda implements Function1 {
    public static final PurchaseErrorHandler INSTANCE = new PurchaseErrorHandler();

    public PurchaseErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Log.d("purchase", "2131886259");
        return Unit.INSTANCE;
    }
}
