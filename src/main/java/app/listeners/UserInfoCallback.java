/*
 * Takes the user-info response as a JSON array and, for each object in it, copies profile fields
 * onto the activity and into preferences. Marker strings pick the path. "error" in both name and
 * mobile only logs, and "no data" in both marks the info as fetched. Anything else stores the
 * profile, and unless score and wins both read "no data", it also parses, saves and shows every
 * statistic. A JSONException ends the loop and is only logged, and request errors are only logged.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.util.Log;

import com.brateno.snake_land.BaseActivity;
import com.brateno.snake_land.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.ResponseListener;
import errors.RequestError;

public final class UserInfoCallback implements ResponseListener {
    public final BaseActivity activity;

    public UserInfoCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(JSONArray response) {
        try {
            // Each object overwrites the previous one's fields, so the last object in the array
            // wins.
            for (int i = 0; i < response.length(); i++) {
                JSONObject jo = response.getJSONObject(i);
                // These three fields are set on the activity before any marker test, so even the
                // error path replaces them.
                activity.userName = jo.getString("name");
                activity.avatar = jo.getString("avatar");
                activity.mobileNumber = jo.getString("mobile");
                // Value unused; the call still fails when the field is missing
                jo.getString("date");
                // Score and wins are kept as strings so they can be tested for "no data" before
                // parsing.
                String score = jo.getString("score");
                String wins = jo.getString("wins");

                // Both fields must match. For example, name "error" with a real mobile number
                // falls through and is stored as a profile.
                if (activity.userName.equals("error") && activity.mobileNumber.equals("error")) {
                    Log.e("get_userInfo", "error in get_userInfo");
                } else if (activity.userName.equals("no data") && activity.mobileNumber.equals("no data")) {
                    Log.e("get_userInfo", "no data");
                    // Even with "no data", the fetch is recorded as done, in the field and in
                    // preferences.
                    activity.isUserInfoFetched = true;
                    activity.preferencesEditor.putBoolean("isGetUserInfo", true).apply();
                } else {
                    activity.preferencesEditor.putString("mobile_", activity.mobileNumber).apply();
                    activity.preferencesEditor.putString("name", activity.userName).apply();
                    activity.preferencesEditor.putString("avatar", activity.avatar).apply();
                    activity.preferencesEditor.putBoolean("sing_up", true).apply();
                    activity.isUserInfoFetched = true;
                    activity.preferencesEditor.putBoolean("isGetUserInfo", true).apply();

                    if (score.equals("no data") && wins.equals("no data")) {
                        Log.e("get_userInfo", "no data");
                    } else {
                        // A non-numeric value makes parseInt throw NumberFormatException, which is
                        // not a JSONException and so leaves this method. Fields assigned before it
                        // stay set.
                        activity.score = Integer.parseInt(score);
                        activity.wins = Integer.parseInt(wins);
                        activity.losses = Integer.parseInt(jo.getString("losses"));
                        activity.diceCount = Integer.parseInt(jo.getString("n_of_dice"));
                        activity.diceSixCount = Integer.parseInt(jo.getString("n_of_dice_6"));
                        activity.totalPlayTime = Long.parseLong(jo.getString("total_time"));
                        activity.deletesOfYou = Integer.parseInt(jo.getString("delete_of_you"));
                        activity.deletesOfCompetitor = Integer.parseInt(jo.getString("delete_of_competitor"));
                        activity.totalCoins = Integer.parseInt(jo.getString("total_coins"));
                        activity.spentCoins = Integer.parseInt(jo.getString("spent_coins"));
                        // Value unused; the call still fails when the field is missing
                        jo.getString("last_date");

                        // Preferences are written only after every field above has been read, so a
                        // failure there stores none of these values.
                        activity.preferencesEditor.putInt("scoreSnake", activity.score).apply();
                        activity.preferencesEditor.putInt("winsSnake", activity.wins).apply();
                        activity.preferencesEditor.putInt("lossesSnake", activity.losses).apply();
                        activity.preferencesEditor.putInt("Totalcoins", activity.totalCoins).apply();
                        activity.preferencesEditor.putInt("s_coins", activity.spentCoins).apply();
                        activity.preferencesEditor.putInt("nu_ofDiceSnake", activity.diceCount).apply();
                        activity.preferencesEditor.putInt("nu_ofDice_6_snake", activity.diceSixCount).apply();
                        activity.preferencesEditor.putLong("totalTime", activity.totalPlayTime).apply();
                        activity.preferencesEditor.putInt("deleteOfYouSnake", activity.deletesOfYou).apply();
                        activity.preferencesEditor.putInt("deleteOfCompetitorSnake", activity.deletesOfCompetitor).apply();
                        activity.preferencesEditor.putBoolean("register", true).apply();

                        // apply has already made the new values visible to readers of these
                        // preferences when this runs.
                        activity.loadPreferences();

                        // availableCoinsText may be null and is then skipped.
                        if (activity.availableCoinsText != null) {
                            activity.availableCoinsText.setText(String.valueOf(activity.availableCoins));
                        }

                        // For example, wins 3, losses 2 and score 40 give the victory label " :
                        // 3", then three spaces, the loses label " : 2", three spaces, and the
                        // points label " : 40".
                        activity.subtitleText.setText(activity.getString(R.string.victory_text) + " : " + activity.wins + "   " + activity.getString(R.string.loses_text) + " : " + activity.losses + "   " + activity.getString(R.string.points_text) + " : " + activity.score);
                    }
                }
            }
        } catch (JSONException e) {
            Log.e("get_userInfo", "error in get_userInfo");
        }
    }

    @Override
    public void onError(RequestError error) {
        // String.valueOf turns a null message into the text "null", so Log.e always gets a string.
        Log.e("error_get_userinfo", String.valueOf(error.getMessage()));
    }
}
