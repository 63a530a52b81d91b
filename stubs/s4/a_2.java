// Stand-in for the billing library's purchase request (poolakey, not served).
package s4;

public final class a_2 {
    public final String a;
    /** The request code the result comes back with. */
    public final int b;
    public final String c;

    public a_2(String productId, int requestCode, String payload) {
        this.a = productId;
        this.b = requestCode;
        this.c = payload;
    }
}
