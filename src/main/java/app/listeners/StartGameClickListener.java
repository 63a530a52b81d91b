/*
 * Starts a multiplayer game from the setup dialog once at least two players are seated. It picks
 * who moves first from the seat flags and copies any typed names into the game. Then it builds the
 * board, schedules the first dice action, clears the saved back-pressed flag and closes the
 * dialog.
 */
package app.listeners;

import com.brateno.snake_land.R;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.brateno.snake_land.MultiPlayer_Snake;

public final class StartGameClickListener implements View.OnClickListener {
    public final MultiPlayer_Snake game;
    public final EditText player1Input;
    public final EditText player2Input;
    public final EditText player3Input;
    public final EditText player4Input;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        int i = MultiPlayer_Snake.defaultValue;
        MultiPlayer_Snake multiPlayer_Snake = this.game;
        // With fewer than two seats, only the toast appears and the dialog stays open.
        if (multiPlayer_Snake.selectedPlayerCount < 2) {
            Toast.makeText(multiPlayer_Snake.getApplicationContext(), R.string.num_of_player_must, Toast.LENGTH_SHORT).show();
            return;
        }
        // The first turn follows a fixed priority of blue, green, red, orange. Blue is turn 1,
        // green 3, red 2 and orange 4, so with green and red seated, green starts with whoseTurn
        // 3.
        if (multiPlayer_Snake.isPlayingBlue) {
            multiPlayer_Snake.whoseTurn = 1;
        } else {
            if (multiPlayer_Snake.isPlayingGreen) {
                multiPlayer_Snake.whoseTurn = 3;
            } else if (multiPlayer_Snake.isPlayingRed) {
                multiPlayer_Snake.whoseTurn = 2;
            } else if (multiPlayer_Snake.isPlayingOrange) {
                multiPlayer_Snake.whoseTurn = 4;
            }
        }
        EditText editText = this.player1Input;
        // An empty field keeps whatever name the game already holds. Typed names are copied even
        // for players who are not seated.
        if (editText.getText().toString().length() > 0) {
            multiPlayer_Snake.player1Name = editText.getText().toString();
        }
        EditText editText2 = this.player2Input;
        if (editText2.getText().toString().length() > 0) {
            multiPlayer_Snake.player2Name = editText2.getText().toString();
        }
        EditText editText3 = this.player3Input;
        if (editText3.getText().toString().length() > 0) {
            multiPlayer_Snake.player3Name = editText3.getText().toString();
        }
        EditText editText4 = this.player4Input;
        if (editText4.getText().toString().length() > 0) {
            multiPlayer_Snake.player4Name = editText4.getText().toString();
        }
        multiPlayer_Snake.canSaveGame = true;
        // The board is built before the dice runnable is posted 1500 ms later, and the dialog is
        // dismissed last.
        multiPlayer_Snake.buildBoard();
        new Handler().postDelayed(new MultiPlayerDiceRunnable(multiPlayer_Snake, 2), 1500);
        multiPlayer_Snake.preferencesEditor.putBoolean("is_back_pressedSnake", false).apply();
        this.dialog.dismiss();
    }

    public StartGameClickListener(MultiPlayer_Snake game, EditText player1Input, EditText player2Input,
            EditText player3Input, EditText player4Input, Dialog dialog) {
        this.game = game;
        this.player1Input = player1Input;
        this.player2Input = player2Input;
        this.player3Input = player3Input;
        this.player4Input = player4Input;
        this.dialog = dialog;
    }
}
