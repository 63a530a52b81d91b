package com.brateno.snake_land;

import android.view.View;

import java.util.TimerTask;

import app.listeners.MoveAnimationTask;

public final class SnakeMoveTask extends TimerTask {
    public final String label;
    public final MultiPlayer_Snake owner;
    public final View view;
    public final int index;

    public SnakeMoveTask(MultiPlayer_Snake multiPlayer_Snake, String str, View view, int i) {
        super();
        this.owner = multiPlayer_Snake;
        this.label = str;
        this.view = view;
        this.index = i;
    }

    @Override
    public final void run() {
        MoveAnimationTask moveAnimationTask = new MoveAnimationTask(this.index, this.view, this, this.label);
        this.owner.runOnUiThread(moveAnimationTask);
    }
}
