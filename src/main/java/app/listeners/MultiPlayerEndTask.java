package app.listeners;

import com.brateno.snake_land.R;

import android.view.View;

import com.brateno.snake_land.MultiPlayer_Snake;
import com.brateno.snake_land.SnakeMoveTask;

/**
 * Runs after the blue token (mode 0) or the green token (other modes) reaches its target. The
 * modes differ only in which position field goes to movePiece.
 */
public final class MultiPlayerEndTask
implements Runnable {
    public final SnakeMoveTask holder;
    public final int mode;
    public final String tag;
    public final View view;

    public MultiPlayerEndTask(int n, View view, SnakeMoveTask snakeMoveTask, String string) {
        this.mode = n;
        this.holder = snakeMoveTask;
        this.view = view;
        this.tag = string;
    }

    @Override
    public final void run() {
        int n = this.mode;
        String string = this.tag;
        View view = this.view;
        SnakeMoveTask snakeMoveTask = this.holder;
        switch (n) {
            case 0: {
                MultiPlayer_Snake multiPlayerSnake = snakeMoveTask.owner;
                // A 6 with giftAvailable keeps the turn; any other roll advances to the next
                // player.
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
                MultiPlayer_Snake.movePiece(multiPlayerSnake, view, multiPlayerSnake.destinationCell, multiPlayerSnake.blueCell, string);
                multiPlayerSnake.showWinnerDialog();
                multiPlayerSnake.refreshPieceImages(false);
                return;
            }
            default: 
        }
        MultiPlayer_Snake multiPlayerSnake = snakeMoveTask.owner;
        int n3 = multiPlayerSnake.diceValue;
        if (n3 != 6 || !multiPlayerSnake.giftAvailable) {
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
        MultiPlayer_Snake.movePiece(multiPlayerSnake, view, multiPlayerSnake.destinationCell, multiPlayerSnake.greenCell, string);
        multiPlayerSnake.showWinnerDialog();
        multiPlayerSnake.refreshPieceImages(false);
    }
}
