// Stand-in for the billing library's purchase result parser (poolakey, not served): a parser of the
// purchase data and a verifier of its signature.
package i4;

import androidx.activity.t_2;

public final class i_2 {
    public final t_2 a = new t_2();
    public final t_2 b = new t_2();
}
