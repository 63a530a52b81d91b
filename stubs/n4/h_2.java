// Stand-in for the billing library's consume callbacks (poolakey, not served).
package n4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class h_2 {
    /** Consumed. */
    public Function0 a_5;
    /** Not consumed, with the reason. */
    public Function1 b_4;
}
