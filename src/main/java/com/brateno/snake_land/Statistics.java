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
    public TextView titleView;
    public TextView nameView;
    public TextView countryView;
    public TextView scoreView;
    public TextView rankValueView;
    public ImageView avatarImage2;
    public ImageView flagImage;
    public TextView winsView;
    public TextView lossesView;
    public TextView winRateView;
    public TextView timeView;
    public TextView diceView;
    public TextView sixDiceView;
    public TextView deleteView;
    public RelativeLayout rootLayout2;
    public LinearLayout contentLayout;
    public TextView rankTitleView;
    public TextView competitorDeleteView;
    public TextView sizeView;
    public TextView extraView;
    public ImageView iconImage2;
    public int rank;
    public int size;

    public final void loadUserRank(String str) {
        if (isNetworkAvailable()) {
            HttpRequest.GetParams createGetRequest = new HttpRequest.GetParams<>("http://snake-server.example/snake/get_user_rank.php");
            createGetRequest.queryParams.put("user_id", str);
            createGetRequest.tag = "getRanking";
            new HttpRequest<>(createGetRequest).getAsJSONArray(new ResponseListener() {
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
                            JSONObject jSONObject = jsonArray.getJSONObject(i);
                            size = Integer.parseInt(jSONObject.getString("size"));
                            rank = Integer.parseInt(jSONObject.getString("rank"));
                        }
                    } catch (JSONException unused) {
                    }
                }
            });
            return;
        }
        Toast.makeText(this, getString(R.string.internet_connection_error), 0).show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loadPreferences();
        setupFullscreen();
        setContentView(R.layout.activity_statistics);
        titleView = findViewById(R.id.txt_country);
        nameView = findViewById(R.id.txt_wins);
        countryView = findViewById(R.id.txt_losses);
        scoreView = findViewById(R.id.txt_name);
        rankValueView = findViewById(R.id.txt_score);
        avatarImage2 = findViewById(R.id.img_flag);
        flagImage = findViewById(R.id.img_avatar);
        winsView = findViewById(R.id.txt_total_time);
        lossesView = findViewById(R.id.txt_games);
        winRateView = findViewById(R.id.txt_coins);
        timeView = findViewById(R.id.txt_n_of_dice);
        diceView = findViewById(R.id.txt_n_of_dice_6);
        sixDiceView = findViewById(R.id.txt_delete_of_you);
        deleteView = findViewById(R.id.txt_delete_of_competitor);
        overlayLayout = findViewById(R.id.rlt_main);
        backButton = findViewById(R.id.btn_back);
        alertButton = findViewById(R.id.btn_alert);
        rankTitleView = findViewById(R.id.txt_date);
        competitorDeleteView = findViewById(R.id.txt_brain_usage);
        sizeView = findViewById(R.id.txt_percentage_of_chance);
        extraView = findViewById(R.id.txt_percent_of_genius);
        iconImage2 = findViewById(R.id.img_per_brain);
        rootLayout2 = findViewById(R.id.rlt_brain_usage);
        contentLayout = findViewById(R.id.lin_per_chance);
        yourRecordText = findViewById(R.id.txt_your_record);
        yourRecordText.setAnimation(createScaleAnimation(1000));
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
        applyBoldTypeface(new TextView[]{titleView, nameView, countryView, scoreView, rankValueView, winsView, lossesView, winRateView, timeView, diceView, sixDiceView, deleteView, rankTitleView, competitorDeleteView, sizeView, extraView, yourRecordText});
        statsUserId = getIntent().getStringExtra("user_id");
        userCount = getIntent().getIntExtra("all_user", 0);
        networkMode = getIntent().getStringExtra("game_mode");
        if (networkMode.equals("offline")) {
            String str = statsUserId;
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit timeUnit = TimeUnit.MINUTES;
            builder.readTimeout(1L, timeUnit);
            builder.writeTimeout(2L, timeUnit);
            builder.connectTimeout(1L, timeUnit);
            OkHttpClient client = new OkHttpClient(builder);
            showProgressDialog(getString(R.string.pleas_wait));
            HttpRequest.GetParams createGetRequest = new HttpRequest.GetParams<>("http://snake-server.example/snake/get_user_info.php");
            createGetRequest.queryParams.put("user_id", str);
            createGetRequest.tag = "get_userInfo";
            createGetRequest.client = client;
            createGetRequest.priority = Priority.HIGH;
            new HttpRequest<>(createGetRequest).getAsJSONArray(new StatisticsLoadCallback(this, str));
        }
        backButton.setOnClickListener(new StatisticsClickListener(this, 0));
        alertButton.setOnClickListener(new MultiClickListener(3, this));
        yourRecordText.setOnClickListener(new StatisticsClickListener(this, 1));
    }
}
