/*
 * Handles the user count reply for the Ranking screen by animating the count view and storing the
 * number.
 */
package app.listeners;

import android.util.Log;

import callbacks.RequestCallback;
import errors.RequestError;

import com.brateno.snake_land.Ranking;

public final class RankingCallback implements RequestCallback {

    public final Ranking ranking;

    public RankingCallback(Ranking ranking) {
        this.ranking = ranking;
    }

    @Override
    public void onSuccess(String response) {
        // Any reply containing "error" anywhere is logged and otherwise ignored.
        if (response.contains("error")) {
            Log.e("sign up error", "error");
        } else {
            // The reply must be a plain integer, or parseInt throws an uncaught
            // NumberFormatException. For example, "42" animates from 0 to 42 and then stores 42.
            ranking.countView.countAnimation(0, Integer.parseInt(response));
            ranking.userCount = Integer.parseInt(response);
        }
    }

    @Override
    public void onError(RequestError error) {
        Log.e("countMessageInbox_error", String.valueOf(error.getMessage()));
    }
}
