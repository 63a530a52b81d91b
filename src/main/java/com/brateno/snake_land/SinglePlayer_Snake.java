/*
 * Runs a single-player snakes-and-ladders game between the player and one competitor side, each
 * owning one coloured token. setupBoard turns the measured screen into 100 BoardCell entries with
 * pixel offsets and labels ("null", a colour, "ladder_n" or "snake_n"), plus a parallel bombCells
 * list and one tap view per cell. A tapped token goes through moveTokenByDice to startMoveTimer,
 * whose timer task walks it step by step, and moveToken resolves what the landing cell holds.
 * detonateBomb, the item dialogs and setCellsEnabled add bombs, shield, hammer and golden dice on
 * top of that loop. saveGame and loadGame persist the labels, progress pairs, colours and flags in
 * preferences, and loadGame must read colours before setupBoard and cell labels after it.
 */
package com.brateno.snake_land;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;

import app.listeners.SinglePlayerDiceRunnable;
import app.listeners.BombPlaceClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.SnakeDelayedTask;
import app.listeners.SinglePlayerPositionRunnable;
import app.listeners.SinglePlayerPositionRunnable2;
import app.listeners.ActivityClickListener;
import app.listeners.SnakeTimerTask;
import app.listeners.SnakeDialogClickListener;
import listeners.SinglePlayerConfirmClickListener;
import app.listeners.SinglePlayerDialogClickListener;
import app.listeners.SinglePlayerRollClickListener;

import tyrantgit.explosionfield.ExplosionField;

public class SinglePlayer_Snake extends BaseActivity {


    /**
     * Set by checkboxClick, which clears all four colour flags before setting one, so at most one
     * colour is selected after a click. saveGame and loadGame keep them under the
     * "*_selected_snake_single" keys.
     */
    public boolean greenSelected;
    public boolean orangeSelected;
    /**
     * Bound by createPieceView from each piece's tag: the "dice" piece becomes diceView, and the
     * token tagged robotColor or playerColor becomes competitorView or playerView. moveToken and
     * detonateBomb slide these two views back to cell 0 when a side is captured.
     */
    public View diceView, competitorView, playerView;

    /**
     * The dice image inside diceView. animateDiceToHome enables it on the player's turn,
     * lockControls disables it, and switchTurn and moveTokenByDice reset its picture to dice_roll.
     */
    public ImageView diceImage;
    /**
     * The inner images of playerView and competitorView, bound in createPieceView.
     * updatePlayerIcons swaps their drawables between base, bright and shield versions.
     */
    public ImageView playerIcon, competitorIcon;
    /**
     * Checked by moveToken and detonateBomb, where it only ever spares the player's token. Saved
     * under "USING_SHIELD_snake_single" and also shown by the shield icon in updatePlayerIcons.
     */
    public boolean shieldActive;

    /**
     * Filled in onCreate with seven cheer strings; showMessage picks one at random whenever it
     * receives an empty message.
     */
    public String[] messages;
    /**
     * Shared by the roll-again dialog and the four item dialogs. Each opening replaces the
     * reference, so it always points at the most recently built one of them.
     */
    public Dialog dialog;


    /**
     * Colour names such as "blue" that tag the two tokens and are written into boardCells labels.
     * Every capture and turn check compares labels and tags against these two strings, so they
     * must differ.
     */
    public String robotColor;
    public String playerColor;
    public static final int DEFAULT_CODE = 0;


    /**
     * Created in onCreate and replaced for every move by startMoveTimer. onPause cancels it only
     * before a board exists.
     */
    public Timer moveTimer;
    /**
     * "0" stands for no winner; saveGame clears the saved-game flag when it differs from "0" while
     * noGameRunning is true.
     */
    public String winnerColor = ("0");
    public int diceFrameIndex = 0;
    /**
     * Counts bombs placed in this game. addBomb increments it only for new bombs, and saveGame
     * stores it under "counter_bomb_single".
     */
    public int bombCount = 0;
    /**
     * One view per bomb placed by addBomb; each view's tag equals that bomb's bombCells label.
     */
    public final ArrayList<View> bombViews = new ArrayList<>();

    /**
     * Cleared when the player's token enters the board in moveTokenByDice; saved under
     * "gift_snake_single". hammerActive makes updatePlayerIcons highlight the competitor's icon,
     * and usingBomb is saved and restored with the game.
     */
    public boolean giftAvailable = false;
    public boolean goldenDiceActive = false;
    public boolean hammerActive = false;
    public boolean usingBomb = false;
    public boolean redSelected;
    /**
     * Blue starts out selected, which is also the value loadGame falls back to when no saved flag
     * exists.
     */
    public boolean blueSelected = true;
    /**
     * Cell edge in pixels, zero until setupBoard runs. Every cell, token, bomb and dice size and
     * offset is derived from it.
     */
    public int cellEdge;

    /**
     * Moves one side's label in the board model from fromIndex to toIndex, then resolves what the
     * landing cell holds: nothing, a ladder or snake head, or the other side's token. Both indices
     * point into boardCells, 0..99. The mover's own slide to toIndex is not started here; only the
     * follow-up slides for a jump or a capture are. moverColor must be playerColor or
     * robotColor, since it is compared with both to pick which progress fields change.
     */
    public static void moveToken(int fromIndex, int toIndex, View tokenView, SinglePlayer_Snake game, String moverColor) {
        // An alias, not a copy: label writes below change game.boardCells directly.
        ArrayList<BoardCell> cells = game.boardCells;
        boolean targetEmpty;

        // A plain landing on an empty cell just moves the label. For example, with fromIndex 7 and
        // toIndex 8, cell 8 takes moverColor and cell 7 becomes "null". The progress pair is not
        // touched in this case.
        if (cells.get(toIndex).label.equals("null")) {
            cells.get(toIndex).label = moverColor;
            cells.get(fromIndex).label = "null";
            return;
        }

        // stepMillis doubles as the base animation time in milliseconds; every slide below
        // takes it plus 200.
        int animationDuration = game.stepMillis;
        // Slot 0 holds the mover's X slide to a jump target and slot 1 the captured token's X
        // slide to cell 0; each matching Y slide is started inline and not kept.
        ObjectAnimator[] slideAnimators = new ObjectAnimator[2];
        if (cells.get(toIndex).label.contains("snake_")) {

            // whoseTurn equals robotTurn on the competitor's turn (see switchTurn), so an
            // active shield cancels a snake only on the player's turn. Returning here leaves both
            // labels untouched: the mover stays recorded on fromIndex and the snake head keeps
            // its label.
            if (game.shieldActive && game.whoseTurn != game.robotTurn)
                return;

            // The label must be "snake_" followed by digits, otherwise parseInt throws
            // NumberFormatException. For "snake_14" the target is index 14.
            int snakeTarget = Integer.parseInt(cells.get(toIndex).label.replace("snake_", ""));

            // Each side keeps a pair: playerCell/playerRemainingCells for the player,
            // robotCell/robotRemainingCells for the competitor, with the second set to 99 minus the
            // first. Landing on index 14 gives 100 - (1 + 14) = 85.
            if (moverColor.equals(game.playerColor)) {
                game.playerRemainingCells = 100 - (1 + snakeTarget);
                game.playerCell = snakeTarget;
            } else {
                game.robotRemainingCells = 100 - (1 + snakeTarget);
                game.robotCell = snakeTarget;
            }

            // x and y hold pixel offsets, not grid indices, so the token slides straight
            // from its current translation to the destination cell.
            slideAnimators[0] = ObjectAnimator.ofFloat(tokenView, "translationX", tokenView.getTranslationX(), cells.get(snakeTarget).x);
            slideAnimators[0].setDuration(animationDuration + 200).start();
            ObjectAnimator.ofFloat(tokenView, "translationY", tokenView.getTranslationY(), cells.get(snakeTarget).y).setDuration(animationDuration + 200).start();

            // The source cell is emptied before the tail is examined. The mover is written onto
            // the tail only in the branches below.
            cells.get(fromIndex).label = "null";

            // A non-empty string makes showMessage show that text instead of a random cheer.
            game.showMessage(game.getString(R.string.snake));
            game.soundPool.play(game.snakeSoundId, game.volume, game.volume, 1, 0, 1f);
            // Decides between a free tail and a capture. Every snake tail and ladder top starts as
            // "null" in setupBoard, so only a token that has already moved there can occupy it.
            targetEmpty = cells.get(snakeTarget).label.equals("null");


            if (targetEmpty) {
                // The mover is recorded on the tail, and the method ends without a second slide.
                cells.get(snakeTarget).label = moverColor;
                return;

            } else if (cells.get(snakeTarget).label.equals(game.playerColor)) {

                // With the shield up, the player sitting on the tail is neither sent back nor
                // overwritten, and the method stops. At this point the source cell has already
                // been cleared.
                if (game.shieldActive)
                    return;
                // From here on tokenView is the captured player's view, which the slot 1 slide
                // below moves to cell 0.
                tokenView = game.playerView;

                // A captured side goes back to its entry state: cell 0 with 99 remaining, the same
                // pair moveTokenByDice sets on entry.
                game.playerCell = 0;
                game.playerRemainingCells = 99;

                // The mover takes over the tail. fromIndex is cleared a second time, which has no
                // further effect.
                cells.get(snakeTarget).label = moverColor;
                cells.get(fromIndex).label = "null";
                game.soundPool.play(game.removeDominoSoundId, game.volume, game.volume, 1, 0, 1f);

                // The capture count for the player is kept in memory and written at once under
                // "deleteOfYouSnake", the same key the ladder and direct-capture branches use.
                game.deletesOfYou += 1;
                game.preferencesEditor.putInt("deleteOfYouSnake", game.deletesOfYou).apply();

            } else if (cells.get(snakeTarget).label.equals(game.robotColor)) {

                // The competitor is captured. No shield check is made here, because the shield
                // only ever protects the player.
                tokenView = game.competitorView;

                game.robotCell = 0;
                game.robotRemainingCells = 99;

                cells.get(snakeTarget).label = moverColor;
                cells.get(fromIndex).label = "null";

                game.soundPool.play(game.clapsSoundId, game.volume, game.volume, 1, 0, 1f);
                // Mirrors deletesOfYou for the competitor, under the key
                // "deleteOfCompetitorSnake".
                game.deletesOfCompetitor += 1;
                game.preferencesEditor.putInt("deleteOfCompetitorSnake", game.deletesOfCompetitor).apply();
                // An empty message makes showMessage show a random cheer, burst particles and play
                // the claps sound again.
                game.showMessage("");
            }

            // In both capture cases tokenView now refers to the captured token's view, so this slide
            // moves the captured token to cell 0, not the mover.
            slideAnimators[1] = ObjectAnimator.ofFloat(tokenView, "translationX", tokenView.getTranslationX(), cells.get(0).x);
            slideAnimators[1].setDuration(animationDuration + 200).start();
            ObjectAnimator.ofFloat(tokenView, "translationY", tokenView.getTranslationY(), cells.get(0).y).setDuration(animationDuration + 200).start();

        } else if (cells.get(toIndex).label.contains("ladder_")) {

            // Parsed like the snake label: "ladder_31" sends the token to index 31. An active
            // shield only keeps the player from being captured at the top.
            int ladderTarget = Integer.parseInt(cells.get(toIndex).label.replace("ladder_", ""));

            // Same pair update as for a snake. A ladder from index 9 to 31 gives 100 - (1 + 31) =
            // 68 remaining.
            if (moverColor.equals(game.playerColor)) {
                game.playerRemainingCells = 100 - (1 + ladderTarget);
                game.playerCell = ladderTarget;
            } else {
                game.robotRemainingCells = 100 - (1 + ladderTarget);
                game.robotCell = ladderTarget;
            }

            // The mover slides from its current translation straight to the ladder top over
            // stepMillis + 200 ms.
            slideAnimators[0] = ObjectAnimator.ofFloat(tokenView, "translationX", tokenView.getTranslationX(), cells.get(ladderTarget).x);
            slideAnimators[0].setDuration(animationDuration + 200).start();
            ObjectAnimator.ofFloat(tokenView, "translationY", tokenView.getTranslationY(), cells.get(ladderTarget).y).setDuration(animationDuration + 200).start();

            // The bottom of the ladder is emptied; the ladder top receives the mover only when it
            // is free or after a capture.
            cells.get(fromIndex).label = "null";
            game.soundPool.play(game.ladderSoundId, game.volume, game.volume, 1, 0, 1f);

            game.showMessage(game.getString(R.string.ladder));
            // Same occupancy check as in the snake branch, this time at the ladder top.
            targetEmpty = cells.get(ladderTarget).label.equals("null");

            if (targetEmpty) {

                cells.get(ladderTarget).label = moverColor;
                return;

            } else if (cells.get(ladderTarget).label.equals(game.playerColor)) {
                // A shielded player at the ladder top is left as is and the method ends.
                if (game.shieldActive)
                    return;
                // tokenView now points at the captured player, so the slot 1 slide moves that
                // token home.
                tokenView = game.playerView;

                game.playerCell = 0;
                game.playerRemainingCells = 99;

                // The mover replaces the player's label at the ladder top. The sound plays before
                // fromIndex is cleared, an order that does not change any label.
                cells.get(ladderTarget).label = moverColor;
                game.soundPool.play(game.removeDominoSoundId, game.volume, game.volume, 1, 0, 1f);
                cells.get(fromIndex).label = "null";

                game.deletesOfYou += 1;
                game.preferencesEditor.putInt("deleteOfYouSnake", game.deletesOfYou).apply();
            } else if (cells.get(ladderTarget).label.equals(game.robotColor)) {
                // The player reaches the ladder top while the competitor stands there, so the
                // competitor goes back to cell 0.
                tokenView = game.competitorView;

                game.robotCell = 0;
                game.robotRemainingCells = 99;

                // The ladder top now holds the player's colour and the ladder bottom is "null".
                cells.get(ladderTarget).label = moverColor;
                cells.get(fromIndex).label = "null";

                game.soundPool.play(game.clapsSoundId, game.volume, game.volume, 1, 0, 1f);
                game.deletesOfCompetitor += 1;
                game.preferencesEditor.putInt("deleteOfCompetitorSnake", game.deletesOfCompetitor).apply();
                game.showMessage("");
            }

            // Slides the captured token's view back to cell 0 over stepMillis + 200 ms.
            slideAnimators[1] = ObjectAnimator.ofFloat(tokenView, "translationX", tokenView.getTranslationX(), cells.get(0).x);
            slideAnimators[1].setDuration(animationDuration + 200).start();
            ObjectAnimator.ofFloat(tokenView, "translationY", tokenView.getTranslationY(), cells.get(0).y).setDuration(animationDuration + 200).start();

        } else if (cells.get(toIndex).label.equals(game.playerColor)) {
            // Direct capture: the mover lands exactly on the player's token, which can only happen
            // while the competitor is moving. With the shield up, both labels stay unchanged and
            // nothing slides.
            if (game.shieldActive)
                return;
            // The captured player is the view that is moved, not the mover. The mover's progress
            // pair is not changed in this branch.
            tokenView = game.playerView;

            game.playerCell = 0;
            game.playerRemainingCells = 99;

            // The landing cell's label now names the mover.
            cells.get(toIndex).label = moverColor;
            game.soundPool.play(game.removeDominoSoundId, game.volume, game.volume, 1, 0, 1f);

            // Sends the captured player token back to cell 0.
            slideAnimators[1] = ObjectAnimator.ofFloat(tokenView, "translationX", tokenView.getTranslationX(), cells.get(0).x);
            slideAnimators[1].setDuration(animationDuration + 200).start();
            ObjectAnimator.ofFloat(tokenView, "translationY", tokenView.getTranslationY(), cells.get(0).y).setDuration(animationDuration + 200).start();

            // The source cell is cleared last; only labels change here, so the order has no
            // visible effect.
            cells.get(fromIndex).label = "null";
            game.deletesOfYou += 1;
            game.preferencesEditor.putInt("deleteOfYouSnake", game.deletesOfYou).apply();

        } else if (cells.get(toIndex).label.equals(game.robotColor)) {
            // Direct capture by the player: the competitor's token goes home with no shield check.
            tokenView = game.competitorView;

            game.robotCell = 0;
            game.robotRemainingCells = 99;

            // The landing cell takes the player's colour.
            cells.get(toIndex).label = moverColor;
            game.soundPool.play(game.clapsSoundId, game.volume, game.volume, 1, 0, 1f);

            slideAnimators[1] = ObjectAnimator.ofFloat(tokenView, "translationX", tokenView.getTranslationX(), cells.get(0).x);
            slideAnimators[1].setDuration(animationDuration + 200).start();
            ObjectAnimator.ofFloat(tokenView, "translationY", tokenView.getTranslationY(), cells.get(0).y).setDuration(animationDuration + 200).start();

            cells.get(fromIndex).label = "null";
            // Cheer and counter come after the labels are updated; the empty message also plays
            // claps a second time.
            game.showMessage("");
            game.deletesOfCompetitor += 1;
            game.preferencesEditor.putInt("deleteOfCompetitorSnake", game.deletesOfCompetitor).apply();
        }
    }

    /**
     * Sets off the bomb stored on cell s. createCellView fills bombCells in the same order as
     * boardCells, so s names the same cell in both lists. If the bombCells label lacks "bomb_",
     * nothing happens and no sound plays.
     */
    public final void detonateBomb(int cellIndex) {
        // Only labels containing "bomb_" count as a bomb. Other labels ("null" after a detonation,
        // for example) make the method return before any sound or view change.
        if (!bombCells.get(cellIndex).label.contains("bomb_")) return;


        // The explosion sound plays even when no token stands on the cell.
        soundPool.play(explosionSoundId, volume, volume, 1, 0, 1f);
        // The label is copied before the cell is reset to "null", so the loop below can still
        // match view tags against it.
        String bombLabel = bombCells.get(cellIndex).label;
        bombCells.get(cellIndex).label = "null";


        // Each bomb view whose tag equals the label is exploded and removed from rootLayout, so
        // duplicate tags are all cleared.
        for (int i = 0; i < bombViews.size(); i++) {
            View bombView = bombViews.get(i);
            if (!bombView.getTag().toString().equals(bombLabel)) continue;

            // shatter the bomb view and take it off the board
            explosionField.explode(bombView);
            rootLayout.removeView(bombView);
        }


        // Whose token stands on the bomb is read from boardCells, not bombCells. On an empty cell
        // the bomb is simply removed.
        boolean isPlayerCell = boardCells.get(cellIndex).label.equals(playerColor);
        // Neither colour on the cell (an empty cell or a ladder or snake label) leaves the board
        // untouched apart from the bomb itself.
        if (!isPlayerCell) {// bomb for computer
            if (boardCells.get(cellIndex).label.equals(robotColor)) {
                // The competitor is sent home with the same 0/99 pair used for any capture.
                View view = competitorView;
                robotCell = 0;
                robotRemainingCells = 99;
                // Slides from the view's current translation to cell 0 over stepMillis + 200 ms,
                // matching the timing in moveToken.
                ObjectAnimator move1 = ObjectAnimator.ofFloat(view, "translationX",
                        view.getTranslationX(), boardCells.get(0).x)
                        .setDuration(stepMillis + 200);
                move1.start();
                ObjectAnimator move2 = ObjectAnimator.ofFloat(view, "translationY",
                        view.getTranslationY(), boardCells.get(0).y)
                        .setDuration(stepMillis + 200);
                move2.start();
                // The cell stops naming the competitor; its token now stands on cell 0 with no
                // label written there.
                boardCells.get(cellIndex).label = "null";
                showMessage(getString(R.string.bomb));
                // Stored under the same "deleteOfCompetitorSnake" key as captures in moveToken.
                deletesOfCompetitor++;
                preferencesEditor.putInt("deleteOfCompetitorSnake", deletesOfCompetitor).apply();
            }
        } else {// bomb for You
            // With the shield up, the player stays put and the cell's boardCells label is left as
            // it is.
            if (!shieldActive) {
                // Counted before the slide. The key matches the player captures in moveToken.
                deletesOfYou++;
                preferencesEditor.putInt("deleteOfYouSnake", deletesOfYou).apply();
                View view = playerView;
                playerCell = 0;
                playerRemainingCells = 99;
                ObjectAnimator move1 = ObjectAnimator.ofFloat(view, "translationX",
                        view.getTranslationX(), boardCells.get(0).x)
                        .setDuration(stepMillis + 200);
                move1.start();
                ObjectAnimator move2 = ObjectAnimator.ofFloat(view, "translationY",
                        view.getTranslationY(), boardCells.get(0).y)
                        .setDuration(stepMillis + 200);
                move2.start();
                // Clears the player's colour from the bombed cell, mirroring the competitor
                // branch.
                boardCells.get(cellIndex).label = "null";
                showMessage(getString(R.string.bomb));
            }
        }
    }

    /**
     * Builds the board from rootLayout's measured size, so it must run after layout; before that
     * getWidth() returns 0 and every cell collapses onto one point. boardCells, bombCells (through
     * createCellView), cellViews and the colour lists are appended to, not cleared, so the
     * indices 0..99 hold only if they start out empty.
     */
    public final void setupBoard() {

        // Picks the board artwork by theme; a value outside 0..4 leaves boardImage's background as
        // it was.
        switch (theme) {
            case 0:
                boardImage.setBackgroundResource(R.drawable.board_snake_spring);
                break;
            case 1:
                boardImage.setBackgroundResource(R.drawable.board_snake_summer);
                break;
            case 2:
                boardImage.setBackgroundResource(R.drawable.board_snake_fall);
                break;
            case 3:
                boardImage.setBackgroundResource(R.drawable.board_snake_winter_2);
                break;
            case 4:
                boardImage.setBackgroundResource(R.drawable.board_snake_classic);
                break;
        }
        // From here on saveGame may mark the game as saved, rollCompetitorDice stops returning
        // early, and handleBack opens the exit dialog instead of finishing.
        canSaveGame = true;
        noGameRunning = false;
        // cellEdge serves as the cell edge in pixels: a tenth of the width, which gives a 10 x
        // 10 square board centred vertically. At 1080 x 1920, cells are 108 px, boardTop = (1920 -
        // 1080) / 2 = 420 and boardBottom = 1500.
        viewWidth = rootLayout.getWidth();
        // Both sizes are kept in fields because animateDiceToHome, showScorePanels and the token
        // start positions reuse them later.
        viewHeight = rootLayout.getHeight();
        cellEdge = viewWidth / 10;

        boardTop = (viewHeight - viewWidth) / 2;
        boardBottom = (viewHeight + viewWidth) / 2;

//      Score Panels
        if (helpEnabled == 1) showScorePanels();

        // The height viewHeight - 2 * boardTop equals viewWidth, so the board image is a square.
        // At 1080 x 1920 it is 1920 - 840 = 1080 on each side.
        RelativeLayout.LayoutParams logoParams =
                new RelativeLayout.LayoutParams(viewWidth, viewHeight - boardTop * 2);
        logoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        boardImage.setLayoutParams(logoParams);

        // Dice Token
        RelativeLayout.LayoutParams diceParams =
                new RelativeLayout.LayoutParams((int) (1.4 * cellEdge), (int) (1.4 * cellEdge));
        // The dice view is 1.4 cells square and centred on the screen. Its "dice" tag makes
        // createPieceView keep it as diceView/diceImage.
        View dice = createPieceView(viewWidth / 2 - (int) (1.4 * cellEdge) / 2, viewHeight / 2 - (int) (1.4 * cellEdge) / 2, "dice_roll", "dice");
        // The dice is added before the cells, so later views draw above it until something calls
        // bringToFront on it.
        rootLayout.addView(dice, diceParams);

        // 100 cells in a zigzag from the bottom-left corner; "ladder_n" and "snake_n" send a token to cell index n
        boardCells.add(new BoardCell(0, cellEdge * 9 + boardTop, "circle_white", "null"));
        // Index 1 starts the bottom row, which runs left to right, and each cell sits one cellEdge
        // to the right of the one before.
        boardCells.add(new BoardCell(cellEdge, cellEdge * 9 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 2, cellEdge * 9 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 3, cellEdge * 9 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 4, cellEdge * 9 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 5, cellEdge * 9 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 6, cellEdge * 9 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 7, cellEdge * 9 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 8, cellEdge * 9 + boardTop, "circle_white", "null"));
        // Index 9 is the last cell of the bottom row and the first ladder, leading to index 31.
        boardCells.add(new BoardCell(cellEdge * 9, cellEdge * 9 + boardTop, "circle_white", "ladder_31"));
        // Index 10 begins the second row in the right column; this row runs right to left.
        boardCells.add(new BoardCell(cellEdge * 9, cellEdge * 8 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 8, cellEdge * 8 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 7, cellEdge * 8 + boardTop, "circle_white", "null"));
        // Index 13 holds a ladder up to index 53.
        boardCells.add(new BoardCell(cellEdge * 6, cellEdge * 8 + boardTop, "circle_white", "ladder_53"));
        boardCells.add(new BoardCell(cellEdge * 5, cellEdge * 8 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 4, cellEdge * 8 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 3, cellEdge * 8 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 2, cellEdge * 8 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge, cellEdge * 8 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(0, cellEdge * 8 + boardTop, "circle_white", "null"));
        // Index 20 starts the third row at the left edge, running left to right again; rows keep
        // alternating this way up to the top.
        boardCells.add(new BoardCell(0, cellEdge * 7 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge, cellEdge * 7 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 2, cellEdge * 7 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 3, cellEdge * 7 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 4, cellEdge * 7 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 5, cellEdge * 7 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 6, cellEdge * 7 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 7, cellEdge * 7 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 8, cellEdge * 7 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 9, cellEdge * 7 + boardTop, "circle_white", "null"));
        // Index 30 starts the fourth row at the right. Index 31, the top of the first ladder, is
        // the cell just after it.
        boardCells.add(new BoardCell(cellEdge * 9, cellEdge * 6 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 8, cellEdge * 6 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 7, cellEdge * 6 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 6, cellEdge * 6 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 5, cellEdge * 6 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 4, cellEdge * 6 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 3, cellEdge * 6 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 2, cellEdge * 6 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge, cellEdge * 6 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(0, cellEdge * 6 + boardTop, "circle_white", "null"));
        // Index 40 starts the fifth row at the left, at y = 5 * cellEdge + boardTop (960 in the
        // 1080 x 1920 example).
        boardCells.add(new BoardCell(0, cellEdge * 5 + boardTop, "circle_white", "null"));
        // Index 41 is a snake head back down to index 14.
        boardCells.add(new BoardCell(cellEdge, cellEdge * 5 + boardTop, "circle_white", "snake_14"));
        // Index 42 holds a ladder up to index 64.
        boardCells.add(new BoardCell(cellEdge * 2, cellEdge * 5 + boardTop, "circle_white", "ladder_64"));
        boardCells.add(new BoardCell(cellEdge * 3, cellEdge * 5 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 4, cellEdge * 5 + boardTop, "circle_white", "null"));
        // Index 45 is a snake head down to index 5, at (540, 960) in the 1080 x 1920 example.
        boardCells.add(new BoardCell(cellEdge * 5, cellEdge * 5 + boardTop, "circle_white", "snake_5"));
        boardCells.add(new BoardCell(cellEdge * 6, cellEdge * 5 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 7, cellEdge * 5 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 8, cellEdge * 5 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 9, cellEdge * 5 + boardTop, "circle_white", "null"));
        // Index 50 starts the sixth row at the right edge.
        boardCells.add(new BoardCell(cellEdge * 9, cellEdge * 4 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 8, cellEdge * 4 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 7, cellEdge * 4 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 6, cellEdge * 4 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 5, cellEdge * 4 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 4, cellEdge * 4 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 3, cellEdge * 4 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 2, cellEdge * 4 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge, cellEdge * 4 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(0, cellEdge * 4 + boardTop, "circle_white", "null"));
        // Index 60 starts the seventh row and is a ladder up to index 80.
        boardCells.add(new BoardCell(0, cellEdge * 3 + boardTop, "circle_white", "ladder_80"));
        boardCells.add(new BoardCell(cellEdge, cellEdge * 3 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 2, cellEdge * 3 + boardTop, "circle_white", "null"));
        // Index 63 is a snake head down to index 57.
        boardCells.add(new BoardCell(cellEdge * 3, cellEdge * 3 + boardTop, "circle_white", "snake_57"));
        boardCells.add(new BoardCell(cellEdge * 4, cellEdge * 3 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 5, cellEdge * 3 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 6, cellEdge * 3 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 7, cellEdge * 3 + boardTop, "circle_white", "null"));
        // Index 68 is a snake head down to index 27.
        boardCells.add(new BoardCell(cellEdge * 8, cellEdge * 3 + boardTop, "circle_white", "snake_27"));
        boardCells.add(new BoardCell(cellEdge * 9, cellEdge * 3 + boardTop, "circle_white", "null"));
        // Index 70 starts the eighth row at the right.
        boardCells.add(new BoardCell(cellEdge * 9, cellEdge * 2 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 8, cellEdge * 2 + boardTop, "circle_white", "null"));
        // Index 72 holds a ladder up to index 90.
        boardCells.add(new BoardCell(cellEdge * 7, cellEdge * 2 + boardTop, "circle_white", "ladder_90"));
        boardCells.add(new BoardCell(cellEdge * 6, cellEdge * 2 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 5, cellEdge * 2 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 4, cellEdge * 2 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 3, cellEdge * 2 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 2, cellEdge * 2 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge, cellEdge * 2 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(0, cellEdge * 2 + boardTop, "circle_white", "null"));
        // Index 80, the top of the ladder from 60, starts the ninth row at the left.
        boardCells.add(new BoardCell(0, cellEdge + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge, cellEdge + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 2, cellEdge + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 3, cellEdge + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 4, cellEdge + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 5, cellEdge + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 6, cellEdge + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 7, cellEdge + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 8, cellEdge + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 9, cellEdge + boardTop, "circle_white", "null"));
        // Index 90 starts the top row at the right edge, at y = boardTop.
        boardCells.add(new BoardCell(cellEdge * 9, cellEdge * 0 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 8, cellEdge * 0 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 7, cellEdge * 0 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 6, cellEdge * 0 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 5, cellEdge * 0 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 4, cellEdge * 0 + boardTop, "circle_white", "null"));
        boardCells.add(new BoardCell(cellEdge * 3, cellEdge * 0 + boardTop, "circle_white", "null"));
        // Index 97 is a snake head down to index 74.
        boardCells.add(new BoardCell(cellEdge * 2, cellEdge * 0 + boardTop, "circle_white", "snake_74"));
        boardCells.add(new BoardCell(cellEdge, cellEdge * 0 + boardTop, "circle_white", "null"));
        // Index 99 is the top-left corner, where the coins piece is placed further down.
        boardCells.add(new BoardCell(0, cellEdge * 0 + boardTop, "circle_white", "null"));

        // Each view's tag is the cell's initial label and is not updated when loadGame later
        // restores labels. cellViews gets one view per cell in index order, which setCellsEnabled
        // relies on.
        for (int i = 0; i < boardCells.size(); i++) {
            // Each cell view is one cellEdge square.
            RelativeLayout.LayoutParams cellParams =
                    new RelativeLayout.LayoutParams(cellEdge, cellEdge);
            // createCellView also appends one "null" entry to bombCells per call, so after this
            // loop both lists hold 100 entries with matching indices.
            View cellView = createCellView(i, boardCells.get(i).x, boardCells.get(i).y, boardCells.get(i).label);
            rootLayout.addView(cellView, cellParams);
            // The tag on the outer view is separate from the image tag that createCellView sets to
            // the same label.
            cellView.setTag(boardCells.get(i).label);
            // cellViews index i matches boardCells index i, which the excluded cases in
            // setCellsEnabled depend on.
            cellViews.add(cellView);
        }

        RelativeLayout.LayoutParams coinsParams =
                new RelativeLayout.LayoutParams(cellEdge, cellEdge);
        // The coins piece sits on cell 99, nudged left by a twelfth of a cell: 108 / 12 = 9 px at
        // 1080 wide, which puts it at x = -9.
        View coinsView = createPieceView(boardCells.get(99).x - cellEdge / 12, boardCells.get(99).y, "coins", "coins");
        rootLayout.addView(coinsView, coinsParams);

        // Each enabled colour gets one token at the centre of the screen. The token is labelled
        // robotColor if that colour belongs to the competitor and playerColor otherwise, and
        // createPieceView binds competitorView or playerView from that label. The key names the
        // drawable; the label names the side.
        if (isPlayingBlue) {
            // The blue token's start entry is appended, not assigned, so any earlier entries in
            // the list get a token view too.
            ArrayList<BoardCell> ladderCells = this.ladderCells;
            // The token starts at the screen centre: (540 - 54, 960 - 54) = (486, 906) at 1080 x
            // 1920.
            if (robotColor.equals("blue"))
                ladderCells.add(new BoardCell(viewWidth / 2 - cellEdge / 2, viewHeight / 2 - cellEdge / 2, "blue_domino_1", robotColor));
            else
                ladderCells.add(new BoardCell(viewWidth / 2 - cellEdge / 2, viewHeight / 2 - cellEdge / 2, "blue_domino_1", playerColor));
            for (int i = 0; i < ladderCells.size(); i++) {
                RelativeLayout.LayoutParams tokenParams = new RelativeLayout.LayoutParams(cellEdge, cellEdge);
                String key = ladderCells.get(i).imageName;
                View tokenView = createPieceView(ladderCells.get(i).x, ladderCells.get(i).y, key, ladderCells.get(i).label);
                rootLayout.addView(tokenView, tokenParams);
                tokenView.setTag(ladderCells.get(i).label);
                // tokenViews collects every token view, which setCellsEnabled and the disable loop
                // at the end of this method walk through.
                tokenViews.add(tokenView);

                // The token runnables fire at 1500 ms, before the SinglePlayerDiceRunnable posted at
                // 1600 ms at the end of this method. All of them go through Handlers on the
                // current thread's looper, which runs them in time order.
                new Handler().postDelayed(new SinglePlayerPositionRunnable(this, tokenView, 0), 1500);
            }
        }
        if (isPlayingRed) {
            // Same steps as for blue, with this.diceCells as the start list and red_domino_1 as
            // the drawable.
            ArrayList<BoardCell> diceCells = this.diceCells;
            if (robotColor.equals("red"))
                diceCells.add(new BoardCell(viewWidth / 2 - cellEdge / 2, viewHeight / 2 - cellEdge / 2, "red_domino_1", robotColor));
            else
                diceCells.add(new BoardCell(viewWidth / 2 - cellEdge / 2, viewHeight / 2 - cellEdge / 2, "red_domino_1", playerColor));
            for (int i = 0; i < diceCells.size(); i++) {
                RelativeLayout.LayoutParams tokenParams = new RelativeLayout.LayoutParams(cellEdge, cellEdge);
                String key = diceCells.get(i).imageName;
                View tokenView = createPieceView(diceCells.get(i).x, diceCells.get(i).y, key, diceCells.get(i).label);
                rootLayout.addView(tokenView, tokenParams);
                tokenView.setTag(diceCells.get(i).label);
                tokenViews.add(tokenView);
                // Red uses SinglePlayerPositionRunnable2 with argument 0; green uses
                // SinglePlayerPositionRunnable with 1 and orange SinglePlayerPositionRunnable2
                // with 1. Each pairing is tied to the colour here, whichever side owns it.
                new Handler().postDelayed(new SinglePlayerPositionRunnable2(this, tokenView, 0), 1500);
            }
        }
        if (isPlayingGreen) {

            // Same steps for green, with this.trapCells as the start list.
            ArrayList<BoardCell> trapCells = this.trapCells;
            if (robotColor.equals("green"))
                trapCells.add(new BoardCell(viewWidth / 2 - cellEdge / 2, viewHeight / 2 - cellEdge / 2, "green_domino_1", robotColor));
            else
                trapCells.add(new BoardCell(viewWidth / 2 - cellEdge / 2, viewHeight / 2 - cellEdge / 2, "green_domino_1", playerColor));
            for (int i = 0; i < trapCells.size(); i++) {
                RelativeLayout.LayoutParams tokenParams = new RelativeLayout.LayoutParams(cellEdge, cellEdge);
                String key = trapCells.get(i).imageName;
                View tokenView = createPieceView(trapCells.get(i).x, trapCells.get(i).y, key, trapCells.get(i).label);
                rootLayout.addView(tokenView, tokenParams);
                tokenView.setTag(trapCells.get(i).label);
                tokenViews.add(tokenView);
                new Handler().postDelayed(new SinglePlayerPositionRunnable(this, tokenView, 1), 1500);
            }
        }

        if (isPlayingOrange) {

            // Same steps for orange, with this.gemCells as the start list.
            ArrayList<BoardCell> gemCells = this.gemCells;
            if (robotColor.equals("orange"))
                gemCells.add(new BoardCell(viewWidth / 2 - cellEdge / 2, viewHeight / 2 - cellEdge / 2, "orange_domino_1", robotColor));
            else
                gemCells.add(new BoardCell(viewWidth / 2 - cellEdge / 2, viewHeight / 2 - cellEdge / 2, "orange_domino_1", playerColor));
            for (int i = 0; i < gemCells.size(); i++) {
                RelativeLayout.LayoutParams tokenParams = new RelativeLayout.LayoutParams(cellEdge, cellEdge);
                String key = gemCells.get(i).imageName;
                View tokenView = createPieceView(gemCells.get(i).x, gemCells.get(i).y, key, gemCells.get(i).label);
                rootLayout.addView(tokenView, tokenParams);
                tokenView.setTag(gemCells.get(i).label);
                tokenViews.add(tokenView);
                new Handler().postDelayed(new SinglePlayerPositionRunnable2(this, tokenView, 1), 1500);
            }
        }
        // Tokens wait for the first roll, which enables them (a tap with no roll would walk off the board).
        for (View tile : tokenViews) tile.findViewById(R.id.img_main).setEnabled(false);
        // The "ready" text is shown through showMessage's bounce and zoom-out animation.
        showMessage(getString(R.string.ready));
        // SinglePlayerDiceRunnable(1) runs 100 ms after the token runnables posted above.
        new Handler().postDelayed(new SinglePlayerDiceRunnable(this, 1), 1600);
    }

    /**
     * Turns a finished roll (diceValue) into a move for the side whose token was tapped, chosen
     * by the image tag. It is synchronized like the other turn methods, so two of them never run
     * at once on this activity.
     */
    public final synchronized void moveTokenByDice(View tokenView, ImageView tokenImage) {
        // Brought to front so the moving token draws above the cells, bombs and the other token.
        tokenView.bringToFront();
        // The ImageView tag, set by createPieceView, decides the side; a tag matching neither
        // colour makes the tap do nothing.
        if (tokenImage.getTag().equals(robotColor)) {
            // A remaining count of 100 together with a roll of 6 puts the token on cell 0. The
            // player then gets the dice back enabled, with diceValue reset and giftAvailable cleared;
            // on the competitor's side the turn goes on through rollCompetitorDice.
            if (diceValue == 6) {
                // Only a token that has not yet entered has 100 remaining, because entering and
                // every capture set it to 99.
                if (robotRemainingCells == 100) {
                    ObjectAnimator.ofFloat(tokenView, "translationX", tokenView.getTranslationX(), boardCells.get(0).x).setDuration(stepMillis + 100).start();
                    ObjectAnimator moveY2 = ObjectAnimator.ofFloat(tokenView, "translationY", tokenView.getTranslationY(), boardCells.get(0).y);
                    moveY2.setDuration(stepMillis + 100).start();
                    robotCell = 0;
                    robotRemainingCells = 99;
                    // After entering, rollCompetitorDice starts another competitor roll at once.
                    rollCompetitorDice();
                } else {
                    // The walk target is the roll added to the current cell. For example,
                    // robotCell 40 and a 5 give 45, the snake head at index 45.
                    startMoveTimer(diceValue + robotCell, tokenView, robotColor);
                }
            } else {
                startMoveTimer(diceValue + robotCell, tokenView, robotColor);
            }
        } else if (tokenImage.getTag().equals(playerColor)) {
            if (diceValue == 6) {
                if (playerRemainingCells == 100) {
                    ObjectAnimator.ofFloat(tokenView, "translationX", tokenView.getTranslationX(), boardCells.get(0).x).setDuration(stepMillis + 100).start();
                    ObjectAnimator moveY2 = ObjectAnimator.ofFloat(tokenView, "translationY", tokenView.getTranslationY(), boardCells.get(0).y);
                    moveY2.setDuration(stepMillis + 100).start();
                    // The player keeps the turn: the dice is re-enabled, reset to its blank image
                    // and diceValue goes back to 0 for a fresh roll.
                    diceImage.setEnabled(true);
                    diceValue = 0;
                    giftAvailable = false;
                    diceImage.setImageResource(R.drawable.dice_roll);
                    playerCell = 0;
                    playerRemainingCells = 99;
                } else {
                    // A 6 on a token already on the board moves it like any other roll.
                    startMoveTimer(diceValue + playerCell, tokenView, playerColor);
                }
            } else {
                startMoveTimer(diceValue + playerCell, tokenView, playerColor);
            }
        }
    }

    /**
     * Restores a single-player game from preferences. Colours and flags are read before
     * setupBoard, which uses them to place the tokens. Cell labels must be read after it, because
     * setupBoard fills boardCells with fresh default labels that the saved ones have to overwrite.
     * The progress pairs are also restored after setupBoard.
     */
    public final void loadGame() {
        // The key names, not the field names, tie these flags to colours: "isPlayingBlue" fills
        // isPlayingBlue, red fills isPlayingRed, green isPlayingGreen and orange isPlayingOrange, matching the
        // token each flag builds in setupBoard. saveGame writes the same pairs, so a rename has to
        // be made in both.
        isPlayingBlue = preferences.getBoolean("isPlayingBlue_snake_single", isPlayingBlue);
        isPlayingRed = preferences.getBoolean("isPlayingRed_snake_single", isPlayingRed);
        isPlayingGreen = preferences.getBoolean("isPlayingGreen_snake_single", isPlayingGreen);
        isPlayingOrange = preferences.getBoolean("isPlayingOrange_snake_single", isPlayingOrange);

        // Each default is the field's current value, so a missing key keeps whatever the activity
        // already holds.
        blueSelected = preferences.getBoolean("blue_selected_snake_single", blueSelected);
        redSelected = preferences.getBoolean("red_selected_snake_single", redSelected);
        greenSelected = preferences.getBoolean("green_selected_snake_single", greenSelected);
        orangeSelected = preferences.getBoolean("orange_selected_snake_single", orangeSelected);

        giftAvailable = preferences.getBoolean("gift_snake_single", giftAvailable);
        // Restored before setupBoard and animateDiceToHome, which both depend on whose turn it is.
        whoseTurn = preferences.getInt("turn_snake_single", whoseTurn);

        // The colours must be in place before setupBoard, because createPieceView binds playerView
        // and competitorView by comparing each token's tag with them.
        robotColor = preferences.getString("ROBOT_snake_single", robotColor);
        playerColor = preferences.getString("Player_snake_single", playerColor);

        // robotTurn is read back as well so that whoseTurn keeps matching it in switchTurn and
        // animateDiceToHome.
        robotTurn = preferences.getInt("ROBOT_TURN_snake_single", robotTurn);

        // The "gameStart_<colour>" keys follow the same pattern and land in slot1Taken, slot2Taken,
        // slot3Taken and slot4Taken, in that order.
        slot1Taken = preferences.getBoolean("gameStart_blue_snake_single", slot1Taken);
        // Red, green and orange fill slot2Taken, slot3Taken and slot4Taken; saveGame writes the
        // same pairs.
        slot2Taken = preferences.getBoolean("gameStart_red_snake_single", slot2Taken);
        slot3Taken = preferences.getBoolean("gameStart_green_snake_single", slot3Taken);
        slot4Taken = preferences.getBoolean("gameStart_orange_snake_single", slot4Taken);


        // setupBoard reads rootLayout's size, so loadGame has to run after the layout has been
        // measured.
        setupBoard();
        // animateDiceToHome reads whoseTurn, restored above, to choose the side of the board for
        // the dice.
        animateDiceToHome();
        // setupBoard does not touch the progress pairs, so they can be read after it; each pair
        // should satisfy remaining = 99 - cell once a token is on the board.
        playerCell = preferences.getInt("home_player_snake_single", playerCell);
        playerRemainingCells = preferences.getInt("remain_cell_player_snake_single", playerRemainingCells);

        robotCell = preferences.getInt("home_robot_snake_single", robotCell);
        robotRemainingCells = preferences.getInt("remain_cell_robot_snake_single", robotRemainingCells);

        // Bomb and shield state come back as saved; bomb views are rebuilt further below.
        usingBomb = preferences.getBoolean("USING_BOMB_single", usingBomb);
        bombCount = preferences.getInt("counter_bomb_single", bombCount);

        shieldActive = preferences.getBoolean("USING_SHIELD_snake_single", shieldActive);
        shieldRollCount = preferences.getInt("counter_shield_snake_single", shieldRollCount);


        // A missing key yields "0". saveGame ends every label with "-", and split drops the
        // trailing empty string, so a full save gives exactly 100 parts: "null-ladder_31-" splits
        // into two.
        String savedCells = preferences.getString("str_xy_list_snake_single", "0");
        String[] savedCellLabels = savedCells.split("-");

        // The saved array must hold at least as many labels as boardCells has entries; saveGame
        // writes one per cell.
        for (int i = 0; i < boardCells.size(); i++) {
            boardCells.get(i).label = (savedCellLabels[i]);
        }

        // Bomb labels use the same format and the same index rule against bombCells, which
        // setupBoard has filled with one entry per cell.
        String savedBombs = preferences.getString("str_xy_bomb_list_single", "0");
        String[] savedBombLabels = savedBombs.split("-");

        // Overwrites the "null" entries that createCellView appended with the saved bomb labels.
        for (int i = 0; i < bombCells.size(); i++) {
            bombCells.get(i).label = (savedBombLabels[i]);
        }


        // Rebuilds a view for each stored bomb at its cell's pixel offsets. restored = true keeps
        // bombCount at the value read above.
        for (int i = 0; i < bombCells.size(); i++) {
            if (bombCells.get(i).label.contains("bomb_")) {
                addBomb(bombCells.get(i).x, bombCells.get(i).y, bombCells.get(i).label, true);
            }
        }

        // A progress dialog opens only if none is already open, which avoids stacking a second one
        // over the one onCreate shows.
        if (progressDialog == null) showProgressDialog(getString(R.string.resuming_game));
        // SinglePlayerDiceRunnable(0) runs 2500 ms later, after the token runnables that
        // setupBoard posted at 1500 ms.
        new Handler().postDelayed(new SinglePlayerDiceRunnable(this, 0), 2500);
    }

    /**
     * Writes every field that loadGame reads, under the same keys, with one apply per put. The
     * cell labels are written last, as "-"-joined strings.
     */
    public final void saveGame() {
        // Progress pairs for both sides; loadGame reads them back after setupBoard.
        preferencesEditor.putInt("home_player_snake_single", playerCell).apply();
        preferencesEditor.putInt("remain_cell_player_snake_single", playerRemainingCells).apply();
        preferencesEditor.putInt("home_robot_snake_single", robotCell).apply();
        preferencesEditor.putInt("remain_cell_robot_snake_single", robotRemainingCells).apply();

        preferencesEditor.putBoolean("isPlayingBlue_snake_single", isPlayingBlue).apply();
        preferencesEditor.putBoolean("isPlayingRed_snake_single", isPlayingRed).apply();
        preferencesEditor.putBoolean("isPlayingGreen_snake_single", isPlayingGreen).apply();
        preferencesEditor.putBoolean("isPlayingOrange_snake_single", isPlayingOrange).apply();

        // The slot flags go under "gameStart_<colour>" keys, in the order blue, red, green,
        // orange.
        preferencesEditor.putBoolean("gameStart_blue_snake_single", slot1Taken).apply();
        preferencesEditor.putBoolean("gameStart_red_snake_single", slot2Taken).apply();
        preferencesEditor.putBoolean("gameStart_green_snake_single", slot3Taken).apply();
        preferencesEditor.putBoolean("gameStart_orange_snake_single", slot4Taken).apply();

        preferencesEditor.putBoolean("blue_selected_snake_single", blueSelected).apply();
        preferencesEditor.putBoolean("red_selected_snake_single", redSelected).apply();
        preferencesEditor.putBoolean("green_selected_snake_single", greenSelected).apply();
        preferencesEditor.putBoolean("orange_selected_snake_single", orangeSelected).apply();

        preferencesEditor.putBoolean("gift_snake_single", giftAvailable).apply();
        preferencesEditor.putInt("turn_snake_single", whoseTurn).apply();

        // Colour names are stored as plain strings and compared back with equals after loading.
        preferencesEditor.putString("ROBOT_snake_single", robotColor).apply();
        preferencesEditor.putString("Player_snake_single", playerColor).apply();


        preferencesEditor.putInt("ROBOT_TURN_snake_single", robotTurn).apply();

        preferencesEditor.putBoolean("USING_BOMB_single", usingBomb).apply();
        preferencesEditor.putInt("counter_bomb_single", bombCount).apply();

        preferencesEditor.putInt("counter_shield_snake_single", shieldRollCount).apply();
        preferencesEditor.putBoolean("USING_SHIELD_snake_single", shieldActive).apply();

        // Marked as saved first, then cleared by any of three cases: a winnerColor other than "0"
        // while noGameRunning is still true; canSaveGame false (showCharacterPicker clears it and only
        // setupBoard sets it); or both remaining counts at 0.
        preferencesEditor.putBoolean("isSaveGame_singlePlayerSnake", true).apply();

        // Each of these checks can only turn the flag from true to false; none of them turns it
        // back on.
        if (!winnerColor.equals("0") && noGameRunning) {
            preferencesEditor.putBoolean("isSaveGame_singlePlayerSnake", false).apply();
        }
        if (!canSaveGame) {
            preferencesEditor.putBoolean("isSaveGame_singlePlayerSnake", false).apply();
        }
        // Both remaining counts at 0 also count as a game with nothing left to resume.
        if (playerRemainingCells == 0 && robotRemainingCells == 0) {
            preferencesEditor.putBoolean("isSaveGame_singlePlayerSnake", false).apply();
        }

        // Each label is followed by "-", for example "null-null-ladder_31-". A label containing
        // "-" would split into extra parts in loadGame and shift every later index.
        StringBuilder cellLabels = new StringBuilder();
        for (int i = 0; i < boardCells.size(); i++) {
            cellLabels.append(boardCells.get(i).label).append("-");
        }
        preferencesEditor.putString("str_xy_list_snake_single", cellLabels.toString()).apply();

        // Same format for bombCells, so entry i here lines up with boardCells entry i after
        // loading.
        StringBuilder bombLabels = new StringBuilder();
        for (int i = 0; i < bombCells.size(); i++) {
            bombLabels.append(bombCells.get(i).label).append("-");
        }
        preferencesEditor.putString("str_xy_bomb_list_single", bombLabels.toString()).apply();


    }

    @SuppressLint({"SuspiciousIndentation", "SetTextI18n"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // loadPreferences runs first, before the fullscreen setup, the layout and the storeName,
        // showAds and isSinglePlayerSaved checks below.
        super.onCreate(savedInstanceState);
        loadPreferences();
        setupFullscreen();
        setContentView(R.layout.activity_single_player);

        // rootLayout is the parent for every board, token and bomb view that setupBoard and
        // addBomb add.
        rootLayout = findViewById(R.id.drawing);
        boardImage = findViewById(R.id.img_board);
        scoreText = findViewById(R.id.txt_title);
        headerText = findViewById(R.id.txt_player1);
        footerText = findViewById(R.id.txt_player2);
        menuText = findViewById(R.id.txt_player3);
        detailText = findViewById(R.id.txt_player4);

        overlayLayout = findViewById(R.id.rlt_main);
        backButton = findViewById(R.id.btn_back);
        soundButton = findViewById(R.id.btn_sound);
        musicButton = findViewById(R.id.btn_music);
        languageButton = findViewById(R.id.btn_video);

        scoreRow1 = findViewById(R.id.lin_txt_p_1);
        scoreRow2 = findViewById(R.id.lin_txt_p_2);
        scoreRow3 = findViewById(R.id.lin_txt_p_3);
        scoreRow4 = findViewById(R.id.lin_txt_p_4);

        adView = findViewById(R.id.lin_ads);

        extraChanceText = findViewById(R.id.txt_extra_chance);

        rollAgainButton = findViewById(R.id.txt_roll_again);

        // The item views are stored under names that differ from their ids: loadingAnimation is
        // the golden dice, errorAnimation the bomb, avatarImage the hammer and winAnimation the
        // shield. toolsClick dispatches by id.
        loadingAnimation = findViewById(R.id.lotti_golden_dice);
        coinsText = findViewById(R.id.txt_coins);

        errorAnimation = findViewById(R.id.img_bomb);
        avatarImage = findViewById(R.id.img_hammer);

        winAnimation = findViewById(R.id.img_shield);

        coinsLayout = findViewById(R.id.lin_coins);


        // Made visible here; the storeName "google" path below hides them again.
        loadingAnimation.setVisibility(View.VISIBLE);
        coinsLayout.setVisibility(View.VISIBLE);

        // Each animation is fetched from a remote JSON through loadAnimationFromUrl; addBomb loads
        // the bomb animation the same way.
        loadAnimationFromUrl(loadingAnimation, "http://assets.example/snake/stickers/golden_dice.json");
        loadAnimationFromUrl(winAnimation, "http://assets.example/snake/stickers/shield.json");
        loadAnimationFromUrl(errorAnimation, "http://assets.example/snake/stickers/bomb_icon.json");

        // full-screen overlay that draws the bomb explosions
        ViewGroup contentView = findViewById(android.R.id.content);
        // The ExplosionField fills the whole content view above the layout, so the shatter started
        // in detonateBomb draws over the board.
        ExplosionField field = new ExplosionField(this);
        contentView.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        explosionField = field;
        // The seven entries are indexed 0..6; showMessage draws one of them uniformly.
        messages = new String[]{getResources().getString(R.string.you_rock),
                getResources().getString(R.string.well_done),
                getResources().getString(R.string.you_got_this),
                getResources().getString(R.string.yes_you_can),
                getResources().getString(R.string.awesome_keep_going),
                getResources().getString(R.string.amazing),
                getResources().getString(R.string.good_job_continue)};



        // Created up front so that onPause has a timer to cancel even if no move has started yet.
        moveTimer = new Timer();
        // Shared inflater for createPieceView, createCellView and addBomb.
        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        // languageCode "fa" selects one font and any other language the second; the next line adds
        // bold on top of the chosen face.
        Typeface typeface = ResourcesCompat.getFont(this, languageCode.equals("fa") ? R.font.blabeloo : R.font.showg);
        scoreText.setTypeface(typeface);
        scoreText.setTypeface(scoreText.getTypeface(), Typeface.BOLD);
        Glide.with(this).load(R.drawable.hammer).into(avatarImage);


        // With storeName "google" no game is started from here: the item views are hidden and
        // neither a resume nor the character picker opens.
        if (!storeName.equals("google")) {


            // Preferences are read a second time right before the extra-chance count is shown.
            loadPreferences();
            extraChanceText.setText(getString(R.string.extra_chance) + " : " + extraChanceQty);
            // showAds "0" hides both the ad view and languageButton.
            if (showAds.equals("0"))
                adView.setVisibility(View.INVISIBLE);
            if (showAds.equals("0"))
                languageButton.setVisibility(View.GONE);

            // Sounds load before any game path below, so the sound ids exist when setupBoard or
            // the dialogs play them.
            loadSounds();
            // A saved game resumes straight away (progress dialog, then SnakeDelayedTask after
            // 1500 ms) unless the last exit was a back press before the board was built; in that
            // case a dialog comes first. With no save, the character picker opens.
            if (isSinglePlayerSaved) {
                if (!isBackPressedSnake) {
                    showProgressDialog(getString(R.string.resuming_game));
                    new Handler().postDelayed(new SnakeDelayedTask(this, 0), 1500);
                } else {
                    String title = getString(R.string.do_you_want_to_last_game);
                    // A local Dialog, not the shared dialog field.
                    Dialog dialog = new Dialog(this);
                    dialog.setCancelable(true);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.roll_again_dialog);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    Button button = dialog.findViewById(R.id.btn_start);
                    Button secondButton = dialog.findViewById(R.id.btn_cancel);
                    TextView textTitle = dialog.findViewById(R.id.txt_title);
                    TextView textView = dialog.findViewById(R.id.txt_title_main);
                    textTitle.setText(title);
                    button.setText(getString(R.string.yes));
                    secondButton.setText(getString(R.string.no_newgame));
                    textView.setText(getString(R.string.resume_game));

                    // "Yes" goes to SinglePlayerDialogClickListener in mode 0 and "No, new game"
                    // to SinglePlayerRollClickListener in mode 0.
                    button.setOnClickListener(new SinglePlayerDialogClickListener(this, dialog, 0));
                    secondButton.setOnClickListener(new SinglePlayerRollClickListener(this, dialog, 0));
                    dialog.show();
                }
            } else {
                showCharacterPicker();
            }
        } else {

            // Hides all four item views for this store.
            loadingAnimation.setVisibility(View.GONE);
            errorAnimation.setVisibility(View.GONE);
            avatarImage.setVisibility(View.GONE);
            winAnimation.setVisibility(View.GONE);
        }
        // Back presses go through handleBack, which either finishes the activity or asks before
        // leaving a running game.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                handleBack();

            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onResume() {


        // Device info and preferences are reloaded on every resume, so values changed elsewhere,
        // such as coins, show up here.
        loadDeviceInfo();
        loadPreferences();
        // Available coins are the total minus what was spent, for example 150 - 40 = 110.
        availableCoins = totalCoins - spentCoins;
        coinsText.setText(String.valueOf(availableCoins));
        // Each theme sets the toolbar icons and stores its on/off backgrounds in
        // musicOn/OffBackground and soundOn/OffBackground; toolsClick uses these to swap icons
        // without knowing the theme. volume becomes 0 or 1 from soundEnabled and is passed to
        // every soundPool.play call. Theme 4 leaves rollAgainButton and overlayLayout as they were.
        switch (theme) {
            // Theme 0 sets languageButton before the sound and music icons; the other themes set
            // it after, with the same result.
            case 0:
                rollAgainButton.setBackgroundResource(R.drawable.btn_save_spring);
                textColor = R.color.spring;
                overlayLayout.setBackgroundResource(R.drawable.bg_spring_snake);
                backButton.setBackgroundResource(R.drawable.btn_back_spring_snake);
                languageButton.setBackgroundResource(R.drawable.btn_video_spring);

                if (soundEnabled == 0) {
                    soundButton.setBackgroundResource(R.drawable.btn_no_sound_spring_snake);
                    volume = 0f;
                } else {
                    soundButton.setBackgroundResource(R.drawable.btn_sound_spring_snake);
                    volume = 1f;
                }
                if (musicEnabled == 0) {
                    musicButton.setBackgroundResource(R.drawable.btn_no_music_spring_snake);
                } else {
                    musicButton.setBackgroundResource(R.drawable.btn_music_spring_snake);
                }

                musicOnBackground = R.drawable.btn_music_spring_snake;
                musicOffBackground = R.drawable.btn_no_music_spring_snake;
                soundOffBackground = R.drawable.btn_no_sound_spring_snake;
                soundOnBackground = R.drawable.btn_sound_spring_snake;
                break;
            case 1:
                rollAgainButton.setBackgroundResource(R.drawable.btn_save_summer);
                textColor = R.color.summer;
                overlayLayout.setBackgroundResource(R.drawable.bg_summer_snake);
                backButton.setBackgroundResource(R.drawable.btn_back_summer_snake);

                if (soundEnabled == 0) {
                    soundButton.setBackgroundResource(R.drawable.btn_no_sound_summer_snake);
                    volume = 0f;
                } else {
                    soundButton.setBackgroundResource(R.drawable.btn_sound_summer_snake);
                    volume = 1f;
                }

                if (musicEnabled == 0) {
                    musicButton.setBackgroundResource(R.drawable.btn_no_music_summer_snake);
                } else {
                    musicButton.setBackgroundResource(R.drawable.btn_music_summer_snake);
                }
                languageButton.setBackgroundResource(R.drawable.btn_video_summer);
                musicOnBackground = R.drawable.btn_music_summer_snake;
                musicOffBackground = R.drawable.btn_no_music_summer_snake;
                soundOffBackground = R.drawable.btn_no_sound_summer_snake;
                soundOnBackground = R.drawable.btn_sound_summer_snake;
                break;
            case 2:
                rollAgainButton.setBackgroundResource(R.drawable.btn_save_fall);
                textColor = R.color.fall;
                overlayLayout.setBackgroundResource(R.drawable.bg_fall_snake);
                backButton.setBackgroundResource(R.drawable.btn_back_fall_snake);

                if (soundEnabled == 0) {
                    soundButton.setBackgroundResource(R.drawable.btn_no_sound_fall_snake);
                    volume = 0f;
                } else {
                    soundButton.setBackgroundResource(R.drawable.btn_sound_fall_snake);
                    volume = 1f;
                }

                if (musicEnabled == 0) {
                    musicButton.setBackgroundResource(R.drawable.btn_no_music_fall_snake);
                } else {
                    musicButton.setBackgroundResource(R.drawable.btn_music_fall_snake);
                }
                languageButton.setBackgroundResource(R.drawable.btn_video_fall);
                musicOnBackground = R.drawable.btn_music_fall_snake;
                musicOffBackground = R.drawable.btn_no_music_fall_snake;
                soundOffBackground = R.drawable.btn_no_sound_fall_snake;
                soundOnBackground = R.drawable.btn_sound_fall_snake;
                break;
            case 3:
                rollAgainButton.setBackgroundResource(R.drawable.btn_save_winter);
                textColor = R.color.winter;
                overlayLayout.setBackgroundResource(R.drawable.bg_winter_snake);
                backButton.setBackgroundResource(R.drawable.btn_back_winter_snake);

                if (soundEnabled == 0) {
                    soundButton.setBackgroundResource(R.drawable.btn_no_sound_winter_snake);
                    volume = 0f;
                } else {
                    soundButton.setBackgroundResource(R.drawable.btn_sound_winter_snake);
                    volume = 1f;
                }

                if (musicEnabled == 0) {
                    musicButton.setBackgroundResource(R.drawable.btn_no_music_winter_snake);
                } else {
                    musicButton.setBackgroundResource(R.drawable.btn_music_winter_snake);
                }
                languageButton.setBackgroundResource(R.drawable.btn_video_winter);
                musicOnBackground = R.drawable.btn_music_winter_snake;
                musicOffBackground = R.drawable.btn_no_music_winter_snake;
                soundOffBackground = R.drawable.btn_no_sound_winter_snake;
                soundOnBackground = R.drawable.btn_sound_winter_snake;
                break;
            case 4:
                // Theme 4 reuses the summer icons and sets black as its text colour.
                textColor = R.color.black;
                backButton.setBackgroundResource(R.drawable.btn_back_summer_snake);

                if (soundEnabled == 0) {
                    soundButton.setBackgroundResource(R.drawable.btn_no_sound_summer_snake);
                    volume = 0f;
                } else {
                    soundButton.setBackgroundResource(R.drawable.btn_sound_summer_snake);
                    volume = 1f;
                }

                if (musicEnabled == 0) {
                    musicButton.setBackgroundResource(R.drawable.btn_no_music_summer_snake);
                } else {
                    musicButton.setBackgroundResource(R.drawable.btn_music_summer_snake);
                }
                languageButton.setBackgroundResource(R.drawable.btn_video_summer);
                musicOnBackground = R.drawable.btn_music_summer_snake;
                musicOffBackground = R.drawable.btn_no_music_summer_snake;
                soundOffBackground = R.drawable.btn_no_sound_summer_snake;
                soundOnBackground = R.drawable.btn_sound_summer_snake;
                break;
        }
        // textColor is the resource chosen in the switch; a theme outside 0..4 keeps whatever
        // value it had before.
        coinsText.setTextColor(getResources().getColor(textColor));
        extraChanceText.setText(getString(R.string.extra_chance) + " : " + extraChanceQty);
        // SnakeTimerTask runs at once and then every 60 000 ms. onPause cancels this timer, so each
        // resume creates a new one.
        playTimeTimer = new Timer();
        playTimeTimer.schedule(new SnakeTimerTask(this), 0, 60000);
        // super.onResume comes last, after the theme and timer are set up.
        super.onResume();
    }

    @SuppressLint("NonConstantResourceId")
    public void toolsClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            showMessageDialog(getResources().getString(R.string.Are_you_sure_to_exit_game));
        } else if (id == R.id.btn_sound) {
            // Toggles sound, persists it under "sound" and updates volume, which every later
            // soundPool.play call uses. Sounds already playing are not affected.
            if (soundEnabled == 0) {
                soundEnabled = 1;
                preferencesEditor.putInt("sound", 1).apply();
                soundButton.setBackgroundResource(soundOnBackground);
                Toast.makeText(this, getResources().getString(R.string.sound_enabled), Toast.LENGTH_SHORT).show();
                volume = 1f;
            } else {
                soundEnabled = 0;
                preferencesEditor.putInt("sound", 0).apply();
                soundButton.setBackgroundResource(soundOffBackground);
                Toast.makeText(this, getResources().getString(R.string.sound_disabled), Toast.LENGTH_SHORT).show();
                volume = 0f;
            }


        } else if (id == R.id.btn_music) {
            // Music only flips the flag, its stored value and the icon here; nothing in this
            // method starts or stops music playback.
            if (musicEnabled == 0) {
                musicEnabled = 1;
                preferencesEditor.putInt("music", 1).apply();
                musicButton.setBackgroundResource(musicOnBackground);
                Toast.makeText(this, getResources().getString(R.string.music_enabled), Toast.LENGTH_SHORT).show();
            } else {
                musicEnabled = 0;
                preferencesEditor.putInt("music", 0).apply();
                musicButton.setBackgroundResource(musicOffBackground);

                Toast.makeText(this, getResources().getString(R.string.music_disabled), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.txt_roll_again) {
            // Not cancelable, so it closes only through its two buttons. The buttons use
            // SinglePlayerConfirmClickListener and SnakeDialogClickListener in mode 4.
            dialog = new Dialog(SinglePlayer_Snake.this);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.roll_again_dialog);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Button button = dialog.findViewById(R.id.btn_start);
            Button secondButton = dialog.findViewById(R.id.btn_cancel);
            TextView textTitle = dialog.findViewById(R.id.txt_title);
            TextView textView = dialog.findViewById(R.id.txt_title_main);
            textTitle.setText(R.string.by_spending_20_coins_you_can_roll_the_dice_again);
            button.setText(getString(R.string.buy));
            applyTypeface(new Button[]{secondButton, button});
            applyBoldTypeface(new TextView[]{textView, textTitle});
            button.setOnClickListener(new SinglePlayerConfirmClickListener(this, 4));
            secondButton.setOnClickListener(new SnakeDialogClickListener(this, 4));
            dialog.show();

        } else if (id == R.id.lotti_golden_dice) {
            // Each item view opens its own dialog; all four dialogs share the dialog field.
            showGoldenDiceDialog();
        } else if (id == R.id.img_bomb) {
            showBombDialog();
        } else if (id == R.id.img_hammer) {
            showHammerDialog();
        } else if (id == R.id.img_shield) {
            showShieldDialog();
        } else if (id == R.id.lin_coins) {
            // The coins panel compares storeName with two store names. For each it checks whether
            // that store's package is installed, then opens the matching billing activity or shows
            // an install prompt. Any other name does nothing.
            PackageManager manager = getPackageManager();
            boolean isAppInstalled;
            switch (storeName) {
                case "بازار":
                    isAppInstalled = BaseActivity.isPackageInstalled(manager, "com.farsitel.bazaar");
                    if (isAppInstalled) {
                        Intent intent = new Intent(this, BillingKotlin.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, R.string.please_instal_bazaar, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "مایکت":
                    isAppInstalled = BaseActivity.isPackageInstalled(manager, "ir.mservices.market");
                    if (isAppInstalled) {
                        Intent intent = new Intent(this, BillingMyket.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, R.string.please_instal_myket, Toast.LENGTH_SHORT).show();
                    }
            }
        }
    }

    /**
     * Places a bomb view on a cell. h and v are the cell's pixel offsets, and the view is shifted
     * right by a sixth of a cell. s becomes the view's tag and must equal the bombCells label for
     * detonateBomb to find it. add is true when a saved bomb is restored, which leaves bombCount
     * unchanged; otherwise bombCount goes up by one.
     */
    public final void addBomb(float x, float y, String label, boolean restored) {
        // One cell square, the same size as a cell view.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cellEdge, cellEdge);

        // Inflated without a parent; the layout params are applied when the view is added to
        // rootLayout.
        View bombView = layoutInflater.inflate(R.layout.view_photo_editor_lotti, null);
        LottieAnimationView bombAnimation = bombView.findViewById(R.id.lotti_main);

        loadAnimationFromUrl(bombAnimation, "http://assets.example/snake/stickers/bomb_icon.json");

        // detonateBomb finds views by comparing this tag with the label it clears.
        bombView.setTag(label);
        bombViews.add(bombView);
        if (!restored) bombCount++;
        // Shifted right by a sixth of a cell, 108 / 6 = 18 px at 1080 wide, with no vertical
        // shift.
        bombView.setTranslationX(((int) x) + ((float) cellEdge / 6));
        bombView.setTranslationY((int) y);
        // Pops in by scaling from 0 to full size over 400 ms.
        bombAnimation.setAnimation(createPopAnimation(400));
        rootLayout.addView(bombView, params);
        // Brought to front so the bomb draws above the cell views added earlier.
        bombView.bringToFront();
    }

    /**
     * Builds a piece view from a drawable name and binds dice, player or competitor fields from
     * the tag. Tokens, the dice and the coins all come through here.
     */
    public final View createPieceView(int x, int y, String drawableName, String tag) {
        View pieceView=layoutInflater.inflate(R.layout.view_photo_editor_image,null);
        ImageView imageView = pieceView.findViewById(R.id.img_main);
        // The drawable is looked up by name at run time; a name with no matching drawable yields
        // id 0.
        int resourceId = getResources().getIdentifier(drawableName, "drawable", getPackageName());
        imageView.setImageResource(resourceId);
        imageView.setTag(tag);
        pieceView.setTranslationX(x);
        pieceView.setTranslationY(y);

        // Tag "dice" binds diceView and diceImage, which animateDiceToHome and lockControls use.
        if (imageView.getTag().equals("dice")) {
            diceImage = imageView;
            diceView = pieceView;
        }
        // The coins piece also gets the treasure background behind its image.
        if (imageView.getTag().equals("coins"))
            imageView.setBackgroundResource(R.drawable.treasure);

        // Tokens bind by colour. The "dice" and "coins" tags match neither colour, as long as the
        // colours are colour names.
        if (tag.equals(robotColor)) {
            competitorView = pieceView;
            competitorIcon = imageView;
        } else if (tag.equals(playerColor)) {
            playerView = pieceView;
            playerIcon = imageView;
        }
        // Every piece, dice and coins included, gets ActivityClickListener in mode 1 with both its
        // outer view and its image.
        imageView.setOnClickListener(new ActivityClickListener(this, pieceView, imageView, 1));
        // Pops in from scale 0 over 800 ms.
        imageView.setAnimation(createPopAnimation(800));
        return pieceView;
    }

    /**
     * Builds the tap target for cell z at pixel offsets h, v, pushed down by a twentieth of a
     * cell, using the "null_image" drawable. Each call also appends a matching "null" entry to
     * bombCells, which keeps bombCells index-aligned with boardCells.
     */
    public final View createCellView(int index, int x, int y, String label) {
        // Cell views use the same inflated layout as the pieces.
        View cellView=layoutInflater.inflate(R.layout.view_photo_editor_image,null);
        ImageView imageView = cellView.findViewById(R.id.img_main);

        int resourceId = getResources().getIdentifier("null_image", "drawable", getPackageName());
        imageView.setImageResource(resourceId);
        imageView.setTag(label);
        cellView.setTranslationX(x);
        // Pushed down by a twentieth of a cell: 108 / 20 = 5.4 px at 1080 wide.
        cellView.setTranslationY(y + (float) cellEdge / 20);

        if (imageView.getTag().equals("dice")) {
            diceImage = imageView;
            diceView = cellView;
        }
        // The bombCells entry keeps the unshifted x and y, which loadGame passes to addBomb when
        // it rebuilds a bomb.
        bombCells.add(new BoardCell(x, y, "circle_white", "null"));

        // The listener gets the cell's initial label and its index; the label is fixed here and
        // does not follow later board changes.
        imageView.setOnClickListener(new BombPlaceClickListener(this, label, index));
        imageView.setAnimation(createPopAnimation(800));
        return cellView;
    }


    /**
     * A cancelable confirm dialog for leaving the game. "Yes" goes to
     * SinglePlayerDialogClickListener in mode 1 and "No" to DialogDismissListener.
     */
    public final void showMessageDialog(String title) {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.roll_again_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button button = dialog.findViewById(R.id.btn_start);
        Button secondButton = dialog.findViewById(R.id.btn_cancel);
        TextView textTitle = dialog.findViewById(R.id.txt_title);
        TextView textView = dialog.findViewById(R.id.txt_title_main);

        textTitle.setText(title);
        button.setText(getString(R.string.yes));
        secondButton.setText(getString(R.string.no));
        textView.setText(getString(R.string.exit));
        button.setOnClickListener(new SinglePlayerDialogClickListener(this, dialog, 1));
        secondButton.setOnClickListener(new DialogDismissListener(dialog, 1));
        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    public final void showBombDialog() {
        dialog = new Dialog(SinglePlayer_Snake.this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.roll_again_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button button = dialog.findViewById(R.id.btn_start);
        Button secondButton = dialog.findViewById(R.id.btn_cancel);
        TextView textView = dialog.findViewById(R.id.txt_title);
        int buttonText;
        // With no bombs the button offers to buy; otherwise it shows the count and offers to use
        // one.
        if (bombQty == 0) {
            textView.setText(getString(R.string.you_have_no_bomb) + "\n" + getString(R.string.buy_bomb));
            buttonText = R.string.buy;
        } else {
            textView.setText(getString(R.string.you_have) + " " + bombQty + " " + getString(R.string.bomb));
            buttonText = R.string.use;
        }
        button.setText(getString(buttonText));
        // Confirm mode 1 and dismiss mode 2 belong to the bomb, matching the pairs used by the
        // other item dialogs.
        button.setOnClickListener(new SinglePlayerConfirmClickListener(this, 1));
        secondButton.setOnClickListener(new SnakeDialogClickListener(this, 2));
        dialog.show();
    }

    /**
     * Flips whoseTurn between robotTurn (competitor) and playerTurn (player). Any value
     * other than robotTurn counts as the player's turn and becomes robotTurn. diceValue
     * resets so the next roll starts from zero.
     */
    public final void switchTurn() {
        if (whoseTurn != robotTurn) {
            // its competitorView's turn!
            whoseTurn = robotTurn;
        } else {
            // its player's turn!
            whoseTurn = playerTurn;
        }
        diceValue = 0;
        // The dice picture goes back to dice_roll for the side whose turn begins.
        diceImage.setImageResource(R.drawable.dice_roll);

        // On the competitor's turn menuText shows the player label and the golden dice is
        // disabled; on the player's turn menuText prompts for a roll and the golden dice is
        // enabled.
        if (whoseTurn == robotTurn) {
            menuText.setText(getResources().getString(R.string.you));
            footerText.setText(getResources().getString(R.string.computer));
            loadingAnimation.setEnabled(false);
        } else {
            footerText.setText(getResources().getString(R.string.computer));
            menuText.setText(getResources().getString(R.string.roll_dice));
            loadingAnimation.setEnabled(true);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showGoldenDiceDialog() {
        dialog = new Dialog(SinglePlayer_Snake.this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.roll_again_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button button = dialog.findViewById(R.id.btn_start);
        Button secondButton = dialog.findViewById(R.id.btn_cancel);
        TextView textView = dialog.findViewById(R.id.txt_title);
        int buttonText;
        // goldenDiceQty 0 switches the dialog to a buy prompt.
        if (goldenDiceQty == 0) {
            textView.setText(getString(R.string.you_have_no_golden_dice) + "\n" + getString(R.string.buy_dice));
            buttonText = R.string.buy;
        } else {
            textView.setText(getString(R.string.you_have) + " " + goldenDiceQty + " " + getString(R.string.golden_dice_t));
            buttonText = R.string.use;
        }
        button.setText(getString(buttonText));
        // Confirm modes used in this class: 0 golden dice, 1 bomb, 2 character pick, 3 shield, 4
        // roll again, 5 hammer. Dismiss modes: 1 golden dice, 2 bomb, 3 shield, 4 roll again, 5
        // hammer.
        button.setOnClickListener(new SinglePlayerConfirmClickListener(this, 0));
        secondButton.setOnClickListener(new SnakeDialogClickListener(this, 1));
        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    public final void showHammerDialog() {
        dialog = new Dialog(SinglePlayer_Snake.this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.roll_again_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button button = dialog.findViewById(R.id.btn_start);
        Button secondButton = dialog.findViewById(R.id.btn_cancel);
        TextView textView = dialog.findViewById(R.id.txt_title);
        int buttonText;
        // hammerQty 0 switches the dialog to a buy prompt; otherwise it explains the hammer and
        // shows the count.
        if (hammerQty == 0) {
            textView.setText(getString(R.string.you_have_no_hammer) + "\n" + getString(R.string.buy_hammer));
            buttonText = R.string.buy;
        } else {
            textView.setText(getString(R.string.you_can_hit_the_opponents_pawn_and_knock_it_out_of_the_game) + "\n" + getString(R.string.you_have) + " " + hammerQty + " " + getString(R.string.hammer));
            buttonText = R.string.use;
        }
        button.setText(getString(buttonText));
        button.setOnClickListener(new SinglePlayerConfirmClickListener(this, 5));
        secondButton.setOnClickListener(new SnakeDialogClickListener(this, 5));
        dialog.show();
    }

    /**
     * Does nothing while noGameRunning is true; setupBoard sets it to false. Otherwise input is
     * disabled at once and SinglePlayerDiceRunnable(2) runs stepMillis + 900 ms later.
     */
    public final synchronized void rollCompetitorDice() {

        if (noGameRunning) return;
        // Controls are locked before the roll sound plays, so the player cannot tap during the
        // competitor's turn.
        lockControls();
        soundPool.play(rollDiceSoundId, volume, volume, 1, 0, 1f);
        // If stepMillis were 300, the competitor's roll would run 1200 ms after this call.
        new Handler().postDelayed(new SinglePlayerDiceRunnable(this, 2), stepMillis + 900);
    }

    public final void showCharacterPicker() {

        // Not cancelable, so it closes only through closeButton.
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.singleplayer_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        closeButton = dialog.findViewById(R.id.btn_start);
        blueCheckbox = dialog.findViewById(R.id.imageView_blue);
        redCheckbox = dialog.findViewById(R.id.imageView_red);
        greenCheckbox = dialog.findViewById(R.id.imageView_green);
        orangeCheckbox = dialog.findViewById(R.id.imageView_orange);

        blueFigure = dialog.findViewById(R.id.img_blue);
        redFigure = dialog.findViewById(R.id.img_red);
        greenFigure = dialog.findViewById(R.id.img_green);
        orangeFigure = dialog.findViewById(R.id.img_orange);


        // Cleared so that saveGame does not mark a game as saved until setupBoard sets canSaveGame
        // again.
        canSaveGame = false;

        // One listener in mode 2 is shared by all eight colour views; checkboxClick tracks which
        // colour is selected.
        SinglePlayerConfirmClickListener characterClickListener = new SinglePlayerConfirmClickListener(this, 2);

        blueCheckbox.setOnClickListener(characterClickListener);
        redCheckbox.setOnClickListener(characterClickListener);
        greenCheckbox.setOnClickListener(characterClickListener);
        orangeCheckbox.setOnClickListener(characterClickListener);

        blueFigure.setOnClickListener(characterClickListener);
        redFigure.setOnClickListener(characterClickListener);
        greenFigure.setOnClickListener(characterClickListener);
        orangeFigure.setOnClickListener(characterClickListener);
        // closeButton goes to SinglePlayerRollClickListener in mode 1 with this dialog.
        closeButton.setOnClickListener(new SinglePlayerRollClickListener(this, dialog, 1));
        dialog.show();
    }


    /**
     * The views are disabled right away; SinglePlayerDiceRunnable(3) follows 40 ms later.
     * errorAnimation and avatarImage carry the ids that toolsClick maps to the bomb and dice
     * dialogs.
     */
    public final synchronized void lockControls() {
                        // Posted first, but it runs only after this method returns, because it
                        // goes through the current thread's looper; by then the three views are
                        // already disabled.
                        new Handler().postDelayed(new SinglePlayerDiceRunnable(this, 3), 40);
                        diceImage.setEnabled(false);
                        errorAnimation.setEnabled(false);
                        avatarImage.setEnabled(false);

    }

    /**
     * With false, every cell is disabled and every token enabled. With true, the cells other than
     * the excluded ones are enabled and every token is disabled.
     */
    public final void setCellsEnabled(boolean enabled) {
        ArrayList<View> tiles = tokenViews;
        ArrayList<View> pieces = cellViews;
        if (!enabled) {
            for (View piece : pieces) {
                ImageView imageView = piece.findViewById(R.id.img_main);
                // Clearing the animation drops the pop-in scale that was kept after it finished.
                imageView.clearAnimation();
                imageView.setEnabled(false);
            }
            for (View tile : tiles) {
                ImageView imageView = (ImageView) tile.findViewById(R.id.img_main);
                imageView.setEnabled(true);
            }
            return;
        }

        boolean cellEnabled;

        // Every cell is first disabled and then re-enabled by index, so an excluded index stays
        // off even if it was on before.
        for (View piece : pieces) {
            ImageView imageView = (ImageView) piece.findViewById(R.id.img_main);
            imageView.clearAnimation();
            imageView.setEnabled(false);
        }

        // i is the cell index because setupBoard fills cellViews in index order. The excluded
        // indices are cell 0, cell 99 and every ladder and snake head from setupBoard (9, 13, 42,
        // 60, 72 and 41, 45, 63, 68, 97). Moving a jump on the board means updating this list as
        // well.
        for (int i = 0; i < pieces.size(); i++) {
            ImageView imageView = (ImageView) pieces.get(i).findViewById(R.id.img_main);
            switch (i) {

                case 0:
                case 9:
                case 13:

                case 41:
                case 42:
                case 45:

                case 60:
                case 63:
                case 68:

                case 72:
                case 97:
                case 99:

                    cellEnabled = false;
                    break;

                default:
                    cellEnabled = true;
                    break;
            }
            imageView.setEnabled(cellEnabled);
        }

        // Tokens cannot be tapped while cells are enabled.
        for (View tile : tiles) {
            ImageView imageView2 = tile.findViewById(R.id.img_main);
            imageView2.setEnabled(false);
        }
    }

    /**
     * Later blocks override earlier ones: the base icon first, then the turn highlight, then the
     * player's shield icon, then hammerActive. Colours are matched with contains() in the
     * order blue, green, red, orange, and an unmatched colour keeps the previous image.
     */
    public final void updatePlayerIcons(boolean highlightTurn) {
        // Clearing the animations first stops a previous highlight from still scaling after the
        // images change.
        competitorIcon.clearAnimation();
        playerIcon.clearAnimation();


        // Base image for the competitor, chosen by the first colour name contained in robotColor.
        if (robotColor.contains("blue"))
            competitorIcon.setImageResource(R.drawable.blue_domino_1);
        else if (robotColor.contains("green"))
            competitorIcon.setImageResource(R.drawable.green_domino_1);
        else if (robotColor.contains("red"))
            competitorIcon.setImageResource(R.drawable.red_domino_1);
        else if (robotColor.contains("orange"))
            competitorIcon.setImageResource(R.drawable.orange_domino_1);


        if (playerColor.contains("blue"))
            playerIcon.setImageResource(R.drawable.blue_domino_1);
        else if (playerColor.contains("green"))
            playerIcon.setImageResource(R.drawable.green_domino_1);
        else if (playerColor.contains("red"))
            playerIcon.setImageResource(R.drawable.red_domino_1);
        else if (playerColor.contains("orange"))
            playerIcon.setImageResource(R.drawable.orange_domino_1);

        // With highlightTurn true, only the side whose turn it is gets its bright image and a
        // scale animation over 200 ms.
        if (highlightTurn) {
            if (whoseTurn == playerTurn) {
                if (playerColor.contains("blue"))
                    playerIcon.setImageResource(R.drawable.blue_domino_bright);
                else if (playerColor.contains("green"))
                    playerIcon.setImageResource(R.drawable.green_domino_bright);
                else if (playerColor.contains("red"))
                    playerIcon.setImageResource(R.drawable.red_domino_bright);
                else if (playerColor.contains("orange"))
                    playerIcon.setImageResource(R.drawable.orange_domino_bright);

                playerIcon.setAnimation(BaseActivity.createScaleAnimation(200));
                playerIcon.bringToFront();
            } else if (whoseTurn == robotTurn) {
                if (robotColor.contains("blue"))
                    competitorIcon.setImageResource(R.drawable.blue_domino_bright);
                else if (robotColor.contains("green"))
                    competitorIcon.setImageResource(R.drawable.green_domino_bright);
                else if (robotColor.contains("red"))
                    competitorIcon.setImageResource(R.drawable.red_domino_bright);
                else if (robotColor.contains("orange"))
                    competitorIcon.setImageResource(R.drawable.orange_domino_bright);

                competitorIcon.setAnimation(BaseActivity.createScaleAnimation(200));
                competitorIcon.bringToFront();

            }
        }

        // The shield image replaces whatever the player icon had, bright or base.
        if (shieldActive) {


            if (playerColor.contains("blue"))
                playerIcon.setImageResource(R.drawable.blue_domino_shield);
            else if (playerColor.contains("green"))
                playerIcon.setImageResource(R.drawable.green_domino_shield);
            else if (playerColor.contains("red"))
                playerIcon.setImageResource(R.drawable.red_domino_shield);
            else if (playerColor.contains("orange"))
                playerIcon.setImageResource(R.drawable.orange_domino_shield);

        }

        // hammerActive highlights the competitor like its turn highlight, so it also shows during
        // the player's own turn.
        if (hammerActive) {

            if (robotColor.contains("blue"))
                competitorIcon.setImageResource(R.drawable.blue_domino_bright);
            else if (robotColor.contains("green"))
                competitorIcon.setImageResource(R.drawable.green_domino_bright);
            else if (robotColor.contains("red"))
                competitorIcon.setImageResource(R.drawable.red_domino_bright);
            else if (robotColor.contains("orange"))
                competitorIcon.setImageResource(R.drawable.orange_domino_bright);

            competitorIcon.setAnimation(BaseActivity.createScaleAnimation(200));
            competitorIcon.bringToFront();

        }
    }

    /**
     * noGameRunning stays true until setupBoard runs. A back press before the board exists closes
     * the activity and stores "is_back_pressedSnake", and onCreate then shows the resume dialog
     * instead of reloading at once. During a game, back opens a dialog instead.
     */
    public final void handleBack() {
        // Before a board exists, back stores the flag and finishes the activity.
        if (noGameRunning) {
            isBackPressedSnake = true;
            preferencesEditor.putBoolean("is_back_pressedSnake", true).apply();
            finish();
        } else {
            showMessageDialog(getResources().getString(R.string.Are_you_sure_to_exit_game));
        }
    }

	//Logic for Moving pieces
    public final synchronized void startMoveTimer(int target, View tokenView, String moverColor) {
        // The roll-again button is hidden while a token walks.
        rollAgainButton.setVisibility(View.GONE);
        // The side to move gets its highlight before the walk starts.
        updatePlayerIcons(true);

        // Comparing moverColor with robotColor decides whether the walk starts from robotCell
        // (competitor) or playerCell (player).
        int start = moverColor.equals(this.robotColor) ? robotCell : playerCell;

        // A running walk is cancelled first, so two timer tasks never move tokens at the same
        // time.
        if (moveTimer != null) {
            moveTimer.cancel();

        }

        // A cancelled Timer cannot take new tasks, so each move needs a fresh one.
        moveTimer = new Timer();
        // DelayedUiUpdateTask runs at once and then every stepMillis ms, the same value
        // moveToken uses as its base animation time.
        moveTimer.schedule(new DelayedUiUpdateTask(target, start, tokenView, this, moverColor), 0, stepMillis);

    }

    @SuppressLint("NonConstantResourceId")
    public void checkboxClick(View view) {


        // Everything is first reset to unselected, then the tapped colour is marked, so the picker
        // acts like a single choice.
        blueCheckbox.setBackgroundResource(R.drawable.checkbox_unselected);
        redCheckbox.setBackgroundResource(R.drawable.checkbox_unselected);
        greenCheckbox.setBackgroundResource(R.drawable.checkbox_unselected);
        orangeCheckbox.setBackgroundResource(R.drawable.checkbox_unselected);

        blueFigure.setImageResource(R.drawable.blue_domino);
        redFigure.setImageResource(R.drawable.red_domino_dig);

        greenFigure.setImageResource(R.drawable.green_domino_dig);
        orangeFigure.setImageResource(R.drawable.orange_domino_dig);

        blueSelected = false;
        redSelected = false;
        greenSelected = false;
        orangeSelected = false;

        int id = view.getId();
        // Tapping either the checkbox or the figure selects the same colour.
        if (id == R.id.imageView_blue || id == R.id.img_blue) {
            blueSelected = true;
            blueCheckbox.setBackgroundResource(R.drawable.checkbox_selected);
            blueFigure.setImageResource(R.drawable.shiny_blue);
        } else if (id == R.id.imageView_red || id == R.id.img_red) {
            redSelected = true;
            redCheckbox.setBackgroundResource(R.drawable.checkbox_selected);
            redFigure.setImageResource(R.drawable.shiny_red);
        } else if (id == R.id.imageView_green || id == R.id.img_green) {
            greenSelected = true;
            greenCheckbox.setBackgroundResource(R.drawable.checkbox_selected);
            greenFigure.setImageResource(R.drawable.shiny_green);
        } else if (id == R.id.imageView_orange || id == R.id.img_orange) {
            // Orange uses the shiny_yellow picture as its selected figure.
            orangeSelected = true;
            orangeCheckbox.setBackgroundResource(R.drawable.checkbox_selected);
            orangeFigure.setImageResource(R.drawable.shiny_yellow);
        }
    }

    /**
     * On the competitor's turn the dice moves above the board (boardTop minus 1.4 cells), and
     * SnakeDelayedTask(2) runs after 400 ms, once the 300 ms slide has ended. On the player's
     * turn it moves to boardTop + 10 cells, the bottom edge (420 + 1080 = 1500 in the 1080-wide
     * example), and the dice and item buttons are enabled.
     */
    public final synchronized void animateDiceToHome() {
        // The ping sound plays on every call, for either side.
        soundPool.play(pingSoundId, volume, volume, 1, 0, 1f);
        if (whoseTurn == robotTurn) {
            // Centred horizontally at 540 - 54 = 486 at 1080 wide. The Y target is boardTop - 1.4
            // cells, 420 - 151.2 = 268.8 in that example.
            ObjectAnimator.ofFloat(diceView, "translationX", diceView.getTranslationX(), viewWidth / 2f - cellEdge / 2f).setDuration(300).start();
            ObjectAnimator.ofFloat(diceView, "translationY", diceView.getTranslationY(), (float) (boardTop - cellEdge * 1.4)).setDuration(300).start();

            new Handler().postDelayed(new SnakeDelayedTask(this, 2), 400);
        } else {
            ObjectAnimator.ofFloat(diceView, "translationX", diceView.getTranslationX(),viewWidth / 2f - cellEdge / 2f).setDuration(300).start();
            ObjectAnimator.ofFloat(diceView, "translationY", diceView.getTranslationY(), boardTop + cellEdge * 10).setDuration(300).start();
            // Only the dice, bomb and hammer buttons are re-enabled here; the golden dice follows
            // switchTurn and the shield is not changed.
            diceImage.setEnabled(true);
            errorAnimation.setEnabled(true);
            avatarImage.setEnabled(true);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showShieldDialog() {
        dialog = new Dialog(SinglePlayer_Snake.this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.roll_again_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button button = dialog.findViewById(R.id.btn_start);
        Button secondButton = dialog.findViewById(R.id.btn_cancel);
        TextView textView = dialog.findViewById(R.id.txt_title);
        int buttonText;
        // cageQty counts the shields; at 0 the button offers to buy.
        if (cageQty == 0) {
            textView.setText(getString(R.string.you_have_no_shield) + "\n" + getString(R.string.buy_shield));
            buttonText = R.string.buy;
        } else {
            textView.setText(getString(R.string.you_will_be_protected_by_the_defensive_shield) + "\n" + getString(R.string.you_have) + " " + cageQty + " " + getString(R.string.shield));
            buttonText = R.string.use;
        }
        button.setText(getString(buttonText));
        // Confirm mode 3 and dismiss mode 3 belong to the shield.
        button.setOnClickListener(new SinglePlayerConfirmClickListener(this, 3));
        secondButton.setOnClickListener(new SnakeDialogClickListener(this, 3));
        dialog.show();
    }

    public final void showScorePanels() {

        extraChanceText.setTextColor(getResources().getColor(textColor));
        // scoreRow2 goes to the top right, ending 10 px from the right edge and overlapping the
        // board top by 10 px. The position uses its current measured size.
        scoreRow2.setVisibility(View.VISIBLE);
        footerText.setTextColor(getResources().getColor(textColor));
        scoreRow2.setTranslationX(viewWidth - scoreRow2.getWidth() - 10);
        scoreRow2.setTranslationY(boardTop - scoreRow2.getHeight() + 10);
        footerText.setText(getResources().getString(R.string.computer));
        scoreRow3.setVisibility(View.VISIBLE);
        menuText.setTextColor(getResources().getColor(textColor));
        // scoreRow3 sits 10 px from the left, 20 px above the board's bottom edge.
        scoreRow3.setTranslationX(10f);
        scoreRow3.setTranslationY(boardBottom - 20);
        menuText.setText(getResources().getString(R.string.you));
    }

    public final void showMessage(String message) {
        Random random = new Random();
        // An index is drawn on every call, even when the given message is used instead.
        int index = random.nextInt(messages.length);
        scoreText.setVisibility(View.VISIBLE);
        // An empty string means "cheer": a random entry from messages, burst particles and the
        // claps sound.
        if (message.equals("")) {
            scoreText.setText(messages[index]);
            burstParticles(scoreText, this);
            soundPool.play(clapsSoundId, volume, volume, 1, 0, 1f);
        } else scoreText.setText(message);

        scoreText.bringToFront();
        // The message bounces in over 1000 ms; the zoom-out starts 1400 ms after the call, so it
        // stays fully shown for about 400 ms.
        YoYo.with(Techniques.BounceIn)
                .duration(1000)
                .playOn(scoreText);
        YoYo.with(Techniques.ZoomOut)
                .duration(1000)
                .delay(1400)
                .playOn(scoreText);
    }

    /**
     * Unlike moveToken, this animates from the view's current translation to absolute targets,
     * over stepMillis + 300 ms.
     */
    public final void animateTo(View view, int x, int y) {
        // With only one value, ObjectAnimator starts from the property's current value.
        ObjectAnimator pTransX = ObjectAnimator.ofFloat(view, "translationX", x).setDuration(stepMillis + 300);
        pTransX.start();
        ObjectAnimator pTransY = ObjectAnimator.ofFloat(view, "translationY", y).setDuration(stepMillis + 300);
        pTransY.start();
    }

    public final AnimationSet createPopAnimation(int duration) {
        // The set holds one scale from 0 to 1 around the view's centre, and fillAfter keeps the
        // full size once it ends.
        AnimationSet animationSet = new AnimationSet(false);
        Animation scaleAnimation = new ScaleAnimation(
                0f, 1f, // Start and end values for the X axis scaling
                0f, 1f, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(duration);
        animationSet.setFillAfter(true);
        return animationSet;
    }


    @Override
    public final void onPause() {
        // super.onPause runs first; the game state is saved afterwards.
        super.onPause();

        // moveTimer is cancelled here only while noGameRunning is true.
        if (noGameRunning) {
            // Before a board exists, any pending move timer is cancelled. During a game it keeps
            // running while paused.
            moveTimer.cancel();
        }

        // Cancelling stops SnakeTimerTask until onResume schedules a new timer. Each pause also
        // subtracts one from totalPlayTimeSnake and stores the result.
        if (playTimeTimer != null) {
            // The play-time timer is cancelled on every pause, and onResume starts a new one.
            playTimeTimer.cancel();
            totalPlayTimeSnake -= 1;
            preferencesEditor.putLong("totalTimeSnake", totalPlayTimeSnake).apply();
        }
        if (isSignedUp) {
            // User info is saved only for signed-up users.
            saveUserInfo();
        }
        // Saved on every pause, so a later resume restores the state as of the last pause.
        saveGame();
    }


}
