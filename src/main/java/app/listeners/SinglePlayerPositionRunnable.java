/*
 * Sends one given view to one of two fixed spots with animateTo, chosen by mode and robotColor.
 * Mode 0 tests for blue and any other mode tests for green. A match targets the spot built from
 * viewWidth and boardTop, and any other colour targets x 0 just below boardBottom.
 */
package app.listeners;

import android.view.View;

import com.brateno.snake_land.SinglePlayer_Snake;

public final class SinglePlayerPositionRunnable implements Runnable {
    public final View view;
    public final SinglePlayer_Snake snake;
    public final int mode;

    public SinglePlayerPositionRunnable(SinglePlayer_Snake snake, View view, int mode) {
        this.mode = mode;
        this.snake = snake;
        this.view = view;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // robotColor must be non-null, since equals is called on it.
                if (snake.robotColor.equals("blue")) {
                    // On a match, each target coordinate is reduced by cellEdge.
                    snake.animateTo(view, snake.viewWidth - snake.cellEdge, snake.boardTop - snake.cellEdge);
                } else {
                    // Otherwise x is 0 and y is boardBottom plus half of cellEdge. For example,
                    // 400 and 100 give 450.
                    snake.animateTo(view, 0, snake.boardBottom + (snake.cellEdge / 2));
                }
                break;
            default:
                // The same two targets as mode 0; only the colour that is tested differs.
                if (snake.robotColor.equals("green")) {
                    snake.animateTo(view, snake.viewWidth - snake.cellEdge, snake.boardTop - snake.cellEdge);
                } else {
                    snake.animateTo(view, 0, snake.boardBottom + (snake.cellEdge / 2));
                }
                break;
        }
    }
}
