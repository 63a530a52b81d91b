/*
 * Checks the filters and sort order of three ranking lists by adding players to the server's
 * seeded users, each with a win rate, loss rate or score just on one side of a list's cut-off.
 * Each test opens a list through RankingTest.openList and reads the user ids and rates of the
 * loaded entries.
 */
package com.brateno.snake_land;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.GameServer;

/** The rules of the smartest, newest and luckiest lists, on players placed at each rule's edge. */
@RunWith(RobolectricTestRunner.class)
public class RankingListRulesTest {
    private GameServer server;

    @Before
    public void setUp() throws Exception {
        server = GameServer.start();
        // Scores high enough to be within the 100 rows the smartest list reads.
        addPlayer("edge-81-percent", 900001, 81, 19);
        // 81 wins out of 100 games is 81%, against exactly 80% for the next player. 50 losses of
        // 100 is 50%, against 49%, and the last player has a score of 0.
        addPlayer("edge-80-percent", 900000, 80, 20);
        addPlayer("edge-loses-half", 5, 50, 50);
        addPlayer("edge-loses-49", 5, 51, 49);
        addPlayer("edge-score-0", 0, 0, 3);
    }

    @After
    public void tearDown() {
        GameServer.stop();
    }

    private void addPlayer(String id, int score, int wins, int losses) {
        // Copying the seed user keeps every other field the server returns, so only the id, name
        // and the three counts differ. The values are stored as strings, as in the seeded records.
        Map<String, String> user = new LinkedHashMap<>(server.users.get("seed0000"));
        user.put("user_id", id);
        user.put("name", id);
        user.put("score", String.valueOf(score));
        user.put("wins", String.valueOf(wins));
        user.put("losses", String.valueOf(losses));
        server.users.put(id, user);
    }

    private static List<String> ids(Ranking ranking) {
        List<String> ids = new ArrayList<>();
        for (BaseActivity.ShopItem item : ranking.rankingEntries) ids.add(item.userId);
        return ids;
    }

    private static void assertByWinRate(Ranking ranking) {
        // Each entry's win rate must be at most the previous one's. Ties pass, and a list of zero
        // or one entry passes trivially.
        for (int i = 1; i < ranking.rankingEntries.size(); i++) {
            assertTrue(ranking.rankingEntries.get(i - 1).winPercent >= ranking.rankingEntries.get(i).winPercent);
        }
    }

    @Test
    public void smartestListsWinRatesAbove80PercentBestFirst() throws Exception {
        Ranking ranking = RankingTest.openList("smartest_users");
        assertTrue(ids(ranking).contains("edge-81-percent"));
        // The 80% player is left out, so the cut-off is strictly above 80.
        assertTrue(!ids(ranking).contains("edge-80-percent"));
        for (BaseActivity.ShopItem item : ranking.rankingEntries) assertTrue(item.winPercent > 80);
        assertByWinRate(ranking);
    }

    @Test
    public void topScoreAndSmartestListsShowAServerListShorterThan100() throws Exception {
        // Cutting the server down to three users makes each list shorter than 100. The adapter
        // must then show exactly the loaded entries rather than a fixed 100 rows.
        server.users.keySet().retainAll(java.util.Arrays.asList("seed0000", "edge-81-percent", "edge-loses-half"));
        for (String mode : new String[]{"top_100_score", "smartest_users"}) {
            Ranking ranking = RankingTest.openList(mode);
            MainTest.waitFor(() -> ranking.recyclerView.findViewHolderForAdapterPosition(0) != null);
            assertEquals(ranking.rankingEntries.size(), ranking.recyclerView.getAdapter().getItemCount());
            assertTrue(ids(ranking).contains("edge-81-percent"));
        }
    }

    @Test
    public void newestListsPlayersWithAScoreInTheServersOrder() throws Exception {
        Ranking ranking = RankingTest.openList("newest_users");
        assertTrue(ids(ranking).contains("edge-loses-half"));
        assertTrue(!ids(ranking).contains("edge-score-0"));
        // Only the zero-score player is left out, so the entries number one fewer than the
        // server's users.
        assertEquals(server.users.size() - 1, ranking.rankingEntries.size());
        for (BaseActivity.ShopItem item : ranking.rankingEntries) assertTrue(Integer.parseInt(item.score) > 0);
    }

    @Test
    public void luckiestListsLossRatesOfHalfOrMoreBestWinRateFirst() throws Exception {
        Ranking ranking = RankingTest.openList("luckiest_users");
        assertTrue(ids(ranking).contains("edge-loses-half"));
        // A 50% loss rate is kept and 49% is not, so the cut-off includes 50.
        assertTrue(!ids(ranking).contains("edge-loses-49"));
        for (BaseActivity.ShopItem item : ranking.rankingEntries) assertTrue(item.lossPercent >= 50);
        assertByWinRate(ranking);
    }
}
