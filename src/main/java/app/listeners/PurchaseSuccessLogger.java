package app.listeners;

import android.util.Log;

/**
 * Singleton no-argument callback that logs under tag "purchase" and returns v4.i_2.a.
 */
public final class PurchaseSuccessLogger
extends b5.h_2
implements a5.a_2 {
    public static final PurchaseSuccessLogger INSTANCE = new PurchaseSuccessLogger();

    public PurchaseSuccessLogger() {
        super(0);
    }

    @Override
    public final Object a() {
        Log.d((String)"purchase", (String)"2131886276");
        return v4.i_2.a;
    }
}
