/*
 * Opens ranking lists served by a local game server started for each test, with a fixed device id
 * as the viewing player. The other test classes share openList and tapRow: openList waits until a
 * list has loaded, and tapRow sends a real touch to a bound row. The tests follow one list from
 * Main's menu to a user's statistics and check that every response handler closes the loading
 * dialog on an error. They also check how the own-record button depends on sign-up, and how photos
 * are accepted or declined in confirm mode.
 */
package com.brateno.snake_land;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import callbacks.ResponseListener;
import errors.RequestError;
import server.GameServer;

/** A ranking list from the server stand-in, the user count, and a row opening that user's statistics. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    private GameServer server;

    @Before
    public void setUp() throws Exception {
        server = GameServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // This id is what the own-record button passes on as user_id when the viewer is
        // registered.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "h7-ranking-viewer");
    }

    @After
    public void tearDown() {
        GameServer.stop();
    }


    /**
     * Opens Ranking directly in the given list mode for offline play. It returns once the loading
     * dialog is gone and a user count has arrived.
     */
    static Ranking openList(String mode) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ranking.class)
                .putExtra("mode", mode).putExtra("game_mode", "offline");
        Ranking ranking = Robolectric.buildActivity(Ranking.class, intent).setup().get();
        MainTest.waitFor(() -> !ranking.progressDialog.isShowing() && ranking.userCount > 0);
        return ranking;
    }

    /** Taps a list row as a finger would: down and up on the row's centre. */
    static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // A row exists only after the list has bound it, so the helper polls first. The row's
        // left, right, top and bottom are relative to the list, which is the coordinate space a
        // touch dispatched to the list uses.
        MainTest.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = (row.getLeft() + row.getRight()) / 2f;
        float y = (row.getTop() + row.getBottom()) / 2f;
        long time = SystemClock.uptimeMillis();
        // Down and up share one position and are 50 ms apart, so they form a tap rather than a
        // drag.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void topScoreListFromMainShowsTheServersUsersByScoreAndARowOpensThatUsersStatistics() throws Exception {
        List<Map<String, String>> expected = new ArrayList<>(server.users.values());
        // Negating the parsed score sorts the highest score first, giving the order the top-score
        // list is checked against.
        expected.sort(Comparator.comparingInt((Map<String, String> user) -> -Integer.parseInt(user.get("score"))));

        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Main main = Robolectric.buildActivity(Main.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        main.rankingAnimation.performClick();
        // The ranking menu on Main is a dialog, and its top-100 button starts Ranking in
        // top_100_score mode.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_top_100_score).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("top_100_score", opened.getStringExtra("mode"));
        Ranking ranking = Robolectric.buildActivity(Ranking.class, opened).setup().get();
        MainTest.waitFor(() -> !ranking.progressDialog.isShowing() && ranking.userCount > 0);

        // The list holds exactly 100 entries while userCount is the full server count, so the
        // server has at least 100 users and the list keeps the highest 100. The count view fills
        // in separately, hence its own wait.
        assertEquals(100, ranking.rankingEntries.size());
        for (int i = 0; i < 100; i++) {
            assertEquals(expected.get(i).get("user_id"), ranking.rankingEntries.get(i).userId);
            assertEquals(expected.get(i).get("score"), ranking.rankingEntries.get(i).score);
        }
        assertEquals(server.users.size(), ranking.userCount);
        MainTest.waitFor(() -> ranking.countView.getText().toString().equals(String.valueOf(server.users.size())));
        MainTest.waitFor(() -> ranking.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View firstRow = ranking.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(expected.get(0).get("name"), ((TextView) firstRow.findViewById(R.id.nameView)).getText().toString());
        // The ranks shown start at 1 for adapter position 0.
        assertEquals("1", ((TextView) firstRow.findViewById(R.id.rankView)).getText().toString());

        // Row 2 holds the third-highest score. The Statistics intent it starts carries that user's
        // id, the total user count and the offline game mode.
        tapRow(ranking.recyclerView, 2);
        Intent statistics = shadowOf(ranking).getNextStartedActivity();
        assertEquals(Statistics.class.getName(), statistics.getComponent().getClassName());
        assertEquals(expected.get(2).get("user_id"), statistics.getStringExtra("user_id"));
        assertEquals(server.users.size(), statistics.getIntExtra("all_user", 0));
        assertEquals("offline", statistics.getStringExtra("game_mode"));
    }

    @Test
    public void listHandlersCloseTheLoadingDialogOnAnErrorWithoutMessage() throws Exception {
        Ranking ranking = openList("newest_users");
        // Each handler is fed an error without a message. The dialog is shown again before each
        // one, so every handler has to close it on its own.
        ResponseListener[] handlers = {new RankingResponseHandler(ranking), new TopScorersHandler(ranking), new ScoredRankingHandler(ranking)};
        for (ResponseListener handler : handlers) {
            ranking.showProgressDialog("loading");
            handler.onError(new RequestError(null));
            assertFalse(ranking.progressDialog.isShowing());
        }
    }

    @Test
    public void ownRecordAsksAnUnregisteredPlayerToSignUpAndOpensARegisteredPlayersStatistics() throws Exception {
        Ranking ranking = openList("newest_users");
        // When the viewer is unregistered, the button shows a dialog offering sign-up and starts
        // nothing. When registered, it opens Statistics for the viewer's own id set in setUp.
        ranking.isRegistered = false;
        ranking.yourRecordText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(ranking.getString(R.string.sign_up_dialog), ((TextView) dialog.findViewById(R.id.btn_dialog)).getText().toString());
        assertEquals(null, shadowOf(ranking).getNextStartedActivity());

        ranking.isRegistered = true;
        ranking.yourRecordText.performClick();
        Intent statistics = shadowOf(ranking).getNextStartedActivity();
        assertEquals(Statistics.class.getName(), statistics.getComponent().getClassName());
        assertEquals("h7-ranking-viewer", statistics.getStringExtra("user_id"));
    }

    @Test
    public void confirmModeRowsAcceptAndDeclineTheirPlayersPhoto() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ranking.class)
                .putExtra("mode", "top_100_score").putExtra("game_mode", "offline");
        ActivityController<Ranking> controller = Robolectric.buildActivity(Ranking.class, intent).create();
        // confirmMode is static and is set after create but before the rows are bound, so the
        // bound rows show the accept and decline buttons.
        RankingAdapter.confirmMode = "yes";
        Ranking ranking = controller.start().postCreate(null).resume().visible().get();
        MainTest.waitFor(() -> ranking.recyclerView.findViewHolderForAdapterPosition(1) != null);
        View accept = ranking.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.acceptProfileButton);
        View decline = ranking.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.declineProfileButton);
        assertEquals(View.VISIBLE, accept.getVisibility());
        Map<String, String> first = server.users.get(ranking.rankingEntries.get(0).userId);
        Map<String, String> second = server.users.get(ranking.rankingEntries.get(1).userId);

        accept.performClick();
        decline.performClick();
        // Accepting row 0 sets that user's pic_state to 2 and keeps the avatar the list showed.
        // Declining row 1 resets the avatar to av_0 and pic_state to 0. Both answers arrive
        // asynchronously, and each one shows a toast.
        MainTest.waitFor(() -> "2".equals(first.get("pic_state")) && "av_0".equals(second.get("avatar")));
        assertEquals(ranking.rankingEntries.get(0).avatar, first.get("avatar"));
        assertEquals("0", second.get("pic_state"));
        MainTest.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(ranking.getString(2131886514), ShadowToast.getTextOfLatestToast());
    }
}
