// Stand-in for the billing library's payment settings (poolakey, not served).
package o4;

public final class a_2 {
    /** The security check purchase results must pass. */
    public final b_2 a;

    public a_2(b_2 securityCheck) {
        this.a = securityCheck;
    }
}
