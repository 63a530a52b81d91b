/*
 * Each run reads and writes only the SinglePlayer_Snake reached through the held
 * DelayedUiUpdateTask. The steps run in a fixed order: place the token, settle the turn, start a
 * bomb chain or spend a gift, then test both remaining-cell counts. When the game is finished, it
 * updates the win, loss, score and coin values and writes them to preferences. It then shows a
 * non-cancelable result dialog, schedules ProfileLaunchTask and cancels moveTimer.
 */
package app.listeners;

import com.brateno.snake_land.R;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.graphics.Color;

import com.brateno.snake_land.DelayedUiUpdateTask;
import com.brateno.snake_land.SinglePlayer_Snake;

import java.util.Objects;

/**
 * Finishes a single-player move onto robotCell and handles bombs and gift turns. If one side has
 * ended, it records the result and shows the end dialog.
 */
public final class GameResultTask
implements Runnable {
    /**
     * Source of the activity; the same object is handed to SinglePlayerDelayedTask, so the bomb
     * chain acts on the same game.
     */
    public final DelayedUiUpdateTask task;
    /**
     * Passed to moveToken as its first argument, with robotCell as the second.
     */
    public final int startIndex;
    public final View view;
    public final String color;

    public GameResultTask(DelayedUiUpdateTask task, View view, int startIndex, String color) {
        this.task = task;
        this.view = view;
        this.startIndex = startIndex;
        this.color = color;
    }

    @Override
    public final void run() {
        DelayedUiUpdateTask delayedUiUpdateTask = this.task;
        SinglePlayer_Snake singlePlayerSnake = delayedUiUpdateTask.activity;
        // moveToken is static, so the activity is passed explicitly along with view and color.
        SinglePlayer_Snake.moveToken(this.startIndex, singlePlayerSnake.robotCell, this.view, singlePlayerSnake, this.color);
        // The turn passes unless the roll was 6 with giftAvailable set. In that case the same side
        // moves again.
        if (singlePlayerSnake.diceValue != 6 || !singlePlayerSnake.giftAvailable) {
            singlePlayerSnake.switchTurn();
            singlePlayerSnake.animateDiceToHome();
        }
        // A bomb cell schedules detonation stepMillis + 200 ms later. In that case the gift
        // reset happens at the end of that chain, not here.
        if (singlePlayerSnake.bombCells.get((int)singlePlayerSnake.robotCell).label.contains("bomb_")) {
            new Handler().postDelayed((Runnable)new SinglePlayerDelayedTask(delayedUiUpdateTask, 0), (long)(singlePlayerSnake.stepMillis + 200));
        } else if (singlePlayerSnake.giftAvailable) {
            // Clearing both fields before rollCompetitorDice means one gift grants only one extra
            // move.
            singlePlayerSnake.diceValue = 0;
            singlePlayerSnake.giftAvailable = false;
            singlePlayerSnake.rollCompetitorDice();
        }
        // When playerRemainingCells is 0, playerColor is recorded. When only robotRemainingCells is 0, robotColor is
        // recorded. When neither is 0, the game goes on and only the icons refresh.
        if (singlePlayerSnake.playerRemainingCells == 0) {
            // The player count is tested first, so if both counts are 0 the player is recorded as
            // the winner.
            String winner = singlePlayerSnake.playerColor;
            singlePlayerSnake.winnerColor = winner;
        } else {
            if (singlePlayerSnake.robotRemainingCells != 0) {
                singlePlayerSnake.updatePlayerIcons(false);
                return;
            }
            String winner = singlePlayerSnake.robotColor;
            singlePlayerSnake.winnerColor = winner;
        }
        Dialog dialog = new Dialog(singlePlayerSnake);
        // With setCancelable(false), back presses and outside touches do not close the dialog.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.result_dialog);
        Window window = dialog.getWindow();
        // Throws NullPointerException if the dialog has no window, before any stats change.
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button button = (Button)dialog.findViewById(R.id.btn_menu);
        TextView textView = (TextView)dialog.findViewById(R.id.txt_result);
        TextView textView2 = (TextView)dialog.findViewById(R.id.txt_ribbon);
        ImageView imageView = (ImageView)dialog.findViewById(R.id.ribbon);
        singlePlayerSnake.noGameRunning = true;
        singlePlayerSnake.loadPreferences();
        if (singlePlayerSnake.winnerColor.equals(singlePlayerSnake.robotColor)) {
            int losses = ++singlePlayerSnake.losses;
            singlePlayerSnake.preferencesEditor.putInt("lossesSnake", losses).apply();
            // A loss costs 2 points, floored at 0: score 1 becomes -1, then 0.
            --singlePlayerSnake.score;
            --singlePlayerSnake.score;
            if (singlePlayerSnake.score < 0) {
                singlePlayerSnake.score = 0;
            }
        } else {
            int wins = ++singlePlayerSnake.wins;
            singlePlayerSnake.preferencesEditor.putInt("winsSnake", wins).apply();
            singlePlayerSnake.score += 20;
            // Both coin fields gain 5, but only totalCoins is written to preferences;
            // availableCoins only feeds coinsText.
            singlePlayerSnake.availableCoins += 5;
            singlePlayerSnake.totalCoins += 5;
        }
        // Score and total coins are written on both outcomes; wins or losses only on their own
        // branch.
        singlePlayerSnake.preferencesEditor.putInt("scoreSnake", singlePlayerSnake.score).apply();
        singlePlayerSnake.preferencesEditor.putInt("Totalcoins", singlePlayerSnake.totalCoins).apply();
        singlePlayerSnake.coinsText.setText((CharSequence)String.valueOf(singlePlayerSnake.availableCoins));
        int ribbonImage;
        if (singlePlayerSnake.winnerColor.equals(singlePlayerSnake.robotColor)) {
            textView.setText((CharSequence)singlePlayerSnake.getResources().getString(R.string.computer_win));
            ribbonImage = R.drawable.ribbon_loser;
        } else {
            textView.setText((CharSequence)singlePlayerSnake.getResources().getString(R.string.you_win));
            ribbonImage = R.drawable.ribbon_winner;
        }
        imageView.setBackgroundResource(ribbonImage);
        textView2.setText((CharSequence)singlePlayerSnake.getResources().getString(R.string.game_result));
        // ProfileLaunchTask runs 1500 ms later whether or not the menu button is pressed.
        new Handler().postDelayed((Runnable)new ProfileLaunchTask(singlePlayerSnake), 1500L);
        button.setOnClickListener((View.OnClickListener)new SnakeDialogClickListener(singlePlayerSnake, 0));
        dialog.show();
        // moveTimer.cancel runs only on a finished game; the ongoing branch returns earlier
        // without touching it.
        singlePlayerSnake.moveTimer.cancel();
        singlePlayerSnake.updatePlayerIcons(false);
    }
}
