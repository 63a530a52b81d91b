// Stand-in for the billing library's purchase result callbacks (poolakey, not served).
package n4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class i_2 {
    /** Purchased, with the purchase (p4.a_2). */
    public Function1 a_5;
    /** Cancelled by the user. */
    public Function0 b_4;
    /** Failed, with the reason. */
    public Function1 c_4;
}
