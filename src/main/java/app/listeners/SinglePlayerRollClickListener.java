/*
 * Handles a single-player setup dialog button. Mode 0 opens the character picker. Any other mode
 * starts a game from the selected colour. It sets the colour flags and colour strings, gives the
 * first turn to the player and builds the board. It then posts a mode-1 SnakeDelayedTask for 1500
 * ms later, clears the back-pressed flag and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.brateno.snake_land.SinglePlayer_Snake;

public final class SinglePlayerRollClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SinglePlayer_Snake snake;
    public final int mode;

    public SinglePlayerRollClickListener(SinglePlayer_Snake snake, Dialog dialog, int mode) {
        this.mode = mode;
        this.snake = snake;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                snake.showCharacterPicker();
                dialog.dismiss();
                break;
            default:
                // Each selection sets two isPlaying flags: its own colour and the robot's. The
                // checks are not exclusive, so with several selections the last match sets both
                // colour strings. For example, blue plus green gives player green and robot
                // orange, with all four flags set.
                if (snake.blueSelected) {
                    snake.isPlayingBlue = true;
                    snake.robotColor = "red";
                    snake.playerColor = "blue";
                    snake.isPlayingRed = true;
                }

                if (snake.redSelected) {
                    snake.isPlayingRed = true;
                    snake.robotColor = "blue";
                    snake.playerColor = "red";
                    snake.isPlayingBlue = true;
                }

                if (snake.greenSelected) {
                    snake.isPlayingGreen = true;
                    snake.robotColor = "orange";
                    snake.playerColor = "green";
                    snake.isPlayingOrange = true;
                }

                if (snake.orangeSelected) {
                    snake.isPlayingOrange = true;
                    snake.robotColor = "red";
                    snake.playerColor = "orange";
                    snake.isPlayingRed = true;
                }

                // whoseTurn already holds playerTurn while setupBoard runs.
                snake.whoseTurn = snake.playerTurn;
                snake.setupBoard();
                // A Handler built with no argument uses the current thread's looper, so the task
                // runs 1.5 s later on that thread.
                new Handler().postDelayed(new SnakeDelayedTask(snake, 1), 1500);
                snake.isBackPressedSnake = false;
                snake.preferencesEditor.putBoolean("is_back_pressedSnake", false).apply();
                dialog.dismiss();
                break;
        }
    }
}
