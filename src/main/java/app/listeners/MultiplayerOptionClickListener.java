/*
 * Handles taps in the multiplayer setup dialog. Tapping one of the four colour avatars toggles
 * that player's seat. The toggle swaps the avatar between its colour and gray, enables or disables
 * the matching name field, flips the game's isPlaying flag for that colour and moves
 * selectedPlayerCount up or down by one. Tapping a player-count button only shows a hint toast,
 * since the count follows the seated avatars. After any tap, the three count buttons are redrawn
 * so that only the one matching selectedPlayerCount looks selected.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.brateno.snake_land.MultiPlayer_Snake;
import com.brateno.snake_land.R;

public final class MultiplayerOptionClickListener implements View.OnClickListener {
    /**
     * Setup activity whose seat flags and selectedPlayerCount this listener reads and writes.
     * StartGameClickListener reads the same fields when the game starts.
     */
    public final MultiPlayer_Snake game;
    public final EditText player1Input;
    public final ImageView player1Avatar;
    public final EditText player2Input;
    public final ImageView player2Avatar;
    public final EditText player3Input;
    public final ImageView player3Avatar;
    public final EditText player4Input;
    public final ImageView player4Avatar;
    /**
     * These buttons only display the chosen count; this listener changes nothing on them but their
     * background.
     */
    public final Button twoPlayersButton;
    public final Button threePlayersButton;
    public final Button fourPlayersButton;

    @Override
    public final void onClick(View view) {
        int count;
        int i2 = MultiPlayer_Snake.defaultValue;
        MultiPlayer_Snake multiPlayer_Snake = this.game;
        int id = view.getId();
        // The count buttons do not set the count. The toast points the user to the pawns, and the
        // redraw below still runs.
        if (id == R.id.player_option_two || id == R.id.player_option_three || id == R.id.player_option_four) {
            Toast.makeText(multiPlayer_Snake.getApplicationContext(), R.string.tap_on_the_pawns, Toast.LENGTH_SHORT).show();
        } else if (id == R.id.player_one_avatar) {
            // The seat flag decides which way the toggle goes: a tap on a seated avatar frees it,
            // and a tap on a free one seats it. With blue free and a count of 1, a tap gives a
            // count of 2.
            boolean wasSeated = multiPlayer_Snake.isPlayingBlue;
            ImageView avatar = this.player1Avatar;
            EditText nameInput = this.player1Input;
            if (!wasSeated) {
                nameInput.setBackgroundResource(R.drawable.edit_back);
                avatar.setImageResource(R.drawable.shiny_blue);
                nameInput.setEnabled(true);
                multiPlayer_Snake.isPlayingBlue = true;
                // The count changes only together with the flag, so it stays equal to the number
                // of seated colours if it started that way.
                count = multiPlayer_Snake.selectedPlayerCount + 1;
            } else {
                nameInput.setBackgroundResource(R.drawable.edit_back_disable);
                avatar.setImageResource(R.drawable.shiny_gray);
                nameInput.setEnabled(false);
                multiPlayer_Snake.isPlayingBlue = false;
                count = multiPlayer_Snake.selectedPlayerCount - 1;
            }
            multiPlayer_Snake.selectedPlayerCount = count;
        } else if (id == R.id.player_two_avatar) {
            // The same toggle for the green seat.
            boolean wasSeated = multiPlayer_Snake.isPlayingGreen;
            ImageView avatar = this.player2Avatar;
            EditText nameInput = this.player2Input;
            if (!wasSeated) {
                nameInput.setBackgroundResource(R.drawable.edit_back);
                avatar.setImageResource(R.drawable.shiny_green);
                nameInput.setEnabled(true);
                multiPlayer_Snake.isPlayingGreen = true;
                count = multiPlayer_Snake.selectedPlayerCount + 1;
            } else {
                nameInput.setBackgroundResource(R.drawable.edit_back_disable);
                avatar.setImageResource(R.drawable.shiny_gray);
                nameInput.setEnabled(false);
                multiPlayer_Snake.isPlayingGreen = false;
                count = multiPlayer_Snake.selectedPlayerCount - 1;
            }
            multiPlayer_Snake.selectedPlayerCount = count;
        } else if (id == R.id.player_three_avatar) {
            // The same toggle for the red seat.
            boolean wasSeated = multiPlayer_Snake.isPlayingRed;
            ImageView avatar = this.player3Avatar;
            EditText nameInput = this.player3Input;
            if (!wasSeated) {
                nameInput.setBackgroundResource(R.drawable.edit_back);
                avatar.setImageResource(R.drawable.shiny_red);
                nameInput.setEnabled(true);
                multiPlayer_Snake.isPlayingRed = true;
                count = multiPlayer_Snake.selectedPlayerCount + 1;
            } else {
                nameInput.setBackgroundResource(R.drawable.edit_back_disable);
                avatar.setImageResource(R.drawable.shiny_gray);
                nameInput.setEnabled(false);
                multiPlayer_Snake.isPlayingRed = false;
                count = multiPlayer_Snake.selectedPlayerCount - 1;
            }
            multiPlayer_Snake.selectedPlayerCount = count;
        } else if (id == R.id.player_four_avatar) {
            // The same toggle for the orange seat, drawn with the yellow image.
            boolean wasSeated = multiPlayer_Snake.isPlayingOrange;
            ImageView avatar = this.player4Avatar;
            EditText nameInput = this.player4Input;
            if (!wasSeated) {
                nameInput.setBackgroundResource(R.drawable.edit_back);
                avatar.setImageResource(R.drawable.shiny_yellow);
                nameInput.setEnabled(true);
                multiPlayer_Snake.isPlayingOrange = true;
                count = multiPlayer_Snake.selectedPlayerCount + 1;
            } else {
                nameInput.setBackgroundResource(R.drawable.edit_back_disable);
                avatar.setImageResource(R.drawable.shiny_gray);
                nameInput.setEnabled(false);
                multiPlayer_Snake.isPlayingOrange = false;
                count = multiPlayer_Snake.selectedPlayerCount - 1;
            }
            multiPlayer_Snake.selectedPlayerCount = count;
        }
        // Reset the player-count buttons, then highlight the one matching the current count
        Button button = this.twoPlayersButton;
        // Each button is reset first so that a previously selected count does not stay
        // highlighted.
        button.setBackgroundResource(R.drawable.btn_2play_unselected);
        Button button2 = this.threePlayersButton;
        button2.setBackgroundResource(R.drawable.btn_3play_unselected);
        Button button3 = this.fourPlayersButton;
        button3.setBackgroundResource(R.drawable.btn_4play_unselected);
        int playerCount = multiPlayer_Snake.selectedPlayerCount;
        // Counts of 0 and 1 leave all three buttons unselected, since no button exists for them.
        // For example, freeing one of two seated players drops the count to 1 and clears the
        // 2-player highlight.
        if (playerCount != 2) {
            if (playerCount != 3) {
                if (playerCount == 4) {
                    button3.setBackgroundResource(R.drawable.btn_4play_selected);
                    return;
                }
                return;
            }
            button2.setBackgroundResource(R.drawable.btn_3play_selected);
            return;
        }
        button.setBackgroundResource(R.drawable.btn_2play_selected);
    }

    /**
     * Stores the views from the dialog. Each avatar is paired with the name field of the same
     * number.
     */
    public MultiplayerOptionClickListener(MultiPlayer_Snake game, EditText player1Input, ImageView player1Avatar,
            EditText player2Input, ImageView player2Avatar, EditText player3Input, ImageView player3Avatar,
            EditText player4Input, ImageView player4Avatar, Button twoPlayersButton, Button threePlayersButton,
            Button fourPlayersButton) {
        this.game = game;
        this.player1Input = player1Input;
        this.player1Avatar = player1Avatar;
        this.player2Input = player2Input;
        this.player2Avatar = player2Avatar;
        this.player3Input = player3Input;
        this.player3Avatar = player3Avatar;
        this.player4Input = player4Input;
        this.player4Avatar = player4Avatar;
        this.twoPlayersButton = twoPlayersButton;
        this.threePlayersButton = threePlayersButton;
        this.fourPlayersButton = fourPlayersButton;
    }
}
