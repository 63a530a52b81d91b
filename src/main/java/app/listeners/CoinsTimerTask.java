/*
 * On each timer run it hands an h_2 of kind 11 to the GetCoins UI thread, because TimerTask runs
 * off it.
 */
package app.listeners;

import com.brateno.snake_land.GetCoins;

import java.util.TimerTask;

public final class CoinsTimerTask extends TimerTask {

    public final GetCoins activity;

    public CoinsTimerTask(GetCoins activity){
        this.activity = activity;
    }

    @Override
    public void run(){
        androidx.activity.h_2 tick = new androidx.activity.h_2(11, this);
        this.activity.runOnUiThread(tick);
    }
}
