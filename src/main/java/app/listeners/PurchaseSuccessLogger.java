/*
 * Shares the tag "purchase" and the debug level with the start and error loggers, so one logcat
 * filter shows all three; only the fixed message differs.
 */
package app.listeners;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton no-argument callback that logs under tag "purchase" and returns Unit.INSTANCE.
 */
public final class PurchaseSuccessLogger
extends Lambda
implements Function0 {
    public static final PurchaseSuccessLogger INSTANCE = new PurchaseSuccessLogger();

    public PurchaseSuccessLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Log.d((String)"purchase", (String)"2131886276");
        return Unit.INSTANCE;
    }
}
