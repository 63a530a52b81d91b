package app.listeners;

import com.brateno.snake_land.GetCoins;

import java.util.TimerTask;

public final class CoinsTimerTask extends TimerTask {

    public final GetCoins coins;

    public CoinsTimerTask(GetCoins c){
        this.coins = c;
    }

    @Override
    public void run(){
        androidx.activity.h_2 getLastTimeRunnable = new androidx.activity.h_2(11, this);
        this.coins.runOnUiThread(getLastTimeRunnable);
    }
}
