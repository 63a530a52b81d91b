// Stand-in for the billing library's error when the installed store app is too old for billing (poolakey, not served).
package q4;

public final class b_2 extends IllegalStateException {
    public b_2(int code) {
        super("Bazaar does not support billing (" + code + ")");
    }
}
