// Stand-in for the billing library's connection to the store (poolakey, not served). No store app
// answers here: every purchase and consume is answered unpaid, as "store not found", unless a
// test's own code sets paid.
package i4;

import android.content.Context;
import android.util.Log;

public final class f_2 {
    /** The connection's callbacks and state. */
    public n4.g_2 a;
    /** The communicator in use: the bound service or the broadcasts. */
    public j4.a_2 b;
    public final Context c;
    /** What a store communicator is built with; the stand-in has none to give. */
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    /** Whether the store answers purchases and consumes as paid. Only a test sets it. */
    public boolean paid;

    public f_2(Context context) {
        this.c = context;
    }

    /** Runs the named store job (a purchase or a consume). */
    public final void b(String name, Runnable job) {
        Log.d("billing", name);
        job.run();
    }
}
