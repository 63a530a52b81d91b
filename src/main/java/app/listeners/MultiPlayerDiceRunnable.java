/*
 * Runs one deferred step of the multiplayer dice game against the shared MultiPlayer_Snake state,
 * picked by the mode fixed at construction. The roll branch reads diceValue and the current
 * colour's remaining-cell count. It then does one of three things: it passes play with nextTurn
 * followed by moveDiceToTarget, it re-enables the dice after an overshooting 6, or it calls
 * movePieceByDice with that colour's view and image. The four colour blocks repeat the same tests,
 * so a rule change must be made in every block.
 */
package app.listeners;

import com.brateno.snake_land.MultiPlayer_Snake;

/**
 * Delayed multiplayer step. Mode 0 restores the saved game and clears the back-pressed flag. Modes
 * 1 and 2 return the dice. Any other value applies the roll to the piece whose turn whoseTurn
 * holds.
 */
public final class MultiPlayerDiceRunnable implements Runnable {
    public final MultiPlayer_Snake snake;
    public final int mode;

    public MultiPlayerDiceRunnable(MultiPlayer_Snake snake, int mode) {
        this.mode = mode;
        this.snake = snake;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // loadGameState runs while isBackPressedSnake still holds its earlier value; the
                // flag is cleared only afterwards.
                snake.loadGameState();
                snake.isBackPressedSnake = false;
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                snake.preferencesEditor.putBoolean("is_back_pressedSnake", false).apply();
                break;
            case 1:
                snake.moveDiceToTarget();
                break;
            case 2:
                snake.moveDiceToTarget();
                break;
            default:
                // Turns 1 to 4 map to blue, red, green and orange; any other value does nothing.
                // Each turn checks its own field (blueRemainingCells, redRemainingCells, greenRemainingCells, orangeRemainingCells), called
                // the field below.
                if (snake.whoseTurn == 1) {
                    // A 1 to 5 passes the turn when the field is 100 or when the roll is larger
                    // than the field. For example, a 4 with the field at 3 gives 4 > 3, so
                    // nextTurn runs and then the dice returns.
                    if ((snake.diceValue > 0 && snake.diceValue < 6 && snake.blueRemainingCells == 100)
                            || (snake.diceValue > 0 && snake.diceValue < 6 && snake.diceValue > snake.blueRemainingCells)) {
                        snake.nextTurn();
                        snake.moveDiceToTarget();
                    } else if (snake.diceValue == 6 && snake.diceValue > snake.blueRemainingCells) {
                        snake.diceImage.setEnabled(true);
                        snake.giftAvailable = false;
                    } else {
                        // Reaching this branch, a 1 to 5 moves only when the field is under 100
                        // and at least the roll. A field above 100 moves nothing.
                        if (snake.diceValue > 0 && snake.diceValue < 6 && snake.blueRemainingCells < 100) {
                            snake.movePieceByDice(snake.bluePieceView, snake.bluePieceImage);
                        }

                        // A 6 moves whenever the field is at least 6, so a 6 at field 100 moves,
                        // while a 3 at field 100 passes the turn. The two ifs never both fire, and
                        // a diceValue outside 1 to 6 moves nothing.
                        if (snake.diceValue == 6 && snake.diceValue <= snake.blueRemainingCells) {
                            snake.movePieceByDice(snake.bluePieceView, snake.bluePieceImage);
                        }
                    }
                } else if (snake.whoseTurn == 2) {
                    // The same tests as turn 1, using red's field, view and image.
                    if ((snake.diceValue > 0 && snake.diceValue < 6 && snake.redRemainingCells == 100)
                            || (snake.diceValue > 0 && snake.diceValue < 6 && snake.diceValue > snake.redRemainingCells)) {
                        snake.nextTurn();
                        snake.moveDiceToTarget();
                    } else if (snake.diceValue == 6 && snake.diceValue > snake.redRemainingCells) {
                        snake.diceImage.setEnabled(true);
                        snake.giftAvailable = false;
                    } else {
                        if (snake.diceValue > 0 && snake.diceValue < 6 && snake.redRemainingCells < 100) {
                            snake.movePieceByDice(snake.redPieceView, snake.redPieceImage);
                        }

                        if (snake.diceValue == 6 && snake.diceValue <= snake.redRemainingCells) {
                            snake.movePieceByDice(snake.redPieceView, snake.redPieceImage);
                        }
                    }
                } else if (snake.whoseTurn == 3) {
                    // The same tests as turn 1, using green's field, view and image.
                    if ((snake.diceValue > 0 && snake.diceValue < 6 && snake.greenRemainingCells == 100)
                            || (snake.diceValue > 0 && snake.diceValue < 6 && snake.diceValue > snake.greenRemainingCells)) {
                        snake.nextTurn();
                        snake.moveDiceToTarget();
                    } else if (snake.diceValue == 6 && snake.diceValue > snake.greenRemainingCells) {
                        snake.diceImage.setEnabled(true);
                        snake.giftAvailable = false;
                    } else {
                        if (snake.diceValue > 0 && snake.diceValue < 6 && snake.greenRemainingCells < 100) {
                            snake.movePieceByDice(snake.greenPieceView, snake.greenPieceImage);
                        }

                        if (snake.diceValue == 6 && snake.diceValue <= snake.greenRemainingCells) {
                            snake.movePieceByDice(snake.greenPieceView, snake.greenPieceImage);
                        }
                    }
                } else if (snake.whoseTurn == 4) {
                    // The same tests as turn 1, using orange's field, view and image.
                    if ((snake.diceValue > 0 && snake.diceValue < 6 && snake.orangeRemainingCells == 100)
                            || (snake.diceValue > 0 && snake.diceValue < 6 && snake.diceValue > snake.orangeRemainingCells)) {
                        snake.nextTurn();
                        snake.moveDiceToTarget();
                    } else if (snake.diceValue == 6 && snake.diceValue > snake.orangeRemainingCells) {
                        snake.diceImage.setEnabled(true);
                        snake.giftAvailable = false;
                    } else {
                        if (snake.diceValue > 0 && snake.diceValue < 6 && snake.orangeRemainingCells < 100) {
                            snake.movePieceByDice(snake.orangePieceView, snake.orangePieceImage);
                        }

                        if (snake.diceValue == 6 && snake.diceValue <= snake.orangeRemainingCells) {
                            snake.movePieceByDice(snake.orangePieceView, snake.orangePieceImage);
                        }
                    }
                }
                break;
        }
    }
}
