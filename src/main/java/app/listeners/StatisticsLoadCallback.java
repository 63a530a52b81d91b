/*
 * Fills the Statistics screen from a JSON array of player records, then closes its progress
 * dialog. For each entry it parses the string-encoded numbers and derives win and loss
 * percentages, the games total, the coin balance and the active span. It writes all of these into
 * the activity's views and loads the avatar and the user rank. An error response or a
 * JSONException just dismisses the progress dialog.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.brateno.snake_land.BaseActivity;
import com.brateno.snake_land.R;
import com.brateno.snake_land.Statistics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import errors.RequestError;
import callbacks.ResponseListener;

public final class StatisticsLoadCallback implements ResponseListener {
    public final String userId;
    public final Statistics statistics;

    public StatisticsLoadCallback(Statistics statistics, String userId) {
        this.statistics = statistics;
        this.userId = userId;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(JSONArray jsonArray) {
        Statistics statistics = this.statistics;
        try {
            int length = jsonArray.length();
            int i = 0;
            // An empty array dismisses the dialog at once. Every entry overwrites the same views,
            // so the last entry is what stays on screen.
            while (true) {
                if (i >= length) {
                    statistics.progressDialog.dismiss();
                    break;
                }
                JSONObject entry = jsonArray.getJSONObject(i);
                String playerName = entry.getString("name");
                String avatar = entry.getString("avatar");
                // Numeric fields arrive as strings. A non-numeric value throws
                // NumberFormatException, which the JSONException handler below does not catch.
                int wins = Integer.parseInt(entry.getString("wins"));
                int losses = Integer.parseInt(entry.getString("losses"));
                int score = Integer.parseInt(entry.getString("score"));
                int spentCoins = Integer.parseInt(entry.getString("spent_coins"));
                int diceCount = Integer.parseInt(entry.getString("n_of_dice"));
                int sixCount = Integer.parseInt(entry.getString("n_of_dice_6"));
                long totalTime = Long.parseLong(entry.getString("total_time"));
                int deletesOfYou = Integer.parseInt(entry.getString("delete_of_you"));
                int deletesOfCompetitor = Integer.parseInt(entry.getString("delete_of_competitor"));
                int date = Integer.parseInt(entry.getString("date"));
                // Span between the date and last_date fields: 1500 - 1000 gives 500, passed to
                // formatDuration.
                long activeSpan = Integer.parseInt(entry.getString("last_date")) - date;
                int totalGames = wins + losses;
                // Percentages need more than 2 games. For 3 wins and 1 loss, the win share is 75
                // and the loss share 25.
                if (totalGames > 2) {
                    int winPercent = Math.round((wins * 100.0f) / ((float) totalGames));
                    int lossPercent = 100 - winPercent;
                    statistics.winPercentView.setText(statistics.getString(R.string.wins) + " : " + winPercent + " % ");
                    statistics.lossPercentView.setText(statistics.getString(R.string.losses) + " : " + lossPercent + " % ");
                    int height = statistics.brainUsageImage.getHeight();
                    // Shifts the image down by the losing share using integer math: a height of
                    // 200 at 75% gives 200 - 150 = 50 px.
                    statistics.brainUsageImage.setTranslationY((float) (height - ((winPercent * height) / 100)));
                } else {
                    statistics.brainUsageLayout.setVisibility(View.GONE);
                    statistics.chanceLayout.setVisibility(View.GONE);
                }
                // loadUserRank runs once per entry.
                statistics.loadUserRank(this.userId);
                statistics.countryFlagImage.setVisibility(View.GONE);
                // "av_" names resolve to a bundled drawable by name. "pic_" names load through
                // Glide from the remote profile image path. Any other avatar leaves the image as
                // it is.
                if (avatar.contains("av_")) {
                    statistics.playerAvatarImage.setImageResource(statistics.getResources().getIdentifier(avatar, "drawable", statistics.getPackageName()));
                } else if (avatar.contains("pic_")) {
                    RequestManager requestManager = Glide.with(statistics);
                    String scoreBoard = BaseActivity.bannerStandardId;
                    String imageUrl = "http://games.example/snake//profile_images/" + avatar;
                    RequestBuilder requestBuilder = requestManager.asDrawable();
                    requestBuilder = requestBuilder.load(imageUrl);
                    requestBuilder.into(statistics.playerAvatarImage);
                }
                statistics.activeSpanView.setText(statistics.getString(R.string.total_time) + " " + statistics.formatDuration(activeSpan));
                statistics.playerNameView.setText(statistics.getString(R.string.city) + "   :   " + playerName);
                statistics.countryNameView.setVisibility(View.GONE);
                statistics.scoreValueView.setText(statistics.getString(R.string.rank) + "   :   " + score);
                statistics.winCountView.setText(statistics.getString(R.string.wins2) + "   :   " + wins);
                statistics.lossCountView.setText(statistics.getString(R.string.losses2) + "   :   " + losses);
                statistics.gameCountView.setText(statistics.getString(R.string.games_count) + "   :   " + totalGames);
                // Balance is the activity's totalCoins minus the entry's spent_coins, e.g. 500 -
                // 120 = 380.
                int coinBalance = statistics.totalCoins - spentCoins;
                statistics.coinBalanceView.setText(statistics.getString(R.string.total_score) + "   :   " + coinBalance);
                statistics.diceCountView.setText(statistics.getString(R.string.shop_items_count) + "   :   " + diceCount);
                statistics.sixCountView.setText(statistics.getString(R.string.best_time) + "   :   " + sixCount);
                // Over 60 seconds the time shows in whole minutes, so 150 shows as 2. 60 or less
                // shows as seconds.
                if (totalTime > 60) {
                    statistics.totalTimeView.setText(statistics.getString(R.string.minutes) + "   :   " + (totalTime / 60));
                } else {
                    statistics.totalTimeView.setText(statistics.getString(R.string.seconds) + "   :   " + totalTime);
                }
                statistics.deletesOfYouView.setText(statistics.getString(R.string.choose_theme) + "   :   " + deletesOfYou);
                statistics.deletesOfCompetitorView.setText(statistics.getString(R.string.delete_count) + "   :   " + deletesOfCompetitor);
                statistics.progressDialog.dismiss();
                i++;
            }
        } catch (JSONException e2) {
            // A malformed entry stops the loop, leaving the views filled by earlier entries.
            statistics.progressDialog.dismiss();
        }
    }

    @Override
    public void onError(RequestError error) {
        this.statistics.progressDialog.dismiss();
    }
}
