package app.listeners;

import android.view.View;

import com.brateno.snake_land.MultiPlayer_Snake;

/**
 * Places the token that just finished on the result screen. Mode 0 fills first or second place.
 * Any other mode fills second, third or fourth place, depending on which finish flags are already
 * set.
 */
public final class MultiPlayerRoundTask
implements Runnable {
    public final int mode;
    public final MultiPlayer_Snake snake;
    public final View view;

    public MultiPlayerRoundTask(MultiPlayer_Snake multiPlayerSnake, View view, int n) {
        this.mode = n;
        this.snake = multiPlayerSnake;
        this.view = view;
    }

    @Override
    public final void run() {
        int n = this.mode;
        View view = this.view;
        MultiPlayer_Snake multiPlayerSnake = this.snake;
        switch (n) {
            case 0: {
                // Once blueFinished is set, the next finisher takes the second slot. Otherwise
                // this one becomes the first.
                if (multiPlayerSnake.blueFinished) {
                    int n2 = multiPlayerSnake.helpStep;
                    int n3 = multiPlayerSnake.cellSize;
                    // Worked example: helpStep 500, cellSize 100 and trapCount 400 give x =
                    // 400 and y = (int)(400 - 140) = 260.
                    multiPlayerSnake.animateTo(view, n2 - n3, (int)((double)multiPlayerSnake.trapCount - (double)n3 * 1.4));
                    multiPlayerSnake.redFinished = true;
                    multiPlayerSnake.footerText.setText((CharSequence)multiPlayerSnake.player3Name);
                    multiPlayerSnake.secondBadge.setVisibility(0);
                    multiPlayerSnake.player2Cell = 2;
                    return;
                }
                int n4 = multiPlayerSnake.snakeCount;
                n = multiPlayerSnake.cellSize;
                multiPlayerSnake.animateTo(view, 0, n4 + n / 2);
                multiPlayerSnake.blueFinished = true;
                multiPlayerSnake.menuText.setText((CharSequence)multiPlayerSnake.player3Name);
                multiPlayerSnake.firstBadge.setVisibility(0);
                multiPlayerSnake.player2Cell = 1;
                return;
            }
            default: {
                // Flags are tried in order (red, green, then the last slot), so each call takes
                // the first free place. If blueFinished is unset, nothing happens.
                if (multiPlayerSnake.blueFinished && !multiPlayerSnake.redFinished) {
                    int n5 = multiPlayerSnake.helpStep;
                    n = multiPlayerSnake.cellSize;
                    multiPlayerSnake.animateTo(view, n5 - n, (int)((double)multiPlayerSnake.trapCount - (double)n * 1.4));
                    multiPlayerSnake.redFinished = true;
                    multiPlayerSnake.footerText.setText((CharSequence)multiPlayerSnake.player4Name);
                    multiPlayerSnake.secondBadge.setVisibility(0);
                    multiPlayerSnake.player4Cell = 2;
                    return;
                }
                if (multiPlayerSnake.blueFinished && !multiPlayerSnake.greenFinished) {
                    int n6 = multiPlayerSnake.helpStep;
                    n = multiPlayerSnake.cellSize;
                    int n2 = multiPlayerSnake.snakeCount;
                    multiPlayerSnake.animateTo(view, n6 - n, n2 + n / 2);
                    multiPlayerSnake.greenFinished = true;
                    multiPlayerSnake.thirdBadge.setText((CharSequence)multiPlayerSnake.player4Name);
                    multiPlayerSnake.thirdBadge.setVisibility(0);
                    n = 3;
                    break;
                }
                if (multiPlayerSnake.blueFinished) {
                    multiPlayerSnake.animateTo(view, 0, (int)((double)multiPlayerSnake.trapCount - (double)multiPlayerSnake.cellSize * 1.4));
                    multiPlayerSnake.orangeFinished = true;
                    multiPlayerSnake.headerText.setText((CharSequence)multiPlayerSnake.player4Name);
                    multiPlayerSnake.fourthBadge.setVisibility(0);
                    n = 4;
                    break;
                }
                return;
            }
        }
        // Only the third-place and fourth-place branches reach here; they store 3 or 4. The other
        // branches return early.
        multiPlayerSnake.player4Cell = n;
    }
}
