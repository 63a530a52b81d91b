/*
 * Reads the first object of a JSON array reply and copies its ad fields, ad unit ids and update
 * info into the Main activity and its preferences. It records an ad view when the ad id differs
 * from the stored old view id. It shows an update dialog when the installed version code is lower
 * than the latest one. A missing key or a non-numeric number stops the reading at that point,
 * while fields and preferences already set stay as they are. onError only logs.
 */
package app.listeners;

import android.util.Log;

import callbacks.ResponseListener;
import errors.RequestError;

import com.brateno.snake_land.BaseActivity;
import com.brateno.snake_land.Main;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdsResponseCallback implements ResponseListener {

    public final Main main;

    public AdsResponseCallback(Main main) {
        this.main = main;
    }

    @Override
    public void onSuccess(JSONArray response) {
        try {
            JSONObject jsonObject;
            // An empty array throws JSONException here, which is caught below, so nothing is set.
            jsonObject = response.getJSONObject(0);
            main.adId = jsonObject.getString("id");
            main.adTitle = jsonObject.getString("title");
            main.adImageUrl = jsonObject.getString("smallimage");
            main.adLink = jsonObject.getString("link");
            // Reading these keys means a missing one still ends the parsing before the fields
            // below.
            jsonObject.getString("view");
            jsonObject.getString("click");
            main.showAds = jsonObject.getString("showads");
            // The standard banner id goes into a static field on BaseActivity, so every activity
            // shares it, while the other ids stay on this Main instance.
            BaseActivity.bannerStandardId = jsonObject.getString("banner_standard");
            main.bannerInterstitialId = jsonObject.getString("banner_interstitial");
            main.rewardVideoId = jsonObject.getString("reward_video");
            Log.e("banner_standard_id", BaseActivity.bannerStandardId);
            main.preferencesEditor.putString("showads", main.showAds).apply();
            main.preferencesEditor.putString("bannerstandardid", BaseActivity.bannerStandardId).apply();
            main.preferencesEditor.putString("bannerinterstitialid", main.bannerInterstitialId).apply();
            main.preferencesEditor.putString("rewardvideoid", main.rewardVideoId).apply();
            main.adsVersionCode = jsonObject.getString("version_code");
            // A non-numeric value throws NumberFormatException, which ends the reading like a
            // missing key.
            main.latestVersionCode = Integer.parseInt(jsonObject.getString("last_version_update"));
            main.updateText = jsonObject.getString("text_update");
            String updateLink = jsonObject.getString("update_link");
            main.preferencesEditor.putString("adsversioncode", main.adsVersionCode).apply();
            // A view is recorded only for an id other than adsIdOldView, so an ad seen last time
            // records nothing.
            if (!main.adsIdOldView.equals(main.adId)) {
                Main.recordAdView(main);
            }

            //update app dialog
            if (Integer.parseInt(main.versionCode) < main.latestVersionCode) {
                // Reached only when versionCode parses lower, e.g. 12 against 15. A non-numeric
                // versionCode throws NumberFormatException, which is caught below.
                main.showUpdateDialog(main.updateText, updateLink);
            }

        } catch (JSONException | NumberFormatException e1) {
            // Both exception types are only printed, with no retry and no default values.
            e1.printStackTrace();
        }
    }

    @Override
    public void onError(RequestError error) {
        Log.e("error_get_ads", String.valueOf(error));
    }

}
