/*
 * Drives the profile screen end to end against a local game server started for each test, with the
 * device id fixed so the player's server record and photo name are known in advance. Each test
 * fills the form through helpers shared with RankingTest and MainTest, then checks both the app's
 * shared preferences and the server's stored user. Sign-up succeeds with a grid avatar and stops
 * early on each missing field. For an uploaded photo, a first upload is cancelled before a second
 * save stores the photo and charges coins.
 */
package com.brateno.snake_land;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import network.HttpRequest;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import server.GameServer;

/** Signing up through the profile form, the form's refusals, and a photo uploaded as the avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Set as the ANDROID_ID below, so it becomes the key of the player's server record and part of
     * the uploaded photo's name, pic_<id>.jpg.
     */
    private static final String PLAYER = "h7-profile-player";
    private GameServer server;
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        server = GameServer.start();
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, PLAYER);
        // Clearing the preferences keeps sign-up flags from an earlier test out of this one. The
        // 1000 coins are the balance the photo test draws 400 from, leaving 600.
        preferences = context.getSharedPreferences("snake_UserData", 0);
        preferences.edit().clear().putInt("Totalcoins", 1000).commit();
    }

    @After
    public void tearDown() {
        // Drops any HTTP client a test installed, so a client with a held dispatcher cannot carry
        // over into the next test.
        HttpRequest.setClient(null);
        GameServer.stop();
    }

    /** Opens Profile, picks the first country of the list it opens with, and fills the form. */
    private static Profile fillForm(String name, String mobile) throws InterruptedException {
        // Row 0 is whatever country the list shows first. Choosing any country is what makes the
        // save button visible, as asserted below.
        Profile profile = Robolectric.buildActivity(Profile.class).setup().get();
        RankingTest.tapRow(profile.recyclerView, 0);
        assertEquals(View.VISIBLE, profile.saveButton.getVisibility());
        profile.nameField.setText(name);
        profile.phoneField.setText(mobile);
        return profile;
    }

    @Test
    public void signUpFromMainWithACountryAndAGridAvatarIsStoredAndOpensTheGame() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<Main> menu = Robolectric.buildActivity(Main.class, launcher).setup();
        // Seven seconds of looper time pass, so work Main posts on start has run before the
        // profile button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        menu.get().profileAnimation.performClick();
        Intent opened = shadowOf(menu.get()).getNextStartedActivity();
        Profile profile = Robolectric.buildActivity(Profile.class, opened).setup().get();
        profile.nameField.setText("Sara");
        profile.phoneField.setText("09121234567");
        // The country picker is already open when the screen starts. Row 6 is Australia, and
        // choosing it closes the picker.
        assertEquals(View.VISIBLE, profile.countryPickerLayout.getVisibility());
        RankingTest.tapRow(profile.recyclerView, 6);
        assertEquals("Australia", profile.selectedCountry);
        assertEquals(View.GONE, profile.countryPickerLayout.getVisibility());

        profile.avatarView.performClick();
        assertEquals(View.VISIBLE, profile.avatarPickerLayout.getVisibility());
        // Grid position 5 yields the avatar name av_5, which is both saved locally and sent to the
        // server.
        RankingTest.tapRow(profile.avatarGrid, 5);
        assertEquals("av_5", profile.avatar);
        assertEquals(View.GONE, profile.avatarPickerLayout.getVisibility());

        profile.saveButton.performClick();
        // Saving goes over HTTP. The screen finishes only after the server has answered, so the
        // test polls for that.
        MainTest.waitFor(profile::isFinishing);
        assertEquals("Sara", preferences.getString("name", null));
        assertEquals("av_5", preferences.getString("avatar", null));
        // The keys mobile_ and sing_up are spelled as the app stores them. A pic_state of 0 marks
        // a grid avatar, against 1 for the uploaded photo in the photo test.
        assertEquals("09121234567", preferences.getString("mobile_", null));
        assertTrue(preferences.getBoolean("sing_up", false));
        Map<String, String> stored = server.users.get(PLAYER);
        assertEquals("Sara", stored.get("name"));
        assertEquals("av_5", stored.get("avatar"));
        assertEquals("09121234567", stored.get("mobile"));
        assertEquals("0", stored.get("pic_state"));

        // Pausing and resuming Main runs its resume path again before the online button is tapped.
        // With the player now signed up, the tap starts SinglePlayer_Snake.
        menu.pause().resume();
        menu.get().onlineGameButton.performClick();
        assertEquals(SinglePlayer_Snake.class.getName(), shadowOf(menu.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formWithoutNameFullMobileOrAvatarIsRefused() throws Exception {
        // The checks run in the order name, mobile, avatar, so each step fixes only the field the
        // previous toast named. A name of spaces counts as empty, and 10 digits are refused where
        // 11 pass.
        Profile profile = fillForm("  ", "09121234567");
        profile.saveButton.performClick();
        assertEquals(profile.getString(R.string.name_empty_warn), ShadowToast.getTextOfLatestToast());

        profile.nameField.setText("Sara");
        profile.phoneField.setText("0912123456");
        profile.saveButton.performClick();
        assertEquals(profile.getString(R.string.number_empty_warn), ShadowToast.getTextOfLatestToast());

        profile.phoneField.setText("09121234567");
        profile.saveButton.performClick();
        // With no avatar chosen, the form also opens the avatar picker.
        assertEquals(profile.getString(R.string.avatar_empty_alert), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, profile.avatarPickerLayout.getVisibility());

        // None of the refusals saved anything: the screen stays open, the server has no record and
        // no sign-up flag was set.
        assertFalse(profile.isFinishing());
        assertNull(server.users.get(PLAYER));
        assertFalse(preferences.getBoolean("sing_up", false));
    }

    @Test
    public void pickedAndCroppedPhotoIsUploadedAfterACancelledTryAndBecomesTheAvatarFor400Coins() throws Exception {
        Profile profile = fillForm("Omid", "09351234567");
        // A 60 by 40 PNG written to the cache directory is the file the content pick returns
        // below.
        File picture = new File(profile.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The ad button asks for agreement in a dialog. Agreeing starts a GET_CONTENT pick, whose
        // result is handed back with the file's URI.
        profile.watchAdButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_agree).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The picked image goes on to the crop screen. CropImageActivity is only created, and the
        // result it has set by then is fed back to the profile, which names the avatar after the
        // player.
        Intent cropIntent = shadowOf(profile).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).create().get();
        shadowOf(profile).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertEquals("pic_" + PLAYER + ".jpg", profile.avatar);

        // The upload waits on a held call thread until Cancel has run, as on a slow network.
        CountDownLatch cancelled = new CountDownLatch(1);
        // The executor's single thread is occupied by a task blocked on the latch, so an OkHttp
        // dispatcher built on it queues the upload call without running it.
        ExecutorService callThread = Executors.newSingleThreadExecutor();
        callThread.execute(() -> {
            try {
                cancelled.await();
            } catch (InterruptedException ignored) {
            }
        });
        HttpRequest.setClient(new OkHttpClient.Builder().dispatcher(new Dispatcher(callThread)).build());
        profile.saveButton.performClick();
        // Cancel on the progress dialog must close it and leave the screen open with no coins,
        // while the upload call is still waiting.
        profile.progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(profile.progressDialog.isShowing());
        assertFalse(profile.isFinishing());
        assertEquals(0, preferences.getInt("s_coins", 0));
        // Releasing the latch lets the queued call run, and awaiting termination waits until it
        // has finished. Idling the looper then delivers anything it posted, and the balance
        // staying 0 shows that a cancelled try credits nothing.
        cancelled.countDown();
        callThread.shutdown();
        assertTrue(callThread.awaitTermination(10, TimeUnit.SECONDS));
        HttpRequest.setClient(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, preferences.getInt("s_coins", 0));

        // The second save runs with the client reset to null just above and completes.
        profile.saveButton.performClick();
        MainTest.waitFor(profile::isFinishing);
        byte[] photo = server.photos.get("pic_" + PLAYER + ".jpg");
        // The stored bytes begin with the JPEG start-of-image marker, so the PNG reached the
        // server re-encoded as the .jpg its name says.
        assertEquals((byte) 0xFF, photo[0]);
        assertEquals((byte) 0xD8, photo[1]);
        assertEquals("1", server.users.get(PLAYER).get("pic_state"));
        assertEquals("pic_" + PLAYER + ".jpg", server.users.get(PLAYER).get("avatar"));
        assertEquals("pic_" + PLAYER + ".jpg", preferences.getString("avatar", null));
        // The photo costs 400 coins: s_coins records 400, while the available balance drops from
        // 1000 to 600.
        assertEquals(400, preferences.getInt("s_coins", 0));
        assertEquals(600, profile.availableCoins);
    }
}
