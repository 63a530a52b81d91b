/*
 * Runs a two-to-four player snakes-and-ladders game. Either a setup dialog or a saved-game prompt
 * settles which colors play. buildBoard then lays out 100 cells as a serpentine 10x10 grid and
 * places one piece for each playing color, and listener classes drive the rolls. A roll reaches
 * movePieceByDice, which either enters an off-board piece on a 6 or hands a target index to
 * startMoveAnimation, whose timer task steps the piece every stepMillis ms. movePiece applies
 * ladders, snakes and captures by editing cell labels and each color's index and remaining-count
 * fields, and showWinnerDialog ends the game once a count reaches 0. nextTurn passes the dice in
 * the seat order blue, red, green, orange, and saveGameState writes the whole state, every cell
 * label included, to preferences on each pause for loadGameState to read back.
 */
package com.brateno.snake_land;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

import app.listeners.MultiPlayerDiceRunnable;
import app.listeners.MultiPlayerDialogClickListener;
import app.listeners.MultiPlayerUpdateRunnable;
import app.listeners.MultiplayerOptionClickListener;
import app.listeners.StartGameClickListener;
import app.listeners.MultiplayerPositionRunnable;
import app.listeners.MultiPlayerRoundTask;
import app.listeners.MultiPlayerClickListener;
import app.listeners.DiceClickListener;
import app.listeners.PlayTimeTask;
import app.listeners.MultiClickListener;
import app.listeners.StoreClickListener;
import app.listeners.DismissDialogListener;

import tyrantgit.explosionfield.ExplosionField;

/**
 * Activity holding the board, the four color seats and the turn state; its fields are public and
 * every listener and runnable class used here receives this activity in its constructor.
 */
public class MultiPlayer_Snake extends BaseActivity {

    /**
     * Zero, used as the start delay of both timers, the first loop index, and the reset value of
     * diceValue and of cell indices.
     */
    public static final int defaultValue = 0;
    /**
     * Cleared whenever a 6 brings a piece onto the board; saved and restored under
     * gift_snake_multiplayer.
     */
    public boolean giftAvailable = false;

    /**
     * Image of the dice, bound by createPieceView for the view tagged "dice"; nextTurn resets its
     * picture and enables it, and lockControls disables it.
     */
    public ImageView diceImage;
    /**
     * Praise lines filled from resources in onCreate; showBanner picks one at random when it is
     * given empty text.
     */
    public String[] funPhrases;

    /**
     * Start button of the setup dialog, stored here once showSetupDialog has found it.
     */
    public Button startButton;
    /**
     * roundText shows the turn label with extraChanceQty, coinCountText the available coins, and
     * turnBanner is hidden as soon as a move starts.
     */
    public TextView roundText, coinCountText, turnBanner;
    /**
     * Panels are named by seat slot and placed by positionPlayerPanels: slot4 top-left, slot2
     * top-right, slot1 bottom-left and slot3 bottom-right of the board.
     */
    public LinearLayout slot4Panel, slot2Panel, slot1Panel, slot3Panel, adsLayout, storeLayout;
    /**
     * Theme drawables of the sound and music toggles, set in onResume for toolsClick.
     */
    public int soundOffIconRes, soundOnIconRes, musicOnIconRes, musicOffIconRes;
    /**
     * 1 lays out the four player panels when the board is built.
     */
    public final int playerPanelMode = 1;
    /**
     * Screen width and height, and the board's top and bottom edges, in px (set in buildBoard).
     */
    public int rootWidth, rootHeight, boardTopEdge, boardBottomEdge;

    /**
     * diceView is the dice container that moveDiceToTarget slides between panels; the four color
     * views are set by createPieceView only for colors in play, and movePiece animates them.
     */
    public View diceView, bluePieceView, redPieceView, greenPieceView, orangePieceView;
    /**
     * Image views inside the color pieces; refreshPieceImages swaps them between idle and moving
     * pictures, so they must exist for every playing color.
     */
    public ImageView bluePieceImage, redPieceImage, greenPieceImage, orangePieceImage;

    /**
     * Color picked in checkboxClick, one at a time; blue is the default, and all four flags are
     * saved and restored with the game.
     */
    public boolean blueSelected = true;
    public boolean redSelected;
    public boolean greenSelected;
    public boolean orangeSelected;

    /**
     * Timer that steps the moving piece; startMoveAnimation replaces it for each move, and
     * showWinnerDialog and onPause cancel it. onCreate creates it, so neither cancel ever meets
     * null.
     */
    public Timer moveTimer;
    /**
     * "0" means no winner yet; showWinnerDialog replaces it with a player name, and saveGameState
     * checks it when deciding whether to keep the saved-game flag.
     */
    public String winnerName = "0";

    /**
     * Panel slot of each color, read as 1 to 4 by the switches in nextTurn and moveDiceToTarget to
     * find the panel of the seat to move.
     */
    public int blueSlot, redSlot, greenSlot, orangeSlot;
    /**
     * Marks of panel slots 1 to 4, shown once a piece takes the slot.
     */
    public TextView firstBadge, secondBadge, thirdBadge, fourthBadge;
    public int diceFrameIndex = 0;

    public boolean blueFlag = false;
    public boolean redFlag = false;
    public boolean greenFlag = false;
    public boolean orangeFlag = false;

    // Cell index the moving piece starts from
    public int moveStartCell = 0;

    /**
     * Applies the effect of the cell a piece has landed on: ladders and snakes move it on,
     * and a piece already standing on the reached cell is sent back to the start.
     */
    public static void movePiece(MultiPlayer_Snake activity, View view, int fromCell, int toCell, String color) {
        // Board cells are indexed 0 to 99, from the start cell to the final cell. A label is
        // "null" for an empty cell, "ladder_N" or "snake_N" for a jump to index N, or the color of
        // the piece standing there. Each color keeps its index and its remaining count in its own
        // pair of fields: blue uses blueCell and blueRemainingCells, red uses
        // redCell and redRemainingCells, green uses greenCell and greenRemainingCells, orange uses orangeCell
        // and orangeRemainingCells.
        ArrayList<BoardCell> cells = activity.boardCells;
        // The target cell's label selects one of three cases: empty, a jump, or another piece; any
        // other label leaves cells and pieces unchanged.
        String landedLabel = cells.get(toCell).label;
        // Empty cell: the mover claims it and frees its old cell, with no animation or sound
        // played here.
        if (landedLabel.equals("null")) {
            cells.get(toCell).label = color;
            cells.get(fromCell).label = "null";
            return;
        }
        // stepMillis is also the period of the step timer in startMoveAnimation, so a jump
        // runs 200 ms longer than one step.
        long duration = activity.stepMillis + 200;
        boolean isLadder = landedLabel.contains("ladder_");
        if (isLadder || landedLabel.contains("snake_")) {
            // The jump target is the number after the prefix. For example, "ladder_31" on cell 9
            // sets the mover's index to 31 and its remaining count to 100 - 32 = 68, while
            // "snake_5" on cell 45 leaves 94 remaining.
            int target = Integer.parseInt(isLadder ? landedLabel.replace("ladder_", "") : landedLabel.replace("snake_", ""));
            switch (color) {
                case "orange":
                    activity.orangeRemainingCells = 100 - (target + 1);
                    activity.orangeCell = target;
                    break;
                case "red":
                    activity.redRemainingCells = 100 - (target + 1);
                    activity.redCell = target;
                    break;
                case "blue":
                    activity.blueRemainingCells = 100 - (target + 1);
                    activity.blueCell = target;
                    break;
                case "green":
                    activity.greenRemainingCells = 100 - (target + 1);
                    activity.greenCell = target;
                    break;
            }
            // A cell's x and y are pixel translations set in buildBoard, so the piece view
            // animates straight to the target cell's position.
            ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), cells.get(target).x).setDuration(duration).start();
            ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), cells.get(target).y).setDuration(duration).start();
            // The old cell is freed before the target is examined, so the switch below sees only
            // pieces that were already standing on the target.
            cells.get(fromCell).label = "null";
            if (isLadder) {
                activity.soundPool.play(activity.ladderSoundId, activity.volume, activity.volume, 1, 0, 1f);
                activity.showBanner("LADDER");
            } else {
                activity.showBanner("SNAKE");
                activity.soundPool.play(activity.snakeSoundId, activity.volume, activity.volume, 1, 0, 1f);
            }

            // A cell holding anything but a piece or nothing sends the moving piece itself home
            View sentHome = view;
            boolean captured = true;
            // This switch reads the label of the jump's end cell, not of the cell landed on. If
            // blue climbs from 9 to 31 while red stands on 31, red goes back to cell 0 with 99
            // remaining and blue takes 31.
            switch (cells.get(target).label) {
                // Free end cell: the mover claims it and returns, and the animators already
                // started carry its view there.
                case "null":
                    cells.get(target).label = color;
                    return;
                case "orange":
                    sentHome = activity.orangePieceView;
                    activity.orangeCell = 0;
                    activity.orangeRemainingCells = 99;
                    break;
                case "red":
                    sentHome = activity.redPieceView;
                    activity.redCell = 0;
                    activity.redRemainingCells = 99;
                    break;
                case "blue":
                    sentHome = activity.bluePieceView;
                    activity.blueCell = 0;
                    activity.blueRemainingCells = 99;
                    break;
                case "green":
                    sentHome = activity.greenPieceView;
                    activity.greenCell = 0;
                    activity.greenRemainingCells = 99;
                    break;
                default:
                    captured = false;
                    break;
            }
            // Only a capture writes the mover's color onto the end cell here and plays the capture
            // sound.
            if (captured) {
                cells.get(target).label = color;
                activity.soundPool.play(activity.removeDominoSoundId, activity.volume, activity.volume, 1, 0, 1f);
                cells.get(fromCell).label = "null";
            }
            // The piece sent home slides to cell 0's pixel position over the same duration as the
            // jump; cell 0's label is not changed.
            ObjectAnimator.ofFloat(sentHome, "translationX", sentHome.getTranslationX(), cells.get(0).x).setDuration(duration).start();
            ObjectAnimator.ofFloat(sentHome, "translationY", sentHome.getTranslationY(), cells.get(0).y).setDuration(duration).start();
        } else if (landedLabel.equals("blue") || landedLabel.equals("red") || landedLabel.equals("green") || landedLabel.equals("orange")) {
            View sentHome;
            switch (landedLabel) {
                case "orange":
                    sentHome = activity.orangePieceView;
                    activity.orangeCell = 0;
                    activity.orangeRemainingCells = 99;
                    break;
                case "red":
                    sentHome = activity.redPieceView;
                    activity.redCell = 0;
                    activity.redRemainingCells = 99;
                    break;
                case "blue":
                    sentHome = activity.bluePieceView;
                    activity.blueCell = 0;
                    activity.blueRemainingCells = 99;
                    break;
                case "green":
                    sentHome = activity.greenPieceView;
                    activity.greenCell = 0;
                    activity.greenRemainingCells = 99;
                    break;
                default:
                    sentHome = view;
                    break;
            }
            cells.get(toCell).label = color;
            activity.soundPool.play(activity.removeDominoSoundId, activity.volume, activity.volume, 1, 0, 1f);
            ObjectAnimator.ofFloat(sentHome, "translationX", sentHome.getTranslationX(), cells.get(0).x).setDuration(duration).start();
            ObjectAnimator.ofFloat(sentHome, "translationY", sentHome.getTranslationY(), cells.get(0).y).setDuration(duration).start();
            cells.get(fromCell).label = "null";
        }
    }

    /**
     * Shows the winner dialog once some color has no cells left, and otherwise returns at once, so
     * the end of every move can call it. The checks run blue, red, green, orange, and the first
     * count at 0 wins. Red's count pairs with player3Name and green's with player2Name, matching
     * the seat order of the names.
     */
    public final void showWinnerDialog() {
        if (blueRemainingCells == 0) {
            winnerName = player1Name;
        } else if (redRemainingCells == 0) {
            winnerName = player3Name;
        } else if (greenRemainingCells == 0) {
            winnerName = player2Name;
        } else if (orangeRemainingCells == 0) {
            winnerName = player4Name;
        } else return;


        // The dialog cannot be cancelled, so the OK button's MultiClickListener is its only exit.
        Dialog winnerDialog = new Dialog(this);
        winnerDialog.setCancelable(false);
        winnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        winnerDialog.setContentView(R.layout.dialog_winner);
        winnerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView trophyImage = winnerDialog.findViewById(R.id.winner_trophy_image);
        TextView winnerText = winnerDialog.findViewById(R.id.winner_name_text);
        TextView congratsText = winnerDialog.findViewById(R.id.winner_message_text);
        Button okButton = winnerDialog.findViewById(R.id.dialog_close_button);
        // noGameRunning true marks the game as over. After it, onBackPressed leaves without asking,
        // onPause cancels moveTimer, and saveGameState drops the saved-game flag because
        // winnerName is set.
        noGameRunning = true;
        loadPreferences();
        winnerText.setText(winnerName + " " + getResources().getString(R.string.dialog_message_multiplayer));
        trophyImage.setBackgroundResource(R.drawable.ic_trophy_winner);
        congratsText.setText(getResources().getString(R.string.label_congrats));
        okButton.setOnClickListener(new MultiClickListener(1, this));
        winnerDialog.show();
        // Cancelling after the dialog is shown stops any further step tasks on the finished board.
        moveTimer.cancel();


    }

    /**
     * Default seat names, replaced by localized strings in onCreate. Seat numbers in whoseTurn map
     * as 1 blue with player1Name, 2 red with player3Name, 3 green with player2Name and 4 orange
     * with player4Name.
     */
    public String player1Name = "blue", player2Name = "green", player3Name = "red", player4Name = "yellow";


    /**
     * Binds the views, loads sounds, and prepares the explosion overlay and timers. It then takes
     * one of three paths: load a saved game straight away, ask whether to load it, or open the
     * setup dialog.
     */
    @SuppressLint({"SuspiciousIndentation", "SetTextI18n"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadPreferences();
        setupFullscreen();
        setContentView(R.layout.multi_player_ladder);

        // Fields assigned here without a declaration in this class come from BaseActivity.
        rootLayout = findViewById(R.id.root_layout);
        boardImage = findViewById(R.id.logo_image);
        scoreText = findViewById(R.id.dialog_title_text);
        headerText = findViewById(R.id.top_label);
        footerText = findViewById(R.id.bottom_label);
        menuText = findViewById(R.id.left_label);
        player4Text = findViewById(R.id.right_label);
        overlayLayout = findViewById(R.id.overlay_layout);
        backButton = findViewById(R.id.profile_button);
        soundButton = findViewById(R.id.share_button);
        musicButton = findViewById(R.id.rate_button);
        languageButton = findViewById(R.id.language_toggle_button);
        slot4Panel = findViewById(R.id.top_player_panel);
        slot2Panel = findViewById(R.id.bottom_player_panel);
        slot1Panel = findViewById(R.id.left_player_panel);
        slot3Panel = findViewById(R.id.right_player_panel);
        adsLayout = findViewById(R.id.ads_layout);
        roundText = findViewById(R.id.dice_status_view);
        turnBanner = findViewById(R.id.center_message_view);
        loadingAnimation = findViewById(R.id.lottie_animation_view);
        coinCountText = findViewById(R.id.timer_text_view);
        errorAnimation = findViewById(R.id.error_animation_view);
        avatarImage = findViewById(R.id.avatar_image_view);
        winAnimation = findViewById(R.id.win_animation_view);
        storeLayout = findViewById(R.id.store_button_layout);
        firstBadge = findViewById(R.id.txt_name_1);
        secondBadge = findViewById(R.id.txt_name_2);
        thirdBadge = findViewById(R.id.txt_name_3);
        fourthBadge = findViewById(R.id.txt_name_4);

        loadingAnimation.setVisibility(View.VISIBLE);

        storeLayout.setVisibility(View.VISIBLE);
        // Localized seat names replace the defaults; loadGameState or the setup dialog may replace
        // them again.
        player1Name = getResources().getString(R.string.blue);
        player2Name = getResources().getString(R.string.green);
        player3Name = getResources().getString(R.string.red);
        player4Name = getResources().getString(R.string.yellow);
        // The ExplosionField covers the whole content view, so the particle bursts from showBanner
        // are drawn above every other view.
        ViewGroup contentView = findViewById(android.R.id.content);
        ExplosionField field = new ExplosionField(this);
        contentView.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        explosionField = field;
        funPhrases = new String[]{
                this.getResources().getString(R.string.phrase_nice_move),
                this.getResources().getString(R.string.phrase_worth_it),
                this.getResources().getString(R.string.phrase_quick_thinking),
                this.getResources().getString(R.string.phrase_well_done),
                this.getResources().getString(R.string.phrase_chain_reaction),
                this.getResources().getString(R.string.phrase_crushing_it),
                this.getResources().getString(R.string.phrase_nice_speed),
        };


        // Created before any path can reach onPause or showWinnerDialog, both of which call cancel
        // on it.
        moveTimer = new Timer();
        // createCellView and createPieceView inflate through this, so it must be set before
        // buildBoard runs.
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadingAnimation.setVisibility(View.GONE);
        errorAnimation.setVisibility(View.GONE);
        avatarImage.setVisibility(View.GONE);

        if (storeName.equals("google"))
            throw new NullPointerException();
        loadPreferences();
        // onResume writes the same turn text again after every resume.
        roundText.setText(getString(R.string.label_turn) + " : " + extraChanceQty);
        // showAds "0" hides the ads area and also removes the language button.
        if (showAds.equals("0")) {

            adsLayout.setVisibility(View.INVISIBLE);
            languageButton.setVisibility(View.GONE);
        }

        // Sounds must be loaded before any move or banner plays a soundPool id.
        loadSounds();
        if (isMultiPlayerSaved) {

            // Without the back flag, the saved game loads at once behind a loading dialog, and
            // MultiPlayerDiceRunnable mode 0 runs 1.5 s later. While onCreate runs, the root
            // layout has no size yet, and buildBoard reads that size.
            if (!isBackPressedSnake) {
                showProgressDialog(getString(R.string.label_loading));
                new Handler().postDelayed(new MultiPlayerDiceRunnable(this, 0), 1500);
            } else {
                // With the back flag, the player chooses: confirm goes to StoreClickListener mode
                // 2, and "no" goes to MultiPlayerDialogClickListener mode 2.
                String loadGameTitle = getString(R.string.label_load_data);
                Dialog loadDialog = new Dialog(this);
                loadDialog.setCancelable(true);
                loadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadDialog.setContentView(R.layout.dialog_custom);
                loadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Button confirmButton = loadDialog.findViewById(R.id.dialog_confirm_button);
                Button cancelButton = loadDialog.findViewById(R.id.dialog_cancel_button);
                TextView titleText = loadDialog.findViewById(R.id.dialog_title_text);
                TextView messageText = loadDialog.findViewById(R.id.dialog_message_text);
                titleText.setText(loadGameTitle);
                confirmButton.setText(getString(R.string.label_confirm));
                cancelButton.setText(getString(R.string.label_no));
                messageText.setText(getString(R.string.message_start_saved_game));
                confirmButton.setOnClickListener(new StoreClickListener(this, loadDialog, 2));
                cancelButton.setOnClickListener(new MultiPlayerDialogClickListener(this, loadDialog, 2));
                loadDialog.show();
            }

        } else {
            // With no saved game, the player count and names are chosen first.
            showSetupDialog();
        }
    }

    /**
     * Opens the setup dialog, which cannot be cancelled, preset to a two-player game of blue and
     * green. One option listener switches the count and avatars, and StartGameClickListener reads
     * the four name fields.
     */
    public final void showSetupDialog() {
        Dialog setupDialog = new Dialog(this);
        setupDialog.setCancelable(false);
        setupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setupDialog.setContentView(R.layout.dialog_turn);
        setupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        startButton = setupDialog.findViewById(R.id.dialog_confirm_button);
        Button twoPlayerButton = setupDialog.findViewById(R.id.player_option_two);
        Button threePlayerButton = setupDialog.findViewById(R.id.player_option_three);
        Button fourPlayerButton = setupDialog.findViewById(R.id.player_option_four);
        Button cancelButton = setupDialog.findViewById(R.id.dialog_close_button);
        EditText player1Input = setupDialog.findViewById(R.id.player_one_name);
        EditText player2Input = setupDialog.findViewById(R.id.player_two_name);
        EditText player3Input = setupDialog.findViewById(R.id.player_three_name);
        EditText player4Input = setupDialog.findViewById(R.id.player_four_name);
        ImageView avatarView1 = setupDialog.findViewById(R.id.player_one_avatar);
        ImageView avatarView2 = setupDialog.findViewById(R.id.player_two_avatar);
        ImageView avatarView3 = setupDialog.findViewById(R.id.player_three_avatar);
        ImageView avatarView4 = setupDialog.findViewById(R.id.player_four_avatar);

        // Name fields 3 and 4 start disabled to match the default count of 2; the option listener
        // receives them so it can change that.
        player3Input.setEnabled(false);
        player4Input.setEnabled(false);
        // The default game has blue (isPlayingBlue) and green (isPlayingGreen) playing. 100 remaining
        // means a piece is still off the board.
        selectedPlayerCount = 2;
        isPlayingBlue = true;
        isPlayingGreen = true;
        blueRemainingCells = 100;
        redRemainingCells = 100;
        greenRemainingCells = 100;
        orangeRemainingCells = 100;
        // One listener serves every avatar and count button, so it is given every input, avatar
        // and button.
        MultiplayerOptionClickListener optionListener = new MultiplayerOptionClickListener(this,
                player1Input, avatarView1,
                player2Input, avatarView2,
                player3Input, avatarView3,
                player4Input, avatarView4,
                twoPlayerButton, threePlayerButton, fourPlayerButton);
        avatarView1.setOnClickListener(optionListener);
        avatarView2.setOnClickListener(optionListener);
        avatarView3.setOnClickListener(optionListener);
        avatarView4.setOnClickListener(optionListener);
        twoPlayerButton.setOnClickListener(optionListener);
        threePlayerButton.setOnClickListener(optionListener);
        fourPlayerButton.setOnClickListener(optionListener);
        startButton.setOnClickListener(new StartGameClickListener(this, player1Input, player2Input, player3Input, player4Input, setupDialog));
        // Cancel goes to MultiPlayerDialogClickListener mode 1.
        cancelButton.setOnClickListener(new MultiPlayerDialogClickListener(this, setupDialog, 1));
        setupDialog.show();
    }

    /**
     * Lays out the 10x10 board and one piece per playing color. It reads the root layout's size,
     * so it must run after layout, because getWidth returns 0 before that. It appends to
     * boardCells and the piece lists without clearing them, so it expects them empty, and every
     * move relies on cells 0 to 99 being at those indices.
     */
    public final void buildBoard() {
        // Board picture for themes 0 to 4; any other theme value leaves the current background.
        switch (theme) {
            case 0:
                boardImage.setBackgroundResource(R.drawable.bg_board_clasic);

                break;
            case 1:
                boardImage.setBackgroundResource(R.drawable.bg_board_japan);

                break;
            case 2:
                boardImage.setBackgroundResource(R.drawable.bg_board_tajmahal);

                break;
            case 3:
                boardImage.setBackgroundResource(R.drawable.bg_board_neon);

                break;
            case 4:
                boardImage.setBackgroundResource(R.drawable.bg_board_aschen);

                break;
        }
        // From here on, saveGameState keeps the saved-game flag and onBackPressed asks before
        // leaving.
        canSaveGame = true;
        noGameRunning = false;
        // rootWidth is the screen width and rootHeight the height. The board is a width-sized square
        // centred vertically. On 1080x1920, cellSize is 108, boardTopEdge (the top edge) is 420, and
        // boardBottomEdge (the bottom edge) is 1500.
        rootWidth = rootLayout.getWidth();
        rootHeight = rootLayout.getHeight();

        // Integer division: a 1085 px width still gives a cellSize of 108, leaving 5 px unused on
        // the right.
        cellSize = rootWidth / 10;

        boardTopEdge = (rootHeight - rootWidth) / 2;
        boardBottomEdge = (rootHeight + rootWidth) / 2;

        // Always true, because playerPanelMode is the final value 1.
        if (playerPanelMode == 1)
            positionPlayerPanels();
        // The height rootHeight - 2 * boardTopEdge equals the width (1920 - 840 = 1080), or is one more
        // when height minus width is odd.
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(rootWidth, rootHeight - (boardTopEdge * 2));
        logoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        boardImage.setLayoutParams(logoParams);
        // The dice box is 1.4 cells wide: cellSize 108 gives (int) 151.2 = 151 px. The cast
        // applies before the "/ 2", so the offset is 75 and the dice's top-left is (465, 885) on
        // 1080x1920.
        RelativeLayout.LayoutParams diceParams = new RelativeLayout.LayoutParams((int) (cellSize * 1.4), (int) (cellSize * 1.4));
        diceView = createPieceView(
                (rootWidth / 2) - (int) (cellSize * 1.4) / 2,
                (rootHeight / 2 - (int) (cellSize * 1.4) / 2),
                "dice_roll",
                "dice");
        rootLayout.addView(diceView, diceParams);
        //1
        boardCells.add(new BoardCell(0, boardTopEdge + (cellSize * 9), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize, boardTopEdge + (cellSize * 9), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 2, boardTopEdge + (cellSize * 9), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 3, boardTopEdge + (cellSize * 9), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 4, boardTopEdge + (cellSize * 9), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 5, boardTopEdge + (cellSize * 9), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 6, boardTopEdge + (cellSize * 9), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 7, boardTopEdge + (cellSize * 9), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 8, boardTopEdge + (cellSize * 9), "circle_white", "null"));
        // Jump labels on this board: ladders 9 to 31, 13 to 53, 42 to 64, 60 to 80 and 72 to 90;
        // snakes 41 to 14, 45 to 5, 63 to 57, 68 to 27 and 97 to 74.
        boardCells.add(new BoardCell(cellSize * 9, boardTopEdge + (cellSize * 9), "circle_white", "ladder_31"));

        //2
        boardCells.add(new BoardCell(cellSize * 9, boardTopEdge + (cellSize * 8), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 8, boardTopEdge + (cellSize * 8), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 7, boardTopEdge + (cellSize * 8), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 6, boardTopEdge + (cellSize * 8), "circle_white", "ladder_53"));
        boardCells.add(new BoardCell(cellSize * 5, boardTopEdge + (cellSize * 8), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 4, boardTopEdge + (cellSize * 8), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 3, boardTopEdge + (cellSize * 8), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 2, boardTopEdge + (cellSize * 8), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize, boardTopEdge + (cellSize * 8), "circle_white", "null"));
        boardCells.add(new BoardCell(0, boardTopEdge + (cellSize * 8), "circle_white", "null"));

        //3
        boardCells.add(new BoardCell(0, boardTopEdge + (cellSize * 7), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize, boardTopEdge + (cellSize * 7), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 2, boardTopEdge + (cellSize * 7), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 3, boardTopEdge + (cellSize * 7), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 4, boardTopEdge + (cellSize * 7), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 5, boardTopEdge + (cellSize * 7), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 6, boardTopEdge + (cellSize * 7), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 7, boardTopEdge + (cellSize * 7), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 8, boardTopEdge + (cellSize * 7), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 9, boardTopEdge + (cellSize * 7), "circle_white", "null"));

        //4
        boardCells.add(new BoardCell(cellSize * 9, boardTopEdge + (cellSize * 6), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 8, boardTopEdge + (cellSize * 6), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 7, boardTopEdge + (cellSize * 6), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 6, boardTopEdge + (cellSize * 6), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 5, boardTopEdge + (cellSize * 6), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 4, boardTopEdge + (cellSize * 6), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 3, boardTopEdge + (cellSize * 6), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 2, boardTopEdge + (cellSize * 6), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize, boardTopEdge + (cellSize * 6), "circle_white", "null"));
        boardCells.add(new BoardCell(0, boardTopEdge + (cellSize * 6), "circle_white", "null"));

        //5
        boardCells.add(new BoardCell(0, boardTopEdge + (cellSize * 5), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize, boardTopEdge + (cellSize * 5), "circle_white", "snake_14"));
        boardCells.add(new BoardCell(cellSize * 2, boardTopEdge + (cellSize * 5), "circle_white", "ladder_64"));
        boardCells.add(new BoardCell(cellSize * 3, boardTopEdge + (cellSize * 5), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 4, boardTopEdge + (cellSize * 5), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 5, boardTopEdge + (cellSize * 5), "circle_white", "snake_5"));
        boardCells.add(new BoardCell(cellSize * 6, boardTopEdge + (cellSize * 5), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 7, boardTopEdge + (cellSize * 5), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 8, boardTopEdge + (cellSize * 5), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 9, boardTopEdge + (cellSize * 5), "circle_white", "null"));

        //6
        boardCells.add(new BoardCell(cellSize * 9, boardTopEdge + (cellSize * 4), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 8, boardTopEdge + (cellSize * 4), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 7, boardTopEdge + (cellSize * 4), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 6, boardTopEdge + (cellSize * 4), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 5, boardTopEdge + (cellSize * 4), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 4, boardTopEdge + (cellSize * 4), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 3, boardTopEdge + (cellSize * 4), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 2, boardTopEdge+ (cellSize * 4), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize, boardTopEdge+ (cellSize * 4), "circle_white", "null"));
        boardCells.add(new BoardCell(0, boardTopEdge+ (cellSize * 4), "circle_white", "null"));

        //7
        boardCells.add(new BoardCell(0, boardTopEdge+ (cellSize * 3), "circle_white", "ladder_80"));
        boardCells.add(new BoardCell(cellSize, boardTopEdge+ (cellSize * 3), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 2, boardTopEdge+ (cellSize * 3), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 3, boardTopEdge+ (cellSize * 3), "circle_white", "snake_57"));
        boardCells.add(new BoardCell(cellSize * 4, boardTopEdge+ (cellSize * 3), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 5, boardTopEdge+ (cellSize * 3), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 6, boardTopEdge+ (cellSize * 3), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 7, boardTopEdge+ (cellSize * 3), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 8, boardTopEdge+ (cellSize * 3), "circle_white", "snake_27"));
        boardCells.add(new BoardCell(cellSize * 9, boardTopEdge+ (cellSize * 3), "circle_white", "null"));

        //8
        boardCells.add(new BoardCell(cellSize * 9, boardTopEdge+ (cellSize * 2), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 8, boardTopEdge+ (cellSize * 2), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 7, boardTopEdge+ (cellSize * 2), "circle_white", "ladder_90"));
        boardCells.add(new BoardCell(cellSize * 6, boardTopEdge+ (cellSize * 2), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 5, boardTopEdge+ (cellSize * 2), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 4, boardTopEdge+ (cellSize * 2), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 3, boardTopEdge+ (cellSize * 2), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 2, boardTopEdge + (cellSize * 2), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize, boardTopEdge + (cellSize * 2), "circle_white", "null"));
        boardCells.add(new BoardCell(0, boardTopEdge + (cellSize * 2), "circle_white", "null"));

        //9
        boardCells.add(new BoardCell(0, boardTopEdge + (cellSize), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize, boardTopEdge + (cellSize), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 2, boardTopEdge + (cellSize), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 3, boardTopEdge + (cellSize), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 4, boardTopEdge + (cellSize), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 5, boardTopEdge + (cellSize), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 6, boardTopEdge + (cellSize), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 7, boardTopEdge + (cellSize), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 8, boardTopEdge + (cellSize), "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 9, boardTopEdge + (cellSize), "circle_white", "null"));

        //10
        boardCells.add(new BoardCell(cellSize * 9, boardTopEdge, "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 8, boardTopEdge, "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 7, boardTopEdge, "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 6, boardTopEdge, "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 5, boardTopEdge, "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 4, boardTopEdge, "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 3, boardTopEdge, "circle_white", "null"));
        boardCells.add(new BoardCell(cellSize * 2, boardTopEdge, "circle_white", "snake_74"));
        boardCells.add(new BoardCell(cellSize, boardTopEdge, "circle_white", "null"));
        boardCells.add(new BoardCell(0, boardTopEdge, "circle_white", "null"));

        // Each cell gets an empty view at its pixel position, tagged with its starting label, and
        // cellViews keeps these views in index order.
        for (int i = 0; i < boardCells.size(); i++) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cellSize, cellSize);
            // Position of the cell on the board
            int x = boardCells.get(i).getX();
            int y = boardCells.get(i).getY();
            View cellView = createCellView(boardCells.get(i).getLabel(), x, y);

            rootLayout.addView(cellView, layoutParams);
            cellView.setTag(boardCells.get(i).getLabel());
            cellViews.add(cellView);


        }


        // The coin box sits on cell 99, shifted left by cellSize / 12, which is 9 px when cellSize
        // is 108.
        RelativeLayout.LayoutParams coinsLayoutParams = new RelativeLayout.LayoutParams(cellSize, cellSize);
        View coinBoxView = createPieceView((int) (boardCells.get(99).getX() - cellSize / 12), boardCells.get(99).getY(), "coins", "coins");

        rootLayout.addView(coinBoxView, coinsLayoutParams);

        // Each playing color gets one start entry at the board centre, (486, 906) on 1080x1920.
        // The lists are per color: diceCells for blue, ladderCells for red, trapCells for green
        // and gemCells for orange.
        if (isPlayingBlue)
            diceCells.add(new BoardCell((rootWidth / 2) - cellSize / 2, (rootHeight / 2) - cellSize / 2, "blue_domino_1", "blue"));


        if (isPlayingBlue)
            for (int i = 0; i < diceCells.size(); i++) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cellSize, cellSize);
                String imageName = diceCells.get(i).getImageName();
                View pieceView = createPieceView(diceCells.get(i).getX(), diceCells.get(i).getY(), imageName, diceCells.get(i).getLabel());
                rootLayout.addView(pieceView, layoutParams);
                pieceView.setTag(diceCells.get(i).getLabel());
                tokenViews.add(pieceView);
                // After 1.5 s, MultiplayerPositionRunnable mode 0 handles the blue piece; green
                // uses mode 1 of the same runnable, while red and orange use MultiPlayerRoundTask
                // modes 0 and 1.
                new Handler().postDelayed(new MultiplayerPositionRunnable(this, pieceView, 0), 1500);
            }
        if (isPlayingRed)
            ladderCells.add(new BoardCell((rootWidth / 2) - cellSize / 2, (rootHeight / 2) - cellSize / 2, "red_domino_1", "red"));
        if (isPlayingRed)
            for (int i = 0; i < ladderCells.size(); i++) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cellSize, cellSize);
                String imageName = ladderCells.get(i).getImageName();
                View pieceView = createPieceView(ladderCells.get(i).getX(), ladderCells.get(i).getY(), imageName, ladderCells.get(i).getLabel());
                rootLayout.addView(pieceView, layoutParams);
                pieceView.setTag(ladderCells.get(i).getLabel());
                tokenViews.add(pieceView);
                new Handler().postDelayed(new MultiPlayerRoundTask(MultiPlayer_Snake.this, pieceView, 0), 1500);

            }

        if (isPlayingGreen)
            trapCells.add(new BoardCell((rootWidth / 2) - cellSize / 2, (rootHeight / 2) - cellSize / 2, "green_domino_1", "green"));
        if (isPlayingGreen)
            for (int i = 0; i < trapCells.size(); i++) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cellSize, cellSize);
                String imageName = trapCells.get(i).getImageName();
                View pieceView = createPieceView(trapCells.get(i).getX(), trapCells.get(i).getY(), imageName, trapCells.get(i).getLabel());
                rootLayout.addView(pieceView, layoutParams);
                pieceView.setTag(trapCells.get(i).getLabel());
                tokenViews.add(pieceView);
                new Handler().postDelayed(new MultiplayerPositionRunnable(this, pieceView, 1), 1500);
            }
        if (isPlayingOrange)
            gemCells.add(new BoardCell((rootWidth / 2) - cellSize / 2, (rootHeight / 2) - cellSize / 2, "orange_domino_1", "orange"));
        if (isPlayingOrange)
            for (int i = 0; i < gemCells.size(); i++) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cellSize, cellSize);
                String imageName = gemCells.get(i).getImageName();
                View pieceView = createPieceView(gemCells.get(i).getX(), gemCells.get(i).getY(), imageName, gemCells.get(i).getLabel());
                rootLayout.addView(pieceView, layoutParams);
                pieceView.setTag(gemCells.get(i).getLabel());
                tokenViews.add(pieceView);
                new Handler().postDelayed(new MultiPlayerRoundTask(MultiPlayer_Snake.this, pieceView, 1), 1500);
            }

        // "READY?" is shown, and MultiPlayerUpdateRunnable mode 2 runs after 1.8 s, later than the
        // 1.5 s piece runnables.
        showBanner("READY?");
        new Handler().postDelayed(new MultiPlayerUpdateRunnable(this, 2), 1800);

    }

    /**
     * Runs on every return to the activity: it reloads settings and coins, applies the theme's
     * colors and button drawables, sets volume from the sound setting, and starts the play-time
     * timer.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void onResume() {
        loadDeviceInfo();
        loadPreferences();
        // The coins shown are the total minus the spent coins.
        availableCoins = totalCoins - spentCoins;
        coinCountText.setText(String.valueOf(availableCoins));
        // Per theme, this sets the banner and panel backgrounds, the text color, and the sound,
        // music and language icons. Theme 4 reuses theme 1's button drawables and leaves the
        // banner and panel backgrounds unchanged.
        switch (theme) {
            case 0:
                turnBanner.setBackgroundResource(R.drawable.bg_round_yellow);
                textColorRes = R.color.device_bg;
                overlayLayout.setBackgroundResource(R.drawable.bg_panel);
                backButton.setBackgroundResource(R.drawable.button_theme_clasic_profile);

                languageButton.setBackgroundResource(R.drawable.button_theme_clasic_language);
                // soundEnabled 0 means silent: volume 0 is the level every soundPool.play call in
                // this class uses, and toolsClick keeps the same icon pairing when toggling.
                if (soundEnabled == 0) {
                    soundButton.setBackgroundResource(R.drawable.button_theme_clasic_music_on);
                    volume = 0;
                } else {
                    soundButton.setBackgroundResource(R.drawable.button_theme_clasic_music_off);
                    volume = 1;
                }
                if (musicEnabled == 0)
                    musicButton.setBackgroundResource(R.drawable.button_theme_clasic_sound_on);
                else musicButton.setBackgroundResource(R.drawable.button_theme_clasic_sound_off);

                soundOffIconRes = R.drawable.button_theme_clasic_sound_off;
                soundOnIconRes = R.drawable.button_theme_clasic_sound_on;
                musicOnIconRes = R.drawable.button_theme_clasic_music_on;
                musicOffIconRes = R.drawable.button_theme_clasic_music_off;
                break;
            case 1:
                turnBanner.setBackgroundResource(R.drawable.bg_round_orange);
                textColorRes = R.color.black;
                overlayLayout.setBackgroundResource(R.drawable.bg_panel_japan);
                backButton.setBackgroundResource(R.drawable.button_theme_car_profile);

                if (soundEnabled == 0) {
                    soundButton.setBackgroundResource(R.drawable.button_theme_car_music_on);
                    volume = 0;
                } else {
                    soundButton.setBackgroundResource(R.drawable.button_theme_car_music_off);
                    volume = 1;
                }
                if (musicEnabled == 0)
                    musicButton.setBackgroundResource(R.drawable.button_theme_car_sound_on);
                else musicButton.setBackgroundResource(R.drawable.button_theme_car_sound_off);

                languageButton.setBackgroundResource(R.drawable.button_theme_car_language);
                soundOffIconRes = R.drawable.button_theme_car_sound_off;
                soundOnIconRes = R.drawable.button_theme_car_sound_on;
                musicOnIconRes = R.drawable.button_theme_car_music_on;
                musicOffIconRes = R.drawable.button_theme_car_music_off;
                break;
            case 2:
                turnBanner.setBackgroundResource(R.drawable.bg_round_red);
                textColorRes = R.color.white;
                overlayLayout.setBackgroundResource(R.drawable.bg_panel_tajmahal);
                backButton.setBackgroundResource(R.drawable.button_theme_tajmahal_profile);

                if (soundEnabled == 0) {
                    soundButton.setBackgroundResource(R.drawable.button_theme_tajmahal_music_on);
                    volume = 0;
                } else {
                    soundButton.setBackgroundResource(R.drawable.button_theme_tajmahal_music_off);
                    volume = 1;
                }
                if (musicEnabled == 0)
                    musicButton.setBackgroundResource(R.drawable.button_theme_tajmahal_sound_on);
                else musicButton.setBackgroundResource(R.drawable.button_theme_tajmahal_sound_off);

                languageButton.setBackgroundResource(R.drawable.button_theme_tajmahal_language);
                soundOffIconRes = R.drawable.button_theme_tajmahal_sound_off;
                soundOnIconRes = R.drawable.button_theme_tajmahal_sound_on;
                musicOnIconRes = R.drawable.button_theme_tajmahal_music_on;
                musicOffIconRes = R.drawable.button_theme_tajmahal_music_off;
                break;
            case 3:
                turnBanner.setBackgroundResource(R.drawable.bg_round_dark);
                textColorRes = R.color.orange;
                overlayLayout.setBackgroundResource(R.drawable.bg_panel_dark);
                backButton.setBackgroundResource(R.drawable.button_theme_neon_profile);

                if (soundEnabled == 0) {
                    soundButton.setBackgroundResource(R.drawable.button_theme_neon_music_on);
                    volume = 0;
                } else {
                    soundButton.setBackgroundResource(R.drawable.button_theme_neon_music_off);
                    volume = 1;
                }
                if (musicEnabled == 0)
                    musicButton.setBackgroundResource(R.drawable.button_theme_neon_sound_on);
                else musicButton.setBackgroundResource(R.drawable.button_theme_neon_sound_off);

                languageButton.setBackgroundResource(R.drawable.button_theme_neon_language);
                soundOffIconRes = R.drawable.button_theme_neon_sound_off;
                soundOnIconRes = R.drawable.button_theme_neon_sound_on;
                musicOnIconRes = R.drawable.button_theme_neon_music_on;
                musicOffIconRes = R.drawable.button_theme_neon_music_off;
                break;
            case 4:
                textColorRes = R.color.device_bg_car;
                backButton.setBackgroundResource(R.drawable.button_theme_car_profile);

                if (soundEnabled == 0) {
                    soundButton.setBackgroundResource(R.drawable.button_theme_car_music_on);
                    volume = 0;
                } else {
                    soundButton.setBackgroundResource(R.drawable.button_theme_car_music_off);
                    volume = 1;
                }
                if (musicEnabled == 0)
                    musicButton.setBackgroundResource(R.drawable.button_theme_car_sound_on);
                else musicButton.setBackgroundResource(R.drawable.button_theme_car_sound_off);

                languageButton.setBackgroundResource(R.drawable.button_theme_car_language);
                soundOffIconRes = R.drawable.button_theme_car_sound_off;
                soundOnIconRes = R.drawable.button_theme_car_sound_on;
                musicOnIconRes = R.drawable.button_theme_car_music_on;
                musicOffIconRes = R.drawable.button_theme_car_music_off;
                break;
        }

        // The theme's textColorRes also colors the player labels in positionPlayerPanels.
        coinCountText.setTextColor(getResources().getColor(textColorRes));
        roundText.setText(getString(R.string.label_turn) + " : " + extraChanceQty);
        // A new timer is made on each resume and onPause cancels it, so only one runs while the
        // activity is in front. PlayTimeTask first runs at once and then every 60 s.
        playTimeTimer = new Timer();
        playTimeTimer.schedule(new PlayTimeTask(this), defaultValue, 60 * 1000);
        super.onResume();
    }

    /**
     * Inflates one board cell at pixel (x, y) with no image, tagged with its label. The cell is
     * pushed down by cellSize / 20 (5.4 px when cellSize is 108), an offset that views from
     * createPieceView do not get.
     */
    public final View createCellView(String tag, int x, int y) {
        View cellView = layoutInflater.inflate(R.layout.piece_view, null);
        ImageView imageView = cellView.findViewById(R.id.dice_image);
        imageView.setImageResource(0);
        imageView.setTag(tag);
        cellView.setTranslationX(x);
        cellView.setTranslationY(cellSize / 20.0F + y);


        if (imageView.getTag().equals("dice")) {
            diceImage = imageView;
            diceView = cellView;
        }
        // Cells answer taps through MultiPlayerClickListener and pop in with the 800 ms scale
        // animation.
        imageView.setOnClickListener(new MultiPlayerClickListener());
        imageView.setAnimation(createPopAnimation(800));

        return cellView;
    }


    /**
     * Inflates a piece-style view at (x, y) with the drawable named by src and the tag color, and
     * records the dice and each color's view in fields other methods read. A later call for the
     * same color overwrites the stored view.
     */
    public final View createPieceView(int x, int y, String src, String color) {
        View pieceView = layoutInflater.inflate(R.layout.piece_view, null);
        ImageView imageView = pieceView.findViewById(R.id.dice_image);
        // getIdentifier returns 0 for an unknown name, and setImageResource(0) then shows no
        // image.
        int drawable = getResources().getIdentifier(src, "drawable", getPackageName());
        imageView.setImageResource(drawable);
        imageView.setTag(color);
        pieceView.setTranslationX(x);
        pieceView.setTranslationY(y);


        if (imageView.getTag().equals("dice")) {
            diceImage = imageView;
            diceView = pieceView;
        }
        if (imageView.getTag().equals("coins")) {
            imageView.setBackgroundResource(R.drawable.gift_gold_box);
        }

        // movePiece, refreshPieceImages and captures read these fields; a color never built stays
        // null.
        switch (color) {
            case "blue":
                bluePieceView = pieceView;
                bluePieceImage = imageView;
                break;
            case "red":
                redPieceView = pieceView;
                redPieceImage = imageView;
                break;
            case "green":
                greenPieceView = pieceView;
                greenPieceImage = imageView;
                break;
            case "orange":
                orangePieceView = pieceView;
                orangePieceImage = imageView;
                break;
        }
        // Every view made here, the dice and coin box included, gets a DiceClickListener carrying
        // its color tag.
        imageView.setOnClickListener(new DiceClickListener(this, color, pieceView, imageView));
        imageView.setAnimation(createPopAnimation(800));

        return pieceView;
    }

    /**
     * Passes the turn: it writes the current player's name back into their panel label, picks the
     * next seat, puts the your-turn prompt in that seat's label, and resets the dice for a new
     * roll.
     */
    public final void nextTurn() {

        String playerName;
        int slot;
        // An unknown seat number falls back to an empty name in slot 1.
        switch (whoseTurn) {
            case 1:
                playerName = player1Name;
                slot = blueSlot;
                break;
            case 2:
                playerName = player3Name;
                slot = redSlot;
                break;
            case 3:
                playerName = player2Name;
                slot = greenSlot;
                break;
            case 4:
                playerName = player4Name;
                slot = orangeSlot;
                break;
            default:
                playerName = "";
                slot = 1;
                break;
        }
        // Slots map to labels: 1 is menuText, 2 footerText, 3 player4Text and 4 headerText. These
        // are the labels positionPlayerPanels colors along with slot1Panel, slot2Panel, slot3Panel
        // and slot4Panel.
        switch (slot) {
            case 1:
                menuText.setText(playerName);
                break;
            case 2:
                footerText.setText(playerName);
                break;
            case 3:
                player4Text.setText(playerName);
                break;
            case 4:
                headerText.setText(playerName);
                break;
        }
        // Pass the turn to the next player still in the game
        int turn = whoseTurn;
        // The order is 1, 2, 3, 4 and back to 1, skipping colors not in the game. If no other
        // color plays, whoseTurn and slot stay as they were and the same player gets the prompt
        // again.
        if (turn == 1 && isPlayingRed) {
            // For example, with blue, green and orange playing, the turn goes from 1 to 3 (red is
            // skipped), from 3 to 4, and from 4 back to 1.
            whoseTurn = 2;
            slot = redSlot;
        } else if (turn == 1 && isPlayingGreen) {
            whoseTurn = 3;
            slot = greenSlot;
        } else if (turn == 1 && isPlayingOrange) {
            whoseTurn = 4;
            slot = orangeSlot;
        } else if (turn == 2 && isPlayingGreen) {
            whoseTurn = 3;
            slot = greenSlot;
        } else if (turn == 2 && isPlayingOrange) {
            whoseTurn = 4;
            slot = orangeSlot;
        } else if (turn == 2 && isPlayingBlue) {
            whoseTurn = 1;
            slot = blueSlot;
        } else if (turn == 3 && isPlayingOrange) {
            whoseTurn = 4;
            slot = orangeSlot;
        } else if (turn == 3 && isPlayingBlue) {
            whoseTurn = 1;
            slot = blueSlot;
        } else if (turn == 3 && isPlayingRed) {
            whoseTurn = 2;
            slot = redSlot;
        } else if (turn == 4 && isPlayingBlue) {
            whoseTurn = 1;
            slot = blueSlot;
        } else if (turn == 4 && isPlayingRed) {
            whoseTurn = 2;
            slot = redSlot;
        } else if (turn == 4 && isPlayingGreen) {
            whoseTurn = 3;
            slot = greenSlot;
        }
        switch (slot) {
            case 1:
                menuText.setText(getResources().getString(R.string.label_your_turn));
                break;
            case 2:
                footerText.setText(getResources().getString(R.string.label_your_turn));
                break;
            case 3:
                player4Text.setText(getResources().getString(R.string.label_your_turn));
                break;
            case 4:
                headerText.setText(getResources().getString(R.string.label_your_turn));
                break;
        }


        // diceValue 0 and the roll picture mark the dice as unrolled, and enabling the image lets
        // the next player tap it.
        diceValue = defaultValue;
        diceImage.setImageResource(R.drawable.dice_roll);
        diceImage.setEnabled(true);

    }


    @Override
    public final void onBackPressed() {
        // A back press only asks for confirmation until noGameRunning is set. After that, the stored
        // flag makes the next onCreate ask before loading the saved game.
        if (!noGameRunning)
            showExitDialog(this.getResources().getString(R.string.message_it_was_your_first_game));
        else {
            // The flag is set on the field and also stored, so the next onCreate can still read
            // it.
            isBackPressedSnake = true;

            preferencesEditor.putBoolean("is_back_pressedSnake", true).apply();
            super.onBackPressed();
        }
    }

    /**
     * Saves the game on every pause and stops the play-time timer. The step timer is cancelled
     * only after the game is over, so a move that is still stepping continues during a pause.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (noGameRunning)
            moveTimer.cancel();
        // playTimeTimer is null until the first onResume.
        if (playTimeTimer != null) {
            playTimeTimer.cancel(); // Stop the timer
            totalPlayTimeSnake--;
            preferencesEditor.putLong("totalTimeSnake", totalPlayTimeSnake).apply();
        }
        // Runs even when no board was built; in that case canSaveGame is false and the saved-game
        // flag ends up cleared.
        saveGameState();
    }


    /**
     * Asks before leaving a game; the title comes from the caller. Confirm goes to
     * MultiPlayerDialogClickListener mode 0 and cancel to DismissDialogListener mode 1, and the
     * dialog can also be cancelled with back or an outside tap.
     */
    public final void showExitDialog(String title) {
        Dialog messageDialog = new Dialog(this);
        messageDialog.setCancelable(true);
        messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageDialog.setContentView(R.layout.dialog_custom);
        messageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button confirmButton = messageDialog.findViewById(R.id.dialog_confirm_button);
        Button cancelButton = messageDialog.findViewById(R.id.dialog_cancel_button);
        TextView titleText = messageDialog.findViewById(R.id.dialog_title_text);
        TextView messageText = messageDialog.findViewById(R.id.dialog_message_text);
        titleText.setText(title);
        confirmButton.setText(getString(R.string.label_confirm));
        cancelButton.setText(getString(R.string.label_cancel));
        messageText.setText(getString(R.string.message_exit_multiplayer_clasic));
        confirmButton.setOnClickListener(new MultiPlayerDialogClickListener(this, messageDialog, 0));
        cancelButton.setOnClickListener(new DismissDialogListener(messageDialog, 1));

        messageDialog.show();
    }

    /**
     * Restores a saved game. Seat flags, selections and names come first, then the board is built,
     * then the turn, each color's index and count, and every cell label; placement and the final
     * update run from delayed runnables. Every read defaults to the field's current value, so a
     * missing key leaves the field unchanged.
     */
    public final void loadGameState() {
        isPlayingBlue = preferences.getBoolean("isPlayingBlue_snake_multiplayer", isPlayingBlue);
        isPlayingGreen = preferences.getBoolean("isPlayingGreen_snake_multiplayer", isPlayingGreen);
        isPlayingRed = preferences.getBoolean("isPlayingRed_snake_multiplayer", isPlayingRed);
        isPlayingOrange = preferences.getBoolean("isPlayingOrange_snake_multiplayer", isPlayingOrange);
        blueSelected = preferences.getBoolean("blue_selected_snake_multiplayer", blueSelected);
        redSelected = preferences.getBoolean("red_selected_snake_multiplayer", redSelected);
        greenSelected = preferences.getBoolean("green_selected_snake_multiplayer", greenSelected);
        orangeSelected = preferences.getBoolean("orange_selected_snake_multiplayer", orangeSelected);
        player1Name = preferences.getString("player1_name_snake_multiplayer", player1Name);
        player2Name = preferences.getString("player2_name_snake_multiplayer", player2Name);
        player3Name = preferences.getString("player3_name_snake_multiplayer", player3Name);
        player4Name = preferences.getString("player4_name_snake_multiplayer", player4Name);

        // The seat flags must be restored before buildBoard, because buildBoard creates pieces
        // only for colors in play.
        // The panel slot flags stay unset, so the placement runnables that buildBoard posts give
        // each color the same slot as in the saved game.
        buildBoard();


        giftAvailable = preferences.getBoolean("gift_snake_multiplayer", giftAvailable);
        whoseTurn = preferences.getInt("turn_snake_multiplayer", whoseTurn);


        // The runnable runs 1.8 s later on the handler's queue, well after this method has
        // restored the indices and counts below.
        new Handler().postDelayed(new MultiPlayerDiceRunnable(this, 1), 1800);

        blueCell = preferences.getInt("home_player_blue_snake_multiplayer", blueCell);
        redCell = preferences.getInt("home_player_red_snake_multiplayer", redCell);
        greenCell = preferences.getInt("home_player_green_snake_multiplayer", greenCell);
        orangeCell = preferences.getInt("home_player_orange_snake_multiplayer", orangeCell);

        blueRemainingCells = preferences.getInt("remain_cell_blue_snake_multiplayer", blueRemainingCells);
        redRemainingCells = preferences.getInt("remain_cell_red_snake_multiplayer", redRemainingCells);
        greenRemainingCells = preferences.getInt("remain_cell_green_snake_multiplayer", greenRemainingCells);
        orangeRemainingCells = preferences.getInt("remain_cell_orange_snake_multiplayer", orangeRemainingCells);


        // The string is saveGameState's labels, each followed by "-". split drops the trailing
        // empty piece, which leaves one entry per cell. It must hold at least boardCells.size()
        // entries or arr[i] throws ArrayIndexOutOfBoundsException, and the "0" default gives only
        // one. No label contains "-", which keeps the entries aligned with the cells.
        String savedLabels = preferences.getString("str_xy_list_snake_multiplayer", "0");
        String[] labels = savedLabels.split("-");
        for (int i = defaultValue; i < boardCells.size(); i++)
            boardCells.get(i).label = labels[i];

        // A second loading dialog is not created when progressDialog is already set.
        if (progressDialog == null)
            showProgressDialog(getString(R.string.label_loading));
        // MultiPlayerUpdateRunnable mode 1 runs after 2.5 s, the last of the delayed steps started
        // here.
        new Handler().postDelayed(new MultiPlayerUpdateRunnable(this, 1), 2500);


    }

    /**
     * The key names say blue, red, green and orange, and each value is that color's field. For
     * example, red's index is redCell and red's remaining count is redRemainingCells.
     */
    public final void saveGameState() {
        // Called from onPause; apply puts each key into the in-memory preferences at once and
        // writes it to disk in the background.
        preferencesEditor.putInt("home_player_blue_snake_multiplayer", blueCell).apply();
        preferencesEditor.putInt("home_player_red_snake_multiplayer", redCell).apply();
        preferencesEditor.putInt("home_player_green_snake_multiplayer", greenCell).apply();
        preferencesEditor.putInt("home_player_orange_snake_multiplayer", orangeCell).apply();
        preferencesEditor.putInt("remain_cell_blue_snake_multiplayer", blueRemainingCells).apply();
        preferencesEditor.putInt("remain_cell_red_snake_multiplayer", redRemainingCells).apply();
        preferencesEditor.putInt("remain_cell_green_snake_multiplayer", greenRemainingCells).apply();
        preferencesEditor.putInt("remain_cell_orange_snake_multiplayer", orangeRemainingCells).apply();
        preferencesEditor.putBoolean("isPlayingBlue_snake_multiplayer", isPlayingBlue).apply();
        preferencesEditor.putBoolean("isPlayingRed_snake_multiplayer", isPlayingRed).apply();
        preferencesEditor.putBoolean("isPlayingGreen_snake_multiplayer", isPlayingGreen).apply();
        preferencesEditor.putBoolean("isPlayingOrange_snake_multiplayer", isPlayingOrange).apply();
        // The four slotNTaken flags go under the gameStart keys: slot1Taken under the blue key
        // through slot4Taken under the orange key.
        preferencesEditor.putBoolean("gameStart_blue_snake_multiplayer", slot1Taken).apply();
        preferencesEditor.putBoolean("gameStart_red_snake_multiplayer", slot2Taken).apply();
        preferencesEditor.putBoolean("gameStart_green_snake_multiplayer", slot3Taken).apply();
        preferencesEditor.putBoolean("gameStart_orange_snake_multiplayer", slot4Taken).apply();
        preferencesEditor.putBoolean("blue_selected_snake_multiplayer", blueSelected).apply();
        preferencesEditor.putBoolean("red_selected_snake_multiplayer", redSelected).apply();
        preferencesEditor.putBoolean("green_selected_snake_multiplayer", greenSelected).apply();
        preferencesEditor.putBoolean("orange_selected_snake_multiplayer", orangeSelected).apply();
        preferencesEditor.putBoolean("gift_snake_multiplayer", giftAvailable).apply();
        preferencesEditor.putInt("turn_snake_multiplayer", whoseTurn).apply();
        preferencesEditor.putString("player1_name_snake_multiplayer", player1Name).apply();
        preferencesEditor.putString("player2_name_snake_multiplayer", player2Name).apply();
        preferencesEditor.putString("player3_name_snake_multiplayer", player3Name).apply();
        preferencesEditor.putString("player4_name_snake_multiplayer", player4Name).apply();
        // The flag is set true first and then cleared by any of the checks below, since the last
        // put wins. It is cleared for a decided game while noGameRunning is set, for a board that
        // was never built (canSaveGame is set only in buildBoard), or when all four counts are 0.
        preferencesEditor.putBoolean("isSaveGame_multiPlayerSnake", true).apply();
        if (!winnerName.equals("0") && noGameRunning)
            preferencesEditor.putBoolean("isSaveGame_multiPlayerSnake", false).apply();
        if (!canSaveGame)
            preferencesEditor.putBoolean("isSaveGame_multiPlayerSnake", false).apply();
        if ((blueRemainingCells == 0 && redRemainingCells == 0 && greenRemainingCells == 0 && orangeRemainingCells == 0)) {
            preferencesEditor.putBoolean("isSaveGame_multiPlayerSnake", false).apply();
        }
        // Labels are joined in index order, so a fresh board gives 100 entries with "ladder_31" as
        // the tenth.
        StringBuilder labels = new StringBuilder();
        for (int i = defaultValue; i < boardCells.size(); i++) {
            // Append the label of each BoardCell
            String label = boardCells.get(i).getLabel();
            labels.append(label).append("-");
        }
        // Save the cell labels to preferences
        preferencesEditor.putString("str_xy_list_snake_multiplayer", labels.toString()).apply();

    }


    /**
     * Moves the piece matching the dice tag by diceValue, the last roll. When a 6 is rolled with
     * 100 remaining, the piece is placed on cell 0 with 99 remaining, the roll is used up, and the
     * dice is re-armed without passing the turn here. Otherwise the target is the current index
     * plus the roll, so blue on cell 9 rolling 4 targets 13. Tags other than the four colors do
     * nothing.
     */
    public final synchronized void movePieceByDice(View view, ImageView pieceImage) {
        view.bringToFront();
        String color = "";
        int targetCell;
        // Each color branch has the same shape: a 6 with 100 remaining enters the piece, and
        // anything else moves it from its current index.
        if (pieceImage.getTag().equals("blue")) {
            if (diceValue == 6) {
                if (blueRemainingCells == 100) {
                    ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), boardCells.get(0).x).setDuration(stepMillis + 100).start();
                    ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), boardCells.get(0).y).setDuration(stepMillis + 100).start();

                    // The 6-entry re-enables the dice here and never calls startMoveAnimation, so
                    // no step task or landing check runs, and cell 0's label is not set to the
                    // color.
                    diceImage.setEnabled(true);
                    diceValue = 0;


                    giftAvailable = false;
                    diceImage.setImageResource(R.drawable.dice_roll);
                    blueCell = defaultValue;
                    blueRemainingCells = 99;

                } else {
                    // A 6 for a piece already on the board moves like any other roll: redCell 20
                    // with diceValue 6 targets 26.
                    targetCell = blueCell + diceValue;
                    color = "blue";
                    startMoveAnimation(targetCell, view, color);
                }

            } else {
                targetCell = blueCell + diceValue;
                color = "blue";
                startMoveAnimation(targetCell, view, color);
            }
        } else if (pieceImage.getTag().equals("red")) {
            if (diceValue == 6) {
                if (redRemainingCells == 100) {
                    ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), boardCells.get(0).x).setDuration(stepMillis + 100).start();
                    ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), boardCells.get(0).y).setDuration(stepMillis + 100).start();

                    // Reset player's position and state
                    diceImage.setEnabled(true);
                    diceValue = 0;


                    giftAvailable = false;
                    diceImage.setImageResource(R.drawable.dice_roll);
                    redCell = defaultValue;
                    redRemainingCells = 99;

                } else {
                    targetCell = redCell + diceValue;
                    color = "red";
                    startMoveAnimation(targetCell, view, color);
                }
            } else {
                targetCell = redCell + diceValue;
                color = "red";
                startMoveAnimation(targetCell, view, color);
            }
        } else if (pieceImage.getTag().equals("green")) {
            if (diceValue == 6) {
                if (greenRemainingCells == 100) {
                    ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), boardCells.get(0).x).setDuration(stepMillis + 100).start();
                    ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), boardCells.get(0).y).setDuration(stepMillis + 100).start();


                    diceImage.setEnabled(true);
                    diceValue = 0;


                    giftAvailable = false;
                    diceImage.setImageResource(R.drawable.dice_roll);
                    greenCell = defaultValue;
                    greenRemainingCells = 99;


                } else {


                    targetCell = greenCell + diceValue;
                    color = "green";
                    startMoveAnimation(targetCell, view, color);
                }
            } else {

                targetCell = greenCell + diceValue;
                color = "green";
                startMoveAnimation(targetCell, view, color);
            }
        } else if (pieceImage.getTag().equals("orange")) {
            if (diceValue == 6) {
                if (orangeRemainingCells == 100) {
                    ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), boardCells.get(0).x).setDuration(stepMillis + 100).start();
                    ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), boardCells.get(0).y).setDuration(stepMillis + 100).start();

                    // Reset player's position and state
                    diceImage.setEnabled(true);
                    diceValue = 0;


                    giftAvailable = false;


                    diceImage.setImageResource(R.drawable.dice_roll);
                    orangeCell = defaultValue;
                    orangeRemainingCells = 99;

                } else {
                    targetCell = orangeCell + diceValue;
                    color = "orange";
                    startMoveAnimation(targetCell, view, color);

                }
            } else {
                targetCell = orangeCell + diceValue;
                color = "orange";
                startMoveAnimation(targetCell, view, color);
            }
        } else return;


    }

    /**
     * Plays the ping, then slides the dice over 300 ms next to the panel of the seat to move, and
     * re-enables the dice, error animation and avatar that lockControls disabled. If whoseTurn's
     * color is not in play, slot 1 is used.
     */
    @SuppressLint("LongLogTag")
    public final synchronized void moveDiceToTarget() {

        soundPool.play(pingSoundId, volume, volume, 1, 0, 1f);


        int slot;
        if (whoseTurn == 1 && isPlayingBlue) {
            slot = blueSlot;
        } else if (whoseTurn == 2 && isPlayingRed) {
            slot = redSlot;
        } else if (whoseTurn == 3 && isPlayingGreen) {
            slot = greenSlot;
        } else if (whoseTurn == 4 && isPlayingOrange) {
            slot = orangeSlot;
        } else {
            slot = 1;
        }

        float col = 0, row = 0;
        switch (slot) {

            // On 1080x1920 with cellSize 108 and boardTopEdge 420, slot 1 gives (slot1Panel width,
            // 1500) and slot 2 gives (615.6, 268.8). Slot 3 gives (615.6, 1500) and slot 4 gives
            // (slot4Panel width, 268.8), so slots 1 and 3 are below the board and 2 and 4 above
            // it. Any other slot value sends the dice to (0, 0).
            case 1:
                col = slot1Panel.getWidth();
                row = (float) (boardTopEdge + (cellSize * 10));
                break;
            case 2:
                col = (float) (rootWidth - (cellSize * 4.3));
                row = (float) (boardTopEdge - (cellSize * 1.4));
                break;
            case 3:
                col = (float) (rootWidth - (cellSize * 4.3));
                row = (float) (boardTopEdge + (cellSize * 10));
                break;
            case 4:
                col = slot4Panel.getWidth();
                row = (float) (boardTopEdge - (cellSize * 1.4));
                break;
        }

        ObjectAnimator.ofFloat(
                        diceView,
                        "translationX",
                        diceView.getTranslationX(),
                        col)
                .setDuration(300)
                .start();
        ObjectAnimator.ofFloat(
                        diceView,
                        "translationY",
                        diceView.getTranslationY(),
                        row)
                .setDuration(300)
                .start();

        diceImage.setEnabled(true);
        errorAnimation.setEnabled(true);
        avatarImage.setEnabled(true);

    }

    /**
     * Disables the dice, error animation and avatar at once and posts MultiPlayerUpdateRunnable
     * mode 0 to run 40 ms later; moveDiceToTarget and nextTurn enable the dice again.
     */
    public final synchronized void lockControls() {
        new Handler().postDelayed(new MultiPlayerUpdateRunnable(this, 0), 40);

        diceImage.setEnabled(false);
        errorAnimation.setEnabled(false);
        avatarImage.setEnabled(false);


    }

    /**
     * Sets each playing color's piece to its idle picture and stops its animation; with isMove it
     * then gives the seat in whoseTurn the moving picture and a 200 ms scale pulse. Only playing
     * colors are touched, because only they have piece images.
     */
    public final void refreshPieceImages(boolean isMove) {
        if (isPlayingBlue) {
            bluePieceImage.clearAnimation();
            bluePieceImage.setImageResource(R.drawable.fig_blue_idle);
        }
        if (isPlayingRed) {
            redPieceImage.clearAnimation();
            redPieceImage.setImageResource(R.drawable.fig_red_idle);
        }
        if (isPlayingGreen) {
            greenPieceImage.clearAnimation();
            greenPieceImage.setImageResource(R.drawable.fig_green_idle);
        }
        if (isPlayingOrange) {
            orangePieceImage.clearAnimation();
            orangePieceImage.setImageResource(R.drawable.fig_orange_idle);
        }


        // Seats are 1 blue, 2 red, 3 green and 4 orange; any other value returns with every piece
        // idle.
        if (isMove)
            if (whoseTurn == 1) {
                bluePieceImage.setImageResource(R.drawable.fig_blue_move);
                bluePieceImage.setAnimation(createScaleAnimation(200));
                bluePieceImage.bringToFront();
            } else if (whoseTurn == 2) {
                redPieceImage.setImageResource(R.drawable.fig_red_move);
                redPieceImage.setAnimation(createScaleAnimation(200));
                redPieceImage.bringToFront();
            } else if (whoseTurn == 3) {
                greenPieceImage.setImageResource(R.drawable.fig_green_move);
                greenPieceImage.setAnimation(createScaleAnimation(200));
                greenPieceImage.bringToFront();
            } else if (whoseTurn == 4) {
                orangePieceImage.setImageResource(R.drawable.fig_orange_move);
                orangePieceImage.setAnimation(createScaleAnimation(200));
                orangePieceImage.bringToFront();
            } else return;

    }

    /**
     * moveStartCell records the mover's index before the move, and targetCell is handed to
     * SnakeMoveTask. A cancelled Timer cannot take new tasks, so the old one is cancelled and
     * replaced, which also drops any earlier move still stepping. The task runs at once and then
     * every stepMillis ms.
     */
    public final synchronized void startMoveAnimation(int targetCell, View view, String tag) {

        // Hiding the turn banner and highlighting the seat in whoseTurn come before the step timer
        // starts.
        turnBanner.setVisibility(View.GONE);
        refreshPieceImages(true);

        int startCell = 0;
        // An unknown tag leaves moveStartCell as it was.
        switch (tag) {
            case "blue":
                startCell = blueCell;
                moveStartCell = startCell;
                break;
            case "red":
                startCell = redCell;
                moveStartCell = startCell;
                break;
            case "green":
                startCell = greenCell;
                moveStartCell = startCell;
                break;
            case "orange":
                startCell = orangeCell;
                moveStartCell = startCell;
                break;
        }
        if (moveTimer != null) {
            moveTimer.cancel();
        }

        moveTimer = new Timer();
        SnakeMoveTask snakeMoveTask = new SnakeMoveTask(this, tag, view, targetCell);
        moveTimer.schedule(snakeMoveTask, defaultValue, (long) stepMillis);

    }

    /**
     * Places the four panels around the board square and colors their labels with the theme color.
     * It reads each panel's current width and height, so like buildBoard it relies on layout
     * having run.
     */
    public final void positionPlayerPanels() {
        roundText.setTextColor(getResources().getColor(textColorRes));
        slot4Panel.setVisibility(View.VISIBLE);
        headerText.setTextColor(getResources().getColor(textColorRes));
        slot4Panel.setTranslationX(10);
        // For a 150 px panel and boardTopEdge 420, y is 280, so the top panels overlap the board
        // by 10 px.
        slot4Panel.setTranslationY(boardTopEdge - slot4Panel.getHeight() + 10);
        slot2Panel.setVisibility(View.VISIBLE);
        footerText.setTextColor(getResources().getColor(textColorRes));
        slot2Panel.setTranslationX(rootWidth - slot2Panel.getWidth());
        slot2Panel.setTranslationY(boardTopEdge - slot2Panel.getHeight() + 10);
        slot1Panel.setVisibility(View.VISIBLE);
        menuText.setTextColor(getResources().getColor(textColorRes));
        slot1Panel.setTranslationX(10);
        // The bottom panels start 20 px above the board's bottom edge, at 1480 on 1080x1920.
        slot1Panel.setTranslationY(boardBottomEdge - 20);
        slot3Panel.setVisibility(View.VISIBLE);
        player4Text.setTextColor(getResources().getColor(textColorRes));
        slot3Panel.setTranslationX(rootWidth - slot3Panel.getWidth());
        slot3Panel.setTranslationY(boardBottomEdge - 20);
    }

    /**
     * Shows scoreText with the given text, or, for empty text, a random praise line with a
     * particle burst and the clap sound. "en" uses one asset font and every other language code
     * another. BounceIn runs for 1 s and ZoomOut starts at 1.4 s, so the banner is gone after 2.4
     * s.
     */
    public final void showBanner(String text) {
        Typeface typeface;
        if (languageCode.equals("en")) {
            typeface = Typeface.createFromAsset(getAssets(), "font/showg.ttf");
            scoreText.setTypeface(typeface);
        } else {
            typeface = Typeface.createFromAsset(getAssets(), "font/bmorvarid.ttf");
        }
        scoreText.setTypeface(typeface);
        int phraseIndex = new Random().nextInt(funPhrases.length);
        scoreText.setVisibility(View.VISIBLE);
        // An empty text shows a random praise phrase instead
        if (text.equals("")) {
            scoreText.setText(funPhrases[phraseIndex]);
            burstParticles(scoreText, this);
            soundPool.play(clapsSoundId, volume, volume, 1, 0, 1f);
        } else {
            scoreText.setText(text);
        }
        scoreText.bringToFront();
        YoYo.with(Techniques.BounceIn).duration(1000).playOn(scoreText);
        YoYo.with(Techniques.ZoomOut).duration(1000).delay(1400).playOn(scoreText);
    }

    /**
     * With a single value, each animator starts from the view's current translation, so the view
     * moves from wherever it is to (x, y) over stepMillis + 300 ms.
     */
    public final void animateTo(View view, int x, int y) {
        ObjectAnimator.ofFloat(view, "translationX", x).setDuration(stepMillis + 300).start();
        ObjectAnimator.ofFloat(view, "translationY", y).setDuration(stepMillis + 300).start();
    }

    /**
     * Scales the view from 0 to full size about its centre over 800 ms; fillAfter keeps it at full
     * size after the animation ends.
     */
    public final AnimationSet createPopAnimation(int duration) {
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(800);
        set.setFillAfter(true);
        return set;
    }

    /**
     * Single-choice color picker called from a layout onClick: all four boxes and figures are
     * reset, then the tapped one is marked and its flag set. Two id families name the same four
     * boxes and either works, while an id from neither leaves all four unselected; tapping
     * checkbox_three leaves only greenSelected true.
     */
    @SuppressLint("NonConstantResourceId")
    public void checkboxClick(View view) {
        blueCheckbox.setBackgroundResource(R.drawable.item_unselected);
        redCheckbox.setBackgroundResource(R.drawable.item_unselected);
        greenCheckbox.setBackgroundResource(R.drawable.item_unselected);
        orangeCheckbox.setBackgroundResource(R.drawable.item_unselected);
        blueFigure.setImageResource(R.drawable.fig_blue_unselected);
        redFigure.setImageResource(R.drawable.fig_red_unselected);
        greenFigure.setImageResource(R.drawable.fig_green_unselected);
        orangeFigure.setImageResource(R.drawable.fig_orange_unselected);
        blueSelected = false;
        redSelected = false;
        greenSelected = false;
        orangeSelected = false;
        switch (view.getId()) {
            case R.id.checkboxOne:
                blueSelected = true;
                blueCheckbox.setBackgroundResource(R.drawable.item_selected);
                blueFigure.setImageResource(R.drawable.fig_blue_won);
                break;
            case R.id.checkboxTwo:
                redSelected = true;
                redCheckbox.setBackgroundResource(R.drawable.item_selected);
                redFigure.setImageResource(R.drawable.fig_red_won);
                break;
            case R.id.checkboxThree:
                greenSelected = true;
                greenCheckbox.setBackgroundResource(R.drawable.item_selected);
                greenFigure.setImageResource(R.drawable.fig_green_won);
                break;
            case R.id.checkboxFour:
                orangeSelected = true;
                orangeCheckbox.setBackgroundResource(R.drawable.item_selected);
                orangeFigure.setImageResource(R.drawable.fig_orange_won);
                break;
        }
        switch (view.getId()) {
            case R.id.checkbox_one:
                blueSelected = true;
                blueCheckbox.setBackgroundResource(R.drawable.item_selected);
                blueFigure.setImageResource(R.drawable.fig_blue_won);
                break;
            case R.id.checkbox_two:
                redSelected = true;
                redCheckbox.setBackgroundResource(R.drawable.item_selected);
                redFigure.setImageResource(R.drawable.fig_red_won);
                break;
            case R.id.checkbox_three:
                greenSelected = true;
                greenCheckbox.setBackgroundResource(R.drawable.item_selected);
                greenFigure.setImageResource(R.drawable.fig_green_won);
                break;
            case R.id.checkbox_four:
                orangeSelected = true;
                orangeCheckbox.setBackgroundResource(R.drawable.item_selected);
                orangeFigure.setImageResource(R.drawable.fig_orange_won);
                break;
        }
    }

    /**
     * Handles the toolbar from layout onClick: the profile button opens the exit dialog, and the
     * share and rate buttons toggle the sound and music settings, stored as 0 or 1 under "sound"
     * and "music". The store button opens a billing screen.
     */
    @SuppressLint("NonConstantResourceId")
    public void toolsClick(View view) {
        switch (view.getId()) {
            case R.id.profile_button:
                showExitDialog(this.getResources().getString(R.string.message_it_was_your_first_game));

                break;
            case R.id.share_button:

                // Only the sound toggle changes volume, the level that soundPool.play uses; the
                // music toggle stores the setting and swaps the icon.
                if (soundEnabled == 0) {
                    soundEnabled = 1;
                    preferencesEditor.putInt("sound", 1).apply();
                    soundButton.setBackgroundResource(musicOffIconRes);
                    Toast.makeText(this, getResources().getString(R.string.label_sound_on), Toast.LENGTH_SHORT).show();
                    volume = 1;

                } else {
                    soundEnabled = 0;
                    preferencesEditor.putInt("sound", 0).apply();
                    soundButton.setBackgroundResource(musicOnIconRes);
                    Toast.makeText(this, getResources().getString(R.string.label_sound_off), Toast.LENGTH_SHORT).show();
                    volume = 0;


                }

                break;
            case R.id.rate_button:


                if (musicEnabled == 0) {
                    musicEnabled = 1;
                    preferencesEditor.putInt("music", 1).apply();
                    musicButton.setBackgroundResource(soundOffIconRes);

                    Toast.makeText(this, getResources().getString(R.string.label_music_on), Toast.LENGTH_SHORT).show();
                } else {
                    musicEnabled = 0;
                    preferencesEditor.putInt("music", 0).apply();
                    musicButton.setBackgroundResource(soundOnIconRes);
                    Toast.makeText(this, getResources().getString(R.string.label_music_off), Toast.LENGTH_SHORT).show();

                }


                break;
            case R.id.store_button_layout:

                PackageManager packageManager = getPackageManager();
                // Each recognised storeName requires its store's package to be installed, and a
                // toast reports it when missing; any other storeName does nothing.
                if ("\u0628\u0627\u0632\u0627\u0631".equals(storeName)) {
                    if (isPackageInstalled(packageManager, "com.farsitel.bazaar")) {
                        Intent intent = new Intent(this, BillingKotlin.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, R.string.bazaar_not_installed, Toast.LENGTH_SHORT).show();
                    }

                } else if ("\u0645\u0627\u06cc\u06a9\u062a".equals(storeName)) {
                    if (isPackageInstalled(packageManager, "ir.mservices.market")) {
                        Intent intent = new Intent(this, BillingMyket.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, R.string.mayket_not_installed, Toast.LENGTH_SHORT).show();
                    }

                }

                break;
        }

    }

}
