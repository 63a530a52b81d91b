/*
 * Serves four click actions across the Main, MultiPlayer_Snake, Ranking and Statistics screens.
 * These actions step Main's pager back one page, back out of the multiplayer screen, open Profile
 * from Ranking, and show a permission dialog on Statistics. Each branch works only on the activity
 * passed as target and keeps no state between clicks.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brateno.snake_land.Main;
import com.brateno.snake_land.MultiPlayer_Snake;
import com.brateno.snake_land.Profile;
import com.brateno.snake_land.R;
import com.brateno.snake_land.Ranking;
import com.brateno.snake_land.Statistics;

import java.util.Objects;

/**
 * Dispatches one click to one of several unrelated screens; caseIndex picks the branch and target
 * must be the type that branch casts to, or the cast throws ClassCastException. Any other index
 * does nothing.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public MultiClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0: {
                Main activity = (Main) target;
                int defaultPage = Main.DEFAULT_PAGE;
                final boolean canGoBack = activity.viewPager.getCurrentItem() + 1 > 0;
                if (canGoBack) {
                    // Moves back one page and re-enables the previous button; for example, from
                    // page 3 the pager goes to page 2.
                    activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() - 1);
                    activity.previousButton.setEnabled(true);
                } else {
                    activity.previousButton.setEnabled(false);
                }
                return;
            }
            case 1: {
                MultiPlayer_Snake activity = (MultiPlayer_Snake) target;
                int defaultValue = MultiPlayer_Snake.defaultValue;
                activity.onBackPressed();
                return;
            }
            case 2: {
                Ranking activity = (Ranking) target;
                int zero = Ranking.zero;
                // Opens Profile on top of Ranking without finishing it, so Ranking stays in the
                // back stack beneath Profile.
                activity.startActivity(new Intent(activity, Profile.class));
                return;
            }
            case 3: {
                Statistics activity = (Statistics) target;
                int zero = Statistics.zero;
                // Builds the dialog from the permission_dialog_ranking layout. The OK button is
                // hidden, which leaves only the button with id decline_dialog, relabelled with the
                // store string.
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.permission_dialog_ranking);
                // requireNonNull throws NullPointerException right here if the dialog has no
                // window, before any view lookup runs.
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Button okButton = dialog.findViewById(R.id.btn_dialog);
                Button storeButton = dialog.findViewById(R.id.decline_dialog);
                TextView permissionTextView = dialog.findViewById(R.id.yesno_title_tv);
                storeButton.setText(R.string.store);
                okButton.setVisibility(View.GONE);
                permissionTextView.setText(activity.getString(R.string.request_permission));
                activity.applyBoldTypeface(new TextView[]{permissionTextView});
                // The store button is bound to DismissDialogListener with index 3 and this dialog.
                storeButton.setOnClickListener(new DismissDialogListener(dialog, 3));
                dialog.show();
                return;
            }
        }
    }
}
