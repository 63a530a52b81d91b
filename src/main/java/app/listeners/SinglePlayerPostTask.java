package app.listeners;

import android.os.Handler;

import com.brateno.snake_land.DelayedUiUpdateTask;
import com.brateno.snake_land.SinglePlayer_Snake;

/**
 * Bomb chain for playerCell. Mode 0 detonates there and schedules SinglePlayerDelayedTask mode
 * 1. Other modes end a pending gift turn through onDiceRollEnd.
 */
public final class SinglePlayerPostTask
implements Runnable {
    public final int mode;
    public final DelayedUiUpdateTask holder;

    public SinglePlayerPostTask(DelayedUiUpdateTask delayedUiUpdateTask, int n) {
        this.mode = n;
        this.holder = delayedUiUpdateTask;
    }

    @Override
    public final void run() {
        int n = this.mode;
        DelayedUiUpdateTask delayedUiUpdateTask = this.holder;
        switch (n) {
            case 0: {
                SinglePlayer_Snake singlePlayerSnake = delayedUiUpdateTask.activity;
                singlePlayerSnake.detonateBomb(singlePlayerSnake.playerCell);
                // Uses the same stepMillis + 200 ms gap as the step that led here.
                new Handler().postDelayed((Runnable)new SinglePlayerDelayedTask(delayedUiUpdateTask, 1), (long)(singlePlayerSnake.stepMillis + 200));
                return;
            }
            default: 
        }
        SinglePlayer_Snake singlePlayerSnake = delayedUiUpdateTask.activity;
        if (singlePlayerSnake.giftUsed) {
            singlePlayerSnake.diceValue = 0;
            singlePlayerSnake.giftUsed = false;
            singlePlayerSnake.onDiceRollEnd();
        }
    }
}
