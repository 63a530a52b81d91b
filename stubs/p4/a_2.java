// Stand-in for the billing library's purchase record (poolakey, not served).
package p4;

public final class a_2 {
    /** The purchase token. */
    public final String b;
    /** The product id. */
    public final String g;

    public a_2(String purchaseToken, String productId) {
        this.b = purchaseToken;
        this.g = productId;
    }
}
