// Stand-in for the billing library's error when a purchase fails the signature check (poolakey, not
// served).
package q4;

public final class f_2 extends IllegalStateException {
    public f_2() {
        super("The purchase failed the signature check");
    }
}
