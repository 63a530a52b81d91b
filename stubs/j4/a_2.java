// Stand-in for the billing library's store communicator (poolakey, not served).
package j4;

public interface a_2 {
    /** Stops talking to the store. */
    void a();
}
