/*
 * Handles clicks on the Ranking screen, chosen by caseIndex: 0 goes back, and any other value
 * opens statistics. A user who is not registered gets a yes/no prompt offering sign-up instead.
 * That prompt's decline button is a LinkClickListener, which dismisses the prompt and backs out of
 * Ranking. A registered user goes straight to the Statistics screen, with the user id, user count
 * and network mode passed as extras.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.brateno.snake_land.R;
import com.brateno.snake_land.Ranking;
import com.brateno.snake_land.Statistics;

import java.util.Objects;

public final class RankingClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Ranking ranking;

    public RankingClickListener(Ranking ranking, int caseIndex) {
        this.caseIndex = caseIndex;
        this.ranking = ranking;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0: {
                int zero = Ranking.zero;
                ranking.onBackPressed();
                return;
            }
            default: {
                int zero = Ranking.zero;
                // isRegistered is read at click time, so the branch follows the registration state
                // at the moment the button is pressed.
                if (!ranking.isRegistered) {
                    String title = ranking.getString(R.string.statics_dialog_ranking);
                    final Dialog statDialog = new Dialog(ranking);
                    statDialog.setCancelable(true);
                    statDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    statDialog.setContentView(R.layout.yesno_dialog);
                    Objects.requireNonNull(statDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    final Button acceptButton = statDialog.findViewById(R.id.btn_dialog);
                    final Button declineButton = statDialog.findViewById(R.id.decline_dialog);
                    TextView titleTextView = statDialog.findViewById(R.id.yesno_title_tv);
                    TextView messageTextView = statDialog.findViewById(R.id.yesno_msg_tv);
                    ranking.applyBoldTypeface(new TextView[]{titleTextView, messageTextView});
                    titleTextView.setText(title);
                    acceptButton.setText(ranking.getString(R.string.sign_up_dialog));
                    declineButton.setText(ranking.getString(R.string.cancel_dialog));
                    messageTextView.setText(ranking.getString(R.string.permission_for_adding_stat));
                    // The accept button is bound to DismissDialogListener with index 2, and the
                    // decline button to LinkClickListener with index 1. Both receive statDialog.
                    acceptButton.setOnClickListener(new DismissDialogListener(statDialog, 2));
                    declineButton.setOnClickListener(new LinkClickListener(ranking, statDialog, 1));
                    statDialog.show();
                } else {
                    Intent statistics = new Intent(ranking, Statistics.class);
                    statistics.putExtra("user_id", ranking.androidId);
                    statistics.putExtra("all_user", ranking.userCount);
                    statistics.putExtra("game_mode", ranking.networkMode);
                    // The type is set to the same sync-settings action string that
                    // RankingFilterClickListener puts on its Ranking intent. setType also clears
                    // any data URI, and none is set here.
                    statistics.setType(Settings.ACTION_SYNC_SETTINGS);
                    ranking.startActivity(statistics);
                }
                return;
            }
        }
    }
}
