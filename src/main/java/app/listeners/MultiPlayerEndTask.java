/*
 * Finishes a multiplayer move, for blue in mode 0 and for green in any other mode; both paths run
 * the same steps on the SnakeMoveTask's owner. The order is fixed: pass the turn unless a gifted 6
 * was rolled, then spend any gift and re-enable the dice. Next, place the piece with movePiece,
 * and only then check for a winner and refresh the piece images.
 */
package app.listeners;

import com.brateno.snake_land.R;

import android.view.View;

import com.brateno.snake_land.MultiPlayer_Snake;
import com.brateno.snake_land.SnakeMoveTask;

public final class MultiPlayerEndTask
implements Runnable {
    public final SnakeMoveTask moveTask;
    /**
     * 0 selects blue (blueCell); any other value, such as the 1 passed by MoveAnimationTask's
     * green path, selects green (greenCell).
     */
    public final int mode;
    public final String tag;
    public final View view;

    public MultiPlayerEndTask(int mode, View view, SnakeMoveTask moveTask, String tag) {
        this.mode = mode;
        this.moveTask = moveTask;
        this.view = view;
        this.tag = tag;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String tag = this.tag;
        View view = this.view;
        SnakeMoveTask moveTask = this.moveTask;
        switch (mode) {
            case 0: {
                MultiPlayer_Snake multiPlayerSnake = moveTask.owner;
                // The turn stays only for a 6 rolled while giftAvailable is set; a diceValue of 6
                // without a gift still passes it.
                if (multiPlayerSnake.diceValue != 6 || !multiPlayerSnake.giftAvailable) {
                    multiPlayerSnake.nextTurn();
                    multiPlayerSnake.moveDiceToTarget();
                }
                // The gift is consumed here, so one gift grants at most one extra turn. The dice
                // is re-enabled with its plain face.
                if (multiPlayerSnake.giftAvailable) {
                    multiPlayerSnake.diceValue = 0;
                    multiPlayerSnake.giftAvailable = false;
                    multiPlayerSnake.diceImage.setEnabled(true);
                    multiPlayerSnake.diceImage.setImageResource(R.drawable.dice_roll);
                }
                // movePiece gets blue's final position, blueCell. The winner check and
                // image refresh run only after it.
                MultiPlayer_Snake.movePiece(multiPlayerSnake, view, multiPlayerSnake.moveStartCell, multiPlayerSnake.blueCell, tag);
                multiPlayerSnake.showWinnerDialog();
                multiPlayerSnake.refreshPieceImages(false);
                return;
            }
            default: 
        }
        // Non-zero modes fall through the empty default to this green path.
        MultiPlayer_Snake multiPlayerSnake = moveTask.owner;
        int diceValue = multiPlayerSnake.diceValue;
        if (diceValue != 6 || !multiPlayerSnake.giftAvailable) {
            multiPlayerSnake.nextTurn();
            multiPlayerSnake.moveDiceToTarget();
        }
        if (multiPlayerSnake.giftAvailable) {
            multiPlayerSnake.diceValue = 0;
            multiPlayerSnake.giftAvailable = false;
            multiPlayerSnake.diceImage.setEnabled(true);
            multiPlayerSnake.diceImage.setImageResource(R.drawable.dice_roll);
        }
        // Green's final position is greenCell.
        MultiPlayer_Snake.movePiece(multiPlayerSnake, view, multiPlayerSnake.moveStartCell, multiPlayerSnake.greenCell, tag);
        multiPlayerSnake.showWinnerDialog();
        multiPlayerSnake.refreshPieceImages(false);
    }
}
