/*
 * Handles two kinds of click, chosen by caseIndex. Index 0 opens an advertised item from the Main
 * screen and then reports the click to a server. Every other index closes the dialog held in the
 * dialog field and backs out of the Ranking screen. The dialog field is untyped because its
 * meaning depends on the branch: a PackageManager for index 0 and a Dialog otherwise. The activity
 * and dialog arguments must match the casts of the chosen branch, or onClick throws
 * ClassCastException. The Ranking screen builds this listener with index 1 for the decline button
 * of its sign-up prompt.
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
import com.brateno.snake_land.Ranking;
import network.HttpRequest;

public final class LinkClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the ad branch, and any other value is the ranking-dialog
     * branch.
     */
    public final int caseIndex;
    public final BaseActivity activity;
    /**
     * Holds a PackageManager when caseIndex is 0, which is used to check which store apps are
     * installed, and a Dialog for any other index.
     */
    public final Object dialog;

    public LinkClickListener(BaseActivity activity, Object dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0: {
                Main activity = (Main) this.activity;
                PackageManager pm = (PackageManager) dialog;
                int LAST_PAGE = Main.DEFAULT_PAGE;
                // showAds "1" opens the item in the current store, "2" opens adLink as a web
                // address, and any other value opens nothing.
                boolean opensStoreLink = activity.showAds.equals("1");
                if (opensStoreLink) {
                    // adLink serves as the store item id here, not as an image name.
                    String adLink = activity.adLink;
                    Intent intent;
                    // Each store case builds a deep link from adLink only if that store's package
                    // is installed; otherwise it shows a short toast and starts no activity. A
                    // storeName that matches no case opens nothing, but the click is still
                    // reported below.
                    switch (activity.storeName) {
                        case "بازار":
                            if (BaseActivity.isPackageInstalled(pm, "com.farsitel.bazaar")) {
                                intent = new Intent(Intent.ACTION_VIEW);
                                // setPackage pins the intent to that store's app, so only that
                                // package can receive the details link.
                                intent.setData(Uri.parse("bazaar://details?id=" + adLink));
                                intent.setPackage("com.farsitel.bazaar");
                                activity.startActivity(intent);
                            } else {
                                Toast.makeText(activity.getApplicationContext(), "لطفا ابتدا بازار را نصب کنید", Toast.LENGTH_SHORT).show();
                            }
                            break;

                        case "مایکت":
                            if (BaseActivity.isPackageInstalled(pm, "ir.mservices.market")) {
                                intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("myket://download/" + adLink));
                                activity.startActivity(intent);
                            } else {
                                Toast.makeText(activity.getApplicationContext(), "لطفا ابتدا مایکت را نصب کنید", Toast.LENGTH_SHORT).show();
                            }
                            break;

                        case "چارخونه":
                            if (BaseActivity.isPackageInstalled(pm, "net.jhoobin.jhub.charkhune")) {
                                // Only this case catches ActivityNotFoundException; the exception
                                // is printed and execution continues to the click report.
                                try {
                                    final String charkhuneAdLink = activity.adLink;
                                    intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("jhoobin://search?q=" + charkhuneAdLink));
                                    activity.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(activity.getApplicationContext(), "لطفا ابتدا چارخونه را نصب کنید", Toast.LENGTH_SHORT).show();
                            }
                        default:
                            break;
                    }
                } else if (activity.showAds.equals("2")) {
                    // Here adLink is used as a complete address, handed to whatever app can view
                    // it.
                    final Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.adLink));
                    activity.startActivity(webIntent);
                }
                // The click is reported to the server on every path above, including when no link
                // was opened or the store app was missing. adId is sent as ItemsID.
                HttpRequest.RequestParams params = new HttpRequest.RequestParams<>("http://ads.example/adv/set_ads_click.php");
                String adId = activity.adId;
                params.bodyParams.put("ItemsID", adId);
                params.tag = "setAds_click_php";
                // execute hands the request to HttpRequest with a ClickSaveCallback bound to this
                // Main screen, which receives the result.
                new HttpRequest<>(params).execute(new ClickSaveCallback(activity));
                return;
            }
            // Any caseIndex other than 0 lands here. The prompt is dismissed before onBackPressed,
            // so it is closed before the Ranking screen handles back navigation.
            default: {
                Ranking activity = (Ranking) this.activity;
                Dialog dialog = (Dialog) this.dialog;
                int zero = Ranking.zero;
                dialog.dismiss();
                activity.onBackPressed();
                return;
            }
        }
    }
}
