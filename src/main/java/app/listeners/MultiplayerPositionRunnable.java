/*
 * Moves a player's pawn to its starting slot beside the board and records which slot it took. Mode
 * 0 always uses slot 1 for the first player. Any other mode places the second player in the first
 * free slot. In either case the code marks the slot taken, shows the name in that slot's text
 * view, reveals the slot's badge and stores the slot number.
 */
package app.listeners;

import android.view.View;

import com.brateno.snake_land.MultiPlayer_Snake;

public final class MultiplayerPositionRunnable implements Runnable {
    // 0 places only the first player; anything else places the next unplaced player
    public final int mode;
    public final MultiPlayer_Snake game;
    public final View piece;

    @Override
    public final void run() {
        MultiPlayer_Snake multiPlayer_Snake = this.game;
        View view = this.piece;
        switch (this.mode) {
            case 0:
                int i = MultiPlayer_Snake.defaultValue;
                // Slot 1 is at the left edge, half a cell below the board's bottom edge. With
                // boardBottomEdge 900 and cellSize 100, the pawn goes to (0, 950).
                multiPlayer_Snake.animateTo(view, 0, multiPlayer_Snake.boardBottomEdge + (multiPlayer_Snake.cellSize / 2));
                multiPlayer_Snake.slot1Taken = true;
                multiPlayer_Snake.menuText.setText(multiPlayer_Snake.player1Name);
                multiPlayer_Snake.firstBadge.setVisibility(View.VISIBLE);
                // slot1Taken is set here without being checked first, so mode 0 always takes slot
                // 1.
                multiPlayer_Snake.blueSlot = 1;
                return;
            default:
                if (!multiPlayer_Snake.slot1Taken) {
                    multiPlayer_Snake.animateTo(view, 0, multiPlayer_Snake.boardBottomEdge + (multiPlayer_Snake.cellSize / 2));
                    multiPlayer_Snake.slot1Taken = true;
                    multiPlayer_Snake.menuText.setText(multiPlayer_Snake.player2Name);
                    multiPlayer_Snake.firstBadge.setVisibility(View.VISIBLE);
                    multiPlayer_Snake.greenSlot = 1;
                    return;
                } else if (!multiPlayer_Snake.slot2Taken) {
                    multiPlayer_Snake.animateTo(view, multiPlayer_Snake.rootWidth - multiPlayer_Snake.cellSize, (int) (((double) multiPlayer_Snake.boardTopEdge) - (((double) multiPlayer_Snake.cellSize) * 1.4d)));
                    multiPlayer_Snake.slot2Taken = true;
                    multiPlayer_Snake.footerText.setText(multiPlayer_Snake.player2Name);
                    multiPlayer_Snake.secondBadge.setVisibility(View.VISIBLE);
                    multiPlayer_Snake.greenSlot = 2;
                    return;
                } else {
                    // This branch is taken whenever slots 1 and 2 are both taken. slot3Taken is
                    // set here but not read.
                    multiPlayer_Snake.animateTo(view, multiPlayer_Snake.rootWidth - multiPlayer_Snake.cellSize, multiPlayer_Snake.boardBottomEdge + (multiPlayer_Snake.cellSize / 2));
                    multiPlayer_Snake.slot3Taken = true;
                    multiPlayer_Snake.player4Text.setText(multiPlayer_Snake.player2Name);
                    multiPlayer_Snake.thirdBadge.setVisibility(View.VISIBLE);
                    multiPlayer_Snake.greenSlot = 3;
                    return;
                }
        }
    }

    public MultiplayerPositionRunnable(MultiPlayer_Snake game, View piece, int mode) {
        this.mode = mode;
        this.game = game;
        this.piece = piece;
    }
}
