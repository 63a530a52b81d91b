/*
 * Wraps the platform BackEvent: one method builds an event from touch position, progress and swipe
 * edge, and four readers return those same values. Each reader checks for a null event before
 * calling its getter. Other code reaches it through the single shared INSTANCE.
 */
package androidx.activity;

import android.window.BackEvent;

public final class Api34Impl {

    public static final Api34Impl INSTANCE = new Api34Impl();

    public final BackEvent createOnBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float progress(BackEvent backEvent) {
        // A null backEvent fails here, naming the parameter, before any getter runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int swipeEdge(BackEvent backEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }

    public final float touchX(BackEvent backEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float touchY(BackEvent backEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchY();
    }
}
