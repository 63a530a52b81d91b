// Stand-in for the billing library's broadcast communicator (poolakey, not served): builds the
// broadcast to the store app and unregisters its receiver on stop. No store app answers here.
package j4;

import android.content.Context;
import android.content.Intent;

import ir.cafebazaar.poolakey.receiver.BillingReceiver;

import java.lang.ref.WeakReference;

public final class c_2 implements a_2 {
    public WeakReference<n4.g_2> b;
    public WeakReference<Context> c;
    public b_2 d;

    /** Takes what a store communicator is built with; the stand-in uses none of it. */
    public c_2(Object configuration, Object thread) {
    }

    /** The base broadcast to the store app, naming this app. */
    public Intent d() {
        Intent intent = new Intent();
        intent.setPackage("com.farsitel.bazaar");
        Context context = c == null ? null : c.get();
        if (context != null) intent.putExtra("packageName", context.getPackageName());
        return intent;
    }

    @Override
    public void a() {
        synchronized (BillingReceiver.a) {
            BillingReceiver.b.remove(d);
        }
    }
}
