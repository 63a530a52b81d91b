package com.brateno.snake_land;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.IntSupplier;

import server.GameServer;

/** Local game for 2 to 4 players (MultiPlayer_Snake), played through its setup dialog and dice. */
@RunWith(RobolectricTestRunner.class)
public class MultiPlayerSnakeTest {

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the screen, names the two default seats, adds the seats whose avatars are given, and starts. */
    private static ActivityController<MultiPlayer_Snake> startGame(int... addedSeatAvatars) {
        return startGame(Robolectric.buildActivity(MultiPlayer_Snake.class), addedSeatAvatars);
    }

    private static ActivityController<MultiPlayer_Snake> startGame(ActivityController<MultiPlayer_Snake> controller,
            int... addedSeatAvatars) {
        controller.setup();
        Dialog setup = ShadowDialog.getLatestDialog();
        ((EditText) setup.findViewById(R.id.player_one_name)).setText("Ann");
        ((EditText) setup.findViewById(R.id.player_two_name)).setText("Bob");
        for (int avatar : addedSeatAvatars) {
            setup.findViewById(avatar).performClick();
        }
        setup.findViewById(R.id.dialog_confirm_button).performClick();
        idle(2000);
        return controller;
    }

    /** Taps the dice; once it has rolled, its face is replaced by the given one before the game applies the roll. */
    private static void roll(MultiPlayer_Snake game, int face) {
        game.diceImage.performClick();
        idle(400);
        game.diceValue = face;
        game.giftAvailable = face == 6;
        idle(700);
    }

    /**
     * Rolls a face that moves the piece to target. The game's step timer runs in real time: once its first
     * step has run, it is stopped and the other steps are run here one by one; then the end-of-move task runs.
     */
    private static void rollAndMove(MultiPlayer_Snake game, int face, String color, View piece, IntSupplier index, int target)
            throws InterruptedException {
        roll(game, face);
        for (int i = 0; i < 400 && index.getAsInt() == target - face; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        game.moveTimer.cancel();
        SnakeMoveTask step = new SnakeMoveTask(game, color, piece, target);
        while (index.getAsInt() < target) {
            step.run();
            shadowOf(Looper.getMainLooper()).idle();
        }
        idle(400);
    }

    private static int winnerDialogs() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.winner_name_text) != null) count++;
        }
        return count;
    }

    @Test
    public void twoPlayersFromMainPlayUntilOneWinnerDialog() throws Exception {
        Intent intent;
        GameServer.start();
        try {
            Main main = Robolectric.buildActivity(Main.class).setup().get();
            main.findViewById(R.id.btn_offline_game).performClick();
            intent = shadowOf(main).getNextStartedActivity();
        } finally {
            GameServer.stop();
        }
        ActivityController<MultiPlayer_Snake> controller = startGame(Robolectric.buildActivity(MultiPlayer_Snake.class, intent));
        MultiPlayer_Snake game = controller.get();
        assertEquals(100, game.boardCells.size());
        assertEquals("Ann", game.menuText.getText().toString());
        assertEquals("Bob", game.footerText.getText().toString());

        // A 6 brings blue in on cell 0 and blue rolls again; 3 then moves it to cell 3 and passes the turn.
        roll(game, 6);
        assertEquals(0, game.blueCell);
        assertEquals(99, game.blueRemainingCells);
        assertEquals(1, game.whoseTurn);
        rollAndMove(game, 3, "blue", game.bluePieceView, () -> game.blueCell, 3);
        assertEquals(96, game.blueRemainingCells);
        assertEquals("blue", game.boardCells.get(3).label);
        assertEquals(3, game.whoseTurn);

        // Green stands 4 cells before the end and rolls exactly 4.
        game.greenCell = 95;
        game.greenRemainingCells = 4;
        game.boardCells.get(95).label = "green";
        rollAndMove(game, 4, "green", game.greenPieceView, () -> game.greenCell, 99);
        assertEquals(0, game.greenRemainingCells);
        assertEquals(1, winnerDialogs());
        Dialog winner = ShadowDialog.getLatestDialog();
        assertEquals("Bob won the game!", ((TextView) winner.findViewById(R.id.winner_name_text)).getText().toString());

        // OK leaves the game, and the finished game is not offered again.
        winner.findViewById(R.id.dialog_close_button).performClick();
        assertTrue(game.isFinishing());
        controller.pause();
        assertFalse(game.preferences.getBoolean("isSaveGame_multiPlayerSnake", true));
    }

    @Test
    public void laddersLiftSnakesDropAndLandingOnAPieceSendsItHome() {
        MultiPlayer_Snake game = startGame().get();
        game.blueCell = 5;
        MultiPlayer_Snake.movePiece(game, game.bluePieceView, 5, 9, "blue");
        assertEquals(31, game.blueCell);
        assertEquals(68, game.blueRemainingCells);
        assertEquals("blue", game.boardCells.get(31).label);
        assertEquals("ladder_31", game.boardCells.get(9).label);

        MultiPlayer_Snake.movePiece(game, game.greenPieceView, 38, 41, "green");
        assertEquals(14, game.greenCell);
        assertEquals(85, game.greenRemainingCells);
        assertEquals("green", game.boardCells.get(14).label);

        // Blue lands on green's cell: green goes back to cell 0 with 99 to go.
        MultiPlayer_Snake.movePiece(game, game.bluePieceView, 31, 14, "blue");
        assertEquals("blue", game.boardCells.get(14).label);
        assertEquals("null", game.boardCells.get(31).label);
        assertEquals(0, game.greenCell);
        assertEquals(99, game.greenRemainingCells);
    }

    @Test
    public void turnsSkipAbsentColoursAndAPieceOffTheBoardNeedsASix() {
        // Blue's seat is left and orange's taken: green gets slot 1 and the first turn, orange slot 2.
        MultiPlayer_Snake game = startGame(R.id.player_one_avatar, R.id.player_four_avatar).get();
        assertEquals(2, game.selectedPlayerCount);
        assertEquals(null, game.bluePieceView);
        assertEquals(1, game.greenSlot);
        assertEquals("Bob", game.menuText.getText().toString());
        assertEquals(View.VISIBLE, game.firstBadge.getVisibility());
        assertEquals(2, game.orangeSlot);
        assertEquals(View.VISIBLE, game.secondBadge.getVisibility());
        assertEquals(3, game.whoseTurn);

        // A 5 moves no piece off the board; the turn passes between the two seated colours only.
        for (int turn : new int[]{4, 3, 4}) {
            roll(game, 5);
            assertEquals(turn, game.whoseTurn);
        }
        assertEquals(100, game.greenRemainingCells);
        assertEquals(-1, game.greenCell);
        assertEquals(game.getString(R.string.label_your_turn), game.footerText.getText().toString());
    }

    @Test
    public void fewerThanTwoSeatsAreRefused() {
        MultiPlayer_Snake game = Robolectric.buildActivity(MultiPlayer_Snake.class).setup().get();
        Dialog setup = ShadowDialog.getLatestDialog();
        setup.findViewById(R.id.player_two_avatar).performClick();
        setup.findViewById(R.id.dialog_confirm_button).performClick();
        assertEquals(game.getString(R.string.num_of_player_must), ShadowToast.getTextOfLatestToast());
        assertTrue(setup.isShowing());
        assertEquals(0, game.boardCells.size());
    }

    @Test
    public void aLeftGameResumesWithBoardSeatsNamesAndTurn() {
        ActivityController<MultiPlayer_Snake> first = startGame();
        MultiPlayer_Snake game = first.get();
        game.blueCell = 12;
        game.blueRemainingCells = 87;
        game.boardCells.get(12).label = "blue";
        game.whoseTurn = 3;
        first.pause().stop().destroy();

        MultiPlayer_Snake resumed = Robolectric.buildActivity(MultiPlayer_Snake.class).setup().get();
        idle(4500);
        assertEquals("Ann", resumed.player1Name);
        assertEquals("Bob", resumed.player2Name);
        assertTrue(resumed.isPlayingBlue && resumed.isPlayingGreen);
        assertFalse(resumed.isPlayingRed || resumed.isPlayingOrange);
        assertEquals(3, resumed.whoseTurn);
        assertEquals(12, resumed.blueCell);
        assertEquals(87, resumed.blueRemainingCells);
        assertEquals("blue", resumed.boardCells.get(12).label);
        assertEquals("ladder_31", resumed.boardCells.get(9).label);
        assertEquals(2, resumed.greenSlot);
        assertEquals("Bob", resumed.footerText.getText().toString());
        assertEquals((float) resumed.boardCells.get(12).x, resumed.bluePieceView.getTranslationX(), 0.5f);
    }
}
