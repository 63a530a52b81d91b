// Stand-in for the billing library's security check (poolakey, not served).
package o4;

public abstract class b_2 {
    /** Signature check on: results are verified with the store's public key. None is made here. */
    public static final class a_2 extends b_2 {
        public final String a;

        public a_2() {
            this.a = null;
        }
    }
}
