/*
 * Drives the game against the computer under Robolectric. A helper opens SinglePlayer_Snake, picks
 * a colour in the picker dialog and advances the paused main looper while the board is built.
 * Tests then set cells, counters and labels directly and call the static moveToken,
 * SnakeDelayedTask or button clicks to check the rules. Each board cell carries a label naming the
 * token on it, with "null" for an empty cell, and in every value set or asserted here the
 * remaining count equals 99 minus the cell. setUp starts the GameServer, fixes the device id and
 * stores a sign-up flag and 100 coins; tearDown stops the server.
 */
package com.brateno.snake_land;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.listeners.SnakeDelayedTask;
import server.GameServer;

/** The game against the computer, and the board rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class SinglePlayerSnakeTest {
    private static final String USER = "h5-single-player";
    private GameServer server;
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        // The turn highlight is an endless pulse (BaseActivity.createScaleAnimation); Robolectric's
        // view animation runner never ends such an AnimationSet, so frames are not run here.
        ShadowChoreographer.setPaused(true);
        server = GameServer.start();
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, USER);
        preferences = context.getSharedPreferences("snake_UserData", 0);
        // commit writes synchronously, so the activities built later read these values; starting
        // at 100 coins makes the win reward show as 105.
        preferences.edit().putBoolean("sing_up", true).putInt("Totalcoins", 100).commit();
    }

    @After
    public void tearDown() {
        GameServer.stop();
    }

    /**
     * Runs up to 500 rounds of 50 ms of main-looper time plus a 10 ms real sleep, so server
     * replies from other threads can arrive; fails if the condition is still false after about 25
     * s of looper time.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Advances the paused main-looper clock, running the tasks due within that time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the screen, picks a colour in the picker and starts a game on a built board. */
    private static SinglePlayer_Snake newGame(ActivityController<SinglePlayer_Snake> controller, int colourView) {
        // idle(100) lets the colour picker dialog appear; after Start, idle(2000) gives the board
        // time to be built before callers touch boardCells.
        SinglePlayer_Snake game = controller.setup().get();
        idle(100);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(colourView).performClick();
        picker.findViewById(R.id.btn_start).performClick();
        idle(2000);
        return game;
    }

    private static SinglePlayer_Snake newGame() {
        return newGame(Robolectric.buildActivity(SinglePlayer_Snake.class), R.id.img_blue);
    }

    @Test
    public void gameFromMainEndsInResultDialogWithStatsStoredAndSentToServer() throws Exception {
        preferences.edit().putInt("goldenDice", 1).commit();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(R.id.btn_online_game).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SinglePlayer_Snake game = newGame(Robolectric.buildActivity(SinglePlayer_Snake.class, intent), R.id.img_red);
        assertEquals("red", game.playerColor);
        assertEquals("blue", game.robotColor);
        assertEquals(100, game.boardCells.size());

        // The player's token stands 6 cells before the end; the golden dice makes the roll a 6.
        game.playerCell = 93;
        game.playerRemainingCells = 6;
        game.boardCells.get(93).label = "red";
        game.findViewById(R.id.lotti_golden_dice).performClick();
        game.dialog.findViewById(R.id.btn_start).performClick();
        // Arming the golden dice leaves the token unclickable; it becomes clickable only after the
        // roll.
        assertFalse(game.playerIcon.isEnabled());
        game.diceImage.performClick();
        waitFor(() -> game.rollAgainButton.isShown());
        assertEquals(6, game.diceValue);
        assertTrue(game.playerIcon.isEnabled());
        // The roll spends the only golden dice in stock, taking the count from 1 to 0.
        assertEquals(0, preferences.getInt("goldenDice", -1));

        game.playerIcon.performClick();
        // After the win the expected stats are one win, score 20, coins 100 + 5 and one six
        // rolled.
        waitFor(() -> game.winnerColor.equals("red"));
        TextView result = ShadowDialog.getLatestDialog().findViewById(R.id.txt_result);
        assertEquals(game.getString(R.string.you_win), result.getText().toString());
        assertEquals(1, preferences.getInt("winsSnake", 0));
        assertEquals(20, preferences.getInt("scoreSnake", 0));
        assertEquals(105, preferences.getInt("Totalcoins", 0));
        assertEquals(1, preferences.getInt("nu_ofDice_6_snake", 0));

        // The server row is filled by an asynchronous call, so the test waits for wins to read "1"
        // before reading the other fields.
        waitFor(() -> server.users.containsKey(USER) && "1".equals(server.users.get(USER).get("wins")));
        Map<String, String> row = server.users.get(USER);
        assertEquals("20", row.get("score"));
        assertEquals("105", row.get("total_coins"));
    }

    @Test
    public void laddersLiftSnakesDropAndLandingOnTheOpponentSendsItHome() {
        SinglePlayer_Snake game = newGame();
        // The start cell is labelled first, because moveToken resets the old cell to "null" and
        // writes the colour on the cell where the token ends.
        game.boardCells.get(5).label = "blue";
        // The second argument is the target cell: cell 9 carries the token up a ladder to 31, so
        // remaining becomes 99 - 31 = 68.
        SinglePlayer_Snake.moveToken(5, 9, game.playerView, game, "blue");
        assertEquals(31, game.playerCell);
        assertEquals(68, game.playerRemainingCells);
        assertEquals("blue", game.boardCells.get(31).label);
        assertEquals("null", game.boardCells.get(5).label);

        // Cell 41 drops the token down to 14, leaving 99 - 14 = 85.
        SinglePlayer_Snake.moveToken(31, 41, game.playerView, game, "blue");
        assertEquals(14, game.playerCell);
        assertEquals(85, game.playerRemainingCells);
        assertEquals("blue", game.boardCells.get(14).label);

        game.robotCell = 20;
        game.robotRemainingCells = 79;
        game.boardCells.get(20).label = "red";
        // Landing on cell 20, where the red token stands, sends that token back to cell 0 with 99
        // remaining and counts one removal of the competitor in preferences.
        SinglePlayer_Snake.moveToken(14, 20, game.playerView, game, "blue");
        assertEquals(0, game.robotCell);
        assertEquals(99, game.robotRemainingCells);
        assertEquals("blue", game.boardCells.get(20).label);
        assertEquals(1, preferences.getInt("deleteOfCompetitorSnake", 0));
    }

    @Test
    public void shieldKeepsThePlayerWhenTheCompetitorClimbsOrSlidesOntoIt() {
        SinglePlayer_Snake game = newGame();
        // With the shield on and the robot's turn set, the robot's token reaches the player's cell
        // once by the 9-to-31 ladder and once by the 41-to-14 snake; the player stays put and no
        // removal of the player is counted.
        game.shieldActive = true;
        game.whoseTurn = game.robotTurn;
        game.playerCell = 31;
        game.boardCells.get(31).label = "blue";
        game.boardCells.get(5).label = "red";
        SinglePlayer_Snake.moveToken(5, 9, game.competitorView, game, "red");
        // The first target is cleared by hand before the second case is set up on cell 14.
        game.boardCells.get(31).label = "null";
        game.playerCell = 14;
        game.boardCells.get(14).label = "blue";
        game.boardCells.get(30).label = "red";
        SinglePlayer_Snake.moveToken(30, 41, game.competitorView, game, "red");
        assertEquals(14, game.playerCell);
        assertEquals("blue", game.boardCells.get(14).label);
        assertEquals(0, preferences.getInt("deleteOfYouSnake", 0));
    }

    @Test
    public void overshootPassesTheTurnAndASixEntersTheTokenWithAnotherRoll() throws Exception {
        SinglePlayer_Snake game = newGame();
        // SnakeDelayedTask(game, 3) runs the step after a roll. A 6 keeps the turn with the
        // player, and clicking the token enters it at cell 0 with 99 remaining, resets diceValue
        // and re-enables the dice for another roll.
        game.diceValue = 6;
        new SnakeDelayedTask(game, 3).run();
        assertEquals(game.playerTurn, game.whoseTurn);
        game.playerIcon.performClick();
        assertEquals(0, game.playerCell);
        assertEquals(99, game.playerRemainingCells);
        assertEquals(0, game.diceValue);
        assertTrue(game.diceImage.isEnabled());

        game.playerCell = 97;
        game.playerRemainingCells = 2;
        // From cell 97 with 2 cells left, a 4 would overshoot cell 99, so the task passes the turn
        // to the computer.
        game.diceValue = 4;
        game.robotCell = 50;
        game.robotRemainingCells = 49;
        game.boardCells.get(50).label = "red";
        new SnakeDelayedTask(game, 3).run();
        assertEquals(game.robotTurn, game.whoseTurn);

        // The computer rolls, moves its token and hands the dice back.
        waitFor(() -> game.whoseTurn == game.playerTurn);
        // The computer's roll varies, so the test only requires that the token left cell 50 and
        // that its label and remaining count agree with wherever it stopped.
        assertTrue(game.robotCell != 50);
        assertEquals(99 - game.robotCell, game.robotRemainingCells);
        assertEquals("red", game.boardCells.get(game.robotCell).label);
        assertEquals("null", game.boardCells.get(50).label);
    }

    @Test
    public void leavingMidGameOffersToResumeAndRestoresTheBoard() {
        ActivityController<SinglePlayer_Snake> first = Robolectric.buildActivity(SinglePlayer_Snake.class);
        SinglePlayer_Snake game = newGame(first, R.id.img_blue);
        game.boardCells.get(5).label = "blue";
        SinglePlayer_Snake.moveToken(5, 9, game.playerView, game, "blue");
        // Back opens the leave dialog, and its Start button confirms leaving; the resumed screen
        // below shows the board was saved before the activity finished.
        game.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_start).performClick();
        assertTrue(game.isFinishing());
        first.pause().stop().destroy();

        SinglePlayer_Snake resumed = Robolectric.buildActivity(SinglePlayer_Snake.class).setup().get();
        idle(100);
        // The latest dialog here is the offer to resume. Start restores colour, cell and label,
        // and idle(3000) gives the token view time to be moved to the saved cell's x.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_start).performClick();
        idle(3000);
        assertEquals("blue", resumed.playerColor);
        assertEquals(31, resumed.playerCell);
        assertEquals(68, resumed.playerRemainingCells);
        assertEquals("blue", resumed.boardCells.get(31).label);
        assertEquals(resumed.boardCells.get(31).x, resumed.playerView.getTranslationX(), 0.5f);
    }

    @Test
    public void bombIsPlacedFromTheToolbarAndAnEmptyStockLeadsToTheStore() {
        // One bomb in stock: placing it uses it up, so the second attempt below finds none.
        preferences.edit().putInt("bombqty", 1).commit();
        SinglePlayer_Snake game = newGame();
        game.findViewById(R.id.img_bomb).performClick();
        game.dialog.findViewById(R.id.btn_start).performClick();
        assertTrue(game.usingBomb);
        // With usingBomb set, tapping a cell places a bomb there as the label "bomb_0" in
        // bombCells, which is separate from boardCells, and ends placement mode.
        game.cellViews.get(20).findViewById(R.id.img_main).performClick();
        assertEquals("bomb_0", game.bombCells.get(20).label);
        assertEquals(0, preferences.getInt("bombqty", -1));
        assertFalse(game.usingBomb);

        game.robotCell = 20;
        game.boardCells.get(20).label = "red";
        // Detonating under the red token sends it home to cell 0 and clears the bomb's label.
        game.detonateBomb(20);
        assertEquals(0, game.robotCell);
        assertEquals("null", game.bombCells.get(20).label);

        // With the stock at 0, the toolbar leads toward the store instead, which in this
        // environment ends in the toast asking for the store app.
        game.findViewById(R.id.img_bomb).performClick();
        game.dialog.findViewById(R.id.btn_start).performClick();
        assertEquals(game.getString(R.string.please_instal_bazaar), ShadowToast.getTextOfLatestToast());
    }
}
