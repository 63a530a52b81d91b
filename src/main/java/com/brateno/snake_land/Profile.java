/*
 * Android screen where the player edits a game profile (name, mobile number and avatar) and saves
 * it to a remote server. onCreate binds the views, fills the inherited country list, applies one
 * of five color themes, prefills the fields from stored values and attaches one shared click
 * listener to the back, settings, edit, avatar and save views. Saving checks the input, then
 * either uploads a cropped photo as multipart data or calls registerUser directly. The photo comes
 * from onActivityResult, which sends a picked image through a crop activity and keeps the written
 * file in pickedImageFile. The avatar and country pickers are overlay layouts; onBackPressed
 * closes whichever one is visible before it leaves the screen.
 */
package com.brateno.snake_land;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import callbacks.ItemClickAction;
import app.listeners.ClearDataDialogListener;
import app.listeners.DiceImageAdapter;
import app.listeners.DialogDismissListener;
import app.listeners.ProfileCallbacks;
import app.listeners.ProfileSignUpCallback;
import app.listeners.ProfileUploadCallback;
import app.listeners.StoreClickListener;
import multipart.FilePart;
import multipart.StringPart;
import network.HttpRequest;
import network.Priority;

public class Profile extends BaseActivity {

    /**
     * Passed as the second argument to DialogDismissListener when the cancel button of the
     * settings/edit dialog is wired up.
     */
    public static final int defaultFlag = 0x00000000;
    /**
     * Overlay holding the avatar grid. It is shown by tapping the avatar or by saving without an
     * avatar, and hidden by onBackPressed or by a successful crop.
     */
    public RelativeLayout avatarPickerLayout;
    /**
     * Filled in onCreate with the drawable names av_0 to av_53 and handed to the grid adapter, so
     * a position in the grid maps to the name at that index.
     */
    public final ArrayList<String> avatarNames = new ArrayList<>();
    public RecyclerView avatarGrid;
    public ImageView backIcon, avatarView, editIcon;
    public TextView statusView, labelView;
    /**
     * Overlay for choosing a country; onBackPressed hides it and brings back the save button and
     * edit icon.
     */
    public RelativeLayout countryPickerLayout;
    public EditText nameField, phoneField;
    /**
     * Null until a crop succeeds in onActivityResult. On save, a non-null value selects the
     * multipart upload path, and null selects a plain registerUser call with pic_state "0".
     */
    public File pickedImageFile;
    public TextView countryChoiceText;
    /**
     * Flag drawable chosen for each theme in the onCreate switch; it keeps its default of 0 when
     * the theme is outside 0 to 4.
     */
    public int themeFlagDrawable;
    /**
     * One listener serves every clickable view on this screen and dispatches on the view id.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The motion sound plays before the switch, so it sounds for every click, including
            // back and a save that fails validation.
            soundPool.play(motionSoundId, volume, volume, 1, 0, 1f);

            switch (v.getId()) {
                case R.id.backIcon:
                    onBackPressed();
                    break;
                case R.id.settingsButton:
                // The settings button and the edit icon open the same dialog, which offers
                // watching an ad.
                case R.id.editIcon:
                    final Dialog dialog = new Dialog(Profile.this);
                    // Not cancelable, so the user can close it only with one of its two buttons.
                    dialog.setCancelable(false);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog);
                    // A transparent window background lets the dialog layout's own shapes show
                    // instead of the default frame. requireNonNull fails fast if the dialog has no
                    // window.
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    Button btnWatchAd, btnCancel;
                    TextView tvMessage, tvTitle;

                    btnWatchAd = dialog.findViewById(R.id.dialog_agree);
                    btnCancel = dialog.findViewById(R.id.dialog_disagree);

                    tvMessage = dialog.findViewById(R.id.dialog_message);
                    tvTitle = dialog.findViewById(R.id.dialog_title);

                    applyBoldTypeface(new TextView[]{tvTitle, tvMessage});
                    applyTypeface(new Button[]{btnWatchAd, btnCancel});

                    tvTitle.setText(getString(R.string.watch_ad_no_money));
                    tvMessage.setText(getString(R.string.avatar_watch_ad));
                    btnWatchAd.setText(getString(R.string.watch_ad));

                    // The third argument, 3, is passed to StoreClickListener unchanged together
                    // with the dialog.
                    btnWatchAd.setOnClickListener(new StoreClickListener(Profile.this, dialog, 3));
                    btnCancel.setOnClickListener(new DialogDismissListener(dialog, defaultFlag));

                    dialog.show();
                    break;
                case R.id.avatarImage:
                    // Showing the avatar grid hides the save button and edit icon; onBackPressed
                    // or a successful crop shows them again.
                    avatarPickerLayout.setVisibility(View.VISIBLE);
                    saveButton.setVisibility(View.GONE);
                    editIcon.setVisibility(View.GONE);
                    break;
                case R.id.btnSave:
                    // Trimming makes a name of only spaces count as empty. It also means the
                    // trimmed values, not the raw text, are what registerUser later sends.
                    userName = nameField.getText().toString().trim();
                    mobileNumber = phoneField.getText().toString().trim();
                    if (userName.isEmpty()) {
                        Toast.makeText(getApplicationContext(), getString(R.string.name_empty_warn), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Only the length is checked, not the characters. "1234567890" (10 characters)
                    // is rejected and any 11-character entry passes.
                    if (mobileNumber.length() < 11) {
                        Toast.makeText(getApplicationContext(), getString(R.string.number_empty_warn), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // av_0 counts as no avatar chosen, so the user is sent to the picker instead
                    // of saving.
                    if (avatar.equals("av_0")) {
                        Toast.makeText(getApplicationContext(), getString(R.string.avatar_empty_alert), Toast.LENGTH_SHORT).show();
                        // No avatar chosen yet: open the avatar picker
                        avatarPickerLayout.setVisibility(View.VISIBLE);
                        saveButton.setVisibility(View.GONE);
                        editIcon.setVisibility(View.GONE);
                        break;
                    }
                    // A cropped photo must be uploaded first. Without one, the profile is
                    // registered directly with pic_state "0".
                    if (pickedImageFile != null) {
                        if (isNetworkAvailable()) {
                            String message = getString(R.string.sending_data);
                            // Any earlier progress dialog is dismissed before the field is
                            // replaced, so an old dialog is not left on screen without a
                            // reference.
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            progressDialog = new ProgressDialog(Profile.this);
                            progressDialog.setMessage(message);
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressDialog.setCancelable(false);
                            progressDialog.setIndeterminate(false);
                            progressDialog.setMax(100);
                            // The later style call is the one in effect: a horizontal bar out of
                            // 100. A null number format hides the "x/100" text and leaves only the
                            // percentage.
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                            progressDialog.setProgressNumberFormat(null);
                            // Cancelling the upload dialog runs ClearDataDialogListener for this
                            // activity.
                            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new ClearDataDialogListener(Profile.this));
                            progressDialog.show();

                            HttpRequest.UploadParams params = new HttpRequest.UploadParams<>("http://game-server.example/snake/upload_image.php");

                            FilePart filePart = new FilePart(pickedImageFile);
                            // The list stored under the key "file" is fetched or created, so the
                            // photo is added to any parts already there rather than replacing
                            // them.
                            HashMap fileParts = params.fileParts;
                            List partList = (List) fileParts.get("file");
                            if (partList == null) {
                                partList = new ArrayList<>();
                            }
                            partList.add(filePart);
                            fileParts.put("file", partList);

                            // The device id goes with the file as the string part "android_id", so
                            // the server can link the image to this user.
                            StringPart androidIdPart = new StringPart(androidId);
                            params.stringParts.put("android_id", androidIdPart);

                            params.priority = Priority.HIGH;

                            params.tag = "uploadFile";
                            HttpRequest httpRequest = new HttpRequest<>(params);
                            // Upload progress is reported to ProfileCallbacks, and the final
                            // response goes to ProfileUploadCallback, both built on this activity.
                            httpRequest.uploadProgressListener = new ProfileCallbacks(Profile.this);
                            httpRequest.execute(new ProfileUploadCallback(Profile.this));

                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.internet_warning), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // No picked image: save the profile without uploading
                        registerUser(Profile.this, "0");
                    }
                    break;
            }
        }
    };

    /**
     * Sends the current userName, avatar and mobileNumber plus the given picState as form fields,
     * keyed by the device id. The response goes to ProfileSignUpCallback. Because it is static and
     * takes the activity as a parameter, callers outside the anonymous listener can run it with
     * any Profile instance. Without a network connection it shows a toast and sends nothing.
     */
    public static void registerUser(Profile activity, String picState) {
        if (activity.isNetworkAvailable()) {
            // The progress dialog opens before the request is queued; closing it is left to the
            // sign-up callback.
            activity.showProgressDialog(activity.getString(R.string.sending_data));
            HttpRequest.RequestParams params = new HttpRequest.RequestParams<>("http://game-server.example/snake/adduser_snake.php");
            params.bodyParams.put("user_id", activity.androidId);
            params.bodyParams.put("name", activity.userName);
            params.bodyParams.put("avatar", activity.avatar);
            params.bodyParams.put("pic_state", picState);
            params.bodyParams.put("mobile", activity.mobileNumber);
            params.tag = "saveDataToServer";
            HttpRequest httpRequest = new HttpRequest<>(params);
            httpRequest.execute(new ProfileSignUpCallback(activity));
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.internet_warning), Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 10 returns a chosen image. Its Uri is sent to the crop activity, whose result
        // comes back as request 203 in the branch below. A single requestCode cannot match both
        // branches, so at most one of them runs per call.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            Uri imageUri = intent.getData();
            Intent cropIntent = new Intent();
            CropImageOptions cropImageOptions = new CropImageOptions();
            cropImageOptions.guidelines = CropImageView.Guidelines.ON;
            cropImageOptions.h = false;
            cropImageOptions.O = true;
            cropImageOptions.v = Color.WHITE;
            cropImageOptions.i = true;
            // The options object is validated before being put in the bundle that the crop
            // activity reads.
            cropImageOptions.validate();
            cropImageOptions.validate();
            cropIntent.setClass(this, CropImageActivity.class);
            Bundle bundle = new Bundle();
            // The source Uri and the options travel inside one bundle stored under
            // CROP_IMAGE_EXTRA_BUNDLE, which is the layout the crop activity expects.
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
            cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            startActivityForResult(cropIntent, 203);
        }
        if (requestCode == 203) {
            CropImage.ActivityResult activityResult = null;
            if (intent != null) {
                activityResult = (CropImage.ActivityResult) intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
            // A crop that is cancelled or fails leaves pickedImageFile and avatar unchanged.
            if (resultCode == RESULT_OK) {
                Uri resultUri = activityResult.uri;
                try {
                    // The avatar view shows the cropped bitmap at once, before the file is
                    // written, so it is already displayed even if the write below fails.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    avatarView.setImageBitmap(bitmap);
                    String path = resultUri.getPath();
                    File finalFile = null;

                    try {
                        finalFile = new File(path);
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        // The bitmap is re-encoded as JPEG at quality 80 and written back over the
                        // path of the cropped Uri. That file is what the save button uploads.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                        byte[] bytes = bos.toByteArray();
                        try (FileOutputStream fos = new FileOutputStream(finalFile)) {
                            fos.write(bytes);
                            fos.flush();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On a write failure the method returns before pickedImageFile and avatar
                        // are set, so a later save does not upload a half-written file.
                        return;
                    }

                    pickedImageFile = finalFile;
                    // The avatar name becomes pic_ plus the device id plus .jpg. This is the name
                    // that onCreate's "pic_" branch loads from the server's profile_images folder.
                    avatar = "pic_" + androidId + ".jpg";
                    // Closing the picker restores the save button so the user can save the new
                    // photo.
                    avatarPickerLayout.setVisibility(View.GONE);
                    saveButton.setVisibility(View.VISIBLE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This happens before setContentView and the theme switch; it is called again after
        // loadDeviceInfo below.
        loadPreferences();
        setupFullscreen();
        setContentView(R.layout.profile);

        backIcon = findViewById(R.id.backIcon);
        nameField = findViewById(R.id.nameInput);
        recyclerView = findViewById(R.id.recyclerView);
        saveButton = findViewById(R.id.btnSave);
        watchAdButton = findViewById(R.id.settingsButton);
        EditText countryInput = findViewById(R.id.countryInput);
        phoneField = findViewById(R.id.phone_input);
        countryChoiceText = findViewById(R.id.profileTitle);
        scoreText = findViewById(R.id.dialog_message);
        nameLabel = findViewById(R.id.timerText);
        mobileLabel = findViewById(R.id.playersText);
        overlayLayout = findViewById(R.id.overlayLayout);
        countryLabel = findViewById(R.id.statusText);
        avatarView = findViewById(R.id.avatarImage);
        avatarPickerLayout = findViewById(R.id.avatarPickerLayout);
        avatarGrid = findViewById(R.id.avatarGrid);
        editIcon = findViewById(R.id.editIcon);
        labelView = findViewById(R.id.labelText);
        countryPickerLayout = findViewById(R.id.dialogLayout);
        statusView = findViewById(R.id.statusView);

        // English and Persian country names
        countries.add(new BaseActivity.Country("Argentina", "\u0622\u0631\u0698\u0627\u0646\u062a\u06cc\u0646"));
        countries.add(new BaseActivity.Country("Afghanistan", "\u0627\u0641\u063a\u0627\u0646\u0633\u062a\u0627\u0646"));
        countries.add(new BaseActivity.Country("Albania", "\u0622\u0644\u0628\u0627\u0646\u06cc"));
        countries.add(new BaseActivity.Country("Algeria", "\u0627\u0644\u062c\u0632\u0627\u06cc\u0631"));
        countries.add(new BaseActivity.Country("Angola", "\u0622\u0646\u06af\u0648\u0644\u0627"));
        countries.add(new BaseActivity.Country("Armenia", "\u0627\u0631\u0645\u0646\u0633\u062a\u0627\u0646"));
        countries.add(new BaseActivity.Country("Australia", "\u0627\u0633\u062a\u0631\u0627\u0644\u06cc\u0627"));
        countries.add(new BaseActivity.Country("Austria", "\u0627\u062a\u0631\u06cc\u0634"));
        countries.add(new BaseActivity.Country("Azerbaijan", "\u0622\u0630\u0631\u0628\u0627\u06cc\u062c\u0627\u0646"));
        countries.add(new BaseActivity.Country("Bahrain", "\u0628\u062d\u0631\u06cc\u0646"));
        countries.add(new BaseActivity.Country("Bangladesh", "\u0628\u0646\u06af\u0644\u0627\u062f\u0634"));
        countries.add(new BaseActivity.Country("Belarus", "\u0628\u0644\u0627\u0631\u0648\u0633"));
        countries.add(new BaseActivity.Country("Belgium", "\u0628\u0644\u0698\u06cc\u06a9"));
        countries.add(new BaseActivity.Country("Bhutan", "\u0628\u0648\u062a\u0627\u0646"));
        countries.add(new BaseActivity.Country("Bolivia", "\u0628\u0648\u0644\u06cc\u0648\u06cc"));
        countries.add(new BaseActivity.Country("Brazil", "\u0628\u0631\u0632\u06cc\u0644"));
        countries.add(new BaseActivity.Country("Burkinafaso", "\u0628\u0648\u0631\u06a9\u06cc\u0646\u0627\u0641\u0627\u0633\u0648"));
        countries.add(new BaseActivity.Country("Cambodia", "\u06a9\u0627\u0645\u0628\u0648\u062c"));
        countries.add(new BaseActivity.Country("Cameroon", "\u06a9\u0627\u0645\u0631\u0648\u0646"));
        countries.add(new BaseActivity.Country("Canada", "\u06a9\u0627\u0646\u0627\u062f\u0627"));
        countries.add(new BaseActivity.Country("Chile", "\u0634\u06cc\u0644\u06cc"));
        countries.add(new BaseActivity.Country("China", "\u0686\u06cc\u0646"));
        countries.add(new BaseActivity.Country("Colombia", "\u06a9\u0644\u0645\u0628\u06cc\u0627"));
        countries.add(new BaseActivity.Country("Croatia", "\u06a9\u0631\u0648\u0627\u0633\u06cc"));
        countries.add(new BaseActivity.Country("Cyprus", "\u0642\u0628\u0631\u0633"));
        countries.add(new BaseActivity.Country("Czechrepublic", "\u062c\u0645\u0647\u0648\u0631\u06cc \u0686\u06a9"));
        countries.add(new BaseActivity.Country("Denmark", "\u062f\u0627\u0646\u0645\u0627\u0631\u06a9"));
        countries.add(new BaseActivity.Country("Egypt", "\u0645\u0635\u0631"));
        countries.add(new BaseActivity.Country("Elsalvador", "\u0627\u0644\u0633\u0627\u0644\u0648\u0627\u062f\u0648\u0631"));
        countries.add(new BaseActivity.Country("Ethiopia", "\u0627\u062a\u06cc\u0648\u067e\u06cc"));
        countries.add(new BaseActivity.Country("Finland", "\u0641\u0646\u0644\u0627\u0646\u062f"));
        countries.add(new BaseActivity.Country("France", "\u0641\u0631\u0627\u0646\u0633\u0647"));
        countries.add(new BaseActivity.Country("Gambia", "\u06af\u0627\u0645\u0628\u06cc\u0627"));
        countries.add(new BaseActivity.Country("Germany", "\u0622\u0644\u0645\u0627\u0646"));
        countries.add(new BaseActivity.Country("Ghana", "\u063a\u0646\u0627"));
        countries.add(new BaseActivity.Country("Greece", "\u06cc\u0648\u0646\u0627\u0646"));
        countries.add(new BaseActivity.Country("Honduras", "\u0647\u0646\u062f\u0648\u0631\u0627\u0633"));
        countries.add(new BaseActivity.Country("Hungary", "\u0645\u062c\u0627\u0631\u0633\u062a\u0627\u0646"));
        countries.add(new BaseActivity.Country("Iceland", "\u0627\u06cc\u0633\u0644\u0646\u062f"));
        countries.add(new BaseActivity.Country("India", "\u0647\u0646\u062f"));
        countries.add(new BaseActivity.Country("Indonesia", "\u0627\u0646\u062f\u0648\u0646\u0632\u06cc"));
        countries.add(new BaseActivity.Country("Iran", "\u0627\u06cc\u0631\u0627\u0646"));
        countries.add(new BaseActivity.Country("Iraq", "\u0639\u0631\u0627\u0642"));
        countries.add(new BaseActivity.Country("Israel", "\u0627\u0633\u0631\u0627\u0626\u064a\u0644"));
        countries.add(new BaseActivity.Country("Italy", "\u0627\u06cc\u062a\u0627\u0644\u06cc\u0627"));
        countries.add(new BaseActivity.Country("Ivorycoast", "\u0633\u0627\u062d\u0644 \u0639\u0627\u062c"));
        countries.add(new BaseActivity.Country("Japan", "\u0698\u0627\u067e\u0646"));
        countries.add(new BaseActivity.Country("Kazakhstan", "\u0642\u0632\u0627\u0642\u0633\u062a\u0627\u0646"));
        countries.add(new BaseActivity.Country("Kenya", "\u06a9\u0646\u06cc\u0627"));
        countries.add(new BaseActivity.Country("Kuwait", "\u06a9\u0648\u06cc\u062a"));
        countries.add(new BaseActivity.Country("Lebanon", "\u0644\u0628\u0646\u0627\u0646"));
        countries.add(new BaseActivity.Country("Libya", "\u0644\u06cc\u0628\u06cc"));
        countries.add(new BaseActivity.Country("Liechtenstein",
                "\u0644\u06cc\u062e\u062a\u0646 \u0627\u0634\u062a\u0627\u06cc\u0646"));
        countries.add(new BaseActivity.Country("Lithuania", "\u0644\u06cc\u062a\u0648\u0627\u0646\u06cc"));
        countries.add(new BaseActivity.Country("Malaysia", "\u0645\u0627\u0644\u0632\u06cc"));
        countries.add(new BaseActivity.Country("Malta", "\u0645\u0627\u0644\u062a"));
        countries.add(new BaseActivity.Country("Mexico", "\u0645\u06a9\u0632\u06cc\u06a9"));
        countries.add(new BaseActivity.Country("Mongolia", "\u0645\u063a\u0648\u0644\u0633\u062a\u0627\u0646"));
        countries.add(new BaseActivity.Country("Montenegro", "\u0645\u0648\u0646\u062a\u0647 \u0646\u06af\u0631\u0648"));
        countries.add(new BaseActivity.Country("Morocco", "\u0645\u0631\u0627\u06a9\u0634"));
        countries.add(new BaseActivity.Country("Mozambique", "\u0645\u0648\u0632\u0627\u0645\u0628\u06cc\u06a9"));
        countries.add(new BaseActivity.Country("Myanmar", "\u0645\u06cc\u0627\u0646\u0645\u0627\u0631"));
        countries.add(new BaseActivity.Country("Namibia", "\u0646\u0627\u0645\u06cc\u0628\u06cc\u0627"));
        countries.add(new BaseActivity.Country("Nepal", "\u0646\u067e\u0627\u0644"));
        countries.add(new BaseActivity.Country("Netherlands", "\u0647\u0644\u0646\u062f"));
        countries.add(new BaseActivity.Country("Newzealand", "\u0646\u06cc\u0648\u0632\u0644\u0646\u062f"));
        countries.add(new BaseActivity.Country("Nigeria", "\u0646\u06cc\u062c\u0631\u06cc\u0647"));
        countries.add(new BaseActivity.Country("Northkorea", "\u06a9\u0631\u0647 \u0634\u0645\u0627\u0644\u06cc"));
        countries.add(new BaseActivity.Country("Oman", "\u0639\u0645\u0627\u0646"));
        countries.add(new BaseActivity.Country("Pakistan", "\u067e\u0627\u06a9\u0633\u062a\u0627\u0646"));
        countries.add(new BaseActivity.Country("Palestine", "\u0641\u0644\u0633\u0637\u06cc\u0646"));
        countries.add(new BaseActivity.Country("Panama", "\u067e\u0627\u0646\u0627\u0645\u0627"));
        countries.add(new BaseActivity.Country("Peru", "\u067e\u0631\u0648"));
        countries.add(new BaseActivity.Country("Philippines", "\u0641\u06cc\u0644\u06cc\u067e\u06cc\u0646"));
        countries.add(new BaseActivity.Country("Poland", "\u0644\u0647\u0633\u062a\u0627\u0646"));
        countries.add(new BaseActivity.Country("Portugal", "\u067e\u0631\u062a\u063a\u0627\u0644"));
        countries.add(new BaseActivity.Country("Qatar", "\u0642\u0637\u0631"));
        countries.add(new BaseActivity.Country("Romania", "\u0631\u0648\u0645\u0627\u0646\u06cc"));
        countries.add(new BaseActivity.Country("Russia", "\u0631\u0648\u0633\u06cc\u0647"));
        countries.add(new BaseActivity.Country("Sanmarino", "\u0633\u0627\u0646\u0645\u0627\u0631\u06cc\u0646\u0648"));
        countries.add(new BaseActivity.Country("Saudiarabia",
                "\u0639\u0631\u0628\u0633\u062a\u0627\u0646 \u0633\u0639\u0648\u062f\u06cc"));
        countries.add(new BaseActivity.Country("Scotland", "\u0627\u0633\u06a9\u0627\u062a\u0644\u0646\u062f"));
        countries.add(new BaseActivity.Country("Senegal", "\u0633\u0646\u06af\u0627\u0644"));
        countries.add(new BaseActivity.Country("Serbia", "\u0635\u0631\u0628\u0633\u062a\u0627\u0646"));
        countries.add(new BaseActivity.Country("Singapore", "\u0633\u0646\u06af\u0627\u067e\u0648\u0631"));
        countries.add(new BaseActivity.Country("Slovenia", "\u0627\u0633\u0644\u0648\u0648\u0646\u06cc"));
        countries.add(new BaseActivity.Country("Southafrica",
                "\u0622\u0641\u0631\u06cc\u0642\u0627\u06cc \u062c\u0646\u0648\u0628\u06cc"));
        countries.add(new BaseActivity.Country("Southkorea", "\u06a9\u0631\u0647 \u062c\u0646\u0648\u0628\u06cc"));
        countries.add(new BaseActivity.Country("Southsudan", "\u0633\u0648\u062f\u0627\u0646 \u062c\u0646\u0648\u0628\u06cc"));
        countries.add(new BaseActivity.Country("Spain", "\u0627\u0633\u067e\u0627\u0646\u06cc\u0627"));
        countries.add(new BaseActivity.Country("Sudan", "\u0633\u0648\u062f\u0627\u0646"));
        countries.add(new BaseActivity.Country("Sweden", "\u0633\u0648\u0626\u062f"));
        countries.add(new BaseActivity.Country("Switzerland", "\u0633\u0648\u0626\u06cc\u0633"));
        countries.add(new BaseActivity.Country("Syria", "\u0633\u0648\u0631\u06cc\u0647"));
        countries.add(new BaseActivity.Country("Tajikistan", "\u062a\u0627\u062c\u06cc\u06a9\u0633\u062a\u0627\u0646"));
        countries.add(new BaseActivity.Country("Taiwan", "\u062a\u0627\u06cc\u0648\u0627\u0646"));
        countries.add(new BaseActivity.Country("Tanzania", "\u062a\u0627\u0646\u0632\u0627\u0646\u06cc\u0627"));
        countries.add(new BaseActivity.Country("Thailand", "\u062a\u0627\u06cc\u0644\u0646\u062f"));
        countries.add(new BaseActivity.Country("Tunisia", "\u062a\u0648\u0646\u0633"));
        countries.add(new BaseActivity.Country("Turkey", "\u062a\u0631\u06a9\u06cc\u0647"));
        countries.add(new BaseActivity.Country("Turkmenistan", "\u062a\u0631\u06a9\u0645\u0646\u0633\u062a\u0627\u0646"));
        countries.add(new BaseActivity.Country("United arab emirates",
                "\u0627\u0645\u0627\u0631\u0627\u062a \u0645\u062a\u062d\u062f\u0647 \u0639\u0631\u0628\u06cc"));
        countries.add(new BaseActivity.Country("United kingdom", "\u0627\u0646\u06af\u0644\u0633\u062a\u0627\u0646"));
        countries.add(new BaseActivity.Country("Ukraine", "\u0627\u0648\u06a9\u0631\u0627\u06cc\u0646"));
        countries.add(new BaseActivity.Country("Uruguay", "\u0627\u0631\u0648\u06af\u0648\u0626\u0647"));
        countries.add(new BaseActivity.Country("United states",
                "\u0627\u06cc\u0627\u0644\u0627\u062a \u0645\u062a\u062d\u062f\u0647 \u0622\u0645\u0631\u06cc\u06a9\u0627"));
        countries.add(new BaseActivity.Country("Uzbekistan", "\u0627\u0632\u0628\u06a9\u0633\u062a\u0627\u0646"));
        countries.add(new BaseActivity.Country("Vietnam", "\u0648\u06cc\u062a\u0646\u0627\u0645"));
        countries.add(new BaseActivity.Country("Venezuela", "\u0648\u0646\u0632\u0648\u0626\u0644\u0627"));
        countries.add(new BaseActivity.Country("Yemen", "\u06cc\u0645\u0646"));
        countries.add(new BaseActivity.Country("Zambia", "\u0632\u0627\u0645\u0628\u06cc\u0627"));
        countries.add(new BaseActivity.Country("Zimbabwe", "\u0632\u06cc\u0645\u0628\u0627\u0628\u0648\u0647"));
        // Device info is loaded before the stored profile values are read below; onResume repeats
        // this call.
        loadDeviceInfo();
        loadPreferences();

        // Each theme value from 0 to 4 sets themeColor, the overlay background, the button
        // backgrounds and themeFlagDrawable together. Theme 4 passes 0 to clear the overlay
        // background. Any other value changes nothing here, so themeColor keeps its earlier value
        // for the text colors below.
        switch (theme) {
            case 0:
                themeColor = R.color.default_color;
                overlayLayout.setBackgroundResource(R.drawable.bg_gradient_aspen_river);
                backIcon.setBackgroundResource(R.drawable.bg_level_background);
                saveButton.setBackgroundResource(R.drawable.bg_btn_default);
                labelView.setBackgroundResource(R.drawable.bg_btn_default);
                watchAdButton.setBackgroundResource(R.drawable.bg_btn_default);
                themeFlagDrawable = R.drawable.australia;
                break;
            case 1:
                themeColor = R.color.red_color;
                overlayLayout.setBackgroundResource(R.drawable.bg_gradient_king_yna);
                backIcon.setBackgroundResource(R.drawable.bg_level_background_red);
                saveButton.setBackgroundResource(R.drawable.bg_btn_red);
                labelView.setBackgroundResource(R.drawable.bg_btn_red);
                watchAdButton.setBackgroundResource(R.drawable.bg_btn_red);
                themeFlagDrawable = R.drawable.canada;
                break;
            case 2:
                themeColor = R.color.blue_color;
                overlayLayout.setBackgroundResource(R.drawable.bg_gradient_nine_days);
                backIcon.setBackgroundResource(R.drawable.bg_level_background_blue);
                saveButton.setBackgroundResource(R.drawable.bg_btn_blue);
                labelView.setBackgroundResource(R.drawable.bg_btn_blue);
                watchAdButton.setBackgroundResource(R.drawable.bg_btn_blue);
                themeFlagDrawable = R.drawable.norway;
                break;
            case 3:
                themeColor = R.color.green_color;
                overlayLayout.setBackgroundResource(R.drawable.bg_gradient_cool_sky);
                backIcon.setBackgroundResource(R.drawable.bg_level_background_green);
                saveButton.setBackgroundResource(R.drawable.bg_btn_green);
                labelView.setBackgroundResource(R.drawable.bg_btn_green);
                watchAdButton.setBackgroundResource(R.drawable.bg_btn_green);
                themeFlagDrawable = R.drawable.newzealand;
                break;
            case 4:
                themeColor = R.color.red_color;
                overlayLayout.setBackgroundResource(0);
                backIcon.setBackgroundResource(R.drawable.bg_level_background_red);
                saveButton.setBackgroundResource(R.drawable.bg_btn_red);
                labelView.setBackgroundResource(R.drawable.bg_btn_red);
                watchAdButton.setBackgroundResource(R.drawable.bg_btn_red);
                themeFlagDrawable = R.drawable.canada;
                break;
            default:
                break;
        }
        // Only theme 0 shows the title text in white; every other label always takes themeColor.
        if (theme != 0) {
            scoreText.setTextColor(getResources().getColor(themeColor));
        } else {
            scoreText.setTextColor(getResources().getColor(R.color.white));
        }
        nameLabel.setTextColor(getResources().getColor(themeColor));
        mobileLabel.setTextColor(getResources().getColor(themeColor));
        countryLabel.setTextColor(getResources().getColor(themeColor));
        countryChoiceText.setTextColor(getResources().getColor(themeColor));
        statusView.setTextColor(getResources().getColor(themeColor));

        // saveButton gets the bold typeface here and is then given the regular typeface as a
        // Button on the next line.
        applyBoldTypeface(new TextView[]{countryChoiceText, scoreText, mobileLabel, labelView, saveButton, statusView, nameLabel});
        applyTypeface(new Button[]{saveButton, watchAdButton});

        loadSounds();

        // "unsaved" marks a profile that has never been saved. In that case the name field stays
        // empty and the title reads as a new profile; otherwise the title reads as an update.
        if (!userName.equals("unsaved")) {
            nameField.setText(userName);
            scoreText.setText(getString(R.string.update_profile));
        } else {
            scoreText.setText(getString(R.string.new_profile));
        }

        // Both "unsaved" and "0" leave the phone field empty, so neither is shown as a number.
        if (!mobileNumber.equals("unsaved") && !mobileNumber.equals("0")) {
            phoneField.setText(mobileNumber);
        }
        // The "av_" check comes first. A built-in avatar such as av_12 resolves by name to
        // R.drawable.av_12, and getIdentifier returns 0 if no drawable has that name. A "pic_"
        // name is loaded with Glide from the server's profile_images folder.
        if (avatar.contains("av_")) {
            int resourceId = getResources().getIdentifier(avatar, "drawable", getPackageName());
            avatarView.setImageResource(resourceId);
        } else if (avatar.contains("pic_")) {
            RequestManager requestManager = Glide.with(this);
            String imageUrl = "http://game-server.example/snake//profile_images/" + avatar;
            RequestBuilder requestBuilder = requestManager.asDrawable();
            requestBuilder = requestBuilder.load(imageUrl);
            requestBuilder.into(avatarView);
        }

        // Country rows are laid out in one vertical list; taps are routed through
        // RankingTouchListener to a ProfileCallbacks instance.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CountryAdapter(this, countries));
        // Setup OnItemTouchListener
        recyclerView.addOnItemTouchListener(new RankingTouchListener(this, new ProfileCallbacks(this)));

        // 54 names in a 6-column grid give 9 full rows, from av_0 to av_53.
        for (int i = 0; i < 54; i++) {
            avatarNames.add("av_" + i);
        }
        avatarGrid.setLayoutManager(new GridLayoutManager(this, 6));
        DiceImageAdapter imageAdapter = new DiceImageAdapter(this, avatarNames);
        avatarGrid.setAdapter(imageAdapter);
        // Taps on avatar cells go to ItemClickAction, which is built with the value 2 and this
        // activity.
        avatarGrid.addOnItemTouchListener(new RankingTouchListener(this, new ItemClickAction(2, this)));

        // All five views share clickListener, which tells them apart by id.
        backIcon.setOnClickListener(clickListener);
        watchAdButton.setOnClickListener(clickListener);
        editIcon.setOnClickListener(clickListener);
        avatarView.setOnClickListener(clickListener);
        saveButton.setOnClickListener(clickListener);
    }

    @Override
    public void onBackPressed() {
        // Back closes the avatar picker first, then the country picker, and only leaves the screen
        // when neither is open. Each close brings back the save button and edit icon that the
        // picker hid.
        if (avatarPickerLayout.getVisibility() == View.VISIBLE) {
            avatarPickerLayout.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
            editIcon.setVisibility(View.VISIBLE);
        } else if (countryPickerLayout.getVisibility() == View.VISIBLE) {
            countryPickerLayout.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
            editIcon.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        // Device info is refreshed before the superclass resume each time the screen comes back to
        // the foreground.
        loadDeviceInfo();
        super.onResume();
    }
}
