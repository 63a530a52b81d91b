/*
 * Singleton no-argument callback that writes one fixed debug line under tag "purchase" and returns
 * Unit.INSTANCE; callers share INSTANCE.
 */
package app.listeners;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PurchaseStartLogger
extends Lambda
implements Function0 {
    public static final PurchaseStartLogger INSTANCE = new PurchaseStartLogger();

    public PurchaseStartLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Log.d((String)"purchase", (String)"2131886278");
        return Unit.INSTANCE;
    }
}
