/*
 * Copies the four values of a platform back event into final fields, so later code reads a fixed
 * snapshot and not the live event. The values are read through Api34Impl.INSTANCE, and toString
 * prints all four.
 */
package androidx.activity;

import android.window.BackEvent;

public final class BackEventCompat {

    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    public BackEventCompat(BackEvent backEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        Api34Impl backEventFactory = Api34Impl.INSTANCE;
        float touchX = backEventFactory.touchX(backEvent);
        float touchY = backEventFactory.touchY(backEvent);
        float progress = backEventFactory.progress(backEvent);
        int swipeEdge = backEventFactory.swipeEdge(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + "}";
    }
}
