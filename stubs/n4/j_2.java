// Stand-in for the billing library's purchase flow callbacks (poolakey, not served).
package n4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class j_2 {
    /** The store's purchase flow began. */
    public Function0 a_5;
    /** The flow could not begin, with the reason. */
    public Function1 b_4;
}
