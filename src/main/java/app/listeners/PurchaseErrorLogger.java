package app.listeners;

import android.util.Log;

/**
 * Singleton one-argument callback for purchase failures. It logs under tag "purchase" and returns
 * v4.i_2.a.
 */
public final class PurchaseErrorLogger
extends b5.h_2
implements a5.l_2 {
    public static final PurchaseErrorLogger INSTANCE = new PurchaseErrorLogger();

    public PurchaseErrorLogger() {
        super(1);
    }

    @Override
    public final Object c(Object object) {
        // Throws ClassCastException if the argument is not a Throwable.
        Throwable throwable = (Throwable)object;
        b5.g_2.e(throwable, "throwable");
        throwable.getMessage();
        Log.d((String)"purchase", (String)"2131886277");
        return v4.i_2.a;
    }
}
