// Stand-in for the billing library's error when the store disconnects (poolakey, not served).
package q4;

public final class d_2 extends IllegalStateException {
    public d_2() {
        super("Disconnected from Bazaar");
    }
}
