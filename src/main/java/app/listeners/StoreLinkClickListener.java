/*
 * Opens the link given at construction and then dismisses the dialog. A value containing "http" is
 * opened as a URL. Any other value is treated as a package name and opened in the store that
 * activity.storeName matches. Only the Bazaar and Myket branches check that the store app is
 * installed, and they show a toast when it is not.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.brateno.snake_land.BaseActivity;
import com.brateno.snake_land.Main;
import com.brateno.snake_land.R;

public final class StoreLinkClickListener implements View.OnClickListener {

    public final Main activity;
    public final String link;
    public final Dialog dialog;

    public StoreLinkClickListener(Main activity, String link, Dialog dialog) {
        this.activity = activity;
        this.link = link;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int OKButton = Main.DEFAULT_PAGE;

        PackageManager pm = activity.getPackageManager();
        final String packageName = link;

        // A value such as com.example.app takes the store path, and any value containing "http" is
        // opened directly.
        if (!packageName.contains("http")) {
            if (activity.storeName.equals("بازار")) {
                if (BaseActivity.isPackageInstalled(pm, "com.farsitel.bazaar")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("bazaar://details?id=" + packageName));
                    // Setting the package makes only the Bazaar app handle the intent.
                    intent.setPackage("com.farsitel.bazaar");
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.openBazaar), Toast.LENGTH_SHORT).show();
                }
            } else if (activity.storeName.equals("مایکت")) {
                // No package is set here, so any app that handles the myket scheme can take the
                // intent.
                if (BaseActivity.isPackageInstalled(pm, "ir.mservices.market")) {
                    String url = "myket://download/" + packageName;
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.openMyket), Toast.LENGTH_SHORT).show();
                }
            }
            // This is a separate if, not an else-if. A storeName that matches none of the three
            // names opens nothing but still dismisses the dialog.
            if (activity.storeName.equals("google")) {
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    // setFlags replaces the flags added above, so only FLAG_ACTIVITY_NEW_TASK
                    // stays set.
                    marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    // The web fallback uses this app's own package name, not the link value.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                    activity.startActivity(intent);
                }
            }
        } else {
            // This startActivity is not inside a try, so an ActivityNotFoundException would skip
            // the dismiss below.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(packageName));
            activity.startActivity(intent);
        }

        // Reached after every branch that does not throw, including the toast branches.
        dialog.dismiss();
    }

}
