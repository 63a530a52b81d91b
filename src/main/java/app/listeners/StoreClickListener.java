/*
 * Handles four store and dialog clicks, chosen by caseIndex, on the Main, MultiPlayer_Snake and
 * Profile screens. Index 0 closes a dialog and finishes Main. Index 1 opens this app's page in the
 * store named by Main.storeName. Index 2 restores a saved multiplayer game and clears its
 * back-pressed flag. Any other index lets Profile pick an avatar image or, when coins are short,
 * sends the user to a billing screen. The data field holds a Dialog or a PackageManager depending
 * on the index, and both fields must match the casts of the chosen branch.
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
import com.brateno.snake_land.BillingKotlin;
import com.brateno.snake_land.BillingMyket;
import com.brateno.snake_land.Main;
import com.brateno.snake_land.MultiPlayer_Snake;
import com.brateno.snake_land.Profile;
import com.brateno.snake_land.R;

public final class StoreClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final BaseActivity activity;
    /**
     * Holds a Dialog for index 0, index 2 and the default branch, and a PackageManager for index
     * 1.
     */
    public final Object data;

    public StoreClickListener(BaseActivity activity, Object data, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0: {
                Main activity = (Main) this.activity;
                Dialog dialog = (Dialog) data;
                int defaultPage = Main.DEFAULT_PAGE;
                // Dismisses the dialog first, then finishes Main, which ends the screen the dialog
                // was shown over.
                dialog.dismiss();
                activity.finish();
                return;
            }
            case 1: {
                Main activity = (Main) this.activity;
                PackageManager pm = (PackageManager) data;
                int defaultPage = Main.DEFAULT_PAGE;
                Intent intent;
                switch (activity.storeName) {
                    case "google":
                        // The market scheme is handled by an installed store app; if none can
                        // handle it, the catch falls back to the web page for the same package
                        // name.
                        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                        final Intent googlePlayIntent = new Intent(Intent.ACTION_VIEW, uri);
                        googlePlayIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            googlePlayIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(googlePlayIntent);
                        } catch (ActivityNotFoundException exception) {
                            // This second start has no catch of its own, so an
                            // ActivityNotFoundException here propagates out of onClick.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id="
                                          + activity.getPackageName())));
                        }
                        break;

                    case "بازار":
                        // The remaining stores take the id from storeAppId rather than
                        // getPackageName. Each opens only if its store app is installed and
                        // otherwise shows a short toast.
                        final String packageName = activity.storeAppId;
                        if (BaseActivity.isPackageInstalled(pm, "com.farsitel.bazaar")) {
                            // This store is opened with ACTION_EDIT and pinned to its package,
                            // while the other stores use ACTION_VIEW without a package.
                            intent = new Intent(Intent.ACTION_EDIT);
                            intent.setData(Uri.parse("bazaar://details?id=" + packageName));
                            intent.setPackage("com.farsitel.bazaar");
                            activity.startActivity(intent);
                        } else {
                            Toast.makeText(activity.getApplicationContext(),
                                "لطفا ابتدا بازار را نصب کنید",Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case "مایکت":
                        if (BaseActivity.isPackageInstalled(pm, "ir.mservices.market")) {
                            final String myketPackage = activity.storeAppId;
                            intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            // The comment paths used here differ from the details, download and
                            // search paths that LinkClickListener uses for ads.
                            intent.setData(Uri.parse("myket://comment?id=" + myketPackage));
                            activity.startActivity(intent);
                        } else {
                            Toast.makeText(activity.getApplicationContext(), "لطفا ابتدا مایکت را نصب کنید", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case "چارخونه":
                        if (BaseActivity.isPackageInstalled(pm, "net.jhoobin.jhub.charkhune")) {
                            try {
                                final String charkhunePackage = activity.storeAppId;
                                intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("jhoobin://comment?q=" + charkhunePackage));
                                activity.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(activity.getApplicationContext(),
                                "لطفا ابتدا چارخونه را نصب کنید", Toast.LENGTH_SHORT).show();
                        }
                    default:
                        break;
                }
                return;
            }

            case 2: {
                MultiPlayer_Snake activity = (MultiPlayer_Snake) this.activity;
                Dialog dialog = (Dialog) data;
                int defaultValue = MultiPlayer_Snake.defaultValue;
                // loadGameState runs before the flag is cleared. The cleared value is then saved
                // under is_back_pressedSnake, so it persists in preferences.
                activity.loadGameState();
                activity.isBackPressedSnake = false;
                activity.preferencesEditor.putBoolean("is_back_pressedSnake", activity.isBackPressedSnake).apply();
                dialog.dismiss();
                return;
            }

            default: {
                Profile activity = (Profile) this.activity;
                Dialog dialog = (Dialog) data;
                int defaultFlag = Profile.defaultFlag;
                dialog.dismiss();
                // 400 coins is the same amount ProfileUploadCallback deducts after a successful
                // upload. With 400 or more, the image picker opens, and its result returns to
                // Profile with request code 10.
                if (activity.availableCoins >= 400) {
                    final Intent imagePickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    imagePickerIntent.setType("image/*");
                    activity.startActivityForResult(imagePickerIntent, 10);
                } else {
                    Toast.makeText(activity.getApplicationContext(),
                        activity.getResources().getString(R.string.low_coins_txt_profile_activity), Toast.LENGTH_SHORT).show();
                    final String storeName = activity.storeName;
                    // A storeName of galaxy skips the store lookup. For other names, only the two
                    // stores with billing screens are handled, and only when their app is
                    // installed; otherwise a toast is shown. Any other name gets nothing beyond
                    // the low-coins toast.
                    if (!storeName.equals("galaxy")) {
                        final PackageManager pm = activity.getPackageManager();
                        Intent intent;
                        switch (storeName) {
                            case "بازار":
                                if (BaseActivity.isPackageInstalled(pm, "com.farsitel.bazaar")) {
                                    intent = new Intent(activity, BillingKotlin.class);
                                    activity.startActivity(intent);
                                } else {
                                    Toast.makeText(activity, R.string.billing_activity_bazaar_err, Toast.LENGTH_SHORT).show();
                                }
                                break;

                            case "مایکت":
                                if (BaseActivity.isPackageInstalled(pm, "ir.mservices.market")) {
                                    intent = new Intent(activity, BillingMyket.class);
                                    activity.startActivity(intent);
                                } else {
                                    Toast.makeText(activity, R.string.billing_activity_myket_err, Toast.LENGTH_SHORT).show();
                                }
                                break;

                            default:
                                break;
                        }
                    }
                }
            }
        }
    }
}
