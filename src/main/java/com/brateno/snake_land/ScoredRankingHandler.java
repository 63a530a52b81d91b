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
        ranking.progressDialog.dismiss();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onSuccess(JSONArray jSONArray) {
        Ranking ranking = this.ranking;
        try {
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                String string = jSONObject.getString("name");
                String string2 = jSONObject.getString("avatar");
                String string3 = jSONObject.getString("country");
                String string4 = jSONObject.getString("wins");
                String string5 = jSONObject.getString("losses");
                String string6 = jSONObject.getString("score");
                String string7 = jSONObject.getString("user_id");
                Integer.parseInt(jSONObject.getString("s_coins"));
                Integer.parseInt(jSONObject.getString("n_of_dice"));
                Integer.parseInt(jSONObject.getString("n_of_dice_6"));
                Long.parseLong(jSONObject.getString("total_time"));
                Integer.parseInt(jSONObject.getString("delete_of_you"));
                Integer.parseInt(jSONObject.getString("delete_of_competitor"));
                int parseInt = Integer.parseInt(string4) + Integer.parseInt(string5);
                int round = Math.round((((float) Integer.parseInt(string4)) * 100.0f) / ((float) parseInt));
                int i2 = 100 - round;
                if (Integer.parseInt(string6) > 0) {
                    ranking.rankingEntries.add(new BaseActivity.RankingEntry(string7, string, string2, string3, string6, round, i2));
                }
            }
            Ranking.refreshUserCount(ranking);
            ranking.adapter.notifyDataSetChanged();
            ranking.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            ranking.progressDialog.dismiss();
        }
    }
}
