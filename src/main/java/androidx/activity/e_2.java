/*
 * Adapts reportFullyDrawn on one activity to a Kotlin no-argument function; each invoke reports
 * again and returns null.
 */
package androidx.activity;

public final class e_2 implements kotlin.jvm.functions.Function0<Object> {
    public final ComponentActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ComponentActivity componentActivity = this.activity;
        componentActivity.reportFullyDrawn();
        return null;
    }

    public e_2(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }
}
