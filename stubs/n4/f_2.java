// Stand-in for the billing library's disconnected callback (poolakey, not served).
package n4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class f_2 implements Function0 {
    private final g_2 connection;

    public f_2(g_2 connection) {
        this.connection = connection;
    }

    @Override
    public Object invoke() {
        connection.a = i4.g_2.c_2.a;
        app.listeners.PurchaseStartLogger.INSTANCE.invoke();
        return Unit.INSTANCE;
    }
}
