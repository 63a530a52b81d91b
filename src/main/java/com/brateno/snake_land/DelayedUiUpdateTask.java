/*
 * Defers a snake-token animation onto the UI thread. When the timer fires this task on its
 * background thread, run() packs the stored token view, color and start and target indices, plus
 * the task itself, into a SnakeAnimationRunnable. It posts that runnable to the activity's UI
 * thread, because Android views may only be changed there.
 */
package com.brateno.snake_land;

import android.view.View;

import java.util.TimerTask;

import app.listeners.SnakeAnimationRunnable;

public final class DelayedUiUpdateTask extends TimerTask {

    public final View tokenView;
    public final SinglePlayer_Snake activity;
    public final String color;

    @Override
    public final void run(){
       SinglePlayer_Snake activity= this.activity;
      String color = this.color;
       View tokenView = this.tokenView;
       // The runnable's constructor takes target before start, the reverse of the order used when
       // building this task, so keep the two orders in step.
       int startIndex=this.startIndex;
       int targetIndex = this.targetIndex;
        SnakeAnimationRunnable snakeAnimationRunnable = new SnakeAnimationRunnable(this ,color ,  tokenView,targetIndex ,startIndex);
        activity.runOnUiThread(snakeAnimationRunnable);
    }

    public final int startIndex;
    public final int targetIndex;

    public DelayedUiUpdateTask(int targetIndex, int startIndex, View tokenView, SinglePlayer_Snake activity, String color) {
        super();
        this.activity= activity;
        this.color=color;
        this.tokenView=tokenView;

        this.targetIndex=targetIndex;
        this.startIndex=startIndex;

    }
}
