/*
 * Runs either as a repeated per-tick step on the multiplayer board or as the one-shot end of a
 * single-player move; the constructor chosen fixes mode and the concrete type stored in task. In
 * mode 0 each call moves the matching token one cell with two parallel animators and bumps that
 * colour's cell counter. When the counter reaches cellIndex, it cancels moveTimer, subtracts
 * diceValue and posts that colour's follow-up. In mode 1 all state lives on SinglePlayer_Snake:
 * the move is placed, the turn and any bomb or gift are settled, and a finished game updates stats
 * and shows the result dialog.
 */
package app.listeners;

import com.brateno.snake_land.R;

import android.animation.ObjectAnimator;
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
import com.brateno.snake_land.MultiPlayer_Snake;
import com.brateno.snake_land.SinglePlayer_Snake;
import com.brateno.snake_land.SnakeMoveTask;

import java.util.Objects;
import java.util.TimerTask;

/**
 * Mode 0 animates one step of a multiplayer token per call. Mode 1 finishes a single-player move
 * onto playerCell, following the same flow as GameResultTask.
 */
public final class MoveAnimationTask
implements Runnable {
    /**
     * 0 for the multiplayer constructor, 1 for the single-player one; run treats any value other
     * than 0 as mode 1.
     */
    public final int mode;
    /**
     * Holds a SnakeMoveTask in mode 0 and a DelayedUiUpdateTask in mode 1; run casts it according
     * to mode.
     */
    public final TimerTask task;
    public final String tag;
    public final View view;
    /**
     * Mode 0: target cell at which stepping stops. Mode 1: first argument to moveToken, with
     * playerCell as the second.
     */
    public final int cellIndex;

    /**
     * Multiplayer form; tag must be orange, red, blue or green for any token to move.
     */
    public MoveAnimationTask(int cellIndex, View view, SnakeMoveTask snakeMoveTask, String tag) {
        this.mode = 0;
        this.task = snakeMoveTask;
        this.tag = tag;
        this.view = view;
        this.cellIndex = cellIndex;
    }

    /**
     * Single-player form; tag is only forwarded to moveToken.
     */
    public MoveAnimationTask(DelayedUiUpdateTask delayedUiUpdateTask, View view, int cellIndex, String tag) {
        this.mode = 1;
        this.task = delayedUiUpdateTask;
        this.view = view;
        this.cellIndex = cellIndex;
        this.tag = tag;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int cellIndex = this.cellIndex;
        View view = this.view;
        String tag = this.tag;
        TimerTask timerTask = this.task;
        switch (mode) {
            case 0: {
                SnakeMoveTask snakeMoveTask = (SnakeMoveTask)timerTask;
                int color;
                // Tags other than the four colours map to -1; no token moves, but the motion sound
                // below still plays.
                switch (tag) {
                    case "orange":
                        color = 0;
                        break;
                    case "red":
                        color = 1;
                        break;
                    case "blue":
                        color = 2;
                        break;
                    case "green":
                        color = 3;
                        break;
                    default:
                        color = -1;
                        break;
                }
                // All board state used below (cells, counters, timer, sound, volume) is read from
                // the owner of the SnakeMoveTask.
                MultiPlayer_Snake multiPlayerSnake = snakeMoveTask.owner;
                // Each tick moves the token one cell; once it reaches the target the timer stops and the turn ends.
                if (color == 0) {
                    // The target is the next cell, position + 1, so boardCells must hold index
                    // position + 1. For example, orangeCell 4 moves to cell 5.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{view.getTranslationX(), multiPlayerSnake.boardCells.get(multiPlayerSnake.orangeCell + 1).x});
                    // Steps last 100 ms less than stepMillis. For example, 400 gives 300 ms.
                    long duration = multiPlayerSnake.stepMillis - 100;
                    // Both axis animators start together and share one duration, so the token
                    // moves diagonally when x and y both change.
                    animator.setDuration(duration).start();
                    // The y target adds 10 to the cell's stored y; the x target uses the cell's x
                    // as it is.
                    ObjectAnimator.ofFloat(view, "translationY", new float[]{view.getTranslationY(), multiPlayerSnake.boardCells.get(multiPlayerSnake.orangeCell + 1).y + 10}).setDuration(duration).start();
                    // The counter is pre-incremented before the test. With orangeCell 4 and
                    // cellIndex 6, the first tick moves to 5 and continues, and the second moves
                    // to 6 and stops. The test is equality, so cellIndex must be greater than the
                    // starting cell.
                    if (++multiPlayerSnake.orangeCell == cellIndex) {
                        multiPlayerSnake.moveTimer.cancel();
                        // Each colour subtracts diceValue from its own field: orangeRemainingCells,
                        // redRemainingCells, blueRemainingCells or greenRemainingCells.
                        multiPlayerSnake.orangeRemainingCells -= multiPlayerSnake.diceValue;
                        // The follow-up runs stepMillis + 100 ms later, 200 ms after the last
                        // step's animation ends. Orange and red use TaskRunnable; blue and green
                        // use MultiPlayerEndTask.
                        new Handler().postDelayed((Runnable)new TaskRunnable(snakeMoveTask, view, tag, 1), (long)(multiPlayerSnake.stepMillis + 100));
                    }
                } else if (color == 1) {
                    // Red mirrors orange, using redCell and redRemainingCells.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{view.getTranslationX(), multiPlayerSnake.boardCells.get(multiPlayerSnake.redCell + 1).x});
                    long duration = multiPlayerSnake.stepMillis - 100;
                    animator.setDuration(duration).start();
                    ObjectAnimator.ofFloat(view, "translationY", new float[]{view.getTranslationY(), multiPlayerSnake.boardCells.get(multiPlayerSnake.redCell + 1).y + 10}).setDuration(duration).start();
                    if (++multiPlayerSnake.redCell == cellIndex) {
                        multiPlayerSnake.moveTimer.cancel();
                        multiPlayerSnake.redRemainingCells -= multiPlayerSnake.diceValue;
                        // Red hands off to TaskRunnable with mode 0, orange with mode 1.
                        new Handler().postDelayed((Runnable)new TaskRunnable(snakeMoveTask, view, tag, 0), (long)(multiPlayerSnake.stepMillis + 100));
                    }
                } else if (color == 2) {
                    // Blue's position is kept in blueCell and green's in greenCell.
                    // MultiPlayerEndTask reads the same fields.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{view.getTranslationX(), multiPlayerSnake.boardCells.get(multiPlayerSnake.blueCell + 1).x});
                    long duration = multiPlayerSnake.stepMillis - 100;
                    animator.setDuration(duration).start();
                    ObjectAnimator.ofFloat(view, "translationY", new float[]{view.getTranslationY(), multiPlayerSnake.boardCells.get(multiPlayerSnake.blueCell + 1).y + 10}).setDuration(duration).start();
                    // Blue mirrors the orange step, using blueCell and blueRemainingCells.
                    if (++multiPlayerSnake.blueCell == cellIndex) {
                        multiPlayerSnake.moveTimer.cancel();
                        multiPlayerSnake.blueRemainingCells -= multiPlayerSnake.diceValue;
                        // MultiPlayerEndTask mode 0 is its blue path.
                        new Handler().postDelayed((Runnable)new MultiPlayerEndTask(0, view, snakeMoveTask, tag), (long)(multiPlayerSnake.stepMillis + 100));
                    }
                } else if (color == 3) {
                    // Green mirrors blue with greenCell and greenRemainingCells; its follow-up is
                    // MultiPlayerEndTask mode 1.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{view.getTranslationX(), multiPlayerSnake.boardCells.get(multiPlayerSnake.greenCell + 1).x});
                    long duration = multiPlayerSnake.stepMillis - 100;
                    animator.setDuration(duration).start();
                    ObjectAnimator.ofFloat(view, "translationY", new float[]{view.getTranslationY(), multiPlayerSnake.boardCells.get(multiPlayerSnake.greenCell + 1).y + 10}).setDuration(duration).start();
                    if (++multiPlayerSnake.greenCell == cellIndex) {
                        multiPlayerSnake.moveTimer.cancel();
                        multiPlayerSnake.greenRemainingCells -= multiPlayerSnake.diceValue;
                        new Handler().postDelayed((Runnable)new MultiPlayerEndTask(1, view, snakeMoveTask, tag), (long)(multiPlayerSnake.stepMillis + 100));
                    }
                }
                // Plays on every tick, including the final one, so a move of n cells plays the
                // motion sound n times.
                multiPlayerSnake.soundPool.play(multiPlayerSnake.motionSoundId, multiPlayerSnake.volume, multiPlayerSnake.volume, 1, 0, 1.0f);
                return;
            }
            default: {
                DelayedUiUpdateTask delayedUiUpdateTask = (DelayedUiUpdateTask)timerTask;
                SinglePlayer_Snake singlePlayerSnake = delayedUiUpdateTask.activity;
                // cellIndex and playerCell are passed in that order, with tag as the last
                // argument.
                SinglePlayer_Snake.moveToken(cellIndex, singlePlayerSnake.playerCell, view, singlePlayerSnake, tag);
                // A 6 with giftAvailable keeps the turn; any other roll passes it.
                if (singlePlayerSnake.diceValue != 6 || !singlePlayerSnake.giftAvailable) {
                    singlePlayerSnake.switchTurn();
                    singlePlayerSnake.animateDiceToHome();
                }
                // A bomb on playerCell goes through SinglePlayerPostTask mode 0, which
                // detonates at playerCell.
                if (singlePlayerSnake.bombCells.get((int)singlePlayerSnake.playerCell).label.contains("bomb_")) {
                    // That task then schedules SinglePlayerDelayedTask mode 1 after another
                    // stepMillis + 200 ms, and that step spends any pending gift.
                    new Handler().postDelayed((Runnable)new SinglePlayerPostTask(delayedUiUpdateTask, 0), (long)(singlePlayerSnake.stepMillis + 200));
                } else if (singlePlayerSnake.giftAvailable) {
                    // Unlike GameResultTask, the gift is spent by re-enabling the dice here
                    // instead of calling rollCompetitorDice; the menu and footer texts are reset
                    // as well.
                    singlePlayerSnake.diceValue = 0;
                    singlePlayerSnake.giftAvailable = false;
                    singlePlayerSnake.diceImage.setEnabled(true);
                    singlePlayerSnake.diceImage.setImageResource(R.drawable.dice_roll);
                    singlePlayerSnake.menuText.setText((CharSequence)singlePlayerSnake.getResources().getString(R.string.roll_dice));
                    singlePlayerSnake.footerText.setText((CharSequence)singlePlayerSnake.getResources().getString(R.string.computer));
                }
                // When playerRemainingCells is 0, playerColor is recorded. When only robotRemainingCells is 0,
                // robotColor is recorded. Otherwise play continues and only the icons refresh.
                if (singlePlayerSnake.playerRemainingCells == 0) {
                    // If both counts are 0, the player check runs first and the player wins.
                    singlePlayerSnake.winnerColor = singlePlayerSnake.playerColor;
                } else {
                    if (singlePlayerSnake.robotRemainingCells != 0) {
                        singlePlayerSnake.updatePlayerIcons(false);
                        return;
                    }
                    singlePlayerSnake.winnerColor = singlePlayerSnake.robotColor;
                }
                Dialog dialog = new Dialog(singlePlayerSnake);
                // The dialog cannot be closed by a back press or an outside touch.
                dialog.setCancelable(false);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.result_dialog);
                Window window = dialog.getWindow();
                // Throws NullPointerException if the dialog has no window; no stats have changed
                // at that point.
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
                    // A loss subtracts 2 and floors at 0: score 1 becomes 0, score 5 becomes 3.
                    singlePlayerSnake.score -= 2;
                    if (singlePlayerSnake.score < 0) {
                        singlePlayerSnake.score = 0;
                    }
                } else {
                    int wins = ++singlePlayerSnake.wins;
                    singlePlayerSnake.preferencesEditor.putInt("winsSnake", wins).apply();
                    singlePlayerSnake.score += 20;
                    // Both coin fields go up by 5, yet only totalCoins is persisted;
                    // availableCoins feeds coinsText only.
                    singlePlayerSnake.availableCoins += 5;
                    singlePlayerSnake.totalCoins += 5;
                }
                // Score and total coins are saved on every finish; wins or losses only in their
                // own branch.
                singlePlayerSnake.preferencesEditor.putInt("scoreSnake", singlePlayerSnake.score).apply();
                singlePlayerSnake.preferencesEditor.putInt("Totalcoins", singlePlayerSnake.totalCoins).apply();
                singlePlayerSnake.coinsText.setText((CharSequence)String.valueOf(singlePlayerSnake.availableCoins));
                int resultImage;
                if (singlePlayerSnake.winnerColor.equals(singlePlayerSnake.robotColor)) {
                    textView.setText((CharSequence)singlePlayerSnake.getResources().getString(R.string.computer_win));
                    resultImage = R.drawable.ribbon_loser;
                } else {
                    textView.setText((CharSequence)singlePlayerSnake.getResources().getString(R.string.you_win));
                    resultImage = R.drawable.ribbon_winner;
                }
                imageView.setBackgroundResource(resultImage);
                textView2.setText((CharSequence)singlePlayerSnake.getResources().getString(R.string.game_result));
                // Runs 1500 ms after the dialog is set up, independent of the menu button.
                new Handler().postDelayed((Runnable)new ProfileLaunchTask(singlePlayerSnake), 1500L);
                button.setOnClickListener((View.OnClickListener)new SnakeDialogClickListener(singlePlayerSnake, 0));
                dialog.show();
                // Cancelled only on a finished game; the still-running branch returns above
                // without touching moveTimer.
                singlePlayerSnake.moveTimer.cancel();
                singlePlayerSnake.updatePlayerIcons(false);
                return;
            }
        }
    }
}
