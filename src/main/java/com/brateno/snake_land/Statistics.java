/*
 * An activity that shows one player's statistics. onCreate binds the stat views, applies one of
 * five colour themes and makes the listed texts bold, then reads the user id, total user count and
 * game mode from the intent. In "offline" mode it fetches that user's info with a dedicated OkHttp
 * client at high priority and hands the response to StatisticsLoadCallback together with this
 * activity and the user id. loadUserRank is a separate request that stores the user's rank and the
 * list size in fields.
 */
package com.brateno.snake_land;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.ResponseListener;
import errors.RequestError;
import app.listeners.MultiClickListener;
import network.HttpRequest;
import network.Priority;
import app.listeners.StatisticsClickListener;
import app.listeners.StatisticsLoadCallback;

public class Statistics extends BaseActivity {

    public static final int zero = 0;
    /**
     * These stat views are all bound in onCreate before the user-info request is sent at its end.
     */
    public TextView countryNameView;
    public TextView winCountView;
    public TextView lossCountView;
    public TextView playerNameView;
    public TextView scoreValueView;
    public ImageView countryFlagImage;
    public ImageView playerAvatarImage;
    public TextView totalTimeView;
    public TextView gameCountView;
    public TextView coinBalanceView;
    public TextView diceCountView;
    public TextView sixCountView;
    public TextView deletesOfYouView;
    public TextView deletesOfCompetitorView;
    public RelativeLayout brainUsageLayout;
    public LinearLayout chanceLayout;
    public TextView activeSpanView;
    public TextView winPercentView;
    public TextView lossPercentView;
    public TextView geniusPercentView;
    public ImageView brainUsageImage;
    /**
     * Set by loadUserRank from the last array element; both stay 0 until a response arrives.
     */
    public int rank;
    public int size;

    /**
     * Needs a connection, otherwise it shows a toast. Each element of the reply overwrites size
     * and rank, so the last element wins. Request errors are only logged and a JSONException is
     * ignored, which leaves the fields as they were or partly updated.
     */
    public final void loadUserRank(String userId) {
        if (isNetworkAvailable()) {
            HttpRequest.GetParams request = new HttpRequest.GetParams<>("http://snake-server.example/snake/get_user_rank.php");
            request.queryParams.put("user_id", userId);
            request.tag = "getRanking";
            new HttpRequest<>(request).getAsJSONArray(new ResponseListener() {
                @Override
                public final void onError(RequestError requestError) {
                    Log.e("getRanking_error", String.valueOf(requestError.getMessage()));
                }

                @Override
                @SuppressLint("NotifyDataSetChanged")
                public final void onSuccess(JSONArray jsonArray) {
                    try {
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject entry = jsonArray.getJSONObject(i);
                            // size is assigned before rank, so a missing "rank" leaves size
                            // updated while rank keeps its earlier value.
                            size = Integer.parseInt(entry.getString("size"));
                            rank = Integer.parseInt(entry.getString("rank"));
                        }
                    } catch (JSONException unused) {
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
        setContentView(R.layout.activity_statistics);
        countryNameView = findViewById(R.id.txt_country);
        winCountView = findViewById(R.id.txt_wins);
        lossCountView = findViewById(R.id.txt_losses);
        playerNameView = findViewById(R.id.txt_name);
        scoreValueView = findViewById(R.id.txt_score);
        countryFlagImage = findViewById(R.id.img_flag);
        playerAvatarImage = findViewById(R.id.img_avatar);
        totalTimeView = findViewById(R.id.txt_total_time);
        gameCountView = findViewById(R.id.txt_games);
        coinBalanceView = findViewById(R.id.txt_coins);
        diceCountView = findViewById(R.id.txt_n_of_dice);
        sixCountView = findViewById(R.id.txt_n_of_dice_6);
        deletesOfYouView = findViewById(R.id.txt_delete_of_you);
        deletesOfCompetitorView = findViewById(R.id.txt_delete_of_competitor);
        overlayLayout = findViewById(R.id.rlt_main);
        backButton = findViewById(R.id.btn_back);
        alertButton = findViewById(R.id.btn_alert);
        activeSpanView = findViewById(R.id.txt_date);
        winPercentView = findViewById(R.id.txt_brain_usage);
        lossPercentView = findViewById(R.id.txt_percentage_of_chance);
        geniusPercentView = findViewById(R.id.txt_percent_of_genius);
        brainUsageImage = findViewById(R.id.img_per_brain);
        brainUsageLayout = findViewById(R.id.rlt_brain_usage);
        chanceLayout = findViewById(R.id.lin_per_chance);
        yourRecordText = findViewById(R.id.txt_your_record);
        yourRecordText.setAnimation(createScaleAnimation(1000));
        // Preferences are read again just before theme is checked.
        loadPreferences();
        // Apply the colour theme to the header, the buttons and the list items
        if (theme == 0) {
            themeTextColor = R.color.spring;
            overlayLayout.setBackgroundResource(R.drawable.bg_spring_snake);
            backButton.setBackgroundResource(R.drawable.btn_back_spring_snake);
            alertButton.setBackgroundResource(R.drawable.btn_alert_spring_snake);
            itemBackground = R.drawable.back_btn_green;
        } else if (theme == 1) {
            themeTextColor = R.color.summer;
            overlayLayout.setBackgroundResource(R.drawable.bg_summer_snake);
            backButton.setBackgroundResource(R.drawable.btn_back_summer_snake);
            alertButton.setBackgroundResource(R.drawable.btn_alert_summer_snake);
            itemBackground = R.drawable.back_btn_red;
        } else if (theme == 2) {
            themeTextColor = R.color.fall;
            overlayLayout.setBackgroundResource(R.drawable.bg_fall_snake);
            backButton.setBackgroundResource(R.drawable.btn_back_fall_snake);
            alertButton.setBackgroundResource(R.drawable.btn_alert_fall_snake);
            itemBackground = R.drawable.back_btn_yellow;
        } else if (theme == 3) {
            themeTextColor = R.color.winter;
            overlayLayout.setBackgroundResource(R.drawable.bg_winter_snake);
            backButton.setBackgroundResource(R.drawable.btn_back_winter_snake);
            alertButton.setBackgroundResource(R.drawable.btn_alert_winter_snake);
            itemBackground = R.drawable.back_btn_blue;
        } else if (theme == 4) {
            themeTextColor = R.color.summer;
            overlayLayout.setBackgroundResource(0);
            backButton.setBackgroundResource(R.drawable.btn_back_summer_snake);
            alertButton.setBackgroundResource(R.drawable.btn_alert_summer_snake);
            itemBackground = R.drawable.back_btn_red;
        }
        // Every stat text and the your-record text are made bold, but not the images or layouts.
        applyBoldTypeface(new TextView[]{countryNameView, winCountView, lossCountView, playerNameView, scoreValueView, totalTimeView, gameCountView, coinBalanceView, diceCountView, sixCountView, deletesOfYouView, deletesOfCompetitorView, activeSpanView, winPercentView, lossPercentView, geniusPercentView, yourRecordText});
        statsUserId = getIntent().getStringExtra("user_id");
        // Defaults to 0 when the extra is absent.
        userCount = getIntent().getIntExtra("all_user", 0);
        networkMode = getIntent().getStringExtra("game_mode");
        // Only the "offline" mode loads the user info; for any other value the views keep their
        // layout defaults.
        if (networkMode.equals("offline")) {
            String userId = statsUserId;
            // A dedicated client with longer limits than OkHttp's 10-second defaults: one minute
            // to connect and to read, two minutes to write.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit timeUnit = TimeUnit.MINUTES;
            builder.readTimeout(1L, timeUnit);
            builder.writeTimeout(2L, timeUnit);
            builder.connectTimeout(1L, timeUnit);
            OkHttpClient client = new OkHttpClient(builder);
            showProgressDialog(getString(R.string.pleas_wait));
            HttpRequest.GetParams request = new HttpRequest.GetParams<>("http://snake-server.example/snake/get_user_info.php");
            request.queryParams.put("user_id", userId);
            request.tag = "get_userInfo";
            request.client = client;
            // The HIGH priority and the dedicated client apply only to this request, which is
            // tagged "get_userInfo".
            request.priority = Priority.HIGH;
            new HttpRequest<>(request).getAsJSONArray(new StatisticsLoadCallback(this, userId));
        }
        // The back and your-record views share StatisticsClickListener and are chosen by 0 and 1;
        // the alert button uses MultiClickListener with 3.
        backButton.setOnClickListener(new StatisticsClickListener(this, 0));
        alertButton.setOnClickListener(new MultiClickListener(3, this));
        yourRecordText.setOnClickListener(new StatisticsClickListener(this, 1));
    }
}
