/*
 * INSTANCE is the shared copy; each call logs the same fixed message whatever throwable it
 * receives.
 */
package app.listeners;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton one-argument callback for purchase failures. It logs under tag "purchase" and returns
 * Unit.INSTANCE.
 */
public final class PurchaseErrorLogger
extends Lambda
implements Function1 {
    public static final PurchaseErrorLogger INSTANCE = new PurchaseErrorLogger();

    public PurchaseErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        Throwable throwable = (Throwable)object;
        // A null argument throws before anything is logged.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        throwable.getMessage();
        // Uses Log.d, so the line appears at debug level under the same tag as the start and
        // success loggers.
        Log.d((String)"purchase", (String)"2131886277");
        return Unit.INSTANCE;
    }
}
