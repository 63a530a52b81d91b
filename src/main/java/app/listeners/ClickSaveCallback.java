package app.listeners;

import android.util.Log;

import callbacks.RequestCallback;
import errors.RequestError;

import com.brateno.snake_land.Main;

public final class ClickSaveCallback implements RequestCallback {

    public final Main main;

    public ClickSaveCallback(Main main) {
        this.main = main;
    }

    @Override
    public void onSuccess(String response) {
        // Only an exact "OK" stores adId as the last clicked id. Anything else logs and
        // leaves the stored value unchanged.
        if (response.equals("OK")) {
            main.preferencesEditor.putString("adsidoldclick", main.adId).apply();
        } else {
            Log.e("error_set_click", "error in saving click");
        }
    }

    @Override
    public void onError(RequestError error) {
        Log.d("خطا ثبت کلیک", String.valueOf(error));
    }

}
