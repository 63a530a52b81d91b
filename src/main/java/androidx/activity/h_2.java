package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.v0_2;
import androidx.core.widget.ContentLoadingProgressBar;

import com.brateno.snake_land.GetCoins;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.search.SearchView;

import g1.b0_2;
import g1.e0_2;
import g1.f0_2;
import g1.z_2;

import h0.a0_2;
import h0.q0_2;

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
 * One Runnable whose work is chosen by type, with target cast per case. Type 15 and any unlisted
 * value fall to the default case.
 */
public final class h_2 implements Runnable {
    public final int type;
    public final Object target;

    public h_2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        androidx.appcompat.view.menu.h_2 menuItem = null;
        switch (this.type) {
            case 0:
                i_2.d((i_2) this.target);
                return;
            case 1:
                // The expanded item is collapsed only when both the presenter and its item exist.
                Toolbar.f_2 presenter = ((Toolbar) this.target).L;
                if (presenter != null) {
                    menuItem = presenter.b;
                }
                if (menuItem != null) {
                    menuItem.collapseActionView();
                    return;
                }
                return;
            case 2:
                ((v0_2) this.target).a();
                return;
            case 3:
                Activity activity = (Activity) this.target;
                int compatField = w.a_2.b;
                // A finishing activity is left alone.
                if (activity.isFinishing()) {
                    return;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                // API 28 and above always use a plain recreate.
                if (sdkInt >= 28) {
                    Class<?> cls = w.e_2.a;
                    activity.recreate();
                } else {
                    Class<?> cls = w.e_2.a;
                    // On API 26 and 27 the relaunch goes through the reflected method, so that
                    // method must be present.
                    boolean isApi26Or27 = sdkInt == 26 || sdkInt == 27;
                    Method relaunchMethod = w.e_2.f;
                    boolean recreated = false;
                    if ((!isApi26Or27 || relaunchMethod != null) && (w.e_2.e != null || w.e_2.d != null)) {
                        try {
                            // Both the token and the thread object must be non-null. Otherwise
                            // this falls through to a plain recreate.
                            Object token = w.e_2.c.get(activity);
                            if (token != null) {
                                Object activityThread = w.e_2.b.get(activity);
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    w.e_2.a_2 lifecycleCallbacks = new w.e_2.a_2(activity);
                                    // The callbacks are registered before the relaunch. w.c_2 is
                                    // posted in finally, so it is queued even when invoke throws.
                                    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                    Handler handler = w.e_2.g;
                                    handler.post(new w.b_2(lifecycleCallbacks, token));
                                    try {
                                        if (isApi26Or27) {
                                            relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        handler.post(new w.c_2(application, lifecycleCallbacks));
                                    }
                                    // This is set only after the relaunch returns. An exception
                                    // leaves it false, so the plain recreate below runs.
                                    recreated = true;
                                }
                            }
                        } catch (Throwable e) {
                        }
                    }
                    // falls back to a plain recreate when the relaunch could not be done
                    if (!recreated) {
                        activity.recreate();
                    }
                }
                return;
            case 4:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 5:
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) this.target;
                int progressBarField = ContentLoadingProgressBar.c;
                System.currentTimeMillis();
                // 0 is View.VISIBLE.
                contentLoadingProgressBar.setVisibility(0);
                return;
            case 6:
                ((androidx.emoji2.text.k_2.b_2) this.target).c();
                return;
            case 7:
                // The pool has no core threads and a 0 ms keep-alive, so its single worker ends
                // once the queue is empty.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new c.f_2((Context) this.target, 1));
                return;
            case 8:
                HashMap taskCache = g1.o_2.a;
                s1.h_2.b((InputStream) this.target);
                return;
            case 9:
                z_2 lottieDrawable = (z_2) this.target;
                boolean asyncUpdates = z_2.P;
                Drawable.Callback callback = lottieDrawable.getCallback();
                if (callback != null) {
                    callback.invalidateDrawable(lottieDrawable);
                    return;
                }
                return;
            case 10:
                f0_2 lottieTask = (f0_2) this.target;
                // A value takes precedence over an error. Failure listeners are notified only when
                // no value is set.
                e0_2 result = lottieTask.d;
                if (result != null) {
                    Object value = result.a;
                    if (value != null) {
                        lottieTask.b(value);
                        return;
                    }
                    Throwable error = result.b;
                    synchronized (lottieTask) {
                        // Listeners are copied under the lock so the loop does not walk the live
                        // list.
                        ArrayList arrayList = new ArrayList(lottieTask.b);
                        // With no listener the error is logged rather than dropped.
                        if (arrayList.isEmpty()) {
                            s1.c_2.c("Lottie encountered an error but no failure listener was added:", error);
                        } else {
                            for (Object listener : arrayList) {
                                ((b0_2) listener).onResult(error);
                            }
                        }
                    }
                    return;
                }
                return;
            case 11:
                GetCoins getCoins = ((CoinsTimerTask) this.target).coins;
                // The counter drops by one per run and is shown as seconds. For example, 3725
                // shows as 01:02:05, and the hours wrap at 24.
                long remaining = getCoins.startTimeMillis;
                // At 0 the timer is cancelled, and the video counter is reset both in memory and
                // in preferences.
                if (remaining == 0) {
                    getCoins.countdownTimer2.cancel();
                    getCoins.videoCounter = 0;
                    getCoins.preferencesEditor.putInt("counterShowVideo", 0).apply();
                    getCoins.winsText.setText(getCoins.getResources().getString(2131886563));
                    getCoins.statusText2.setText("");
                    getCoins.adButton.setEnabled(true);
                    getCoins.adButton.setBackgroundResource(getCoins.playerCount);
                    return;
                }
                long updated = remaining - 1;
                getCoins.startTimeMillis = updated;
                getCoins.statusText2.setText(String.format(Locale.ENGLISH, "%02d", Long.valueOf((updated / 3600) % 24)) + ":" + String.format(Locale.ENGLISH, "%02d", Long.valueOf((updated / 60) % 60)) + ":" + String.format(Locale.ENGLISH, "%02d", Long.valueOf(updated % 60)));
                return;
            case 12:
                ((CarouselLayoutManager) this.target).a1();
                return;
            case 13:
                SearchView searchView = (SearchView) this.target;
                View editText = searchView.j;
                // Focus moves off the edit text, and goes to t when t exists.
                editText.clearFocus();
                View focusView = searchView.t;
                if (focusView != null) {
                    focusView.requestFocus();
                }
                // When z is set and a controller exists, the keyboard is hidden that way. In all
                // other cases the input method manager is used.
                if (searchView.z) {
                    q0_2 insetsController = a0_2.j(editText);
                    if (insetsController != null) {
                        insetsController.a.a(8);
                        return;
                    }
                }
                InputMethodManager inputMethodManager = k3.a0_2.f(editText);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                return;
            case 14:
                ((x3.d_2) this.target).t(true);
                return;
            default:
                x3.j_2 dropdownDelegate = (x3.j_2) this.target;
                // The popup state is read once, then passed to t and stored in m.
                boolean popupShowing = dropdownDelegate.h.isPopupShowing();
                dropdownDelegate.t(popupShowing);
                dropdownDelegate.m = popupShowing;
                return;
        }
    }
}
