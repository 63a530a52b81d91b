/*
 * A response listener for the new-users list in Ranking. It parses every element of the returned
 * array, keeps only players whose score is above zero, appends them to the activity's
 * rankingEntries and refreshes the adapter. Unlike loadRanking and TopScorersHandler, it reads the
 * country from each entry and has no 100-row cap. Both the error path and the JSON-failure path
 * dismiss the activity's progress dialog.
 */
package com.brateno.snake_land;

import android.annotation.SuppressLint;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.ResponseListener;
import errors.RequestError;

public final class ScoredRankingHandler implements ResponseListener {
    public final Ranking ranking;

    public ScoredRankingHandler(Ranking ranking) {
        this.ranking = ranking;
    }

    @Override
    public final void onError(RequestError requestError) {
        Log.e("getRanking_error", String.valueOf(requestError.getMessage()));
        // Only logs and closes the dialog; the list stays as it was.
        ranking.progressDialog.dismiss();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onSuccess(JSONArray jsonArray) {
        Ranking ranking = this.ranking;
        try {
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject entry = jsonArray.getJSONObject(i);
                String playerName = entry.getString("name");
                String playerAvatar = entry.getString("avatar");
                String playerCountry = entry.getString("country");
                String playerWins = entry.getString("wins");
                String playerLosses = entry.getString("losses");
                String playerScore = entry.getString("score");
                String playerId = entry.getString("user_id");
                Integer.parseInt(entry.getString("s_coins"));
                Integer.parseInt(entry.getString("n_of_dice"));
                Integer.parseInt(entry.getString("n_of_dice_6"));
                // These values are parsed and then discarded, so they only require the fields to
                // be present and numeric.
                Long.parseLong(entry.getString("total_time"));
                Integer.parseInt(entry.getString("delete_of_you"));
                Integer.parseInt(entry.getString("delete_of_competitor"));
                int totalGames = Integer.parseInt(playerWins) + Integer.parseInt(playerLosses);
                // The same rounded win percentage as in Ranking: 3 wins and 1 loss give
                // round(75.0) = 75, while 0 wins and 0 losses give NaN, which rounds to 0.
                int winPercent = Math.round((((float) Integer.parseInt(playerWins)) * 100.0f) / ((float) totalGames));
                int lossPercent = 100 - winPercent;
                // A score of 0 or below is left out of the list.
                if (Integer.parseInt(playerScore) > 0) {
                    ranking.rankingEntries.add(new BaseActivity.ShopItem(playerId, playerName, playerAvatar, playerCountry, playerScore, winPercent, lossPercent));
                }
            }
            // The user count refreshes only after the whole array has parsed; a JSONException
            // skips it along with the adapter update.
            Ranking.refreshUserCount(ranking);
            ranking.adapter.notifyDataSetChanged();
            ranking.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            ranking.progressDialog.dismiss();
        }
    }
}
