/*
 * Starts a multiplayer dice roll on tap, but only when the listener's tag is "dice" and the stored
 * image's tag equals it. The tapped view passed to onClick is not used; the stored view and
 * imageView are used instead. The lock, the sound and the delayed MultiPlayerDiceRunnable all act
 * on the shared MultiPlayer_Snake.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.brateno.snake_land.MultiPlayer_Snake;

public final class DiceClickListener
implements View.OnClickListener {
    public final ImageView imageView;
    public final MultiPlayer_Snake snake;
    public final String tag;
    public final View view;

    public DiceClickListener(MultiPlayer_Snake game, String tag, View view, ImageView imageView) {
        this.snake = game;
        this.tag = tag;
        this.view = view;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        int n = MultiPlayer_Snake.defaultValue;
        MultiPlayer_Snake multiPlayerSnake = this.snake;
        String tag = this.tag;
        if (tag.equals("dice")) {
            this.view.bringToFront();
            if (this.imageView.getTag().equals(tag)) {
                // Controls are locked first, so no second roll can start during the
                // stepMillis + 900 ms wait before MultiPlayerDiceRunnable.
                multiPlayerSnake.lockControls();
                multiPlayerSnake.soundPool.play(multiPlayerSnake.rollDiceSoundId, multiPlayerSnake.volume, multiPlayerSnake.volume, 1, 0, 1.0f);
                // With stepMillis 400 the runnable fires 1300 ms after the tap.
                new Handler().postDelayed((Runnable)new MultiPlayerDiceRunnable(multiPlayerSnake, 3), (long)(multiPlayerSnake.stepMillis + 900));
            }
        }
    }
}
