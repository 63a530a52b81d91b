/*
 * Handles a single-player dialog button by mode. Mode 0 calls loadGame and then clears the
 * back-pressed flag both in the field and in preferences. Any other mode marks no game running,
 * dismisses the dialog and then calls handleBack.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.brateno.snake_land.SinglePlayer_Snake;

public final class SinglePlayerDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SinglePlayer_Snake snake;
    public final int mode;

    public SinglePlayerDialogClickListener(SinglePlayer_Snake snake, Dialog dialog, int mode) {
        this.mode = mode;
        this.snake = snake;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // The flag is cleared only after loadGame returns, so loadGame still sees its
                // earlier value.
                snake.loadGame();
                snake.isBackPressedSnake = false;
                snake.preferencesEditor.putBoolean("is_back_pressedSnake", false).apply();
                dialog.dismiss();
                break;
            default:
                snake.noGameRunning = true;
                // This branch dismisses the dialog before handleBack, whereas mode 0 dismisses it
                // last.
                dialog.dismiss();
                snake.handleBack();
                break;
        }
    }
}
