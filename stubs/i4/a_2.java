// Stand-in for the billing library's consume job (poolakey, not served): it answers unpaid, as
// "store not found", unless a test set the connection paid.
package i4;

import kotlin.jvm.functions.Function1;

public final class a_2 implements Runnable {
    private final f_2 billing;
    private final Function1 configure;

    public a_2(f_2 billing, String purchaseToken, Function1 configure) {
        this.billing = billing;
        this.configure = configure;
    }

    @Override
    public void run() {
        n4.h_2 callback = new n4.h_2();
        configure.invoke(callback);
        if (billing.paid) callback.a_5.invoke();
        else callback.b_4.invoke(new q4.a_2(0));
    }
}
