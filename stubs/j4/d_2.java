// Stand-in for the billing library's service communicator (poolakey, not served): once the store's
// billing service is bound, it reports the connection as connected. Purchases still end unpaid (i4.f_2).
package j4;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.lang.ref.WeakReference;

public final class d_2 implements ServiceConnection, a_2 {
    public WeakReference<n4.g_2> d;
    public WeakReference<Context> e;
    private final i4.d_2 onLost;

    /** Takes what a store communicator is built with; the stand-in uses only onLost. */
    public d_2(Context context, Object h, Object e, Object d, Object f, Object g, i4.d_2 onLost) {
        this.onLost = onLost;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        n4.g_2 callback = d == null ? null : d.get();
        if (callback != null) callback.b.invoke();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        onLost.invoke();
    }

    @Override
    public void a() {
        Context context = e == null ? null : e.get();
        if (context != null) context.unbindService(this);
    }
}
