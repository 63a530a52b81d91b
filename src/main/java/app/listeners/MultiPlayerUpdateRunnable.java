package app.listeners;

import android.content.res.Resources;
import android.view.View;

import com.brateno.snake_land.MultiPlayer_Snake;

import java.util.Random;

/**
 * Delayed multiplayer step. Mode 0 advances the dice animation, 1 places all four pieces, and
 * other values show the GO banner.
 */
public final class MultiPlayerUpdateRunnable implements Runnable {
    public final MultiPlayer_Snake snake;
    public final int mode;

    public MultiPlayerUpdateRunnable(MultiPlayer_Snake snake, int mode) {
        this.mode = mode;
        this.snake = snake;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                Resources res = snake.getResources();
                // One frame per run, indexed by diceFrameIndex. While frames remain, lockControls is
                // called. After the last frame the counter resets to 0 and the roll is drawn.
                int resourceId = res.getIdentifier(snake.diceAnimNames[snake.diceFrameIndex], "drawable", snake.getPackageName());
                snake.diceImage.setImageResource(resourceId);

                if (++snake.diceFrameIndex < snake.diceAnimNames.length) {
                    snake.lockControls();
                } else {
                    snake.diceFrameIndex = 0;
                    res = snake.getResources();
                    Random random = new Random();
                    // dice runs 0 to length-1 and diceValue is dice + 1, so 6 images give 1 to 6.
                    // Only a 6 sets giftAvailable and plays the sound.
                    int dice = random.nextInt(snake.diceImageNames.length);
                    snake.diceValue = dice + 1;
                    snake.giftAvailable = snake.diceValue == 6;

                    if (snake.diceValue == 6) {
                        snake.soundPool.play(snake.dice6SoundId, snake.volume, snake.volume, 1, 0, 1.0f);
                    }

                    // Every roll is counted here, whoever's turn it is.
                    snake.diceCount++;
                    snake.preferencesEditor.putInt("nu_ofDiceSnake", snake.diceCount).apply();
                    // Runs after diceValue is set, so the board update sees this roll.
                    snake.saveGameState();
                    resourceId = res.getIdentifier(snake.diceImageNames[dice], "drawable", snake.getPackageName());
                    snake.diceImage.setImageResource(resourceId);
                    snake.diceImage.setEnabled(false);
                    snake.errorAnimation.setEnabled(false);
                    snake.avatarImage.setEnabled(false);
                }
                break;
            case 1:
                // An index of -1 leaves that piece where it is. The cell's x and y become
                // its X and Y translation.
                if (snake.blueCell > -1) {
                    snake.bluePieceView.setTranslationX(snake.boardCells.get(snake.blueCell).x);
                    snake.bluePieceView.setTranslationY(snake.boardCells.get(snake.blueCell).y);
                }

                if (snake.redCell > -1) {
                    snake.redPieceView.setTranslationX(snake.boardCells.get(snake.redCell).x);
                    snake.redPieceView.setTranslationY(snake.boardCells.get(snake.redCell).y);
                }

                if (snake.greenCell > -1) {
                    snake.greenPieceView.setTranslationX(snake.boardCells.get(snake.greenCell).x);
                    snake.greenPieceView.setTranslationY(snake.boardCells.get(snake.greenCell).y);
                }

                if (snake.orangeCell > -1) {
                    snake.orangePieceView.setTranslationX(snake.boardCells.get(snake.orangeCell).x);
                    snake.orangePieceView.setTranslationY(snake.boardCells.get(snake.orangeCell).y);
                }

                snake.progressDialog.dismiss();
                break;
            default:
                snake.showBanner("GO");

                // Labels of finished colours stay visible; the others are hidden.
                if (!snake.slot1Taken)
                    snake.slot1Panel.setVisibility(View.INVISIBLE);

                if (!snake.slot2Taken)
                    snake.slot2Panel.setVisibility(View.INVISIBLE);

                if (!snake.slot3Taken)
                    snake.slot3Panel.setVisibility(View.INVISIBLE);

                if (!snake.slot4Taken)
                    snake.slot4Panel.setVisibility(View.INVISIBLE);

                break;
        }
    }
}
