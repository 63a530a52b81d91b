package app.listeners;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brateno.snake_land.BaseActivity;
import com.brateno.snake_land.Main;
import com.brateno.snake_land.R;
import com.brateno.snake_land.SinglePlayer_Snake;

/**
 * One listener shared by two screens. Mode decides how the generic fields are cast: mode 0 needs a
 * Main activity, a TextView view and a Dialog callback. Any other mode needs SinglePlayer_Snake
 * and an ImageView callback.
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final BaseActivity activity;
    public final View view;
    public final KeyEvent.Callback callback;
    public final int mode;

    public ActivityClickListener(BaseActivity activity, View view, KeyEvent.Callback callback, int mode) {
        this.activity = activity;
        this.view = view;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                final Main main = (Main) activity;
                final TextView headerView = (TextView) this.view;
                final Dialog languageDialog = (Dialog) this.callback;

                // Check which radio button was clicked
                if (view.getId() == R.id.btn_english) {
                    main.saveButton.setText("save");
                    headerView.setText("Select the game language");
                    // English is selected
                    main.languageCode = "en";
                    main.applyLanguage();
                } else if (view.getId() == R.id.btn_persian) {
                    // Farsi is selected
                    main.saveButton.setText("ذخیره");
                    headerView.setText("زبان بازی را انتخاب کنید");
                    main.languageCode = "fa";
                    main.applyLanguage();
                }
                // Set whichever button was clicked, even when neither radio id matched.
                main.restartPending = true;
                // The ribbon is set after applyLanguage has run. A theme outside 0 to 4 leaves the
                // title text unchanged.
                languageDialog.dismiss();

                // Set ribbon text based on the current theme
                if (main.theme == 0) {
                    main.themeTitleText.setText(main.getResources().getString(R.string.brazilian));
                } else if (main.theme == 1) {
                    main.themeTitleText.setText(main.getResources().getString(R.string.spain));
                } else if (main.theme == 2) {
                    main.themeTitleText.setText(main.getResources().getString(R.string.winter));
                } else if (main.theme == 3) {
                    main.themeTitleText.setText(main.getResources().getString(R.string.space));
                } else if (main.theme == 4) {
                    main.themeTitleText.setText(main.getResources().getString(R.string.classic));
                }
                break;
            default:
                final SinglePlayer_Snake snake = (SinglePlayer_Snake) activity;
                // The icon must carry a non-null tag, since getTag().equals is called on it. The
                // tag picks the branch: "dice", the robot colour, or anything else as the player's
                // own move.
                final ImageView clickedIcon = (ImageView) this.callback;

                // Bring the player token to the front
                this.view.bringToFront();
                // Check if the dice icon was clicked
                if (clickedIcon.getTag().equals("dice")) {
                    // The dice is disabled before the delayed check. SnakeDelayedTask mode 3 then
                    // runs after stepMillis + 400 ms, e.g. 600 gives 1000 ms.
                    snake.lockControls();
                    snake.soundPool.play(snake.rollDiceSoundId, snake.volume, snake.volume, 1, 0, 1f);
                    // If the competitor is highlighted, remove the highlight
                    if (snake.hammerActive) {
                        snake.hammerActive = false;
                    }
                    // Schedule a delayed task to handle the dice roll
                    new Handler().postDelayed(new SnakeDelayedTask(snake, 3), snake.stepMillis + 400);
                } else if (clickedIcon.getTag().equals(snake.robotColor)) {
                    // Check if the competitor is highlighted
                    if (snake.hammerActive) {
                        snake.soundPool.play(snake.removeDominoSoundId, snake.volume, snake.volume, 1, 0, 1f);
                        // Increase the competitor deletion count
                        snake.deletesOfCompetitor++;
                        snake.preferencesEditor.putInt("deleteOfCompetitorSnake", snake.deletesOfCompetitor).apply();
                        // Remove the highlight from the competitor
                        snake.hammerActive = false;
                        // Decrease the hammer quantity
                        snake.hammerQty--;
                        snake.preferencesEditor.putInt("hammerqty", snake.hammerQty).apply();
                        // Remove the competitor from the board
                        int oldRobotCell = snake.robotCell;
                        View competitorView = snake.competitorView;
                        // The old robotCell was copied first because the label at that cell is
                        // cleared below, after this reset.
                        snake.robotCell = 0;
                        snake.robotRemainingCells = 99;
                        snake.soundPool.play(snake.removeDominoSoundId, snake.volume, snake.volume, 1, 0, 1f);
                        // Animate the competitor's movement
                        ObjectAnimator.ofFloat(competitorView, "translationX", competitorView.getTranslationX(), snake.boardCells.get(0).x).setDuration(snake.stepMillis + 200).start();
                        // Same duration as the X animation, stepMillis + 200 ms, so both axes
                        // reach the first cell's x and y together.
                        ObjectAnimator.ofFloat(competitorView, "translationY", competitorView.getTranslationY(), snake.boardCells.get(0).y).setDuration(snake.stepMillis + 200).start();
                        // Update the board cell label
                        snake.boardCells.get(oldRobotCell).label = "null";
                        // Disable the competitor icon
                        snake.competitorIcon.setEnabled(false);
                        snake.updatePlayerIcons(false);
                    }
                } else {
                    // Handle other player moves
                    int diceValue = snake.diceValue;
                    // Only a roll of exactly 6 with playerRemainingCells below 6 takes this branch. The
                    // token stays put and the second dice is enabled.
                    if ((diceValue == 6) && (diceValue > snake.playerRemainingCells)) {
                        snake.menuText.setText(snake.getString(R.string.roll_dice));
                        snake.diceImage.setEnabled(true);
                        snake.giftAvailable = false;
                    } else {
                        // Tiles are disabled after the move so they cannot start another move this
                        // turn.
                        snake.moveTokenByDice(snake.playerView, snake.playerIcon);
                        // Disable other tiles
                        for (View tileView : snake.tokenViews) {
                            ImageView tileIcon = tileView.findViewById(R.id.img_main);
                            tileIcon.setEnabled(false);
                        }
                    }
                }
                break;
        }
    }

}
