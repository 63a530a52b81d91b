package com.brateno.snake_land;

import android.view.View;

import java.util.TimerTask;

import app.listeners.SnakeAnimationRunnable;

/**
 * Runs on the Timer's background thread, so the view work is posted to the activity's UI thread.
 */
public final class DelayedUiUpdateTask extends TimerTask {

    public final View textView;
    public final SinglePlayer_Snake activity;
    public final String text;

    @Override
    public final void run(){
       SinglePlayer_Snake activity= this.activity;
      String text = this.text;
       View textView = this.textView;
       int offsetY=this.offsetY;
       int offsetX = this.offsetX;
        // The task passes itself along with the text, the view and the offsets to the runnable
        // that performs the update.
        SnakeAnimationRunnable snakeAnimationRunnable = new SnakeAnimationRunnable(this ,text ,  textView,offsetX ,offsetY);
        activity.runOnUiThread(snakeAnimationRunnable);
    }

    public final int offsetY;
    public final int offsetX;

    public DelayedUiUpdateTask(int offsetX, int offsetY, View textView, SinglePlayer_Snake activity, String text) {
        super();
        this.activity= activity;
        this.text=text;
        this.textView=textView;

        this.offsetX=offsetX;
        this.offsetY=offsetY;

    }
}
