package app.listeners;

import android.view.View;

import com.brateno.snake_land.MultiPlayer_Snake;

/**
 * Holds no state and ignores the clicked view.
 */
public final class MultiPlayerClickListener
implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The click only touches the game class; nothing else happens.
        int n = MultiPlayer_Snake.defaultValue;
    }
}
