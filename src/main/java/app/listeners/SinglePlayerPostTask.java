package app.listeners;

import android.os.Handler;

import com.brateno.snake_land.DelayedUiUpdateTask;
import com.brateno.snake_land.SinglePlayer_Snake;

/**
 * Bomb chain for playerCell. Mode 0 detonates there and schedules SinglePlayerDelayedTask mode
 * 1. Other modes end a pending gift turn through rollCompetitorDice.
 */
public final class SinglePlayerPostTask
implements Runnable {
    public final int mode;
    public final DelayedUiUpdateTask task;

    public SinglePlayerPostTask(DelayedUiUpdateTask task, int mode) {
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
                singlePlayerSnake.detonateBomb(singlePlayerSnake.playerCell);
                // Uses the same stepMillis + 200 ms gap as the step that led here.
                new Handler().postDelayed((Runnable)new SinglePlayerDelayedTask(delayedUiUpdateTask, 1), (long)(singlePlayerSnake.stepMillis + 200));
                return;
            }
            default: 
        }
        SinglePlayer_Snake singlePlayerSnake = delayedUiUpdateTask.activity;
        if (singlePlayerSnake.giftAvailable) {
            singlePlayerSnake.diceValue = 0;
            singlePlayerSnake.giftAvailable = false;
            singlePlayerSnake.rollCompetitorDice();
        }
    }
}
