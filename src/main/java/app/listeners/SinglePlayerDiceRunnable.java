/*
 * Runs one deferred step of the single-player game against the shared SinglePlayer_Snake state,
 * picked by mode. Mode 0 places both tokens on their saved cells and closes the progress dialog.
 * Mode 1 shows the go message. Mode 2 resolves the competitor's roll. Any other value shows one
 * dice-animation frame and, after the last frame, draws the roll. Roll and six counters grow only
 * on the player's turns, and the golden dice applies only then.
 */
package app.listeners;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.brateno.snake_land.R;
import com.brateno.snake_land.SinglePlayer_Snake;

import java.util.Random;

public final class SinglePlayerDiceRunnable implements Runnable {
    public final SinglePlayer_Snake snake;
    public final int mode;

    public SinglePlayerDiceRunnable(SinglePlayer_Snake snake, int mode) {
        this.mode = mode;
        this.snake = snake;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // A cell index of -1 leaves that token in place; otherwise the cell's x and y
                // become the token's translation.
                if (snake.playerCell > -1) {
                    snake.playerView.setTranslationX(snake.boardCells.get(snake.playerCell).x);
                    snake.playerView.setTranslationY(snake.boardCells.get(snake.playerCell).y);
                }

                if (snake.robotCell > -1) {
                    snake.competitorView.setTranslationX(snake.boardCells.get(snake.robotCell).x);
                    snake.competitorView.setTranslationY(snake.boardCells.get(snake.robotCell).y);
                }

                // Dismissed only after both tokens have been placed.
                snake.progressDialog.dismiss();
                break;
            case 1:
                snake.showMessage(snake.getString(R.string.go));
                break;
            case 2:
                // A roll of 1 to 5 at robotRemainingCells 100 passes the turn only on the competitor's
                // turn (whoseTurn equal to robotTurn). A roll of 1 to 5 larger than
                // robotRemainingCells passes it on any turn.
                if ((snake.diceValue > 0 && snake.diceValue < 6 && snake.robotRemainingCells == 100 && snake.whoseTurn == snake.robotTurn)
                        || (snake.diceValue > 0 && snake.diceValue < 6 && snake.diceValue > snake.robotRemainingCells)) {
                    // switchTurn runs before the dice animates home.
                    snake.switchTurn();
                    snake.animateDiceToHome();
                } else if (snake.diceValue == 6 && snake.diceValue > snake.robotRemainingCells) {
                    snake.rollCompetitorDice();
                } else {
                    // On the player's turn, a 1 to 5 that reaches this branch moves nothing. For
                    // example, a 3 with robotRemainingCells at 40 on the competitor's turn moves
                    // the competitor token.
                    if (snake.diceValue > 0 && snake.diceValue < 6 && snake.robotRemainingCells < 100 && snake.whoseTurn == snake.robotTurn) {
                        snake.moveTokenByDice(snake.competitorView, snake.competitorIcon);
                    }

                    // A 6 moves even at robotRemainingCells 100 and sets giftAvailable.
                    if (snake.diceValue == 6 && snake.diceValue <= snake.robotRemainingCells) {
                        snake.moveTokenByDice(snake.competitorView, snake.competitorIcon);
                        snake.giftAvailable = true;
                    }
                }
                break;
            default:
                // Each run shows frame diceFrameIndex. While frames remain, lockControls is called.
                // After the last frame the counter resets and a value is drawn; for example, 8
                // names take 8 runs.
                int resourceId = snake.getResources().getIdentifier(snake.diceAnimNames[snake.diceFrameIndex], "drawable", snake.getPackageName());
                snake.diceImage.setImageResource(resourceId);

                if (++snake.diceFrameIndex < snake.diceAnimNames.length) {
                    snake.lockControls();
                } else {
                    // Reset before the draw, so the next roll starts from the first frame.
                    snake.diceFrameIndex = 0;
                    Resources res = snake.getResources();
                    Random random = new Random();
                    // The index runs 0 to length-1, and diceValue is index + 1, so 6 names give 1
                    // to 6.
                    int index = random.nextInt(snake.diceImageNames.length);

                    // A golden dice on the player's turn forces index 5, so diceValue becomes 6.
                    // The dice is used up: the flag is cleared, the stored quantity drops by one
                    // and the dice animation is cleared.
                    if (snake.goldenDiceActive && snake.whoseTurn != snake.robotTurn) {
                        snake.goldenDiceActive = false;
                        --snake.goldenDiceQty;
                        snake.preferencesEditor.putInt("goldenDice", snake.goldenDiceQty).apply();
                        snake.diceImage.clearAnimation();
                        index = 5;
                    }

                    // While the shield is on, each competitor roll is counted. The sixth one ends
                    // the shield with a toast and resets the count, so the count runs 1 to 5 and
                    // ends at 6.
                    if (snake.shieldActive) {
                        if (snake.whoseTurn == snake.robotTurn) {
                            if (++snake.shieldRollCount == 6) {
                                Toast.makeText(snake, snake.getString(R.string.shield), Toast.LENGTH_SHORT).show();
                                snake.shieldActive = false;
                                snake.shieldRollCount = 0;
                            }
                        }
                    }

                    snake.diceValue = index + 1;
                    // giftAvailable follows this roll alone, so anything but a 6 clears it.
                    snake.giftAvailable = snake.diceValue == 6;

                    if (snake.diceValue == 6) {
                        if (snake.whoseTurn != snake.robotTurn) {
                            snake.diceSixCount++;
                            snake.preferencesEditor.putInt("nu_ofDice_6_snake", snake.diceSixCount).apply();
                        }
                        // The six sound plays on both sides' turns; only the six counter above is
                        // limited to the player.
                        snake.soundPool.play(snake.dice6SoundId, snake.volume, snake.volume, 1, 0, 1.0f);
                    }

                    if (snake.whoseTurn != snake.robotTurn) {
                        // Only the player's rolls are counted and stored.
                        snake.diceCount++;
                        snake.preferencesEditor.putInt("nu_ofDiceSnake", snake.diceCount).apply();
                    }

                    // Saved after diceValue and the counters are updated, so the save holds this
                    // roll.
                    snake.saveGame();
                    resourceId = res.getIdentifier(snake.diceImageNames[index], "drawable", snake.getPackageName());
                    snake.diceImage.setImageResource(resourceId);
                    // The dice, error animation and avatar are disabled after every roll.
                    snake.diceImage.setEnabled(false);
                    snake.errorAnimation.setEnabled(false);
                    snake.avatarImage.setEnabled(false);
                    for (View v : snake.tokenViews) {
                        ImageView iconView = (ImageView) v.findViewById(R.id.img_main);
                        // On the player's turn, each token's img_main icon is enabled. On the
                        // competitor's turn, the icons are left as they were.
                        if (snake.whoseTurn != snake.robotTurn) {
                            iconView.setEnabled(true);
                        }
                    }
                }
                break;
        }
    }
}
