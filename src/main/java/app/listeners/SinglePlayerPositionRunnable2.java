/*
 * Animates a single-player pawn to its starting corner. It picks the top-right or bottom-left
 * corner by comparing the robot's colour with the colour tied to the mode.
 */
package app.listeners;

import android.view.View;

import com.brateno.snake_land.SinglePlayer_Snake;

public final class SinglePlayerPositionRunnable2 implements Runnable {
    // 0 checks the robot against "red", anything else against "orange"
    public final int mode;
    public final SinglePlayer_Snake game;
    public final View piece;

    @Override
    public final void run() {
        SinglePlayer_Snake singlePlayer_Snake = this.game;
        View view = this.piece;
        switch (this.mode) {
            case 0:
                // Top-right is one cell in from the right edge and one cell above the board top.
                // With viewWidth 1080, cellEdge 100 and boardTop 400, the pawn goes to (980, 300).
                if (singlePlayer_Snake.robotColor.equals("red")) {
                    singlePlayer_Snake.animateTo(view, singlePlayer_Snake.viewWidth - singlePlayer_Snake.cellEdge, singlePlayer_Snake.boardTop - singlePlayer_Snake.cellEdge);
                    return;
                } else {
                    singlePlayer_Snake.animateTo(view, 0, singlePlayer_Snake.boardBottom + (singlePlayer_Snake.cellEdge / 2));
                    return;
                }
            default:
                // The same choice as mode 0, with orange in place of red.
                if (singlePlayer_Snake.robotColor.equals("orange")) {
                    singlePlayer_Snake.animateTo(view, singlePlayer_Snake.viewWidth - singlePlayer_Snake.cellEdge, singlePlayer_Snake.boardTop - singlePlayer_Snake.cellEdge);
                    return;
                } else {
                    singlePlayer_Snake.animateTo(view, 0, singlePlayer_Snake.boardBottom + (singlePlayer_Snake.cellEdge / 2));
                    return;
                }
        }
    }

    public SinglePlayerPositionRunnable2(SinglePlayer_Snake game, View piece, int mode) {
        this.mode = mode;
        this.game = game;
        this.piece = piece;
    }
}
