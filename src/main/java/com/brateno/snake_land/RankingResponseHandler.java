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

/**
 * Receives the ranking list response and fills the owning Ranking screen's item list, adapter and
 * progress dialog.
 */
public final class RankingResponseHandler implements ResponseListener {
    public final Ranking ranking;

    @Override
    public final void onError(RequestError error) {
        String counts = String.valueOf(error.getMessage());
        Log.e("getRanking_error", counts);
        this.ranking.progressDialog.dismiss();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onSuccess(JSONArray jsonArray) {
        try {
            Ranking.refreshUserCount(this.ranking);
            int n = 0;
            // At most the first 400 entries are read, however long the array is.
            while (n < 400 && n < jsonArray.length()) {
                JSONObject jsonObject = jsonArray.getJSONObject(n);
                String string = jsonObject.getString("name");
                String string2 = jsonObject.getString("avatar");
                String string3 = jsonObject.getString("wins");
                String string4 = jsonObject.getString("losses");
                String string5 = jsonObject.getString("score");
                String string6 = jsonObject.getString("user_id");
                // These fields must be numeric strings. A NumberFormatException is not caught by
                // the JSONException handler, so it leaves the dialog showing.
                int noOfDice = Integer.parseInt(jsonObject.getString("n_of_dice"));
                int noOfDice6 = Integer.parseInt(jsonObject.getString("n_of_dice_6"));
                long totalTime = Long.parseLong(jsonObject.getString("total_time"));
                int deleteOfYou = Integer.parseInt(jsonObject.getString("delete_of_you"));
                int deleteOfCompetitor = Integer.parseInt(jsonObject.getString("delete_of_competitor"));
                int mTotalGames = Integer.parseInt(string3) + Integer.parseInt(string4);
                // Example: 3 wins and 7 losses give 30% wins and 70% losses. With 0 games the
                // float division yields NaN, which Math.round turns into 0, so such a player gets
                // 100% losses and is listed.
                int mWinPercent = Math.round((float) Integer.parseInt(string3) * 100.0f / (float)mTotalGames);
                int mLossPercent = 100 - mWinPercent;
                // only players with a loss rate of at least 50% are listed
                if (mLossPercent >= 50) {
                    ArrayList arrayList = this.ranking.rankingEntries;
                    // Entries are appended to the existing list, not replacing it.
                    arrayList.add(new BaseActivity.RankingEntry(string6, string, string2, "Iran", string5, mWinPercent, mLossPercent));
                }
                ++n;
            }
            // Sort before notifying so the adapter's rank numbers follow ScoreComparator order.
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
