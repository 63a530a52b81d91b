/*
 * Holds integer resource IDs for two views; no instance can be made.
 */
package androidx.activity;

public final class R$id {
    public static final int report_drawn = 2131362371;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131362595;

    private R$id() {
    }
}
