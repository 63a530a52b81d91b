/*
 * Handles clicks in the single player game's dialogs. Mode 0 hands off to the activity's
 * onBackPressed. Every other mode, including values above 4, dismisses snake.dialog.
 */
package app.listeners;

import android.view.View;

import com.brateno.snake_land.SinglePlayer_Snake;

public final class SnakeDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final SinglePlayer_Snake snake;

    public SnakeDialogClickListener(SinglePlayer_Snake snake, int mode) {
        this.snake = snake;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                int cancelButton = SinglePlayer_Snake.DEFAULT_CODE;
                // The dialog is not dismissed here. What follows depends on the activity's
                // onBackPressed.
                snake.onBackPressed();
                break;
            case 1:
                // The dialog is read from the activity at click time, so this dismisses whichever
                // dialog is stored there now.
                snake.dialog.dismiss(); // Dismiss the dialog
                break;
            case 2:
                snake.dialog.dismiss(); // Dismiss the dialog
                break;
            case 3:
                snake.dialog.dismiss(); // Dismiss the dialog
                break;
            case 4:
                snake.dialog.dismiss(); // Dismiss the dialog
                break;
            default:
                snake.dialog.dismiss(); // Dismiss the dialog
                break;
        }
    }

}
