/*
 * Runs a coin shop screen that shows the player's coin balance, six buy buttons and a free coins
 * button, and sends in-app purchases through a helper that is built lazily on first use. onCreate
 * binds the views, derives the balance from shared preferences and applies the theme colors and
 * backgrounds. It then opens a billing connection, first by binding a service and otherwise
 * through a broadcast receiver, and keeps the connection object in paymentConnection. purchase
 * stores a value from its request object in a static field of the helper class. onActivityResult
 * handles a result only when its request code equals that stored value, then checks the response
 * extras and the signature and hands the outcome to the success or error actions. onDestroy
 * invokes a slot on the stored connection, so it relies on onCreate having reached the point where
 * that field is set.
 */
package com.brateno.snake_land;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.t_2;

import app.listeners.BasicCoinClickListener;
import app.listeners.PremiumCoinClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.daasuu.cat.CountAnimationTextView;

import ir.cafebazaar.poolakey.receiver.BillingReceiver;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.text.DecimalFormat;
import java.util.Collection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fields declared without initial values stay null until onCreate binds them. Each later read goes
 * through a null check that throws UninitializedPropertyAccessException naming the view id, so
 * these fields must not be read before onCreate runs.
 */
public final class BillingKotlin extends BaseActivity {
    public static final int NO_FLAGS = 0;
    public Button buyButton1;
    public Button buyButton2;
    public Button buyButton3;
    public Button buyButton4;
    public Button buyButton5;
    public Button buyButton6;
    public CountAnimationTextView coinCounter;
    public Button freeCoinsButton;
    public LottieAnimationView img_coins_bag_1;
    public LottieAnimationView img_coins_bag_2;
    public LottieAnimationView img_coins_bag_3;
    public LottieAnimationView img_coins_bag_4;
    public LottieAnimationView img_coins_bag_5;
    public LottieAnimationView img_coins_bag_6;
    public TextView label1;
    public TextView label2;
    public TextView label3;
    public TextView label4;
    public TextView label5;
    public TextView label6;
    /**
     * Set near the end of onCreate to the same connection object stored on the billing object as
     * billing.a; onDestroy reads it and throws if onCreate stopped before assigning it.
     */
    public n4.g_2 paymentConnection;
    /**
     * The helper is not created in the constructor but on the first getValue call. NONE mode uses
     * no locking, so the value must be read from one thread; onCreate and onActivityResult are
     * lifecycle callbacks on the main thread.
     */
    public final Lazy paymentHelperLazy;
    public PackageManager packageManager;
    /**
     * Field initializers run before the constructor body, and the lazy initializer reads this
     * field even later, so it is set whenever the helper is built.
     */
    public final o4.a_2 securityCheckWrapper = new o4.a_2(new o4.b_2.a_2());
    /**
     * Holds a color resource id, not a color value. onCreate resolves it through getColor for the
     * counter and each of the six labels.
     */
    public int textColor;

    /**
     * Only wraps helper creation in a Lazy; no billing work happens until getPaymentHelper is
     * first called.
     */
    public BillingKotlin() {
        // Mode is fixed to NONE, so only the NONE branch runs. The other cases stay reachable
        // only if this value changes.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // As a Lambda of arity 0, this class serves as the Function0 that the Lazy calls once to
        // produce its value.
        final class PaymentHelperInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                BillingKotlin activity;
                // Passes the owning activity itself, not an application context, together with the
                // security wrapper.
                return new i4.h_2(activity = BillingKotlin.this, activity.securityCheckWrapper);
            }

            public PaymentHelperInitializer() {
                super(0);
            }
        }
        PaymentHelperInitializer initializer = new PaymentHelperInitializer();
        Intrinsics.checkNotNullParameter(mode, "mode");
        Lazy lazy;
        switch (mode) {
            case SYNCHRONIZED:
                lazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
                break;
            case PUBLICATION:
                lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
                break;
            case NONE:
                lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
                break;
            default:
                // LazyThreadSafetyMode has three constants, and each one is listed above, so this
                // branch is not reached.
                throw new NoWhenBranchMatchedException();
        }
        paymentHelperLazy = lazy;
    }

    /**
     * Resolves the string resource messageId and shows it as a long toast through showToast. An
     * unknown id makes getString throw before any toast is shown.
     */
    public static final void showMessage(BillingKotlin billingKotlin, int messageId) {
        String string = billingKotlin.getString(messageId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(message)");
        billingKotlin.showToast(string);
    }

    /**
     * Starts an in-app purchase for productId. The request object is built from the product,
     * request code and payload. The configurator fills whatever n4.j_2 it is invoked with: the a_5
     * slot gets a no-op action, and b_4 gets a PurchaseFailureHandler that carries the same three
     * values.
     */
    public final void purchase(String productId, int requestCode, String payload) {
        i4.h_2 paymentHelper = getPaymentHelper();
        s4.a_2 purchaseRequest = new s4.a_2(productId, requestCode, payload);
        final class PurchaseCallbackConfigurator extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                n4.j_2 callback = (n4.j_2) o;
                Intrinsics.checkNotNullParameter(callback, "$this$purchaseProduct");
                callback.a_5 = NoopPurchaseAction.INSTANCE;
                callback.b_4 = new PurchaseFailureHandler(BillingKotlin.this, productId, requestCode, payload);
                return Unit.INSTANCE;
            }

            public PurchaseCallbackConfigurator() {
                super(1);
            }
        }
        PurchaseCallbackConfigurator configurator = new PurchaseCallbackConfigurator();
        // getClass() serves only as a null check here: a null helper throws NullPointerException
        // before any state changes. The same idiom appears before each field read on billing and
        // the parser.
        paymentHelper.getClass();
        // This field is static, so every instance shares it. A later purchase overwrites the
        // earlier value, and onActivityResult then handles only results whose request code matches
        // the newest value.
        i4.h_2.d = purchaseRequest.b;
        i4.f_2 billing = paymentHelper.a;
        i4.j_2 purchaseType = i4.j_2.IN_APP;
        billing.getClass();
        Intrinsics.checkNotNullParameter(purchaseType, "purchaseType");
        // The activity, request, IN_APP type and configurator are wrapped in an i4.b_2 and handed
        // to billing.b under the label "purchase".
        billing.b("purchase", new i4.b_2(billing, this, purchaseRequest, purchaseType, configurator));
    }

    /**
     * Calls super first, then acts only for the pending request. A resultCode of -1
     * (Activity.RESULT_OK) goes on to parse the extras. 0 (RESULT_CANCELED) runs the b_4 slot with
     * no argument. Any other code passes an IllegalStateException to c_4.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        i4.h_2 paymentHelper = getPaymentHelper();
        // Each invoke fills a fresh n4.i_2: a_5 gets a ConsumePurchaseAction, b_4 an
        // OnPurchaseSuccess and c_4 an OnPurchaseError. Every branch below therefore builds its
        // own callback and then calls one of those slots.
        final class ActivityResultConfigurator extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                n4.i_2 callback = (n4.i_2) o;
                Intrinsics.checkNotNullParameter(callback, "$this$onActivityResult");
                BillingKotlin activity;
                // requestCode is captured from this method's parameter, so the
                // ConsumePurchaseAction receives the code of the result being handled.
                callback.a_5 = new ConsumePurchaseAction(activity = BillingKotlin.this, requestCode);
                callback.b_4 = new OnPurchaseSuccess(activity);
                callback.c_4 = new OnPurchaseError(activity);
                return Unit.INSTANCE;
            }

            public ActivityResultConfigurator() {
                super(1);
            }
        }
        ActivityResultConfigurator configurator = new ActivityResultConfigurator();
        paymentHelper.getClass();
        // Only results for the pending purchase request are handled
        if (i4.h_2.d > -1 && i4.h_2.d == requestCode) {
            if (resultCode != -1) {
                n4.i_2 callback = new n4.i_2();
                configurator.invoke(callback);
                // Example: resultCode 0 runs b_4; resultCode 5 reaches c_4 with the "Result code
                // is not valid" exception.
                if (resultCode != 0) {
                    callback.c_4.invoke(new IllegalStateException("Result code is not valid"));
                } else {
                    callback.b_4.invoke();
                }
            } else {
                i4.i_2 resultParser = paymentHelper.b;
                o4.b_2 securityCheck = paymentHelper.c.a;
                resultParser.getClass();
                // The security check comes from the helper's c.a. A null check makes
                // checkNotNullParameter throw here, before the intent is read.
                Intrinsics.checkNotNullParameter(securityCheck, "securityCheck");
                String str = null;
                BaseBundle extras;
                Object responseCode;
                // A null intent or missing extras leaves responseCode null. That fails the
                // equality test below and ends in the response code error.
                if (intent != null && (extras = intent.getExtras()) != null) {
                    responseCode = extras.get("RESPONSE_CODE");
                } else {
                    responseCode = null;
                }
                // areEqual compares against a boxed Integer 0, so only an Integer extra equal to 0
                // passes. A Long 0 or the string "0" is treated as an invalid response code.
                if (Intrinsics.areEqual(responseCode, 0)) {
                    String stringExtra;
                    if (intent != null) {
                        stringExtra = intent.getStringExtra("INAPP_PURCHASE_DATA");
                    } else {
                        stringExtra = null;
                    }
                    if (intent != null) {
                        str = intent.getStringExtra("INAPP_DATA_SIGNATURE");
                    }
                    // Both the purchase data and its signature extra must be present; if either is
                    // missing, c_4 receives a "Received data is not valid" error.
                    if (stringExtra != null && str != null) {
                        // Verification runs only when the check is the o4.b_2.a_2 kind. Any other
                        // kind passes the data straight to t_2.K and the result to a_5, with no
                        // signature check.
                        boolean verifySignature = securityCheck instanceof o4.b_2.a_2;
                        Object purchaseParser = resultParser.a;
                        Object result;
                        Function1 handler;
                        if (verifySignature) {
                            try {
                                t_2 signatureVerifier = (t_2) resultParser.b;
                                // The public key is read from the check object and passed, with
                                // the purchase data and signature, to t_2.f0.
                                String publicKey = ((o4.b_2.a_2) securityCheck).a;
                                signatureVerifier.getClass();
                                Object purchaseResult;
                                Function1 resultHandler;
                                // When t_2.f0 returns true, the data is parsed with t_2.K and the
                                // result goes to a_5. When it returns false, a new q4.f_2 goes to
                                // c_4 instead.
                                if (t_2.f0(publicKey, stringExtra, str)) {
                                    ((t_2) purchaseParser).getClass();
                                    purchaseResult = t_2.K(stringExtra, str);
                                    n4.i_2 callback = new n4.i_2();
                                    configurator.invoke(callback);
                                    resultHandler = callback.a_5;
                                } else {
                                    purchaseResult = new q4.f_2();
                                    n4.i_2 callback = new n4.i_2();
                                    configurator.invoke(callback);
                                    resultHandler = callback.c_4;
                                }
                                resultHandler.invoke(purchaseResult);
                                // Return here so the shared handler.invoke(result) call below runs only
                                // for the exception and no-verification paths.
                                return;
                            } catch (NoSuchAlgorithmException | InvalidKeySpecException | InvalidKeyException | SignatureException | IllegalArgumentException e) {
                                // Any of these exceptions from the check, the parsing or the a_5
                                // call inside the try becomes the argument for c_4, so none of
                                // them propagates out of this method.
                                result = e;
                                n4.i_2 callback = new n4.i_2();
                                configurator.invoke(callback);
                                handler = callback.c_4;
                            }
                        } else {
                            ((t_2) purchaseParser).getClass();
                            result = t_2.K(stringExtra, str);
                            n4.i_2 callback = new n4.i_2();
                            configurator.invoke(callback);
                            handler = callback.a_5;
                        }
                        handler.invoke(result);
                    } else {
                        n4.i_2 callback = new n4.i_2();
                        configurator.invoke(callback);
                        callback.c_4.invoke(new IllegalStateException("Received data is not valid"));
                    }
                } else {
                    n4.i_2 callback = new n4.i_2();
                    configurator.invoke(callback);
                    callback.c_4.invoke(new IllegalStateException("Response code is not valid"));
                }
            }
        }
    }

    @Override
    @SuppressLint({"CommitPrefEdits"})
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loadPreferences();
        setupFullscreen();
        setContentView(R.layout.activity_billing);
        // Each findViewById result is null-checked at once, so a layout missing one of these ids
        // fails here rather than at first use.
        View findViewById = findViewById(R.id.txt_coins_);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.txt_coins_)");
        this.coinCounter = (CountAnimationTextView) findViewById;
        View findViewById2 = findViewById(R.id.img_coins_bag_1);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.img_coins_bag_1)");
        this.img_coins_bag_1 = (LottieAnimationView) findViewById2;
        View findViewById3 = findViewById(R.id.img_coins_bag_2);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.img_coins_bag_2)");
        this.img_coins_bag_2 = (LottieAnimationView) findViewById3;
        View findViewById4 = findViewById(R.id.img_coins_bag_3);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.img_coins_bag_3)");
        this.img_coins_bag_3 = (LottieAnimationView) findViewById4;
        View findViewById5 = findViewById(R.id.img_coins_bag_4);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.img_coins_bag_4)");
        this.img_coins_bag_4 = (LottieAnimationView) findViewById5;
        View findViewById6 = findViewById(R.id.img_coins_bag_5);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.img_coins_bag_5)");
        this.img_coins_bag_5 = (LottieAnimationView) findViewById6;
        View findViewById7 = findViewById(R.id.img_coins_bag_6);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.img_coins_bag_6)");
        this.img_coins_bag_6 = (LottieAnimationView) findViewById7;
        // overlayLayout and backButton are used without null checks in the theme branch, so the
        // layout must contain both ids.
        this.overlayLayout = (RelativeLayout) findViewById(R.id.rlt_main);
        this.backButton = (Button) findViewById(R.id.btn_back);
        View findViewById8 = findViewById(R.id.txt_1);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.txt_1)");
        this.label1 = (TextView) findViewById8;
        View findViewById9 = findViewById(R.id.txt_2);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.txt_2)");
        this.label2 = (TextView) findViewById9;
        View findViewById10 = findViewById(R.id.txt_3);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(R.id.txt_3)");
        this.label3 = (TextView) findViewById10;
        View findViewById11 = findViewById(R.id.txt_4);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(R.id.txt_4)");
        this.label4 = (TextView) findViewById11;
        View findViewById12 = findViewById(R.id.txt_5);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(R.id.txt_5)");
        this.label5 = (TextView) findViewById12;
        View findViewById13 = findViewById(R.id.txt_6);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(R.id.txt_6)");
        this.label6 = (TextView) findViewById13;
        View findViewById14 = findViewById(R.id.btn_buy_1);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "findViewById(R.id.btn_buy_1)");
        this.buyButton1 = (Button) findViewById14;
        View findViewById15 = findViewById(R.id.btn_buy_2);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "findViewById(R.id.btn_buy_2)");
        this.buyButton2 = (Button) findViewById15;
        View findViewById16 = findViewById(R.id.btn_buy_3);
        Intrinsics.checkNotNullExpressionValue(findViewById16, "findViewById(R.id.btn_buy_3)");
        this.buyButton3 = (Button) findViewById16;
        View findViewById17 = findViewById(R.id.btn_buy_4);
        Intrinsics.checkNotNullExpressionValue(findViewById17, "findViewById(R.id.btn_buy_4)");
        this.buyButton4 = (Button) findViewById17;
        View findViewById18 = findViewById(R.id.btn_buy_5);
        Intrinsics.checkNotNullExpressionValue(findViewById18, "findViewById(R.id.btn_buy_5)");
        this.buyButton5 = (Button) findViewById18;
        View findViewById19 = findViewById(R.id.btn_buy_6);
        Intrinsics.checkNotNullExpressionValue(findViewById19, "findViewById(R.id.btn_buy_6)");
        this.buyButton6 = (Button) findViewById19;
        View findViewById20 = findViewById(R.id.btn_free_coins);
        Intrinsics.checkNotNullExpressionValue(findViewById20, "findViewById(R.id.btn_free_coins)");
        this.freeCoinsButton = (Button) findViewById20;
        LottieAnimationView lottieAnimationView = this.img_coins_bag_1;
        if (lottieAnimationView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("img_coins_bag_1");
            throw null;
        }
        BaseActivity.loadAnimationFromUrl(lottieAnimationView, "http://cdn.example/snake/stickers/coins_buy.json");
        LottieAnimationView lottieAnimationView2 = this.img_coins_bag_2;
        if (lottieAnimationView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("img_coins_bag_2");
            throw null;
        }
        BaseActivity.loadAnimationFromUrl(lottieAnimationView2, "http://cdn.example/snake/stickers/coins_buy.json");
        LottieAnimationView lottieAnimationView3 = this.img_coins_bag_3;
        if (lottieAnimationView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("img_coins_bag_3");
            throw null;
        }
        BaseActivity.loadAnimationFromUrl(lottieAnimationView3, "http://cdn.example/snake/stickers/coins_buy.json");
        LottieAnimationView lottieAnimationView4 = this.img_coins_bag_4;
        if (lottieAnimationView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("img_coins_bag_4");
            throw null;
        }
        BaseActivity.loadAnimationFromUrl(lottieAnimationView4, "http://cdn.example/snake/stickers/coins_buy.json");
        LottieAnimationView lottieAnimationView5 = this.img_coins_bag_5;
        if (lottieAnimationView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("img_coins_bag_5");
            throw null;
        }
        BaseActivity.loadAnimationFromUrl(lottieAnimationView5, "http://cdn.example/snake/stickers/coins_buy.json");
        LottieAnimationView lottieAnimationView6 = this.img_coins_bag_6;
        if (lottieAnimationView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("img_coins_bag_6");
            throw null;
        }
        BaseActivity.loadAnimationFromUrl(lottieAnimationView6, "http://cdn.example/snake/stickers/coins_buy.json");
        // Opens the private snake_UserData preferences and assigns both the preferences and a new
        // editor to inherited fields.
        this.preferencesEditor = (this.preferences = getSharedPreferences("snake_UserData", MODE_PRIVATE)).edit();
        this.totalCoins = this.preferences.getInt("Totalcoins", 0);
        int spent = this.spentCoins = this.preferences.getInt("s_coins", 0);
        // The balance is derived rather than stored: Totalcoins minus s_coins, both defaulting to
        // 0. Example: 1200 total and 450 spent gives 750; a spent value larger than the total
        // gives a negative balance.
        this.availableCoins = this.totalCoins - spent;
        CountAnimationTextView countAnimationTextView = this.coinCounter;
        if (countAnimationTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt_coins_");
            throw null;
        }
        // The pattern groups digits in threes using the default locale's separator, so 750000
        // displays as 750,000 under a locale that uses a comma.
        countAnimationTextView.setDecimalFormat(new DecimalFormat("###,###,###"));
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        countAnimationTextView.setInterpolator(interpolator);
        countAnimationTextView.setAnimationDuration(3000L);
        CountAnimationTextView countAnimationTextView2 = this.coinCounter;
        if (countAnimationTextView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt_coins_");
            throw null;
        }
        // Counts up from 0 to the balance over 3000 ms; with AccelerateInterpolator the counting
        // starts slowly and speeds up toward the end.
        countAnimationTextView2.countAnimation(0, this.availableCoins);
        TextView[] labels = new TextView[7];
        TextView labelView1 = this.label1;
        if (labelView1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt_1");
            throw null;
        }
        labels[0] = labelView1;
        TextView labelView2 = this.label2;
        if (labelView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt_2");
            throw null;
        }
        labels[1] = labelView2;
        TextView labelView3 = this.label3;
        if (labelView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt_3");
            throw null;
        }
        labels[2] = labelView3;
        TextView labelView4 = this.label4;
        if (labelView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt_4");
            throw null;
        }
        labels[3] = labelView4;
        TextView labelView5 = this.label5;
        if (labelView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt_5");
            throw null;
        }
        labels[4] = labelView5;
        TextView labelView6 = this.label6;
        if (labelView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt_6");
            throw null;
        }
        labels[5] = labelView6;
        labels[6] = labelView6;
        applyBoldTypeface(labels);
        // Index 0 holds the free coins button and indices 1 to 6 hold the buy buttons in order;
        // all seven go to applyTypeface.
        Button[] buttons = new Button[7];
        Button button = this.freeCoinsButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_free_coins");
            throw null;
        }
        buttons[0] = button;
        Button button1 = this.buyButton1;
        if (button1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_buy_1");
            throw null;
        }
        buttons[1] = button1;
        Button button2 = this.buyButton2;
        if (button2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_buy_2");
            throw null;
        }
        buttons[2] = button2;
        Button button3 = this.buyButton3;
        if (button3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_buy_3");
            throw null;
        }
        buttons[3] = button3;
        Button button4 = this.buyButton4;
        if (button4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_buy_4");
            throw null;
        }
        buttons[4] = button4;
        Button button5 = this.buyButton5;
        if (button5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_buy_5");
            throw null;
        }
        buttons[5] = button5;
        Button button6 = this.buyButton6;
        if (button6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_buy_6");
            throw null;
        }
        buttons[6] = button6;
        applyTypeface(buttons);
        // Only themes 0 to 4 set textColor and themeButtonBackground. For any other value textColor stays 0,
        // and the getColor calls below have no valid resource to read.
        int theme = this.theme;
        View themedButton;
        int buttonBackground;
        if (theme != 0) {
            // Theme 1 uses this preset value for the back button without assigning
            // buttonBackground again. Themes 2 and 0 overwrite it with their own drawables.
            buttonBackground = R.drawable.btn_back_summer_snake;
            if (theme != 1) {
                if (theme != 2) {
                    if (theme != 3) {
                        if (theme == 4) {
                            // Theme 4 sets the back button directly, and passing 0 to the layout
                            // removes its background drawable.
                            this.backButton.setBackgroundResource(R.drawable.btn_back_summer_snake);
                            this.overlayLayout.setBackgroundResource(0);
                            this.textColor = R.color.black;
                            this.themeButtonBackground = R.drawable.btn_save_summer;
                        }
                    } else {
                        this.overlayLayout.setBackgroundResource(R.drawable.bg_winter_snake);
                        this.backButton.setBackgroundResource(R.drawable.btn_back_winter_snake);
                        this.textColor = R.color.winter;
                        this.themeButtonBackground = R.drawable.btn_save_winter;
                    }
                } else {
                    this.textColor = R.color.fall;
                    this.themeButtonBackground = R.drawable.btn_save_fall;
                    this.overlayLayout.setBackgroundResource(R.drawable.bg_fall_snake);
                    themedButton = this.backButton;
                    buttonBackground = R.drawable.btn_back_fall_snake;
                    themedButton.setBackgroundResource(buttonBackground);
                }
            } else {
                this.textColor = R.color.summer;
                this.themeButtonBackground = R.drawable.btn_save_summer;
                this.overlayLayout.setBackgroundResource(R.drawable.bg_summer_snake);
                themedButton = this.backButton;
                themedButton.setBackgroundResource(buttonBackground);
            }
        } else {
            this.textColor = R.color.spring;
            this.themeButtonBackground = R.drawable.btn_save_spring;
            this.overlayLayout.setBackgroundResource(R.drawable.bg_spring_snake);
            themedButton = this.backButton;
            buttonBackground = R.drawable.btn_back_spring_snake;
            themedButton.setBackgroundResource(buttonBackground);
        }
        TextView countAnimationTextView3 = this.coinCounter;
        if (countAnimationTextView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt_coins_");
            throw null;
        }
        // textColor is a resource id, so it is resolved through getColor before use; the counter
        // and the six labels all get the same color.
        countAnimationTextView3.setTextColor(getResources().getColor(this.textColor));
        TextView textView = this.label1;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt_1");
            throw null;
        }
        textView.setTextColor(getResources().getColor(this.textColor));
        TextView textView2 = this.label2;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt_2");
            throw null;
        }
        textView2.setTextColor(getResources().getColor(this.textColor));
        TextView textView3 = this.label3;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt_3");
            throw null;
        }
        textView3.setTextColor(getResources().getColor(this.textColor));
        TextView textView4 = this.label4;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt_4");
            throw null;
        }
        textView4.setTextColor(getResources().getColor(this.textColor));
        TextView textView5 = this.label5;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt_5");
            throw null;
        }
        textView5.setTextColor(getResources().getColor(this.textColor));
        TextView textView6 = this.label6;
        if (textView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt_6");
            throw null;
        }
        textView6.setTextColor(getResources().getColor(this.textColor));
        View button7 = this.freeCoinsButton;
        if (button7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_free_coins");
            throw null;
        }
        // themeButtonBackground is used as the background drawable for all seven buttons.
        button7.setBackgroundResource(this.themeButtonBackground);
        View button8 = this.buyButton1;
        if (button8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_buy_1");
            throw null;
        }
        button8.setBackgroundResource(this.themeButtonBackground);
        View button9 = this.buyButton2;
        if (button9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_buy_2");
            throw null;
        }
        button9.setBackgroundResource(this.themeButtonBackground);
        View button10 = this.buyButton3;
        if (button10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_buy_3");
            throw null;
        }
        button10.setBackgroundResource(this.themeButtonBackground);
        View button11 = this.buyButton4;
        if (button11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_buy_4");
            throw null;
        }
        button11.setBackgroundResource(this.themeButtonBackground);
        View button12 = this.buyButton5;
        if (button12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_buy_5");
            throw null;
        }
        button12.setBackgroundResource(this.themeButtonBackground);
        View button13 = this.buyButton6;
        if (button13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_buy_6");
            throw null;
        }
        button13.setBackgroundResource(this.themeButtonBackground);
        PackageManager packageManager2 = getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager2, "packageManager");
        this.packageManager = packageManager2;
        // When purchase has not run yet, this first call to getPaymentHelper is what builds the
        // helper.
        i4.h_2 paymentHelper = getPaymentHelper();
        paymentHelper.getClass();
        i4.f_2 billing = paymentHelper.a;
        billing.getClass();
        // The connection wraps an i4.c_2 over billing. Its b, c and d slots are then filled with
        // objects that each hold the connection, before it is stored as billing.a.
        n4.g_2 connection = new n4.g_2(new i4.c_2(billing));
        connection.b = new n4.d_2(connection);
        connection.c = new n4.b_2(connection);
        connection.d = new n4.f_2(connection);
        Unit unit = Unit.INSTANCE;
        billing.a = connection;
        // Two candidates are prepared. The service connection is tried first, and activeConnection
        // starts out as that one. The receiver connection replaces it below only when binding does
        // not succeed.
        j4.d_2 serviceConnection = new j4.d_2(billing.c, billing.h, billing.e, billing.d, billing.f, billing.g, new i4.d_2(billing));
        j4.a_2 activeConnection = serviceConnection;
        j4.c_2 receiverConnection = new j4.c_2(billing.d, billing.f);
        Context context = billing.c;
        n4.g_2 serviceCallback = billing.a;
        // billing.a was assigned just above, so this guard passes here. The same guard is repeated
        // before the receiver path and before paymentConnection is set.
        if (serviceCallback == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        Intrinsics.checkNotNullParameter(context, "context");
        // Only weak references are kept, so this connection does not hold the callback or the
        // context strongly.
        serviceConnection.d = new WeakReference<>(serviceCallback);
        serviceConnection.e = new WeakReference<>(context);
        // Setting an explicit package limits both the service lookup and the bind to that single
        // package.
        Intent intent = new Intent("ir.cafebazaar.pardakht.InAppBillingService.BIND");
        intent.setPackage("com.farsitel.bazaar");
        // A null or empty result means no matching service is installed. In that case q4.a_2(0) is
        // passed to serviceCallback.c and the intent is cleared, so binding is skipped.
        Collection<?> queryIntentServices = context.getPackageManager().queryIntentServices(intent, 0);
        boolean noService = true;
        if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
            noService = false;
        }
        if (noService) {
            ((Function1) serviceCallback.c).invoke(new q4.a_2(0));
            intent = null;
        }
        boolean bound;
        if (intent != null) {
            // A false result from t_2.e0 takes the same path: q4.a_2(0) goes to the c slot and
            // binding is skipped.
            if (!t_2.e0(context)) {
                ((Function1) serviceCallback.c).invoke(new q4.a_2(0));
                intent = null;
            }
            if (intent != null) {
                try {
                    // Flag 1 is Context.BIND_AUTO_CREATE. A SecurityException is passed to the c
                    // slot and counts as not bound, which leads to the receiver path.
                    bound = context.bindService(intent, serviceConnection, 1);
                } catch (SecurityException e) {
                    ((Function1) serviceCallback.c).invoke(e);
                    bound = false;
                }
            } else {
                bound = false;
            }
        } else {
            bound = false;
        }
        // Fall back to the broadcast based connection when the billing service can't be bound
        if (!bound) {
            Context receiverContext = billing.c;
            n4.g_2 receiverCallback = billing.a;
            if (receiverCallback == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            Intrinsics.checkNotNullParameter(receiverContext, "context");
            receiverConnection.b = new WeakReference<>(receiverCallback);
            receiverConnection.c = new WeakReference<>(receiverContext);
            // The receiver path also needs t_2.e0 to return true. If it returns false, nothing is
            // sent, but receiverConnection still becomes the active connection below.
            if (t_2.e0(receiverContext)) {
                PackageInfo packageInfo = null;
                try {
                    // Any lookup failure, including the package not being installed, is swallowed;
                    // packageInfo stays null and the version becomes 0.
                    packageInfo = receiverContext.getPackageManager().getPackageInfo("com.farsitel.bazaar", 0);
                } catch (Exception unused) {
                }
                long longVersionCode;
                if (packageInfo != null) {
                    // getLongVersionCode exists only from API 28; older devices read the int
                    // versionCode field instead.
                    if (Build.VERSION.SDK_INT >= 28) {
                        longVersionCode = packageInfo.getLongVersionCode();
                    } else {
                        longVersionCode = packageInfo.versionCode;
                    }
                } else {
                    longVersionCode = 0L;
                }
                // There are three outcomes. Above the threshold, a receiver is registered and a
                // broadcast is sent. Between 1 and the threshold, q4.b_2(0) is passed to the c
                // slot. At 0, when no package info was found, nothing more happens.
                if (longVersionCode > 801301) {
                    j4.b_2 receiver = receiverConnection.d = new j4.b_2(receiverConnection);
                    // The receiver collection is static and shared, so the add is done while
                    // holding BillingReceiver.a as the lock.
                    synchronized (BillingReceiver.a) {
                        BillingReceiver.b.add(receiver);
                    }
                    // The intent returned by receiverConnection.d() gets the support action. It is
                    // broadcast only if the weakly held context has not been cleared.
                    Intent supportIntent = receiverConnection.d();
                    supportIntent.setAction("com.farsitel.bazaar.billingSupport");
                    Reference contextReference = receiverConnection.c;
                    if (contextReference != null) {
                        Context targetContext = (Context) contextReference.get();
                        if (targetContext != null) {
                            targetContext.sendBroadcast(supportIntent);
                        }
                    }
                } else if (longVersionCode > 0L) {
                    ((Function1) receiverCallback.c).invoke(new q4.b_2(0));
                }
            }
            activeConnection = receiverConnection;
        }
        // Whichever connection was chosen, service or receiver, is stored as billing.b.
        billing.b = activeConnection;
        n4.g_2 paymentCallback = billing.a;
        if (paymentCallback == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        this.paymentConnection = paymentCallback;
        Button button14 = this.buyButton1;
        if (button14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_buy_1");
            throw null;
        }
        // Odd-numbered buy buttons get PremiumCoinClickListener and even-numbered ones
        // BasicCoinClickListener, each with an index. Buttons 1, 3 and 5 map to premium 0, 1 and
        // 2, and buttons 2, 4 and 6 map to basic 0, 1 and 2.
        button14.setOnClickListener(new PremiumCoinClickListener(this, 0));
        Button button15 = this.buyButton2;
        if (button15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_buy_2");
            throw null;
        }
        button15.setOnClickListener(new BasicCoinClickListener(this, 0));
        Button button16 = this.buyButton3;
        if (button16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_buy_3");
            throw null;
        }
        button16.setOnClickListener(new PremiumCoinClickListener(this, 1));
        Button button17 = this.buyButton4;
        if (button17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_buy_4");
            throw null;
        }
        button17.setOnClickListener(new BasicCoinClickListener(this, 1));
        Button button18 = this.buyButton5;
        if (button18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_buy_5");
            throw null;
        }
        button18.setOnClickListener(new PremiumCoinClickListener(this, 2));
        Button button19 = this.buyButton6;
        if (button19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_buy_6");
            throw null;
        }
        button19.setOnClickListener(new BasicCoinClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        n4.g_2 connection = this.paymentConnection;
        if (connection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paymentConnection");
            throw null;
        }
        connection.e.invoke();
        super.onDestroy();
    }

    /**
     * The first call runs the lazy initializer; later calls return the same helper instance.
     */
    public final i4.h_2 getPaymentHelper() {
        return (i4.h_2) paymentHelperLazy.getValue();
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Takes the clicked view and acts only on the back and free coins ids; any other id returns
     * without doing anything.
     */
    public final void btns_click(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        switch (view.getId()) {
            // R.id.btn_back is the same id looked up for backButton in onCreate, so that button
            // acts as back.
            case R.id.btn_back:
                onBackPressed();
                return;
            case R.id.btn_free_coins:
                // Opens GetCoins on top of this screen without finishing it, so going back returns
                // here.
                startActivity(new Intent(this, GetCoins.class));
                return;
            default:
                return;
        }
    }
}
