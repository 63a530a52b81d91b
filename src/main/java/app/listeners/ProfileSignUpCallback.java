/*
 * Receives the result of a Profile sign-up request and updates that Profile screen. A response
 * containing "success" saves the name, avatar, mobile number and signed-up flag in preferences,
 * then leaves the screen. A response containing "failed" shows an error toast, and any other text
 * shows nothing. Both onSuccess and onError dismiss progressDialog when one exists.
 */
package app.listeners;

import android.app.Dialog;
import android.widget.Toast;

import callbacks.RequestCallback;
import com.brateno.snake_land.Profile;
import com.brateno.snake_land.R;
import errors.RequestError;

public final class ProfileSignUpCallback implements RequestCallback {
    public final Profile profile;

    public ProfileSignUpCallback(Profile profile) {
        this.profile = profile;
    }

    @Override
    public final void onSuccess(String response) {
        final Profile activity = this.profile;
        // contains is a substring test, and this test runs first, so a response holding both words
        // counts as success.
        if (response.contains("success")) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.success_login_profile_activity), Toast.LENGTH_SHORT).show();
            // Each put is applied on its own. The keys are written exactly as spelled, including
            // "mobile_" and "sing_up", so any reader must use the same spelling.
            activity.preferencesEditor.putString("name", activity.userName).apply();
            activity.preferencesEditor.putString("avatar", activity.avatar).apply();
            activity.preferencesEditor.putString("mobile_", activity.mobileNumber).apply();
            activity.preferencesEditor.putBoolean("sing_up", true).apply();
            activity.onBackPressed();
        } else if (response.contains("failed")) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_login_profile_activity), Toast.LENGTH_SHORT).show();
        }
        final Dialog dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onError(RequestError error) {
        final Profile s = this.profile;
        final Dialog progressDialog = s.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(s.getApplicationContext(), s.getString(R.string.error_login_profile_activity), Toast.LENGTH_SHORT).show();
    }
}
