// Stand-in for the billing library's purchase types (poolakey, not served).
package i4;

public enum j_2 {
    IN_APP
}
