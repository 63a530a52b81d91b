package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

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

/**
 * Fills the statistics views from a JSON array. Every entry writes the same views, so the last
 * entry is what stays visible.
 */
public final class StatisticsLoadCallback implements ResponseListener {
    public final String userName;
    public final Statistics statistics;

    public StatisticsLoadCallback(Statistics stats, String string) {
        this.statistics = stats;
        this.userName = string;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(JSONArray jsonArray) {
        Statistics statistics = this.statistics;
        try {
            int length = jsonArray.length();
            int i = 0;
            while (true) {
                // The progress dialog is dismissed at the end, after each entry, on JSON errors
                // and on request errors.
                if (i >= length) {
                    statistics.progressDialog.dismiss();
                    break;
                }
                JSONObject jSONObject = jsonArray.getJSONObject(i);
                String string = jSONObject.getString("name");
                String string2 = jSONObject.getString("avatar");
                // Numeric fields arrive as strings and are parsed one by one.
                int parseInt = Integer.parseInt(jSONObject.getString("wins"));
                int parseInt2 = Integer.parseInt(jSONObject.getString("losses"));
                int parseInt3 = Integer.parseInt(jSONObject.getString("score"));
                int parseInt4 = Integer.parseInt(jSONObject.getString("spent_coins"));
                int parseInt5 = Integer.parseInt(jSONObject.getString("n_of_dice"));
                int parseInt6 = Integer.parseInt(jSONObject.getString("n_of_dice_6"));
                long parseLong = Long.parseLong(jSONObject.getString("total_time"));
                int parseInt7 = Integer.parseInt(jSONObject.getString("delete_of_you"));
                int parseInt8 = Integer.parseInt(jSONObject.getString("delete_of_competitor"));
                int parseInt9 = Integer.parseInt(jSONObject.getString("date"));
                // The elapsed span is last_date minus date, computed in int and then widened, and
                // passed to formatDuration.
                long parseInt10 = Integer.parseInt(jSONObject.getString("last_date")) - parseInt9;
                int i2 = parseInt + parseInt2;
                // Percentages appear only after more than 2 games, e.g. 3 wins of 4 gives 75 % and
                // 25 %.
                if (i2 > 2) {
                    int round = Math.round((parseInt * 100.0f) / ((float) i2));
                    int i3 = 100 - round;
                    statistics.competitorDeleteView.setText(statistics.getString(R.string.wins) + " : " + round + " % ");
                    statistics.sizeView.setText(statistics.getString(R.string.losses) + " : " + i3 + " % ");
                    int height = statistics.iconImage2.getHeight();
                    // The icon shifts down by the losing share of its height: height 200 at 75 %
                    // moves 50 px.
                    statistics.iconImage2.setTranslationY((float) (height - ((round * height) / 100)));
                } else {
                    // 8 is View.GONE.
                    statistics.rootLayout2.setVisibility(8);
                    statistics.contentLayout.setVisibility(8);
                }
                statistics.loadUserRank(this.userName);
                statistics.avatarImage2.setVisibility(8);
                // "av_" names resolve to bundled drawables by name, and "pic_" names load a remote
                // image with Glide. Any other value leaves the image unchanged.
                if (string2.contains("av_")) {
                    statistics.flagImage.setImageResource(statistics.getResources().getIdentifier(string2, "drawable", statistics.getPackageName()));
                } else if (string2.contains("pic_")) {
                    RequestManager e = Glide.with(statistics);
                    String scoreBoard = BaseActivity.bannerStandardId;
                    String c = "http://games.example/snake//profile_images/" + string2;
                    e.getClass();
                    RequestBuilder genericRequestBuilder = e.asDrawable();
                    genericRequestBuilder = genericRequestBuilder.load(c);
                    genericRequestBuilder.into(statistics.flagImage);
                }
                statistics.rankTitleView.setText(statistics.getString(R.string.total_time) + " " + statistics.formatDuration(parseInt10));
                statistics.scoreView.setText(statistics.getString(R.string.city) + "   :   " + string);
                statistics.titleView.setVisibility(8);
                statistics.rankValueView.setText(statistics.getString(R.string.rank) + "   :   " + parseInt3);
                statistics.nameView.setText(statistics.getString(R.string.wins2) + "   :   " + parseInt);
                statistics.countryView.setText(statistics.getString(R.string.losses2) + "   :   " + parseInt2);
                statistics.lossesView.setText(statistics.getString(R.string.games_count) + "   :   " + i2);
                // Shows totalCoins minus spent_coins.
                int i4 = statistics.totalCoins - parseInt4;
                statistics.winRateView.setText(statistics.getString(R.string.total_score) + "   :   " + i4);
                statistics.timeView.setText(statistics.getString(R.string.shop_items_count) + "   :   " + parseInt5);
                statistics.diceView.setText(statistics.getString(R.string.best_time) + "   :   " + parseInt6);
                // Above 60 seconds the time shows as whole minutes, e.g. 150 shows 2; up to 60 it
                // shows in seconds.
                if (parseLong > 60) {
                    statistics.winsView.setText(statistics.getString(R.string.minutes) + "   :   " + (parseLong / 60));
                } else {
                    statistics.winsView.setText(statistics.getString(R.string.seconds) + "   :   " + parseLong);
                }
                statistics.sixDiceView.setText(statistics.getString(R.string.choose_theme) + "   :   " + parseInt7);
                statistics.deleteView.setText(statistics.getString(R.string.delete_count) + "   :   " + parseInt8);
                statistics.progressDialog.dismiss();
                i++;
            }
        } catch (JSONException e2) {
            statistics.progressDialog.dismiss();
        }
    }

    @Override
    public void onError(RequestError rVar) {
        this.statistics.progressDialog.dismiss();
    }
}
