package app.listeners;

import android.view.View;

import com.brateno.snake_land.MultiPlayer_Snake;
import com.brateno.snake_land.R;
import com.brateno.snake_land.SnakeMoveTask;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Dispatches on kind. The types of o1..o3 depend on kind, and a mismatch throws ClassCastException
 * when run.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object o1;
    public final Object o2;
    public final Object o3;

    public TaskRunnable(Object o1, Object o2, Object o3, int n) {this.kind = n; this.o1 = o1; this.o2 = o2; this.o3 = o3;}

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 moves with redCell; kind 1 is identical except it uses orangeCell.
            case 0:{
                SnakeMoveTask snakeMoveTask = (SnakeMoveTask)this.o1;
                View view = (View)this.o2;
                String string = (String)this.o3;
                com.brateno.snake_land.MultiPlayer_Snake multiPlayer_Snake = snakeMoveTask.owner;
                // The turn passes unless a 6 was rolled while a gift is available. In that case
                // the same player keeps the turn and the gift is used up below.
                if (multiPlayer_Snake.diceValue != 6 || !multiPlayer_Snake.giftAvailable) {
                    multiPlayer_Snake.nextTurn();
                    multiPlayer_Snake.moveDiceToTarget();
                }
                // Clearing diceValue and giftAvailable means the next move passes the turn
                // normally.
                if (multiPlayer_Snake.giftAvailable) {
                    multiPlayer_Snake.diceValue = 0;
                    multiPlayer_Snake.giftAvailable = false;
                    multiPlayer_Snake.diceImage.setEnabled(true);
                    multiPlayer_Snake.diceImage.setImageResource(R.drawable.dice_roll);
                }
                MultiPlayer_Snake.movePiece(multiPlayer_Snake, view, multiPlayer_Snake.destinationCell, multiPlayer_Snake.redCell, string);
                multiPlayer_Snake.showWinnerDialog();
                multiPlayer_Snake.refreshPieceImages(false);
                break;
            }
            case 1: {
                SnakeMoveTask snakeMoveTask = (SnakeMoveTask)this.o1;
                View view = (View)this.o2;
                String string = (String)this.o3;
                com.brateno.snake_land.MultiPlayer_Snake multiPlayer_Snake = snakeMoveTask.owner;
                if (multiPlayer_Snake.diceValue != 6 || !multiPlayer_Snake.giftAvailable) {
                    multiPlayer_Snake.nextTurn();
                    multiPlayer_Snake.moveDiceToTarget();
                }
                if (multiPlayer_Snake.giftAvailable) {
                    multiPlayer_Snake.diceValue = 0;
                    multiPlayer_Snake.giftAvailable = false;
                    multiPlayer_Snake.diceImage.setEnabled(true);
                    multiPlayer_Snake.diceImage.setImageResource(R.drawable.dice_roll);
                }
                MultiPlayer_Snake.movePiece(multiPlayer_Snake, view, multiPlayer_Snake.destinationCell, multiPlayer_Snake.orangeCell, string);
                multiPlayer_Snake.showWinnerDialog();
                multiPlayer_Snake.refreshPieceImages(false);
                break;
            }
        }
    }
}
