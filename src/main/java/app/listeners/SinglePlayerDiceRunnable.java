package app.listeners;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.brateno.snake_land.R;
import com.brateno.snake_land.SinglePlayer_Snake;

import java.util.Random;

/**
 * Delayed single-player step. Mode 0 places both tokens, 1 shows the losing message, 2 applies the
 * competitor's roll, and any other value advances the dice animation by one frame.
 */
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
                // An index of -1 means no cell yet, so the token stays where it is.
                if (snake.lastSelection > -1) {
                    snake.playerView.setTranslationX(snake.snakeCells.get(snake.lastSelection).column);
                    snake.playerView.setTranslationY(snake.snakeCells.get(snake.lastSelection).row);
                }

                if (snake.hoverIndex > -1) {
                    snake.competitorView.setTranslationX(snake.snakeCells.get(snake.hoverIndex).column);
                    snake.competitorView.setTranslationY(snake.snakeCells.get(snake.hoverIndex).row);
                }

                snake.progressDialog.dismiss();
                break;
            case 1:
                snake.showMessage(snake.getString(R.string.go));
                break;
            case 2:
                // A roll of 1 to 5 at boardHeight 100 passes the turn only on the competitor's
                // turn (difficulty equal to turnTimeLimit). A roll of 1 to 5 larger than
                // boardHeight passes it on any turn.
                if ((snake.pieceCount > 0 && snake.pieceCount < 6 && snake.boardHeight == 100 && snake.difficulty == snake.turnTimeLimit)
                        || (snake.pieceCount > 0 && snake.pieceCount < 6 && snake.pieceCount > snake.boardHeight)) {
                    snake.switchTurn();
                    snake.animateDiceToHome();
                } else if (snake.pieceCount == 6 && snake.pieceCount > snake.boardHeight) {
                    snake.onDiceRollEnd();
                } else {
                    if (snake.pieceCount > 0 && snake.pieceCount < 6 && snake.boardHeight < 100 && snake.difficulty == snake.turnTimeLimit) {
                        snake.moveTokenByDice(snake.competitorView, snake.competitorIcon);
                    }

                    // A 6 moves even at boardHeight 100 and sets giftUsed.
                    if (snake.pieceCount == 6 && snake.pieceCount <= snake.boardHeight) {
                        snake.moveTokenByDice(snake.competitorView, snake.competitorIcon);
                        snake.giftUsed = true;
                    }
                }
                break;
            default:
                // Each run shows frame shieldCount. While frames remain, disableDice is called.
                // After the last frame the counter resets and a value is drawn; for example, 8
                // names take 8 runs.
                int resourceId = snake.getResources().getIdentifier(snake.diceAnimNames[snake.shieldCount], "drawable", snake.getPackageName());
                snake.diceIcon2.setImageResource(resourceId);

                if (++snake.shieldCount < snake.diceAnimNames.length) {
                    snake.disableDice();
                } else {
                    snake.shieldCount = 0;
                    Resources res = snake.getResources();
                    Random random = new Random();
                    // The index runs 0 to length-1, and pieceCount is index + 1, so 6 names give 1
                    // to 6.
                    int index = random.nextInt(snake.diceImageNames.length);

                    // A pending golden dice on the player's turn forces index 5, which is a 6, and
                    // spends one dice. The new count is stored at once.
                    if (snake.gameOverFlag && snake.difficulty != snake.turnTimeLimit) {
                        snake.gameOverFlag = false;
                        --snake.goldenDiceQty;
                        snake.preferencesEditor.putInt("goldenDice", snake.goldenDiceQty).apply();
                        snake.diceIcon2.clearAnimation();
                        index = 5;
                    }

                    // While the shield is on, each competitor roll is counted. The sixth ends the
                    // shield with a toast and resets the counter to 0.
                    if (snake.shieldActive) {
                        if (snake.difficulty == snake.turnTimeLimit) {
                            if (++snake.currentTurn == 6) {
                                Toast.makeText(snake, snake.getString(R.string.shield), Toast.LENGTH_SHORT).show();
                                snake.shieldActive = false;
                                snake.currentTurn = 0;
                            }
                        }
                    }

                    snake.pieceCount = index + 1;
                    snake.giftUsed = snake.pieceCount == 6;

                    if (snake.pieceCount == 6) {
                        // Statistics count only the player's rolls, never the competitor's.
                        if (snake.difficulty != snake.turnTimeLimit) {
                            snake.diceSixCount++;
                            snake.preferencesEditor.putInt("nu_ofDice_6_snake", snake.diceSixCount).apply();
                        }
                        snake.soundPool.play(snake.dice6SoundId, snake.volume, snake.volume, 1, 0, 1.0f);
                    }

                    if (snake.difficulty != snake.turnTimeLimit) {
                        snake.diceCount++;
                        snake.preferencesEditor.putInt("nu_ofDiceSnake", snake.diceCount).apply();
                    }

                    // Saved after pieceCount and the counters are updated, so the save holds this
                    // roll.
                    snake.saveGame();
                    resourceId = res.getIdentifier(snake.diceImageNames[index], "drawable", snake.getPackageName());
                    snake.diceIcon2.setImageResource(resourceId);
                    snake.diceIcon2.setEnabled(false);
                    snake.errorAnimation.setEnabled(false);
                    snake.avatarImage.setEnabled(false);
                    // Tile icons are enabled only on the player's turn. On the competitor's turn
                    // they keep their state.
                    for (View v : snake.tileViews) {
                        ImageView iconView = (ImageView) v.findViewById(R.id.img_main);
                        if (snake.difficulty != snake.turnTimeLimit) {
                            iconView.setEnabled(true);
                        }
                    }
                }
                break;
        }
    }
}
