/*
 * Forms a two-step chain with SinglePlayerPostTask, and each hop waits stepMillis + 200 ms. A
 * robotCell bomb runs mode 0 here, then SinglePlayerPostTask mode 1. A playerCell bomb runs
 * SinglePlayerPostTask mode 0, then mode 1 here. So this class's mode 1 is where a player bomb
 * chain spends a pending gift.
 */
package app.listeners;

import com.brateno.snake_land.R;

import android.os.Handler;

import com.brateno.snake_land.DelayedUiUpdateTask;
import com.brateno.snake_land.SinglePlayer_Snake;

/**
 * Bomb chain for robotCell. Mode 0 detonates and schedules SinglePlayerPostTask mode 1. Any other
 * mode ends a pending gift turn and re-enables the dice.
 */
public final class SinglePlayerDelayedTask
implements Runnable {
    public final int mode;
    public final DelayedUiUpdateTask task;

    public SinglePlayerDelayedTask(DelayedUiUpdateTask task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        DelayedUiUpdateTask delayedUiUpdateTask = this.task;
        switch (mode) {
            case 0: {
                SinglePlayer_Snake singlePlayerSnake = delayedUiUpdateTask.activity;
                singlePlayerSnake.detonateBomb(singlePlayerSnake.robotCell);
                // With stepMillis 400 the follow-up runs 600 ms after detonation.
                new Handler().postDelayed((Runnable)new SinglePlayerPostTask(delayedUiUpdateTask, 1), (long)(singlePlayerSnake.stepMillis + 200));
                return;
            }
            default: 
        }
        SinglePlayer_Snake singlePlayerSnake = delayedUiUpdateTask.activity;
        // Without giftAvailable set, the non-zero mode changes nothing.
        if (singlePlayerSnake.giftAvailable) {
            // Zeroing diceValue and clearing giftAvailable limits the gift to one extra roll; the
            // dice and the texts are then reset to their roll state.
            singlePlayerSnake.diceValue = 0;
            singlePlayerSnake.giftAvailable = false;
            singlePlayerSnake.diceImage.setEnabled(true);
            singlePlayerSnake.diceImage.setImageResource(R.drawable.dice_roll);
            singlePlayerSnake.menuText.setText((CharSequence)singlePlayerSnake.getResources().getString(R.string.roll_dice));
            singlePlayerSnake.footerText.setText((CharSequence)singlePlayerSnake.getResources().getString(R.string.computer));
        }
    }
}
