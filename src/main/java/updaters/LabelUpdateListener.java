/*
 * Turns each frame's animated value into a letter count, sets the bar's label to that many letters
 * taken from index 1 onward, then redraws.
 */
package updaters;

import android.animation.ValueAnimator;

import com.brateno.snake_land.customView.MaterialProgressbar;

/** Writes MaterialProgressbar's label out letter by letter with its label animator. */
public class LabelUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final MaterialProgressbar bar;

    public LabelUpdateListener(int type, MaterialProgressbar bar) {
        this.type = type;
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (bar.letters == null) {
            return;
        }
        // Clamped to length - 1 because the loop starts at 1: five letters and a value of 7.4 give
        // 4, so letters[1] to letters[4].
        int count = Math.min((int) (float) animation.getAnimatedValue(), bar.letters.length - 1);
        StringBuilder label = new StringBuilder();
        for (int index = 1; index <= count; index++) {
            label.append(bar.letters[index]);
        }
        bar.label = label.toString();
        bar.invalidate();
    }
}
