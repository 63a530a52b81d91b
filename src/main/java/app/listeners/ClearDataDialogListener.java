/*
 * Closes the activity's progress dialog after a dialog button click, first stopping every pending
 * HTTP request.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brateno.snake_land.BaseActivity;
import com.brateno.snake_land.Profile;

import network.HttpRequest;

public final class ClearDataDialogListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;

    public ClearDataDialogListener(Profile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancels every request in flight; their listeners are not called
        try {
            // Any exception thrown while cancelling is only printed, so the progress dialog below
            // is still dismissed.
            HttpRequest.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // progressDialog must already exist on the activity, or this dereference fails.
        activity.progressDialog.dismiss();
    }
}
