/*
 * Credits coins after a purchase, as a no-argument Kotlin lambda. It matches productId against six
 * coin packs and adds the pack size to both totalCoins and availableCoins on the shared
 * BillingKotlin. It then saves totalCoins to preferences and animates the on-screen counter up to
 * the new balance. When the user is signed up, it also saves the user info afterwards.
 */
package app.listeners;

import android.util.Log;
import android.view.animation.AccelerateInterpolator;

import com.daasuu.cat.CountAnimationTextView;
import com.brateno.snake_land.BaseActivity;
import com.brateno.snake_land.BillingKotlin;

import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoinCreditAction extends Lambda implements Function0 {
    /**
     * Product id of the completed purchase. An id matching none of the six packs adds nothing, but
     * the save and the animation still run.
     */
    public final String productId;
    public final BillingKotlin billing;

    /**
     * super(0) declares the lambda's arity as zero arguments.
     */
    public CoinCreditAction(String str, BillingKotlin billingKotlin) {
        super(0);
        this.productId = str;
        this.billing = billingKotlin;
    }

    @Override
    public final Object invoke() {
        Log.d("purchase", "2131886261");
        String tag = BaseActivity.bannerStandardId;
        boolean is6000 = Intrinsics.areEqual(this.productId, "coins_6000");
        BillingKotlin billingKotlin = this.billing;
        // Example: productId coins_1500 with totalCoins 200 fails the first three checks and
        // leaves totalCoins at 1700.
        if (is6000) {
            billingKotlin.totalCoins += 6000;
            billingKotlin.availableCoins += 6000;
        } else {
            boolean is500 = Intrinsics.areEqual(this.productId, "coins_500");
            if (is500) {
                billingKotlin.totalCoins = 500 + billingKotlin.totalCoins;
                billingKotlin.availableCoins += 500;
            } else {
                boolean is1000 = Intrinsics.areEqual(this.productId, "coins_1000");
                if (is1000) {
                    billingKotlin.totalCoins = 1000 + billingKotlin.totalCoins;
                    billingKotlin.availableCoins += 1000;
                } else {
                    boolean is1500 = Intrinsics.areEqual(this.productId, "coins_1500");
                    if (is1500) {
                        billingKotlin.totalCoins = 1500 + billingKotlin.totalCoins;
                        billingKotlin.availableCoins += 1500;
                    } else {
                        boolean is2000 = Intrinsics.areEqual(this.productId, "coins_2000");
                        if (is2000) {
                            billingKotlin.totalCoins = 2000 + billingKotlin.totalCoins;
                            billingKotlin.availableCoins += 2000;
                        } else {
                            boolean is3000 = Intrinsics.areEqual(this.productId, "coins_3000");
                            if (is3000) {
                                billingKotlin.totalCoins = 3000 + billingKotlin.totalCoins;
                                billingKotlin.availableCoins += 3000;
                            }
                        }
                    }
                }
            }
        }
        // Only totalCoins is persisted, under the key Totalcoins; availableCoins stays in memory.
        billingKotlin.preferencesEditor.putInt("Totalcoins", billingKotlin.totalCoins).apply();
        CountAnimationTextView countAnimationTextView = billingKotlin.coinCounter;
        String propertyName = "txt_coins_";
        if (countAnimationTextView != null) {
            countAnimationTextView.setDecimalFormat(new DecimalFormat("###,###,###"));
            countAnimationTextView.setInterpolator(new AccelerateInterpolator());
            countAnimationTextView.setAnimationDuration(2000L);
            CountAnimationTextView countAnimationTextView2 = billingKotlin.coinCounter;
            if (countAnimationTextView2 != null) {
                // The counter always counts from 0 up to availableCoins over 2000 ms, with
                // thousands grouped by the format set above.
                countAnimationTextView2.countAnimation(0, billingKotlin.availableCoins);
                if (billingKotlin.isSignedUp) {
                    billingKotlin.saveUserInfo();
                }
                // Returns Unit because Function0 needs a result; the caller gets no success flag.
                return Unit.INSTANCE;
            }
            propertyName = "txt_coins_";
        }
        // Reached only when coinCounter is null, and the exception names the txt_coins_ property.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
        throw null;
    }
}
