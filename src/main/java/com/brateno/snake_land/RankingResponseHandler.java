/*
 * Fills the Ranking screen's leaderboard from a JSON array response. onSuccess reads up to 400
 * player objects and works out win and loss percentages from the win and loss counts. It keeps
 * only players whose loss rate is at least 50%, adding each to ranking.rankingEntries. It then
 * sorts that shared list with ScoreComparator and tells the adapter to redraw. On both success and
 * error it dismisses the screen's progress dialog.
 */
package com.brateno.snake_land;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.ResponseListener;
import app.listeners.ScoreComparator;
import errors.RequestError;

public final class RankingResponseHandler implements ResponseListener {
    public final Ranking ranking;

    @Override
    public final void onError(RequestError error) {
        String message = String.valueOf(error.getMessage());
        Log.e("getRanking_error", message);
        this.ranking.progressDialog.dismiss();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onSuccess(JSONArray jsonArray) {
        try {
            Ranking.refreshUserCount(this.ranking);
            int n = 0;
            // The cap of 400 applies to objects read, not to players kept, so fewer than 400 rows
            // may be listed.
            while (n < 400 && n < jsonArray.length()) {
                JSONObject entry = jsonArray.getJSONObject(n);
                String playerName = entry.getString("name");
                String playerAvatar = entry.getString("avatar");
                String playerWins = entry.getString("wins");
                String playerLosses = entry.getString("losses");
                String playerScore = entry.getString("score");
                String playerId = entry.getString("user_id");
                int noOfDice = Integer.parseInt(entry.getString("n_of_dice"));
                int noOfDice6 = Integer.parseInt(entry.getString("n_of_dice_6"));
                long totalTime = Long.parseLong(entry.getString("total_time"));
                int deleteOfYou = Integer.parseInt(entry.getString("delete_of_you"));
                int deleteOfCompetitor = Integer.parseInt(entry.getString("delete_of_competitor"));
                // Example: 3 wins and 7 losses give a total of 10, so winPercent is round(300/10)
                // = 30 and lossPercent is 70, and the player is kept. With 0 games, 0/0 in float
                // is NaN and Math.round(NaN) is 0, so lossPercent is 100.
                int totalGames = Integer.parseInt(playerWins) + Integer.parseInt(playerLosses);
                int winPercent = Math.round((float) Integer.parseInt(playerWins) * 100.0f / (float)totalGames);
                int lossPercent = 100 - winPercent;
                // only players with a loss rate of at least 50% are listed
                if (lossPercent >= 50) {
                    ArrayList arrayList = this.ranking.rankingEntries;
                    // Every kept entry gets the fixed country "Iran", whatever the response says.
                    arrayList.add(new BaseActivity.ShopItem(playerId, playerName, playerAvatar, "Iran", playerScore, winPercent, lossPercent));
                }
                ++n;
            }
            // Sorting must come before the notify, because the adapter derives each rank from the
            // list position.
            Collections.sort(this.ranking.rankingEntries, new ScoreComparator());
            this.ranking.adapter.notifyDataSetChanged();
            this.ranking.progressDialog.dismiss();
        } catch (JSONException exception) {
            exception.printStackTrace();
            this.ranking.progressDialog.dismiss();
        }
    }

    public RankingResponseHandler(Ranking ranking) {
        this.ranking = ranking;
    }
}
