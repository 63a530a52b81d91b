package listeners;

import android.util.Log;

import callbacks.RequestCallback;
import errors.RequestError;

import com.brateno.snake_land.Main;

/**
 * Handles the reply to Main.recordAdView: an exact "OK" stores the viewed ad id, so the view is
 * sent once per ad.
 */
public final class RecordAdViewCallback implements RequestCallback {

    public final Main main;

    public RecordAdViewCallback(Main main) {
        this.main = main;
    }

    @Override
    public void onSuccess(String response) {
        if (response.equals("OK")) {
            main.preferencesEditor.putString("adsidoldview", main.adId).apply();
        } else {
            Log.e("error_set_view", "error in saving view");
        }
    }

    @Override
    public void onError(RequestError error) {
        Log.d("error_set_view", String.valueOf(error));
    }
}
