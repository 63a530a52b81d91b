/*
 * Turns single taps on RecyclerView rows into position callbacks. onInterceptTouchEvent finds the
 * child under the touch point and feeds each event to a GestureDetector. When the detector reports
 * a single tap-up, it calls ItemClickListener.onItemClick with that child's adapter position. It
 * never consumes events, so scrolling and the rows' own clicks keep working.
 */
package com.brateno.snake_land;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RankingTouchListener implements RecyclerView.OnItemTouchListener {
    public final ItemClickListener listener;
    public final GestureDetector gestureDetector;

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View childView = null;
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int i = recyclerView.getChildCount();
        i--;
        // find the topmost child view under the touch point
        while (i >= 0) {
            View view = recyclerView.getChildAt(i);
            if (x >= ((float)view.getLeft() + view.getTranslationX()) && x <= ((float)view.getRight() + view.getTranslationX()) && y >= ((float)view.getTop() + view.getTranslationY()) && y <= ((float)view.getBottom() + view.getTranslationY())) {
                childView = view;
                break;
            }
            --i;
        }
        // The detector returns true only when TapGestureListener reports a single tap-up. Every
        // event must still reach it, since it tracks the full gesture from the first down event.
        if (childView != null && this.listener != null && this.gestureDetector.onTouchEvent(motionEvent)) {
            int position = -1;
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
            if (viewHolder != null) {
                // If no holder is found the position stays -1, and the listener still receives
                // that -1.
                position = viewHolder.getAbsoluteAdapterPosition();
            }
            this.listener.onItemClick(position);
        }
        // Returning false lets the RecyclerView go on handling the gesture itself.
        return false;
    }

    public static final class TapGestureListener
            extends GestureDetector.SimpleOnGestureListener {

        @Override
        public final boolean onSingleTapUp(MotionEvent motionEvent) {
            return true;
        }
    }

    public interface ItemClickListener {

        void onItemClick(int position);
    }

    public RankingTouchListener(Context context, ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
        this.gestureDetector = new GestureDetector(context, new TapGestureListener());
    }
}
