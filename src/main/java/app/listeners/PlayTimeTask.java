/*
 * On each timer run it hands a d_2 of kind 12 to the MultiPlayer_Snake UI thread, because
 * TimerTask runs off it.
 */
package app.listeners;

import com.brateno.snake_land.MultiPlayer_Snake;

import java.util.TimerTask;

public final class PlayTimeTask extends TimerTask {

    public final MultiPlayer_Snake snake;

    public PlayTimeTask(MultiPlayer_Snake snake) {
        this.snake = snake;
    }

    @Override
    public void run() {
        androidx.activity.d_2 runnable = new androidx.activity.d_2(12, this);
        this.snake.runOnUiThread(runnable);
    }
}
