/*
 * Serves the Profile screen as both upload progress listener and country list click listener. Each
 * callback writes straight into the Profile's views and fields.
 */
package app.listeners;

import android.media.SoundPool;
import android.view.View;

import com.brateno.snake_land.BaseActivity;
import com.brateno.snake_land.CountryAdapter;
import com.brateno.snake_land.Profile;
import com.brateno.snake_land.R;

import java.util.ArrayList;

import requests.ProgressListener;

public final class ProfileCallbacks implements CountryAdapter.ItemClickListener, ProgressListener {
    public final Profile profile;

    public ProfileCallbacks(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onProgress(long bytesUploaded, long totalBytes) {
        int i2 = Profile.defaultFlag;
        Profile profile = this.profile;
        // For example, 512 of 2048 bytes gives 25. totalBytes must be non-zero, since long
        // division by zero throws ArithmeticException.
        int percent = (int) ((bytesUploaded * 100) / totalBytes);
        profile.progressDialog.setProgress(percent);
        // A null number format hides the "current/max" text, leaving only the percentage.
        profile.progressDialog.setProgressNumberFormat(null);
    }

    @Override
    public void onItemClick(int position) {
        Profile profile = this.profile;
        // Choosing a country closes the picker and brings back the save and edit controls.
        profile.countryPickerLayout.setVisibility(View.GONE);
        profile.saveButton.setVisibility(View.VISIBLE);
        profile.editIcon.setVisibility(View.VISIBLE);
        ArrayList countries = profile.countries;
        // selectedCountry always takes the title. The label shows the title for "en" and the value
        // for other languages. i2 must be a valid countryList index.
        profile.selectedCountry = ((BaseActivity.Country) countries.get(position)).englishName;
        if (profile.languageCode.equals("en")) {
            profile.countryChoiceText.setText(profile.getString(R.string.choose_flag) + " : " + profile.selectedCountry);
        } else {
            profile.countryChoiceText.setText(profile.getString(R.string.choose_flag) + " : " + ((BaseActivity.Country) countries.get(position)).persianName);
        }
        SoundPool soundPool = profile.soundPool;
        int motionSoundId = profile.motionSoundId;
        // Plays the motion sound at the profile's volume once per choice.
        soundPool.play(motionSoundId, profile.volume, profile.volume, 1, 0, 1.0f);
    }
}
