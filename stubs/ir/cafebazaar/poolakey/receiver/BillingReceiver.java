// Stand-in for the billing library's receiver of the store's replies (poolakey, not served): the
// list of communicators waiting for a reply, and its lock. No store app replies here.
package ir.cafebazaar.poolakey.receiver;

import java.util.ArrayList;
import java.util.Collection;

public final class BillingReceiver {
    public static final Object a = new Object();
    public static final Collection<j4.b_2> b = new ArrayList<>();
}
