package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.brateno.snake_land.MultiPlayer_Snake;
import com.brateno.snake_land.R;

public final class MultiplayerOptionClickListener implements View.OnClickListener {
    public final MultiPlayer_Snake game;
    public final EditText option1Name;
    public final ImageView option1Icon;
    public final EditText option2Name;
    public final ImageView option2Icon;
    public final EditText option3Name;
    public final ImageView option3Icon;
    public final EditText option4Name;
    public final ImageView option4Icon;
    public final Button twoPlayersButton;
    public final Button threePlayersButton;
    public final Button fourPlayersButton;

    @Override
    public final void onClick(View view) {
        int i;
        int i2 = MultiPlayer_Snake.defaultValue;
        MultiPlayer_Snake multiPlayer_Snake = this.game;
        int id = view.getId();
        if (id == R.id.player_option_two || id == R.id.player_option_three || id == R.id.player_option_four) {
            Toast.makeText(multiPlayer_Snake.getApplicationContext(), R.string.tap_on_the_pawns, 0).show();
        } else if (id == R.id.player_one_avatar) {
            boolean z = multiPlayer_Snake.isPlayingBlue;
            ImageView imageView = this.option1Icon;
            EditText editText = this.option1Name;
            if (!z) {
                editText.setBackgroundResource(R.drawable.edit_back);
                imageView.setImageResource(R.drawable.shiny_blue);
                editText.setEnabled(true);
                multiPlayer_Snake.isPlayingBlue = true;
                i = multiPlayer_Snake.selectedPlayerCount + 1;
            } else {
                editText.setBackgroundResource(R.drawable.edit_back_disable);
                imageView.setImageResource(R.drawable.shiny_gray);
                editText.setEnabled(false);
                multiPlayer_Snake.isPlayingBlue = false;
                i = multiPlayer_Snake.selectedPlayerCount - 1;
            }
            multiPlayer_Snake.selectedPlayerCount = i;
        } else if (id == R.id.player_two_avatar) {
            boolean z2 = multiPlayer_Snake.isPlayingGreen;
            ImageView imageView2 = this.option2Icon;
            EditText editText2 = this.option2Name;
            if (!z2) {
                editText2.setBackgroundResource(R.drawable.edit_back);
                imageView2.setImageResource(R.drawable.shiny_green);
                editText2.setEnabled(true);
                multiPlayer_Snake.isPlayingGreen = true;
                i = multiPlayer_Snake.selectedPlayerCount + 1;
            } else {
                editText2.setBackgroundResource(R.drawable.edit_back_disable);
                imageView2.setImageResource(R.drawable.shiny_gray);
                editText2.setEnabled(false);
                multiPlayer_Snake.isPlayingGreen = false;
                i = multiPlayer_Snake.selectedPlayerCount - 1;
            }
            multiPlayer_Snake.selectedPlayerCount = i;
        } else if (id == R.id.player_three_avatar) {
            boolean z3 = multiPlayer_Snake.isPlayingRed;
            ImageView imageView3 = this.option3Icon;
            EditText editText3 = this.option3Name;
            if (!z3) {
                editText3.setBackgroundResource(R.drawable.edit_back);
                imageView3.setImageResource(R.drawable.shiny_red);
                editText3.setEnabled(true);
                multiPlayer_Snake.isPlayingRed = true;
                i = multiPlayer_Snake.selectedPlayerCount + 1;
            } else {
                editText3.setBackgroundResource(R.drawable.edit_back_disable);
                imageView3.setImageResource(R.drawable.shiny_gray);
                editText3.setEnabled(false);
                multiPlayer_Snake.isPlayingRed = false;
                i = multiPlayer_Snake.selectedPlayerCount - 1;
            }
            multiPlayer_Snake.selectedPlayerCount = i;
        } else if (id == R.id.player_four_avatar) {
            boolean z4 = multiPlayer_Snake.isPlayingOrange;
            ImageView imageView4 = this.option4Icon;
            EditText editText4 = this.option4Name;
            if (!z4) {
                editText4.setBackgroundResource(R.drawable.edit_back);
                imageView4.setImageResource(R.drawable.shiny_yellow);
                editText4.setEnabled(true);
                multiPlayer_Snake.isPlayingOrange = true;
                i = multiPlayer_Snake.selectedPlayerCount + 1;
            } else {
                editText4.setBackgroundResource(R.drawable.edit_back_disable);
                imageView4.setImageResource(R.drawable.shiny_gray);
                editText4.setEnabled(false);
                multiPlayer_Snake.isPlayingOrange = false;
                i = multiPlayer_Snake.selectedPlayerCount - 1;
            }
            multiPlayer_Snake.selectedPlayerCount = i;
        }
        // Reset the player-count buttons, then highlight the one matching the current count
        Button button = this.twoPlayersButton;
        button.setBackgroundResource(R.drawable.btn_2play_unselected);
        Button button2 = this.threePlayersButton;
        button2.setBackgroundResource(R.drawable.btn_3play_unselected);
        Button button3 = this.fourPlayersButton;
        button3.setBackgroundResource(R.drawable.btn_4play_unselected);
        int i3 = multiPlayer_Snake.selectedPlayerCount;
        if (i3 != 2) {
            if (i3 != 3) {
                if (i3 == 4) {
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

    public MultiplayerOptionClickListener(MultiPlayer_Snake game, EditText option1Name, ImageView option1Icon,
            EditText option2Name, ImageView option2Icon, EditText option3Name, ImageView option3Icon,
            EditText option4Name, ImageView option4Icon, Button twoPlayersButton, Button threePlayersButton,
            Button fourPlayersButton) {
        this.game = game;
        this.option1Name = option1Name;
        this.option1Icon = option1Icon;
        this.option2Name = option2Name;
        this.option2Icon = option2Icon;
        this.option3Name = option3Name;
        this.option3Icon = option3Icon;
        this.option4Name = option4Name;
        this.option4Icon = option4Icon;
        this.twoPlayersButton = twoPlayersButton;
        this.threePlayersButton = threePlayersButton;
        this.fourPlayersButton = fourPlayersButton;
    }
}
