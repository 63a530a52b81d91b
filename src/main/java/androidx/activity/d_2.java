/*
 * Runs one of several UI and bookkeeping actions, chosen by an integer type given at construction,
 * against an untyped target. The cases that touch views must run on the thread that owns those
 * views. Cases 12 and 13 update the same play-time counter on the activity and save it on each
 * tick. Case 11 reveals the main screen when loading ends.
 */
package androidx.activity;

import com.brateno.snake_land.R;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.brateno.snake_land.BaseActivity;
import com.brateno.snake_land.GetCoins;
import com.brateno.snake_land.Main;

import java.nio.MappedByteBuffer;
import java.util.concurrent.Semaphore;

import app.listeners.MainAnimatorListener;
import app.listeners.SnakeTimerTask;
import app.listeners.PlayTimeTask;

/**
 * One Runnable whose work is chosen by type. target is cast per case, so pairing a type with a
 * target of the wrong class throws ClassCastException. Any unlisted type does nothing.
 */
public final class d_2 implements Runnable {
    /**
     * Only 0, 3, 6, 10, 11, 12, 13 and 14 have cases.
     */
    public final int type;
    /**
     * The class this must have depends on type; for example, type 11 needs a Main and type 14
     * accepts any View.
     */
    public final Object target;

    public d_2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((ComponentActivity) this.target).invalidateOptionsMenu();
                return;
            case 3:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 6:
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) this.target;
                // GONE hides the bar and also removes it from layout.
                contentLoadingProgressBar.setVisibility(View.GONE);
                return;
            case 10:
                GetCoins getCoins = (GetCoins) this.target;
                int idleState = GetCoins.STATE_IDLE;
                // Emitter with a pool of 50 pink star particles, each living 20000 ms.
                com.plattysoft.leonids.ParticleSystem particleSystem = new com.plattysoft.leonids.ParticleSystem(getCoins, 50, R.drawable.star_pink, 20000L);
                // Speeds are multiplied by dpToPxScale, so they stay the same in dp on any screen
                // density; angles cover the full 0 to 360 degrees.
                particleSystem.initializers.add(new initializers.SpeedAngleInitializer(particleSystem.dpToPxScale * 0.1f, particleSystem.dpToPxScale * 0.2f, 0, 360, 1));
                particleSystem.initializers.add(new initializers.RotationSpeedInitializer(90.0f, 180.0f));
                particleSystem.setRandomInitialRotation();
                // Bursts 100 particles at once from the overlay layout.
                particleSystem.emitBurst(getCoins.overlayLayout, 100);
                return;
            case 11:
                Main main = (Main) this.target;
                main.progressBar.setVisibility(View.GONE);
                main.loadingView.setVisibility(View.GONE);
                main.mainLayout.setVisibility(View.VISIBLE);
                // showAds must not be null. Only the exact string "0" hides the banner, and
                // INVISIBLE keeps its space in layout; any other value shows it.
                if (main.showAds.equals("0")) {
                    main.adView.setVisibility(View.INVISIBLE);
                } else {
                    main.adView.setVisibility(View.VISIBLE);
                }
                // Slides the title from its current offset back to 0 over 400 ms.
                ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(main.titleLayout, "translationY", main.titleLayout.getTranslationY(), 0.0f);
                objectAnimatorOfFloat.setDuration(400L);
                objectAnimatorOfFloat.start();
                // The listener is added after start, so only callbacks fired after this point
                // reach it.
                objectAnimatorOfFloat.addListener(new MainAnimatorListener(main));
                // Themes 0 to 3 pick a seasonal background and 4 clears it with resource 0; any
                // other value leaves the current background.
                switch (main.theme) {
                    case 0:
                        main.mainLayout.setBackgroundResource(R.drawable.bg_spring_snake);
                        break;
                    case 1:
                        main.mainLayout.setBackgroundResource(R.drawable.bg_summer_snake);
                        break;
                    case 2:
                        main.mainLayout.setBackgroundResource(R.drawable.bg_fall_snake);
                        break;
                    case 3:
                        main.mainLayout.setBackgroundResource(R.drawable.bg_winter_snake);
                        break;
                    case 4:
                        main.mainLayout.setBackgroundResource(0);
                        break;
                }
                main.applyPageTheme();
                // Fades the now visible main layout in over 900 ms.
                YoYo.with(Techniques.FadeIn).duration(900L).playOn(main.mainLayout);
                return;
            case 12:
                ((PlayTimeTask) this.target).snake.totalPlayTime++;
                BaseActivity baseActivity = ((PlayTimeTask) this.target).snake;
                baseActivity.preferencesEditor.putLong("totalTime", baseActivity.totalPlayTime).apply();
                return;
            case 13:
                ((SnakeTimerTask) this.target).snake.totalPlayTime++;
                BaseActivity baseActivity2 = ((SnakeTimerTask) this.target).snake;
                baseActivity2.preferencesEditor.putLong("totalTime", baseActivity2.totalPlayTime).apply();
                return;
            case 14:
                ((View) this.target).requestLayout();
                return;
        }
    }
}
