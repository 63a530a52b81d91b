/*
 * Each invoke builds a fresh CoinCreditAction from the stored productId and billing, so repeated
 * calls never share one action object. The argument must be an n4.h_2 scope, or the cast throws.
 */
package app.listeners;

import com.brateno.snake_land.BillingKotlin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument function that sets the scope's a_5 to a CoinCreditAction for productId and its b_4
 * to PurchaseErrorHandler.INSTANCE.
 */
public final class ProductConsumer
extends Lambda
implements Function1 {
    public final String productId;
    public final BillingKotlin billing;

    public ProductConsumer(String string, BillingKotlin billingKotlin) {
        super(1);
        this.productId = string;
        this.billing = billingKotlin;
    }

    @Override
    public final Object invoke(Object object) {
        n4.h_2 scope = (n4.h_2)object;
        // Throws if the scope argument is null.
        Intrinsics.checkNotNullParameter(scope, "$this$consumeProduct");
        scope.a_5 = new CoinCreditAction(this.productId, this.billing);
        scope.b_4 = PurchaseErrorHandler.INSTANCE;
        return Unit.INSTANCE;
    }
}
