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
        Toast.makeText(this, getString(2131886313), 0).show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loadPreferences();
        setupFullscreen();
        setContentView(2131558437);
        titleView = findViewById(2131362530);
        nameView = findViewById(2131362582);
        countryView = findViewById(2131362544);
        scoreView = findViewById(2131362548);
        rankValueView = findViewById(2131362566);
        avatarImage2 = findViewById(2131362141);
        flagImage = findViewById(2131362122);
        winsView = findViewById(2131362578);
        lossesView = findViewById(2131362537);
        winRateView = findViewById(2131362526);
        timeView = findViewById(2131362546);
        diceView = findViewById(2131362547);
        sixDiceView = findViewById(2131362534);
        deleteView = findViewById(2131362533);
        overlayLayout = findViewById(2131362392);
        profileButton = findViewById(2131361902);
        onlineButton = findViewById(2131361901);
        rankTitleView = findViewById(2131362531);
        competitorDeleteView = findViewById(2131362520);
        sizeView = findViewById(2131362556);
        extraView = findViewById(2131362555);
        iconImage2 = findViewById(2131362157);
        rootLayout2 = findViewById(2131362382);
        contentLayout = findViewById(2131362209);
        messageText = findViewById(2131362584);
        messageText.setAnimation(createScaleAnimation(1000));
        loadPreferences();
        // Apply the colour theme to the header, the buttons and the list items
        if (theme == 0) {
            boardRow = 2131100429;
            overlayLayout.setBackgroundResource(2131230918);
            profileButton.setBackgroundResource(2131230947);
            onlineButton.setBackgroundResource(2131230941);
            itemBackground = 2131230909;
        } else if (theme == 1) {
            boardRow = 2131100430;
            overlayLayout.setBackgroundResource(2131230919);
            profileButton.setBackgroundResource(2131230948);
            onlineButton.setBackgroundResource(2131230942);
            itemBackground = 2131230910;
        } else if (theme == 2) {
            boardRow = 2131099746;
            overlayLayout.setBackgroundResource(2131230917);
            profileButton.setBackgroundResource(2131230946);
            onlineButton.setBackgroundResource(2131230940);
            itemBackground = 2131230911;
        } else if (theme == 3) {
            boardRow = 2131100440;
            overlayLayout.setBackgroundResource(2131230920);
            profileButton.setBackgroundResource(2131230949);
            onlineButton.setBackgroundResource(2131230943);
            itemBackground = 2131230908;
        } else if (theme == 4) {
            boardRow = 2131100430;
            overlayLayout.setBackgroundResource(0);
            profileButton.setBackgroundResource(2131230948);
            onlineButton.setBackgroundResource(2131230942);
            itemBackground = 2131230910;
        }
        applyBoldTypeface(new TextView[]{titleView, nameView, countryView, scoreView, rankValueView, winsView, lossesView, winRateView, timeView, diceView, sixDiceView, deleteView, rankTitleView, competitorDeleteView, sizeView, extraView, messageText});
        userAvatarUrl = getIntent().getStringExtra("user_id");
        playerTurn = getIntent().getIntExtra("all_user", 0);
        networkMode = getIntent().getStringExtra("game_mode");
        if (networkMode.equals("offline")) {
            String str = userAvatarUrl;
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit timeUnit = TimeUnit.MINUTES;
            builder.readTimeout(1L, timeUnit);
            builder.writeTimeout(2L, timeUnit);
            builder.connectTimeout(1L, timeUnit);
            OkHttpClient client = new OkHttpClient(builder);
            showProgressDialog(getString(2131886485));
            HttpRequest.GetParams createGetRequest = new HttpRequest.GetParams<>("http://snake-server.example/snake/get_user_info.php");
            createGetRequest.queryParams.put("user_id", str);
            createGetRequest.tag = "get_userInfo";
            createGetRequest.client = client;
            createGetRequest.priority = Priority.HIGH;
            new HttpRequest<>(createGetRequest).getAsJSONArray(new StatisticsLoadCallback(this, str));
        }
        profileButton.setOnClickListener(new StatisticsClickListener(this, 0));
        onlineButton.setOnClickListener(new MultiClickListener(3, this));
        messageText.setOnClickListener(new StatisticsClickListener(this, 1));
    }
}
