/*
 * Runs one of several actions, chosen by an integer type, against a target of the class each case
 * expects. The cases cover toolbar and progress-bar UI, recreating an activity, showing the
 * keyboard, closing a stream, redrawing a Lottie drawable and the spin countdown of the coin
 * screen. Each run of case 11 takes one second off spinWaitSeconds and shows the rest. At zero it
 * stops the timer and re-enables the ad button.
 */
package androidx.activity;

import com.brateno.snake_land.R;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.utils.Utils;
import com.brateno.snake_land.GetCoins;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.listeners.CoinsTimerTask;

/**
 * One Runnable whose work is chosen by type, with target cast per case. Any unlisted type does
 * nothing.
 */
public final class h_2 implements Runnable {
    /**
     * Only 1, 3, 4, 5, 8, 9 and 11 have cases; any other value does nothing.
     */
    public final int type;
    public final Object target;

    public h_2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 1:
                ((Toolbar) this.target).collapseActionView();
                return;
            case 3:
                Activity activity = (Activity) this.target;
                // An activity that is already finishing is not recreated.
                if (activity.isFinishing()) {
                    return;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 28 the platform recreate is called directly; older levels go through
                // ActivityCompat.
                if (sdkInt >= 28) {
                    activity.recreate();
                } else {
                    ActivityCompat.recreate(activity);
                }
                return;
            case 4:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 5:
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) this.target;
                System.currentTimeMillis();
                contentLoadingProgressBar.setVisibility(View.VISIBLE);
                return;
            case 8:
                Utils.closeQuietly((InputStream) this.target);
                return;
            case 9:
                LottieDrawable lottieDrawable = (LottieDrawable) this.target;
                Drawable.Callback callback = lottieDrawable.getCallback();
                // With no callback, nothing is listening for redraws, so the case just ends.
                if (callback != null) {
                    callback.invalidateDrawable(lottieDrawable);
                    return;
                }
                return;
            case 11:
                GetCoins getCoins = ((CoinsTimerTask) this.target).activity;
                long remaining = getCoins.spinWaitSeconds;
                // The zero check comes before the decrement, so the tick that finds 0 does the
                // reset instead of counting down. A count that starts at zero or above therefore
                // never goes negative.
                if (remaining == 0) {
                    getCoins.spinCountdownTimer.cancel();
                    getCoins.counterShowVideo = 0;
                    getCoins.preferencesEditor.putInt("counterShowVideo", 0).apply();
                    getCoins.spinInfoText.setText(getCoins.getResources().getString(R.string.the_wheel_of_fortune_is_activated_you_can_spin));
                    getCoins.spinCountdownText.setText("");
                    getCoins.adButton.setEnabled(true);
                    getCoins.adButton.setBackgroundResource(getCoins.themeButtonBackground);
                    return;
                }
                // For example, a remaining 3726 becomes 3725, and the new value is both stored and
                // shown.
                long updated = remaining - 1;
                getCoins.spinWaitSeconds = updated;
                // Shows hours:minutes:seconds, two ASCII digits each under Locale.ENGLISH; for
                // example, 3725 gives 01:02:05. Hours wrap at 24, so 90000 seconds (25 h) shows
                // 01:00:00.
                getCoins.spinCountdownText.setText(String.format(Locale.ENGLISH, "%02d", Long.valueOf((updated / 3600) % 24)) + ":" + String.format(Locale.ENGLISH, "%02d", Long.valueOf((updated / 60) % 60)) + ":" + String.format(Locale.ENGLISH, "%02d", Long.valueOf(updated % 60)));
                return;
        }
    }
}
