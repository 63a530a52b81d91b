package app.listeners;

import android.content.DialogInterface;

import com.brateno.snake_land.BaseActivity;
import com.brateno.snake_land.Profile;

import java.util.Iterator;

/**
 * Runs from the dialog's button. It takes a Profile but only uses its progressDialog.
 */
public final class ClearDataDialogListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;

    public ClearDataDialogListener(Profile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancels every queued request and drops the cancelled ones from the queue
        b2.d_2 requestQueue = b2.d_2.b();
        try {
            Iterator<w1.b_2> iterator = requestQueue.a.iterator();
            while (iterator.hasNext()) {
                w1.b_2 request = iterator.next();
                // Requests still queued after this call stay in the queue untouched.
                request.a(false);
                if (request.q) {
                    request.s = null;
                    request.t = null;
                    request.u = null;
                    request.v = null;
                    // Removal goes through the iterator, not the collection, while the loop is
                    // walking it.
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            // A failure stops the sweep, but the progress dialog below is still dismissed.
            e.printStackTrace();
        }
        activity.progressDialog.dismiss();
    }
}
