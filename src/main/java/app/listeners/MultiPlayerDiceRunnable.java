package app.listeners;

import com.brateno.snake_land.MultiPlayer_Snake;

/**
 * Delayed multiplayer step. Mode 0 restores the saved game and clears the back-pressed flag. Modes
 * 1 and 2 return the dice. Any other value applies the roll to the piece whose turn difficulty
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
                snake.loadGameState();
                snake.isBackPressedSnake = false;
                snake.preferencesEditor.putBoolean("is_back_pressedSnake", false).apply();
                break;
            // Same action as mode 2.
            case 1:
                snake.moveDiceToTarget();
                break;
            case 2:
                snake.moveDiceToTarget();
                break;
            default:
                // Turns 1 to 4 map to blue, red, green and orange; any other value does nothing.
                // Each turn checks its own field (blueRemainingCells, rowHeight, tileSize, dropSize), called
                // the field below.
                if (snake.difficulty == 1) {
                    // A roll of 1 to 5 passes the turn when the field is 100 or smaller than the
                    // roll. For example, field 3 and roll 4 ends the turn without moving.
                    if ((snake.pieceCount > 0 && snake.pieceCount < 6 && snake.blueRemainingCells == 100)
                            || (snake.pieceCount > 0 && snake.pieceCount < 6 && snake.pieceCount > snake.blueRemainingCells)) {
                        snake.nextTurn();
                        snake.moveDiceToTarget();
                    } else if (snake.pieceCount == 6 && snake.pieceCount > snake.blueRemainingCells) {
                        snake.diceImage.setEnabled(true);
                        snake.giftAvailable = false;
                    } else {
                        // Otherwise a roll of 1 to 5 moves only while the field is below 100.
                        if (snake.pieceCount > 0 && snake.pieceCount < 6 && snake.blueRemainingCells < 100) {
                            snake.movePieceByDice(snake.bluePieceView, snake.bluePieceImage);
                        }

                        // A 6 moves whenever the field is at least 6, including 100. A roll of 0
                        // matches none of these cases.
                        if (snake.pieceCount == 6 && snake.pieceCount <= snake.blueRemainingCells) {
                            snake.movePieceByDice(snake.bluePieceView, snake.bluePieceImage);
                        }
                    }
                } else if (snake.difficulty == 2) {
                    if ((snake.pieceCount > 0 && snake.pieceCount < 6 && snake.rowHeight == 100)
                            || (snake.pieceCount > 0 && snake.pieceCount < 6 && snake.pieceCount > snake.rowHeight)) {
                        snake.nextTurn();
                        snake.moveDiceToTarget();
                    } else if (snake.pieceCount == 6 && snake.pieceCount > snake.rowHeight) {
                        snake.diceImage.setEnabled(true);
                        snake.giftAvailable = false;
                    } else {
                        if (snake.pieceCount > 0 && snake.pieceCount < 6 && snake.rowHeight < 100) {
                            snake.movePieceByDice(snake.redPieceView, snake.redPieceImage);
                        }

                        if (snake.pieceCount == 6 && snake.pieceCount <= snake.rowHeight) {
                            snake.movePieceByDice(snake.redPieceView, snake.redPieceImage);
                        }
                    }
                } else if (snake.difficulty == 3) {
                    if ((snake.pieceCount > 0 && snake.pieceCount < 6 && snake.tileSize == 100)
                            || (snake.pieceCount > 0 && snake.pieceCount < 6 && snake.pieceCount > snake.tileSize)) {
                        snake.nextTurn();
                        snake.moveDiceToTarget();
                    } else if (snake.pieceCount == 6 && snake.pieceCount > snake.tileSize) {
                        snake.diceImage.setEnabled(true);
                        snake.giftAvailable = false;
                    } else {
                        if (snake.pieceCount > 0 && snake.pieceCount < 6 && snake.tileSize < 100) {
                            snake.movePieceByDice(snake.greenPieceView, snake.greenPieceImage);
                        }

                        if (snake.pieceCount == 6 && snake.pieceCount <= snake.tileSize) {
                            snake.movePieceByDice(snake.greenPieceView, snake.greenPieceImage);
                        }
                    }
                } else if (snake.difficulty == 4) {
                    if ((snake.pieceCount > 0 && snake.pieceCount < 6 && snake.dropSize == 100)
                            || (snake.pieceCount > 0 && snake.pieceCount < 6 && snake.pieceCount > snake.dropSize)) {
                        snake.nextTurn();
                        snake.moveDiceToTarget();
                    } else if (snake.pieceCount == 6 && snake.pieceCount > snake.dropSize) {
                        snake.diceImage.setEnabled(true);
                        snake.giftAvailable = false;
                    } else {
                        if (snake.pieceCount > 0 && snake.pieceCount < 6 && snake.dropSize < 100) {
                            snake.movePieceByDice(snake.orangePieceView, snake.orangePieceImage);
                        }

                        if (snake.pieceCount == 6 && snake.pieceCount <= snake.dropSize) {
                            snake.movePieceByDice(snake.orangePieceView, snake.orangePieceImage);
                        }
                    }
                }
                break;
        }
    }
}
