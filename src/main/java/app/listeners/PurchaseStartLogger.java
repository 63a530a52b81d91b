package app.listeners;

import android.util.Log;

public final class PurchaseStartLogger
extends b5.h_2
implements a5.a_2 {
    public static final PurchaseStartLogger INSTANCE = new PurchaseStartLogger();

    public PurchaseStartLogger() {
        super(0);
    }

    @Override
    public final Object a() {
        Log.d((String)"purchase", (String)"2131886278");
        return v4.i_2.a;
    }
}
