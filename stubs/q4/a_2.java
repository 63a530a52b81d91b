// Stand-in for the billing library's error when the store app is not installed or has no billing service (poolakey, not served).
package q4;

public final class a_2 extends IllegalStateException {
    public a_2(int code) {
        super("Bazaar not found (" + code + ")");
    }
}
