// Stand-in for the Cafe Bazaar billing library (poolakey, not served; BillingKotlin names it i4.h_2):
// the payment entry point. Whether or not the store's billing service connects, it answers unpaid
// (see i4.f_2).
package i4;

import android.content.Context;

public final class h_2 {
    /** Request code of the purchase waiting for its result; -1 when none. */
    public static int d = -1;
    /** The connection to the store. */
    public final f_2 a;
    /** Reads and checks a purchase result. */
    public final i_2 b = new i_2();
    /** The payment settings with the security check. */
    public final o4.a_2 c;

    public h_2(Context context, o4.a_2 configuration) {
        this.a = new f_2(context);
        this.c = configuration;
    }
}
