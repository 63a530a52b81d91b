/*
 * A timer task that, on each run, hands a MoveAnimationTask to the MultiPlayer_Snake activity's UI
 * thread, because the timer thread must not touch the view directly. The target index, the view,
 * this task and the colour are all passed to that task.
 */
package com.brateno.snake_land;

import android.view.View;

import java.util.TimerTask;

import app.listeners.MoveAnimationTask;

public final class SnakeMoveTask extends TimerTask {
    public final String color;
    public final MultiPlayer_Snake owner;
    public final View view;
    public final int targetIndex;

    public SnakeMoveTask(MultiPlayer_Snake game, String color, View view, int targetIndex) {
        super();
        this.owner = game;
        this.color = color;
        this.view = view;
        this.targetIndex = targetIndex;
    }

    @Override
    public final void run() {
        MoveAnimationTask moveAnimationTask = new MoveAnimationTask(this.targetIndex, this.view, this, this.color);
        this.owner.runOnUiThread(moveAnimationTask);
    }
}
