/*
 * A Runnable posted through a Handler in which mode selects the action. Mode 0 loads the game and
 * clears the back-pressed flag. Mode 1 returns the dice home. Mode 2 rolls the competitor's dice.
 * Any other mode, such as the 3 posted after a player roll, decides whether the turn passes or the
 * player moves again.
 */
package app.listeners;

import android.view.View;

import com.brateno.snake_land.SinglePlayer_Snake;

public final class SnakeDelayedTask implements Runnable {

    public final SinglePlayer_Snake snake;
    public final int mode;

    public SnakeDelayedTask(SinglePlayer_Snake snake, int mode) {
        this.snake = snake;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                int delay = SinglePlayer_Snake.DEFAULT_CODE;
                snake.loadGame();
                snake.isBackPressedSnake = false;
                // The flag is cleared both on the field and in preferences, so a later read of
                // either one sees false.
                snake.preferencesEditor.putBoolean("is_back_pressedSnake", false).apply();
                break;
            case 1:
                snake.animateDiceToHome();
                break;
            case 2:
                snake.rollCompetitorDice();
                break;
            default:
                int dialogDelay = SinglePlayer_Snake.DEFAULT_CODE;
                // && binds tighter than ||. The turn passes on a roll of 1 to 5 when playerRemainingCells is
                // 100 or the roll exceeds it, e.g. roll 4 with playerRemainingCells 100.
                if ((snake.diceValue > 0 && snake.diceValue < 6) && snake.playerRemainingCells == 100 || (snake.diceValue > 0 && snake.diceValue < 6) && (snake.diceValue > snake.playerRemainingCells)) {
                    // The turn is switched before the dice animates home.
                    snake.switchTurn();
                    snake.animateDiceToHome();
                } else {
                    // A 6 larger than playerRemainingCells, e.g. 6 with 4 left, re-enables the
                    // dice and clears giftAvailable.
                    if ((snake.diceValue == 6) && (snake.diceValue > snake.playerRemainingCells)) {
                        snake.diceImage.setEnabled(true);
                        snake.giftAvailable = false;
                    }
                    // Every other case comes here, e.g. a roll of 3 with 40 cells left, and
                    // enables the player icons and shows the roll again button.
                    snake.updatePlayerIcons(true);
                    snake.rollAgainButton.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

}
