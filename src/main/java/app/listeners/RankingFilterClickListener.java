/*
 * Drives a two-step ranking filter dialog on the Main screen. The first step is the online or
 * offline choice: it stores the mode in Main.networkMode, retitles the dialog and swaps the two
 * mode buttons for the four list buttons, while keeping the dialog open. The second step, one of
 * the four list buttons, builds a Ranking intent in Main.launchIntent with a mode extra and
 * game_mode, starts it and closes the dialog. The mode lives on Main, not in this listener, so the
 * list step reads whatever networkMode holds when it runs.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brateno.snake_land.Main;
import com.brateno.snake_land.R;
import com.brateno.snake_land.Ranking;

public final class RankingFilterClickListener implements View.OnClickListener {
    public final Main main;
    public final Dialog dialog;
    public final TextView modeTitleText;
    public final Button offlineRankingButton;
    public final Button onlineRankingButton;
    public final Button topScoreButton;
    public final Button smartestButton;
    public final Button luckiestButton;
    public final Button newestButton;

    public RankingFilterClickListener(Main main, Dialog dialog, TextView modeTitleText, Button offlineRankingButton, Button onlineRankingButton, Button topScoreButton, Button smartestButton, Button luckiestButton, Button newestButton) {
        this.main = main;
        this.dialog = dialog;
        this.modeTitleText = modeTitleText;
        this.offlineRankingButton = offlineRankingButton;
        this.onlineRankingButton = onlineRankingButton;
        this.topScoreButton = topScoreButton;
        this.smartestButton = smartestButton;
        this.luckiestButton = luckiestButton;
        this.newestButton = newestButton;
    }

    @Override
    public final void onClick(View v) {
        int defaultPage = Main.DEFAULT_PAGE;
        final Main activity = main;
        // Dispatches on the clicked view's id, so this listener must be attached to the buttons
        // tested here; any other view returns without effect.
        final int id = v.getId();
        if (id == R.id.btn_smartest_users) {
            activity.launchIntent = new Intent(activity, Ranking.class);
            activity.launchIntent.putExtra("mode", "smartest_users");
        } else if (id == R.id.btn_newest_users) {
            activity.launchIntent = new Intent(activity, Ranking.class);
            activity.launchIntent.putExtra("mode", "newest_users");
        } else if (id == R.id.btn_top_100_score) {
            activity.launchIntent = new Intent(activity, Ranking.class);
            activity.launchIntent.putExtra("mode", "top_100_score");
        } else if (id == R.id.btn_luckiest_users) {
            activity.launchIntent = new Intent(activity, Ranking.class);
            activity.launchIntent.putExtra("mode", "luckiest_users");
        } else if (id == R.id.btn_online_ranking) {
            // Choosing a mode hides both mode buttons, shows the list buttons and returns early,
            // which skips the launch at the end.
            activity.networkMode = "online";
            modeTitleText.setText(activity.getResources().getString(R.string.online_ranking_text));
            offlineRankingButton.setVisibility(View.GONE);
            onlineRankingButton.setVisibility(View.GONE);
            topScoreButton.setVisibility(View.VISIBLE);
            smartestButton.setVisibility(View.VISIBLE);
            luckiestButton.setVisibility(View.VISIBLE);
            newestButton.setVisibility(View.VISIBLE);
            return;
        } else if (id == R.id.btn_offline_ranking) {
            activity.networkMode = "offline";
            modeTitleText.setText(activity.getResources().getString(R.string.offline_ranking_text));
            offlineRankingButton.setVisibility(View.GONE);
            onlineRankingButton.setVisibility(View.GONE);
            topScoreButton.setVisibility(View.VISIBLE);
            smartestButton.setVisibility(View.VISIBLE);
            luckiestButton.setVisibility(View.VISIBLE);
            newestButton.setVisibility(View.VISIBLE);
            return;
        } else {
            return;
        }
        // Only the four list branches reach here, and each has just replaced launchIntent. For
        // example, picking online and then smartest starts Ranking with mode smartest_users and
        // game_mode online.
        activity.launchIntent.putExtra("game_mode", activity.networkMode);
        activity.launchIntent.setType(Settings.ACTION_SYNC_SETTINGS);
        activity.startActivity(activity.launchIntent);
        // The dialog is dismissed only after the launch, and only on the list step.
        dialog.dismiss();
    }
}
