package com.brateno.snake_land;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.ResponseListener;
import errors.RequestError;

import app.listeners.ScoreComparator;

public final class TopScorersHandler implements ResponseListener {
    public final Ranking ranking;

    public TopScorersHandler(Ranking ranking) {
        this.ranking = ranking;
    }

    @Override
    public final void onError(RequestError requestError) {
        Log.e("getRanking_error", String.valueOf(requestError.getMessage()));
        ranking.progressDialog.dismiss();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onSuccess(JSONArray jSONArray) {
        Ranking ranking = this.ranking;
        Ranking.refreshUserCount(ranking);
        try {
            for (int i = 0; i < 100 && i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                String string = jSONObject.getString("name");
                String string2 = jSONObject.getString("avatar");
                String string3 = jSONObject.getString("wins");
                String string4 = jSONObject.getString("losses");
                String string5 = jSONObject.getString("score");
                String string6 = jSONObject.getString("user_id");
                Integer.parseInt(jSONObject.getString("n_of_dice"));
                Integer.parseInt(jSONObject.getString("n_of_dice_6"));
                Long.parseLong(jSONObject.getString("total_time"));
                Integer.parseInt(jSONObject.getString("delete_of_you"));
                Integer.parseInt(jSONObject.getString("delete_of_competitor"));
                int parseInt = Integer.parseInt(string3) + Integer.parseInt(string4);
                int round = Math.round((((float) Integer.parseInt(string3)) * 100.0f) / ((float) parseInt));
                int i2 = 100 - round;
                if (round > 80) {
                    ranking.rankingEntries.add(new BaseActivity.RankingEntry(string6, string, string2, "Iran", string5, round, i2));
                }
            }
            Collections.sort(ranking.rankingEntries, new ScoreComparator());
            ranking.adapter.notifyDataSetChanged();
            ranking.progressDialog.dismiss();
        } catch (JSONException unused) {
            ranking.progressDialog.dismiss();
        }
    }
}
