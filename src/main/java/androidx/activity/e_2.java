package androidx.activity;

/**
 * Callback that reports the activity as fully drawn and always returns null.
 */
public final class e_2 implements a5.a_2 {
    public final ComponentActivity activity;

    @Override // a5.a_2
    public final Object a() {
        ComponentActivity componentActivity = this.activity;
        int activityField = ComponentActivity.r;
        componentActivity.reportFullyDrawn();
        return null;
    }

    public e_2(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }
}
