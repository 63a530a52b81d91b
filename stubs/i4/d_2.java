// Stand-in for the billing library's "service connection lost" function (poolakey, not served):
// reports the connection disconnected.
package i4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0 {
    private final f_2 billing;

    public d_2(f_2 billing) {
        this.billing = billing;
    }

    @Override
    public Object invoke() {
        if (billing.a != null) billing.a.d.invoke();
        return Unit.INSTANCE;
    }
}
