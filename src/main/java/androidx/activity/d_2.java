package androidx.activity;

import a0.u_2;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.v0_2;
import androidx.core.widget.ContentLoadingProgressBar;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.brateno.snake_land.BaseActivity;
import com.brateno.snake_land.GetCoins;
import com.brateno.snake_land.Main;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import g1.z_2;

import java.nio.MappedByteBuffer;
import java.util.concurrent.Semaphore;

import app.listeners.MainAnimatorListener;
import app.listeners.SnakeTimerTask;
import app.listeners.UiTickTask;

/**
 * One Runnable whose work is chosen by type. target is cast per case, so pairing a type with a
 * target of the wrong class throws ClassCastException. Types 2, 5 and 15, and any unlisted value,
 * fall to the default case.
 */
public final class d_2 implements Runnable {
    public final int type;
    public final Object target;

    public d_2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds the emoji metadata from the fetched font and reports the outcome to the loader's
     * callback. loader.b() runs after both success and failure.
     */
    private final void loadEmojiFont() {
        androidx.emoji2.text.k_2.b_2 loader = (androidx.emoji2.text.k_2.b_2) this.target;
        synchronized (loader.d) {
            // With no callback there is nobody to report to, so the load is skipped.
            if (loader.h == null) {
                return;
            }
        }
        try {
            e0.m_2 fontInfo = loader.d();
            int resultCode = fontInfo.e;
            // Code 2 only waits for the lock and then continues. Any nonzero code, 2 included,
            // still throws below.
            if (resultCode == 2) {
                // only waits until the lock is free
                synchronized (loader.d) {
                }
            }
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            androidx.emoji2.text.m_2 metadataRepo;
            try {
                int traceField = d0.i_2.a;
                // Trace sections are nested, and each begin is paired with an end in a finally
                // block, so they stay balanced when building fails.
                d0.i_2.a_2.a("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.a;
                Typeface typeface = a0.l_2.a.b(context, new e0.m_2[]{fontInfo}, 0);
                MappedByteBuffer buffer = u_2.e(loader.a, fontInfo.a);
                // Both the typeface and the mapped buffer are required. A missing one becomes a
                // failure reported through the catch below.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    d0.i_2.a_2.a("EmojiCompat.MetadataRepo.create");
                    metadataRepo = new androidx.emoji2.text.m_2(typeface, androidx.emoji2.text.l_2.a(buffer));
                } finally {
                    d0.i_2.a_2.b();
                }
            } finally {
                d0.i_2.a_2.b();
            }
            // The callback is read and called under the same lock that guards its null check
            // above.
            synchronized (loader.d) {
                androidx.emoji2.text.f_2.h_2 loaderCallback = loader.h;
                if (loaderCallback != null) {
                    loaderCallback.b(metadataRepo);
                }
            }
            loader.b();
        } catch (Throwable error) {
            synchronized (loader.d) {
                androidx.emoji2.text.f_2.h_2 loaderCallback = loader.h;
                if (loaderCallback != null) {
                    loaderCallback.a(error);
                }
            }
            loader.b();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((ComponentActivity) this.target).invalidateOptionsMenu();
                return;
            case 1:
                // The pending runnable runs at most once per set. It is cleared after running, so
                // a repeat call does nothing.
                ComponentActivity.e_2 executor = (ComponentActivity.e_2) this.target;
                Runnable pendingRunnable = executor.b;
                if (pendingRunnable != null) {
                    pendingRunnable.run();
                    executor.b = null;
                }
                return;
            case 3:
                ((Toolbar) this.target).l();
                return;
            case 4:
                ((v0_2) this.target).c(false);
                return;
            case 6:
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) this.target;
                int progressBarField = ContentLoadingProgressBar.c;
                // 8 is View.GONE.
                contentLoadingProgressBar.setVisibility(8);
                return;
            case 7:
                loadEmojiFont();
                return;
            case 8:
                androidx.lifecycle.r_2 lifecycleOwner = (androidx.lifecycle.r_2) this.target;
                androidx.lifecycle.r_2 instance = androidx.lifecycle.r_2.i;
                b5.g_2.e(lifecycleOwner, "this$0");
                // ON_PAUSE is sent when b is 0 and sets c. ON_STOP needs a at 0 and c set, so
                // within this run pause is dispatched before stop.
                if (lifecycleOwner.b == 0) {
                    lifecycleOwner.c = true;
                    lifecycleOwner.f.e(androidx.lifecycle.f_2.a_2.ON_PAUSE);
                }
                if (lifecycleOwner.a == 0 && lifecycleOwner.c) {
                    lifecycleOwner.f.e(androidx.lifecycle.f_2.a_2.ON_STOP);
                    lifecycleOwner.d = true;
                    return;
                }
                return;
            case 9:
                z_2 lottieDrawable = (z_2) this.target;
                Semaphore semaphore = lottieDrawable.K;
                o1.c_2 compositionLayer = lottieDrawable.p;
                if (compositionLayer != null) {
                    try {
                        // The layer's progress is applied while holding the semaphore.
                        semaphore.acquire();
                        compositionLayer.t(lottieDrawable.b.c());
                        if (z_2.P && lottieDrawable.I) {
                            // The handler and runnable are created once and reused for later
                            // posts.
                            if (lottieDrawable.L == null) {
                                lottieDrawable.L = new Handler(Looper.getMainLooper());
                                lottieDrawable.M = new h_2(9, lottieDrawable);
                            }
                            // Posts h_2 type 9, which invalidates the drawable on the main looper.
                            lottieDrawable.L.post(lottieDrawable.M);
                            return;
                        }
                        return;
                    } catch (InterruptedException e) {
                        return;
                    } finally {
                        semaphore.release();
                    }
                }
                return;
            case 10:
                GetCoins getCoins = (GetCoins) this.target;
                int idleState = GetCoins.STATE_IDLE;
                com.plattysoft.leonids.e_2 particleSystem = new com.plattysoft.leonids.e_2(getCoins, 50, 2131231306, 20000L);
                // The first two arguments are 0.1 and 0.2 times q. With q = 2 that gives 0.2 and
                // 0.4.
                particleSystem.m.add(new f4.a_2(particleSystem.q * 0.1f, particleSystem.q * 0.2f, 0, 360, 1));
                particleSystem.m.add(new f4.d_2(90.0f, 180.0f));
                particleSystem.j();
                particleSystem.h(getCoins.overlayLayout, 100);
                return;
            case 11:
                Main main = (Main) this.target;
                main.progressBar.setVisibility(8);
                main.loadingView.setVisibility(8);
                main.bottomBar.setVisibility(0);
                // A showAds value of "0" makes the ad view INVISIBLE, so it keeps its space. Any
                // other value makes it VISIBLE.
                if (main.showAds.equals("0")) {
                    main.adView.setVisibility(4);
                } else {
                    main.adView.setVisibility(0);
                }
                ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(main.leftBar, "translationY", main.leftBar.getTranslationY(), 0.0f);
                objectAnimatorOfFloat.setDuration(400L);
                objectAnimatorOfFloat.start();
                objectAnimatorOfFloat.addListener(new MainAnimatorListener(main));
                // Themes 0 to 4 choose a background, and 4 clears it with resource 0. Any other
                // theme leaves the current background unchanged.
                switch (main.theme) {
                    case 0:
                        main.bottomBar.setBackgroundResource(2131230918);
                        break;
                    case 1:
                        main.bottomBar.setBackgroundResource(2131230919);
                        break;
                    case 2:
                        main.bottomBar.setBackgroundResource(2131230917);
                        break;
                    case 3:
                        main.bottomBar.setBackgroundResource(2131230920);
                        break;
                    case 4:
                        main.bottomBar.setBackgroundResource(0);
                        break;
                }
                main.applyPageTheme();
                YoYo.with(Techniques.FadeIn).duration(900L).playOn(main.bottomBar);
                return;
            case 12:
                ((UiTickTask) this.target).game.totalPlayTime++;
                BaseActivity baseActivity = ((UiTickTask) this.target).game;
                baseActivity.preferencesEditor.putLong("totalTime", baseActivity.totalPlayTime).apply();
                return;
            case 13:
                ((SnakeTimerTask) this.target).snake.totalPlayTime++;
                BaseActivity baseActivity2 = ((SnakeTimerTask) this.target).snake;
                baseActivity2.preferencesEditor.putLong("totalTime", baseActivity2.totalPlayTime).apply();
                return;
            case 14:
                int bottomBarField = BottomAppBar.s0;
                ((View) this.target).requestLayout();
                return;
            case 16:
                ((l3.c_2) this.target).a(true);
                return;
            case 17:
                SideSheetBehavior.c_2 settleRunnable = (SideSheetBehavior.c_2) this.target;
                // b is cleared first, on every path.
                settleRunnable.b = false;
                n0.c_2 dragHelper = settleRunnable.this$0.i;
                // If the drag helper is absent or g() is false, y(a) is applied only in state 2.
                // Otherwise a(a) runs again.
                if (dragHelper == null || !dragHelper.g()) {
                    int state = settleRunnable.this$0.h;
                    if (state == 2) {
                        settleRunnable.this$0.y(settleRunnable.a);
                        return;
                    }
                    return;
                }
                settleRunnable.a(settleRunnable.a);
                return;
            default:
                ((TextInputLayout) this.target).d_4.requestLayout();
                return;
        }
    }
}
