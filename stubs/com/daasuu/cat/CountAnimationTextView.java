// Replacement for the count-up text view library (com.daasuu.cat), which no registry here serves:
// a TextView that counts from one number to another over the set duration, with the set
// interpolator, and shows each value through the set DecimalFormat, ending on the target value.
package com.daasuu.cat;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

public class CountAnimationTextView extends TextView {
    private final ValueAnimator animator = new ValueAnimator();
    private DecimalFormat decimalFormat;

    public CountAnimationTextView(Context context) {
        this(context, null);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animator.addUpdateListener(animation -> showValue((Integer) animation.getAnimatedValue()));
    }

    public void setDecimalFormat(DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void setAnimationDuration(long duration) {
        animator.setDuration(duration);
    }

    public void countAnimation(int fromValue, int toValue) {
        animator.cancel();
        animator.setIntValues(fromValue, toValue);
        animator.start();
    }

    private void showValue(int value) {
        setText(decimalFormat != null ? decimalFormat.format(value) : String.valueOf(value));
    }
}
