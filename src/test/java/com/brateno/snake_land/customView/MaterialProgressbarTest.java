/*
 * Checks MaterialProgressbar both as inflated from Main's layout and as built in code with no
 * attributes. Each test sets a value and runs the main looper for 5 s, so the value animation can
 * bring animatedValue to its target. It then measures, lays out and draws the bar at 400 × 120 px.
 * The first test also reads pixels from the drawn bitmap: the fill colour must cover a point at a
 * quarter of the width but not a point past the half.
 */
package com.brateno.snake_land.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.brateno.snake_land.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;


/** Main's loading bar, inflated from Main's layout with its valueBar attributes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaterialProgressbarTest {

    @Test
    public void barInflatedFromLayoutFillsToItsValue() {
        Context context = RuntimeEnvironment.getApplication();
        // The layout's attributes resolve against the app theme, so the theme is set before
        // inflating.
        context.setTheme(R.style.Theme_LudoLand);
        View root = LayoutInflater.from(context).inflate(R.layout.main, null);
        MaterialProgressbar bar = root.findViewById(2131362246);
        int orange = context.getColor(R.color.orange);
        assertEquals(orange, bar.fillColor);
        assertEquals(context.getString(R.string.label_loading), bar.label);

        bar.setMaxValue(100);
        bar.setValue(50);
        // Advances the looper clock by 5 s so the animation toward 50 can finish and animatedValue
        // settles on it.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(50f, bar.animatedValue, 0.01f);
        // Reaching the value leaves the loading label unchanged.
        assertEquals(context.getString(R.string.label_loading), bar.label);

        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 120);
        Bitmap bitmap = Bitmap.createBitmap(400, 120, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        // Scans column x = 100 for the first row in the fill colour, giving a row that crosses the
        // fill.
        int y = findFillRow(bitmap, orange);
        assertNotEquals("the fill is drawn", -1, y);
        assertEquals(orange, bitmap.getPixel(100, y));
        // With max 100 and value 50, the fill ends near x = 200 of 400, so x = 330 must show
        // another colour.
        assertNotEquals("the fill stops at half the bar", orange, bitmap.getPixel(330, y));
    }

    @Test
    public void barWithoutALabelMeasuresAndFills() {
        Context context = RuntimeEnvironment.getApplication();
        // Null attributes give a bar with no label, which measuring and drawing must handle.
        MaterialProgressbar bar = new MaterialProgressbar(context, null);
        bar.setValue(50);
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 120);
        bar.draw(new Canvas(Bitmap.createBitmap(400, 120, Bitmap.Config.ARGB_8888)));
        assertEquals(50f, bar.animatedValue, 0.01f);
    }

    /**
     * Returns the first row whose pixel at x = 100 equals color, or -1 when no row does.
     */
    private static int findFillRow(Bitmap bitmap, int color) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            if (bitmap.getPixel(100, y) == color) {
                return y;
            }
        }
        return -1;
    }
}
