/*
 * Dispatches a click on a multiplayer dialog button according to the mode fixed at construction,
 * and dismisses the dialog in every branch.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.brateno.snake_land.MultiPlayer_Snake;

/**
 * Modes 0 and 1 both mark a new player and go back; mode 1 also clears canSaveGame first. Other
 * values reopen the setup dialog.
 */
public final class MultiPlayerDialogClickListener implements View.OnClickListener {
    public final MultiPlayer_Snake snake;
    public final Dialog dialog;
    public final int mode;

    public MultiPlayerDialogClickListener(MultiPlayer_Snake snake, Dialog dialog, int mode) {
        this.mode = mode;
        this.snake = snake;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // noGameRunning is set before onBackPressed, so it already reads true during that
                // call.
                snake.noGameRunning = true;
                snake.onBackPressed();
                dialog.dismiss();
                break;
            case 1:
                // canSaveGame is cleared ahead of the other steps, so it is false for the whole
                // back handling.
                snake.canSaveGame = false;
                snake.noGameRunning = true;
                snake.onBackPressed();
                dialog.dismiss();
                break;
            default:
                // The setup dialog is opened before this dialog is dismissed.
                snake.showSetupDialog();
                dialog.dismiss();
                break;
        }
    }
}
