package app.listeners;

import android.view.View;

import com.brateno.snake_land.MultiPlayer_Snake;

/**
 * Places a piece in a panel slot when the board is built. Mode 0 places red in the first or second
 * slot. Any other mode places orange in the second, third or fourth slot, depending on which slots
 * are already taken.
 */
public final class MultiPlayerRoundTask
implements Runnable {
    public final int mode;
    public final MultiPlayer_Snake snake;
    public final View view;

    public MultiPlayerRoundTask(MultiPlayer_Snake snake, View view, int mode) {
        this.mode = mode;
        this.snake = snake;
        this.view = view;
    }

    @Override
    public final void run() {
        int n = this.mode;
        View view = this.view;
        MultiPlayer_Snake multiPlayerSnake = this.snake;
        switch (n) {
            case 0: {
                // Once slot1Taken is set, red takes the second slot. Otherwise it takes the
                // first.
                if (multiPlayerSnake.slot1Taken) {
                    int n2 = multiPlayerSnake.rootWidth;
                    int n3 = multiPlayerSnake.cellSize;
                    // Worked example: rootWidth 500, cellSize 100 and boardTopEdge 400 give x =
                    // 400 and y = (int)(400 - 140) = 260.
                    multiPlayerSnake.animateTo(view, n2 - n3, (int)((double)multiPlayerSnake.boardTopEdge - (double)n3 * 1.4));
                    multiPlayerSnake.slot2Taken = true;
                    multiPlayerSnake.footerText.setText((CharSequence)multiPlayerSnake.player3Name);
                    multiPlayerSnake.secondBadge.setVisibility(View.VISIBLE);
                    multiPlayerSnake.redSlot = 2;
                    return;
                }
                int n4 = multiPlayerSnake.boardBottomEdge;
                n = multiPlayerSnake.cellSize;
                multiPlayerSnake.animateTo(view, 0, n4 + n / 2);
                multiPlayerSnake.slot1Taken = true;
                multiPlayerSnake.menuText.setText((CharSequence)multiPlayerSnake.player3Name);
                multiPlayerSnake.firstBadge.setVisibility(View.VISIBLE);
                multiPlayerSnake.redSlot = 1;
                return;
            }
            default: {
                // Flags are tried in order (red, green, then the last slot), so each call takes
                // the first free place. If slot1Taken is unset, nothing happens.
                if (multiPlayerSnake.slot1Taken && !multiPlayerSnake.slot2Taken) {
                    int n5 = multiPlayerSnake.rootWidth;
                    n = multiPlayerSnake.cellSize;
                    multiPlayerSnake.animateTo(view, n5 - n, (int)((double)multiPlayerSnake.boardTopEdge - (double)n * 1.4));
                    multiPlayerSnake.slot2Taken = true;
                    multiPlayerSnake.footerText.setText((CharSequence)multiPlayerSnake.player4Name);
                    multiPlayerSnake.secondBadge.setVisibility(View.VISIBLE);
                    multiPlayerSnake.orangeSlot = 2;
                    return;
                }
                if (multiPlayerSnake.slot1Taken && !multiPlayerSnake.slot3Taken) {
                    int n6 = multiPlayerSnake.rootWidth;
                    n = multiPlayerSnake.cellSize;
                    int n2 = multiPlayerSnake.boardBottomEdge;
                    multiPlayerSnake.animateTo(view, n6 - n, n2 + n / 2);
                    multiPlayerSnake.slot3Taken = true;
                    multiPlayerSnake.thirdBadge.setText((CharSequence)multiPlayerSnake.player4Name);
                    multiPlayerSnake.thirdBadge.setVisibility(View.VISIBLE);
                    n = 3;
                    break;
                }
                if (multiPlayerSnake.slot1Taken) {
                    multiPlayerSnake.animateTo(view, 0, (int)((double)multiPlayerSnake.boardTopEdge - (double)multiPlayerSnake.cellSize * 1.4));
                    multiPlayerSnake.slot4Taken = true;
                    multiPlayerSnake.headerText.setText((CharSequence)multiPlayerSnake.player4Name);
                    multiPlayerSnake.fourthBadge.setVisibility(View.VISIBLE);
                    n = 4;
                    break;
                }
                return;
            }
        }
        // Only the third-slot and fourth-slot branches reach here; they store 3 or 4. The other
        // branches return early.
        multiPlayerSnake.orangeSlot = n;
    }
}
