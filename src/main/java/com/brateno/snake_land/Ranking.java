/*
 * An activity that shows a leaderboard in a RecyclerView together with an animated total-user
 * counter. onCreate binds the views, applies one of five colour themes, then reads the "mode" and
 * "game_mode" extras to choose which server list to fetch and which handler parses it. Each
 * handler appends rows to the shared rankingEntries list, refreshes the adapter and dismisses the
 * progress dialog. refreshUserCount sends a separate request whose result goes to RankingCallback.
 * The list loaders send requests only when isNetworkAvailable() reports a connection and otherwise
 * show a toast.
 */
package com.brateno.snake_land;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daasuu.cat.CountAnimationTextView;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.ItemClickAction;
import callbacks.ResponseListener;
import errors.RequestError;
import network.HttpRequest;
import app.listeners.MultiClickListener;
import app.listeners.RankingCallback;
import app.listeners.RankingClickListener;

public class Ranking extends BaseActivity {

    public static final int zero = 0;
    /**
     * Built in onCreate over rankingEntries before any request is sent; the response handlers call
     * notifyDataSetChanged on it after appending rows.
     */
    public RankingAdapter adapter;
    /**
     * The counter for the total user count; its number format, interpolator, duration and font are
     * set once in onCreate.
     */
    public CountAnimationTextView countView;

    /**
     * Static, so the response handlers that hold a Ranking can call it. It does nothing without a
     * connection. Otherwise it calls loadDeviceInfo and loadPreferences, then requests the user
     * count with the tag "countUsers" and leaves the result to RankingCallback.
     */
    public static void refreshUserCount(Ranking ranking) {
        if (ranking.isNetworkAvailable()) {
            ranking.loadDeviceInfo();
            ranking.loadPreferences();
            HttpRequest.GetParams request = new HttpRequest.GetParams<>("http://snake-server.example/snake/count_users.php");
            request.tag = "countUsers";
            new HttpRequest<>(request).execute(new RankingCallback(ranking));
        }
    }

    /**
     * Fetches the general ranking and adds at most 100 rows to rankingEntries. The progress dialog
     * opens before the request and is dismissed on a request error, after a successful parse, and
     * when parsing throws JSONException. Without a connection only a toast is shown.
     */
    public final void loadRanking() {
        if (isNetworkAvailable()) {
            showProgressDialog(getString(R.string.pleas_wait));
            HttpRequest.GetParams request = new HttpRequest.GetParams<>("http://snake-server.example/snake/get_ranking.php");
            request.tag = "getRanking";
            new HttpRequest<>(request).getAsJSONArray(new ResponseListener() {
                @Override
                public final void onError(RequestError requestError) {
                    Log.e("getRanking_error", String.valueOf(requestError.getMessage()));
                    progressDialog.dismiss();
                }

                @Override
                @SuppressLint("NotifyDataSetChanged")
                public final void onSuccess(JSONArray jsonArray) {
                    // The user-count request starts before parsing, so the counter refreshes even
                    // when the list fails to parse.
                    refreshUserCount(Ranking.this);
                    int i = 0;
                    try {
                        // Both bounds apply: a 250-element array gives 100 rows and a 30-element
                        // array gives 30.
                        while (i < 100 && i < jsonArray.length()) {
                            JSONObject entry = jsonArray.getJSONObject(i);
                            String playerName = entry.getString("name");
                            String playerAvatar = entry.getString("avatar");
                            String playerWins = entry.getString("wins");
                            String playerLosses = entry.getString("losses");
                            String playerScore = entry.getString("score");
                            String playerId = entry.getString("user_id");
                            // These values are parsed and then discarded, so they only require the
                            // fields to be present and numeric.
                            Integer.parseInt(entry.getString("n_of_dice"));
                            Integer.parseInt(entry.getString("n_of_dice_6"));
                            Long.parseLong(entry.getString("total_time"));
                            Integer.parseInt(entry.getString("delete_of_you"));
                            Integer.parseInt(entry.getString("delete_of_competitor"));
                            // The win share becomes a rounded percentage. For 7 wins and 3 losses,
                            // round(700/10) = 70, so the row gets 70 and 30. For 0 wins and 0
                            // losses, 0f/0f is NaN and Math.round returns 0, which gives 0 and
                            // 100.
                            int totalGames = Integer.parseInt(playerWins) + Integer.parseInt(playerLosses);
                            int winPercent = Math.round((((float) Integer.parseInt(playerWins)) * 100.0f) / ((float) totalGames));
                            // The country is a fixed literal, not a field read from the response.
                            rankingEntries.add(new BaseActivity.ShopItem(playerId, playerName, playerAvatar, "Iran", playerScore, winPercent, 100 - winPercent));
                            i++;
                        }
                        // A full refresh is used because rows are only appended. The dialog closes
                        // only after the list has been updated.
                        adapter.notifyDataSetChanged();
                        progressDialog.dismiss();
                    } catch (JSONException e) {
                        progressDialog.dismiss();
                    }
                }
            });
            return;
        }
        Toast.makeText(this, getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loadPreferences();
        setupFullscreen();
        setContentView(R.layout.activity_ranking);
        recyclerView = findViewById(R.id.rcl_country);
        scoreText = findViewById(R.id.txt_title);
        subtitleText = findViewById(R.id.txt_score);
        coinsText = findViewById(R.id.txt_all_users);
        rankHeaderText = findViewById(R.id.txt_rank);
        overlayLayout = findViewById(R.id.rlt_main);
        backButton = findViewById(R.id.btn_back);
        profileButton = findViewById(R.id.btn_profile);
        yourRecordText = findViewById(R.id.txt_your_record);
        CountAnimationTextView countAnimationTextView = findViewById(R.id.catxt_all_users);
        countView = countAnimationTextView;
        // Groups digits in threes, so 1234567 shows as 1,234,567 using the default locale's
        // separator.
        countAnimationTextView.setDecimalFormat(new DecimalFormat("###,###,###"));
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        countAnimationTextView.setInterpolator(accelerateInterpolator);
        // The count-up lasts three seconds and speeds up toward its end.
        countAnimationTextView.setAnimationDuration(3000L);
        // Persian ("fa") gets one font and every other language code gets another; only the
        // counter receives this typeface here.
        Typeface typeface = ResourcesCompat.getFont(this, languageCode.equals("fa") ? R.font.bmorvarid : R.font.comic);
        countView.setTypeface(typeface);
        // Preferences are read again just before theme is checked below.
        loadPreferences();
        // Apply the colour theme to the header, the buttons and the list items
        if (theme == 0) {
            themeTextColor = R.color.spring;
            overlayLayout.setBackgroundResource(R.drawable.bg_spring_snake);
            backButton.setBackgroundResource(R.drawable.btn_back_spring_snake);
            profileButton.setBackgroundResource(R.drawable.btn_profile_spring_snake);
            itemBackground = R.drawable.back_btn_green;
        } else if (theme == 1) {
            themeTextColor = R.color.summer;
            overlayLayout.setBackgroundResource(R.drawable.bg_summer_snake);
            backButton.setBackgroundResource(R.drawable.btn_back_summer_snake);
            profileButton.setBackgroundResource(R.drawable.btn_profile_summer_snake);
            itemBackground = R.drawable.back_btn_red;
        } else if (theme == 2) {
            themeTextColor = R.color.fall;
            overlayLayout.setBackgroundResource(R.drawable.bg_fall_snake);
            backButton.setBackgroundResource(R.drawable.btn_back_fall_snake);
            profileButton.setBackgroundResource(R.drawable.btn_profile_fall_snake);
            itemBackground = R.drawable.back_btn_yellow;
        } else if (theme == 3) {
            themeTextColor = R.color.winter;
            overlayLayout.setBackgroundResource(R.drawable.bg_winter_snake);
            backButton.setBackgroundResource(R.drawable.btn_back_winter_snake);
            profileButton.setBackgroundResource(R.drawable.btn_profile_winter_snake);
            itemBackground = R.drawable.back_btn_blue;
        } else if (theme == 4) {
            themeTextColor = R.color.summer;
            overlayLayout.setBackgroundResource(0);
            backButton.setBackgroundResource(R.drawable.btn_back_summer_snake);
            profileButton.setBackgroundResource(R.drawable.btn_profile_summer_snake);
            itemBackground = R.drawable.back_btn_red;
        }
        subtitleText.setTextColor(getResources().getColor(themeTextColor));
        scoreText.setTextColor(getResources().getColor(themeTextColor));
        rankHeaderText.setTextColor(getResources().getColor(themeTextColor));
        coinsText.setTextColor(getResources().getColor(themeTextColor));
        countView.setTextColor(getResources().getColor(themeTextColor));
        // The spring theme sets only the title back to white after the shared colouring.
        if (theme == 0) {
            scoreText.setTextColor(getResources().getColor(R.color.white));
        }
        loadSounds();
        // itemBackground comes from the theme branch, so the adapter has to be created after the
        // theme is applied.
        adapter = new RankingAdapter(this, rankingEntries, itemBackground);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // A static field, so this resets the confirm mode shared by all RankingAdapter instances.
        RankingAdapter.confirmMode = "no";
        Bundle extras = getIntent().getExtras();
        // The extras are optional; without them adsIdOldClick and networkMode keep their earlier
        // values.
        if (extras != null) {
            adsIdOldClick = extras.getString("mode");
            networkMode = extras.getString("game_mode");
        }
        int mode;
        // Maps the "mode" extra to 0 through 3. Any other string gives -1, which reaches
        // loadRanking below without the "offline" check.
        switch (adsIdOldClick) {
            case "top_100_score":
                mode = 0;
                break;
            case "smartest_users":
                mode = 1;
                break;
            case "newest_users":
                mode = 2;
                break;
            case "luckiest_users":
                mode = 3;
                break;
            default:
                mode = -1;
                break;
        }
        // Each list mode fetches only when game_mode is "offline"; the title text is set in either
        // case.
        if (mode == 0) {
            if (networkMode.equals("offline")) {
                loadRanking();
            }
            scoreText.setText(R.string.tap_10_scores);
        } else if (mode == 1) {
            if (networkMode.equals("offline")) {
                if (isNetworkAvailable()) {
                    showProgressDialog(getString(R.string.pleas_wait));
                    HttpRequest.GetParams request = new HttpRequest.GetParams<>("http://snake-server.example/snake/get_ranking.php");
                    request.tag = "getRanking";
                    // TopScorersHandler keeps only players above 80 percent wins and sorts the
                    // list.
                    new HttpRequest<>(request).getAsJSONArray(new TopScorersHandler(this));
                } else {
                    Toast.makeText(this, getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
                }
            }
            scoreText.setText(R.string.the_smartest_users);
        } else if (mode == 2) {
            if (networkMode.equals("offline")) {
                if (isNetworkAvailable()) {
                    showProgressDialog(getString(R.string.pleas_wait));
                    HttpRequest.GetParams request = new HttpRequest.GetParams<>("http://snake-server.example/snake/get_new_users.php");
                    // This is the only list request that sends the game mode as a query parameter.
                    // ScoredRankingHandler keeps entries whose score is positive.
                    request.queryParams.put("mode", networkMode);
                    request.tag = "getRanking";
                    new HttpRequest<>(request).getAsJSONArray(new ScoredRankingHandler(this));
                } else {
                    Toast.makeText(this, getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
                }
            }
            scoreText.setText(R.string.newest_users);
        } else if (mode != 3) {
            loadRanking();
        } else {
            if (networkMode.equals("offline")) {
                if (isNetworkAvailable()) {
                    showProgressDialog(getString(R.string.pleas_wait));
                    HttpRequest.GetParams request = new HttpRequest.GetParams<>("http://snake-server.example/snake/get_ranking.php");
                    request.tag = "getRanking";
                    new HttpRequest<>(request).getAsJSONArray(new RankingResponseHandler(this));
                } else {
                    Toast.makeText(this, getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
                }
            }
            scoreText.setText(R.string.the_luckiest_users);
        }
        // The header texts get the bold typeface, while the counter keeps the font set above.
        applyBoldTypeface(new TextView[]{scoreText, subtitleText, coinsText, rankHeaderText, yourRecordText});
        // Row touches go through RankingTouchListener with an ItemClickAction. The back and
        // your-record views share RankingClickListener and are told apart by 0 and 1.
        RankingTouchListener touchListener = new RankingTouchListener(this, new ItemClickAction(3, this));
        recyclerView.addOnItemTouchListener(touchListener);
        backButton.setOnClickListener(new RankingClickListener(this, 0));
        profileButton.setOnClickListener(new MultiClickListener(2, this));
        yourRecordText.setOnClickListener(new RankingClickListener(this, 1));
    }
}
