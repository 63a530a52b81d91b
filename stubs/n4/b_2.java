// Stand-in for the billing library's connection-failed callback (poolakey, not served).
package n4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class b_2 implements Function1 {
    private final g_2 connection;

    public b_2(g_2 connection) {
        this.connection = connection;
    }

    @Override
    public Object invoke(Object reason) {
        connection.a = i4.g_2.b_2.a;
        app.listeners.PurchaseErrorLogger.INSTANCE.invoke(reason);
        return Unit.INSTANCE;
    }
}
