/*
 * Runs one step of a multiplayer snake move after the dice roll. It settles the turn and any gift
 * roll, moves the piece from moveStartCell to a target cell chosen by kind, checks for a winner
 * and refreshes the piece images. The untyped fields are cast by kind: moveTask must be a
 * SnakeMoveTask, view a View and color a String. Kinds other than 0 and 1 do nothing.
 */
package app.listeners;

import android.view.View;

import com.brateno.snake_land.MultiPlayer_Snake;
import com.brateno.snake_land.R;
import com.brateno.snake_land.SnakeMoveTask;

import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object moveTask;
    public final Object view;
    public final Object color;

    public TaskRunnable(Object moveTask, Object view, Object color, int kind) {this.kind = kind; this.moveTask = moveTask; this.view = view; this.color = color;}

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 moves with redCell; kind 1 is identical except it uses orangeCell.
            case 0:{
                SnakeMoveTask snakeMoveTask = (SnakeMoveTask)this.moveTask;
                View view = (View)this.view;
                String color = (String)this.color;
                com.brateno.snake_land.MultiPlayer_Snake multiPlayer_Snake = snakeMoveTask.owner;
                // The turn passes unless the roll is 6 with a gift available. A 6 with a gift
                // keeps the turn, while a 4 with a gift still passes it.
                if (multiPlayer_Snake.diceValue != 6 || !multiPlayer_Snake.giftAvailable) {
                    multiPlayer_Snake.nextTurn();
                    multiPlayer_Snake.moveDiceToTarget();
                }
                // Any available gift is used up here. The dice is reset to 0 and re-enabled, so a
                // kept turn can roll again.
                if (multiPlayer_Snake.giftAvailable) {
                    multiPlayer_Snake.diceValue = 0;
                    multiPlayer_Snake.giftAvailable = false;
                    multiPlayer_Snake.diceImage.setEnabled(true);
                    multiPlayer_Snake.diceImage.setImageResource(R.drawable.dice_roll);
                }
                // The turn is settled before the piece moves, and the winner check and image
                // refresh run after the move.
                MultiPlayer_Snake.movePiece(multiPlayer_Snake, view, multiPlayer_Snake.moveStartCell, multiPlayer_Snake.redCell, color);
                multiPlayer_Snake.showWinnerDialog();
                multiPlayer_Snake.refreshPieceImages(false);
                break;
            }
            case 1: {
                SnakeMoveTask snakeMoveTask = (SnakeMoveTask)this.moveTask;
                View view = (View)this.view;
                String color = (String)this.color;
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
                // Same sequence as kind 0, moving toward orangeCell.
                MultiPlayer_Snake.movePiece(multiPlayer_Snake, view, multiPlayer_Snake.moveStartCell, multiPlayer_Snake.orangeCell, color);
                multiPlayer_Snake.showWinnerDialog();
                multiPlayer_Snake.refreshPieceImages(false);
                break;
            }
        }
    }
}
