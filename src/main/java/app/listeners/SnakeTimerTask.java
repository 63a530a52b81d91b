/*
 * Timer tick for the single-player game. TimerTask.run executes on the Timer's own thread, so each
 * tick passes a new runnable, built from this task, to runOnUiThread.
 */
package app.listeners;

import com.brateno.snake_land.SinglePlayer_Snake;

import java.util.TimerTask;

public final class SnakeTimerTask
extends TimerTask {
    public final SinglePlayer_Snake snake;

    public SnakeTimerTask(SinglePlayer_Snake singlePlayerSnake) {
        this.snake = singlePlayerSnake;
    }

    @Override
    public final void run() {
        this.snake.runOnUiThread((Runnable)new androidx.activity.d_2(13, this));
    }
}
