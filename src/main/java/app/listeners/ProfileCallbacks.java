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
    public void onProgress(long j, long j2) {
        int i2 = Profile.defaultFlag;
        Profile profile = this.profile;
        profile.getClass();
        // Percent is computed in long: 512 of 2048 gives 25. A j2 of 0 throws ArithmeticException.
        int i3 = (int) ((j * 100) / j2);
        profile.progressDialog.setProgress(i3);
        // A null format hides the "current/max" numbers, leaving only the percentage.
        profile.progressDialog.setProgressNumberFormat(null);
    }

    @Override
    public void onItemClick(int i2) {
        Profile profile = this.profile;
        profile.dialogLayout.setVisibility(View.GONE);
        profile.saveButton.setVisibility(View.VISIBLE);
        profile.editIcon.setVisibility(View.VISIBLE);
        ArrayList arrayList = profile.countries;
        // selectedCountry always takes the title. The label shows the title for "en" and the value
        // for other languages. i2 must be a valid countryList index.
        profile.selectedCountry = ((BaseActivity.Country) arrayList.get(i2)).englishName;
        if (profile.languageCode.equals("en")) {
            profile.titleView.setText(profile.getString(R.string.choose_flag) + " : " + profile.selectedCountry);
        } else {
            profile.titleView.setText(profile.getString(R.string.choose_flag) + " : " + ((BaseActivity.Country) arrayList.get(i2)).persianName);
        }
        SoundPool soundPool = profile.soundPool;
        int motionSoundId = profile.motionSoundId;
        soundPool.play(motionSoundId, profile.volume, profile.volume, 1, 0, 1.0f);
    }
}
