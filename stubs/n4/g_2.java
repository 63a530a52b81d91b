// Stand-in for the billing library's connection (poolakey, not served): its state and callbacks.
package n4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class g_2 {
    /** State: i4.g_2.a_2.a when connected. */
    public i4.g_2 a = i4.g_2.c_2.a;
    /** Connected. */
    public Function0 b;
    /** Failed to connect, with the reason. */
    public Function1 c;
    /** Disconnected. */
    public Function0 d;
    /** Disconnects. */
    public final Function0 e;

    public g_2(i4.c_2 disconnect) {
        this.e = disconnect;
    }
}
