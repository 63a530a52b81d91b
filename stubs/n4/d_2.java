// Stand-in for the billing library's connected callback (poolakey, not served).
package n4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0 {
    private final g_2 connection;

    public d_2(g_2 connection) {
        this.connection = connection;
    }

    @Override
    public Object invoke() {
        connection.a = i4.g_2.a_2.a;
        app.listeners.PurchaseSuccessLogger.INSTANCE.invoke();
        return Unit.INSTANCE;
    }
}
