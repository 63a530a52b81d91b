/*
 * Chooses the post-game step from isSignedUp: when it is set, saveUserInfo runs; otherwise the
 * Profile activity is started from the game activity.
 */
package app.listeners;

import android.content.Intent;

import com.brateno.snake_land.Profile;
import com.brateno.snake_land.SinglePlayer_Snake;

public final class ProfileLaunchTask
implements Runnable {
    /**
     * The activity whose flag is read and which launches Profile.
     */
    public final SinglePlayer_Snake snake;

    public ProfileLaunchTask(SinglePlayer_Snake singlePlayerSnake) {
        this.snake = singlePlayerSnake;
    }

    @Override
    public final void run() {
        SinglePlayer_Snake singlePlayerSnake = this.snake;
        if (singlePlayerSnake.isSignedUp) {
            singlePlayerSnake.saveUserInfo();
        } else {
            singlePlayerSnake.startActivity(new Intent(singlePlayerSnake, Profile.class));
        }
    }
}
