/*
 * Checks the Statistics screen against user rows that GameServer already holds under seed ids.
 * Each test opens the screen for one id in offline mode and waits until the progress dialog has
 * closed and a rank above 0 is known. It then compares each text view with a value computed from
 * the same server row and the 5000 coins stored in setUp. The first test also finds the expected
 * rank by sorting all rows by score, then opens the record dialog and waits for its count to reach
 * that rank. The second test edits a row first to reach the few-games and short-time cases.
 */
package com.brateno.snake_land;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.GameServer;

/** A player's statistics from get_user_info and their rank from get_user_rank. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    private GameServer server;

    @Before
    public void setUp() throws Exception {
        server = GameServer.start();
        // The record button pulses for ever: frames wait for the clock instead of advancing it.
        ShadowChoreographer.setPaused(true);
        Context context = RuntimeEnvironment.getApplication();
        // With 5000 total and 0 spent stored locally, the expected coin line below is 5000 minus
        // the server row's spent_coins.
        context.getSharedPreferences("snake_UserData", 0).edit().putInt("Totalcoins", 5000).putInt("s_coins", 0).commit();
    }

    @After
    public void tearDown() {
        GameServer.stop();
    }

    private Statistics open(String userId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Statistics.class)
                .putExtra("user_id", userId).putExtra("all_user", server.users.size()).putExtra("game_mode", "offline");
        Statistics statistics = Robolectric.buildActivity(Statistics.class, intent).setup().get();
        // The closed dialog shows the info call has filled the views, and a positive rank shows
        // the rank call has answered.
        MainTest.waitFor(() -> !statistics.progressDialog.isShowing() && statistics.rank > 0);
        return statistics;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsThePlayersStatisticsAndCountsUpToTheirRank() throws Exception {
        Map<String, String> user = server.users.get("seed0042");
        List<Map<String, String>> ranked = new ArrayList<>(server.users.values());
        // Negating the score sorts highest first, so index 0 is rank 1.
        ranked.sort(Comparator.comparingInt((Map<String, String> row) -> -Integer.parseInt(row.get("score"))));
        int wins = Integer.parseInt(user.get("wins"));
        int losses = Integer.parseInt(user.get("losses"));
        long time = Long.parseLong(user.get("total_time"));

        Statistics statistics = open("seed0042");

        // Each expected line is a label string, this separator and a value from the row.
        String separator = "   :   ";
        assertEquals(statistics.getString(R.string.wins2) + separator + wins, text(statistics.winCountView));
        assertEquals(statistics.getString(R.string.losses2) + separator + losses, text(statistics.lossCountView));
        assertEquals(statistics.getString(R.string.games_count) + separator + (wins + losses), text(statistics.gameCountView));
        assertEquals(statistics.getString(R.string.rank) + separator + user.get("score"), text(statistics.scoreValueView));
        assertEquals(statistics.getString(R.string.total_score) + separator + (5000 - Integer.parseInt(user.get("spent_coins"))), text(statistics.coinBalanceView));
        assertEquals(statistics.getString(R.string.shop_items_count) + separator + user.get("n_of_dice"), text(statistics.diceCountView));
        assertEquals(statistics.getString(R.string.best_time) + separator + user.get("n_of_dice_6"), text(statistics.sixCountView));
        // total_time is in seconds and shows as whole minutes by integer division, e.g. 150 s
        // shows as 2.
        assertEquals(statistics.getString(R.string.minutes) + separator + time / 60, text(statistics.totalTimeView));
        assertEquals(statistics.getString(R.string.choose_theme) + separator + user.get("delete_of_you"), text(statistics.deletesOfYouView));
        assertEquals(statistics.getString(R.string.delete_count) + separator + user.get("delete_of_competitor"), text(statistics.deletesOfCompetitorView));
        // The win rate is rounded to a whole percent, e.g. 2 wins and 1 loss gives round(66.67) =
        // 67.
        int winRate = Math.round(wins * 100f / (wins + losses));
        assertEquals(statistics.getString(R.string.wins) + " : " + winRate + " % ", text(statistics.winPercentView));
        assertEquals(View.VISIBLE, statistics.chanceLayout.getVisibility());

        statistics.yourRecordText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // indexOf finds the same map instance the server holds; adding 1 gives a rank that starts
        // at 1.
        String rank = String.valueOf(ranked.indexOf(user) + 1);
        // The rank text counts up in the dialog, so the test waits until it settles on the
        // expected value.
        MainTest.waitFor(() -> text(dialog.findViewById(R.id.dialog_rank)).equals(rank));
        assertEquals(String.valueOf(server.users.size()), text(dialog.findViewById(R.id.dialog_size)));
        assertEquals(String.valueOf(server.users.size()), text(dialog.findViewById(R.id.center_score)));
    }

    @Test
    public void fewGamesHideTheRatesAndAShortPlayTimeShowsInSeconds() throws Exception {
        Map<String, String> user = server.users.get("seed0001");
        // Two games in all is few enough to hide both rate sections, and 45 s is shown in seconds
        // rather than minutes.
        user.put("wins", "1");
        user.put("losses", "1");
        user.put("total_time", "45");

        Statistics statistics = open("seed0001");

        assertEquals(View.GONE, statistics.chanceLayout.getVisibility());
        assertEquals(View.GONE, statistics.brainUsageLayout.getVisibility());
        assertEquals(statistics.getString(R.string.seconds) + "   :   45", text(statistics.totalTimeView));
    }
}
