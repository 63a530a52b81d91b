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

/**
 * Handles every button in the ranking filter dialog. The four ranking buttons launch Ranking, and
 * the online and offline buttons only switch the mode in place.
 */
public final class RankingFilterClickListener implements View.OnClickListener {
    public final Main main;
    public final Dialog dialog;
    public final TextView modeSelector;
    public final Button newComersBtn;
    public final Button richBtn;
    public final Button topTenBtn;
    public final Button luckiesBtn;
    public final Button offlineBtn;
    public final Button onlineBtn;

    public RankingFilterClickListener(Main main, Dialog dialog, TextView modeSelector, Button newComersBtn, Button richBtn, Button topTenBtn, Button luckiesBtn, Button offlineBtn, Button onlineBtn) {
        this.main = main;
        this.dialog = dialog;
        this.modeSelector = modeSelector;
        this.newComersBtn = newComersBtn;
        this.richBtn = richBtn;
        this.topTenBtn = topTenBtn;
        this.luckiesBtn = luckiesBtn;
        this.offlineBtn = offlineBtn;
        this.onlineBtn = onlineBtn;
    }

    @Override
    public final void onClick(View v) {
        int defaultPage = Main.DEFAULT_PAGE;
        final Main activity = main;
        final int id = v.getId();
        // Each ranking button creates a fresh launchIntent on Main with its mode extra, then falls
        // through to the shared launch code at the end.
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
            activity.networkMode = "online";
            modeSelector.setText(activity.getResources().getString(R.string.online_ranking_text));
            newComersBtn.setVisibility(View.GONE);
            richBtn.setVisibility(View.GONE);
            topTenBtn.setVisibility(View.VISIBLE);
            luckiesBtn.setVisibility(View.VISIBLE);
            offlineBtn.setVisibility(View.VISIBLE);
            onlineBtn.setVisibility(View.VISIBLE);
            return;
        } else if (id == R.id.btn_offline_ranking) {
            activity.networkMode = "offline";
            modeSelector.setText(activity.getResources().getString(R.string.offline_ranking_text));
            newComersBtn.setVisibility(View.GONE);
            richBtn.setVisibility(View.GONE);
            topTenBtn.setVisibility(View.VISIBLE);
            luckiesBtn.setVisibility(View.VISIBLE);
            offlineBtn.setVisibility(View.VISIBLE);
            onlineBtn.setVisibility(View.VISIBLE);
            return;
        } else {
            return;
        }
        // game_mode carries whatever networkMode Main holds at this point, whether picked in this
        // dialog or set earlier.
        activity.launchIntent.putExtra("game_mode", activity.networkMode);
        activity.launchIntent.setType(Settings.ACTION_SYNC_SETTINGS);
        activity.startActivity(activity.launchIntent);
        // The dialog is dismissed only after Ranking has been started.
        dialog.dismiss();
    }
}
