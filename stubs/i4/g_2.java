// Stand-in for the billing library's connection states (poolakey, not served).
package i4;

public class g_2 {
    /** Connected. */
    public static final class a_2 extends g_2 {
        public static final a_2 a = new a_2();
    }

    /** Failed to connect. */
    public static final class b_2 extends g_2 {
        public static final b_2 a = new b_2();
    }

    /** Disconnected. */
    public static final class c_2 extends g_2 {
        public static final c_2 a = new c_2();
    }
}
