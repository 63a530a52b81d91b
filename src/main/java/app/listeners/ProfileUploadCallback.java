/*
 * Receives the result of a Profile avatar upload. A response containing "success" sets the avatar
 * file name from androidId, calls Profile.registerUser with "1", and charges 400 coins, moving
 * them from availableCoins to spentCoins and saving the spent total. Any other response, or an
 * error, shows a toast. progressDialog is dismissed on every path without a null check, so it must
 * be set before this callback runs.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import callbacks.RequestCallback;
import com.brateno.snake_land.Profile;
import com.brateno.snake_land.R;
import errors.RequestError;

public final class ProfileUploadCallback implements RequestCallback {
    public final Profile profile;

    public ProfileUploadCallback(Profile profile) {
        this.profile = profile;
    }

    @Override
    public final void onSuccess(String response) {
        final Profile profile = this.profile;
        if (response.contains("success")) {
            // The avatar name is set before registerUser is called with this profile; for
            // androidId abc it becomes pic_abc.jpg.
            profile.avatar = "pic_" + profile.androidId + ".jpg";
            Profile.registerUser(profile, "1");
            // For example, 1000 available and 0 spent become 600 and 400. Only spentCoins is
            // saved, under "s_coins"; this method changes availableCoins in memory only.
            profile.availableCoins -= 400;
            profile.spentCoins = profile.spentCoins + 400;
            profile.preferencesEditor.putInt("s_coins", profile.spentCoins).apply();
        } else {
            Toast.makeText(profile.getApplicationContext(), "خطا در ارسال", Toast.LENGTH_SHORT).show();
        }
        profile.progressDialog.dismiss();
    }

    @Override
    public final void onError(RequestError error) {
        final Profile profile = this.profile;
        Toast.makeText(profile.getApplicationContext(), profile.getString(R.string.error_login_profile_activity), Toast.LENGTH_SHORT).show();
        Log.d("uploadFile_error", String.valueOf(error));
        profile.progressDialog.dismiss();
    }
}
