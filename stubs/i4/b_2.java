// Stand-in for the billing library's purchase job (poolakey, not served): with no store app the
// purchase flow can't begin ("store not found"), unless a test set the connection paid; even then
// the result that comes back must pass the signature check (androidx.activity.t_2).
package i4;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

public final class b_2 implements Runnable {
    private final f_2 billing;
    private final Function1 configure;

    public b_2(f_2 billing, Activity activity, s4.a_2 request, j_2 type, Function1 configure) {
        this.billing = billing;
        this.configure = configure;
    }

    @Override
    public void run() {
        n4.j_2 callback = new n4.j_2();
        configure.invoke(callback);
        if (billing.paid) callback.a_5.invoke();
        else callback.b_4.invoke(new q4.a_2(0));
    }
}
