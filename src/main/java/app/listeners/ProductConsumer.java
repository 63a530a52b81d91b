package app.listeners;

import com.brateno.snake_land.BillingKotlin;

/**
 * One-argument function that sets the scope's a_5 to a CoinCreditAction for productId and its b_4
 * to PurchaseErrorHandler.instance.
 */
public final class ProductConsumer
extends b5.h_2
implements a5.l_2 {
    public final String productId;
    public final BillingKotlin billing;

    public ProductConsumer(String string, BillingKotlin billingKotlin) {
        super(1);
        this.productId = string;
        this.billing = billingKotlin;
    }

    @Override
    public final Object c(Object object) {
        n4.h_2 scope = (n4.h_2)object;
        b5.g_2.e(scope, "$this$consumeProduct");
        scope.a_5 = new CoinCreditAction(this.productId, this.billing);
        scope.b_4 = PurchaseErrorHandler.instance;
        return v4.i_2.a;
    }
}
