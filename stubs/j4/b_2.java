// Stand-in for the billing library's receiver of the store's broadcast replies (poolakey, not
// served). No store app sends replies here.
package j4;

public final class b_2 {
    public final c_2 a;

    public b_2(c_2 connection) {
        this.a = connection;
    }
}
