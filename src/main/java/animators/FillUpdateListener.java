/*
 * Copies each frame's animated value into the bar's animatedValue and asks for a redraw, so the
 * bar's fill follows its running animator.
 */
package animators;

import android.animation.ValueAnimator;

import com.brateno.snake_land.customView.MaterialProgressbar;

/** Moves MaterialProgressbar's fill with its fill animator. */
public class FillUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final MaterialProgressbar bar;

    public FillUpdateListener(int type, MaterialProgressbar bar) {
        this.type = type;
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast works only for a float-valued animator; an Integer value would throw
        // ClassCastException here.
        bar.animatedValue = (float) animation.getAnimatedValue();
        bar.invalidate();
    }
}
