// Stand-in for the billing library's disconnect function (poolakey, not served): stops the
// communicator in use and reports the connection disconnected.
package i4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0 {
    private final f_2 billing;

    public c_2(f_2 billing) {
        this.billing = billing;
    }

    @Override
    public Object invoke() {
        if (billing.b != null) billing.b.a();
        billing.b = null;
        if (billing.a != null) billing.a.d.invoke();
        return Unit.INSTANCE;
    }
}
