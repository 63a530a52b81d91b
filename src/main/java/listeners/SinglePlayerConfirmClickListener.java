package listeners;

import android.view.View;
import android.widget.ImageView;

import com.brateno.snake_land.BaseActivity;
import com.brateno.snake_land.R;
import com.brateno.snake_land.SinglePlayer_Snake;

/**
 * Confirm button of the single-player item dialogs, and the colour views of the character picker.
 * Mode 0 golden dice, 1 bomb, 2 colour picker, 3 shield, 4 roll again for 20 coins, 5 hammer.
 * An item whose quantity is 0 opens the store instead, as the coins panel of the toolbar does.
 */
public final class SinglePlayerConfirmClickListener implements View.OnClickListener {
    public final SinglePlayer_Snake snake;
    public final int mode;

    public SinglePlayerConfirmClickListener(SinglePlayer_Snake snake, int mode) {
        this.snake = snake;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // The next roll of the player becomes a 6 (SinglePlayerDiceRunnable spends the dice).
                if (snake.goldenDiceQty == 0) {
                    snake.toolsClick(snake.coinsLayout);
                } else {
                    snake.goldenDiceActive = true;
                    snake.diceImage.setAnimation(BaseActivity.createScaleAnimation(200));
                }
                break;
            case 1:
                // The next tap on a free cell plants the bomb (BombPlaceClickListener).
                if (snake.bombQty == 0) {
                    snake.toolsClick(snake.coinsLayout);
                } else {
                    snake.usingBomb = true;
                    snake.setCellsEnabled(true);
                }
                break;
            case 2:
                snake.checkboxClick(view);
                return;
            case 3:
                // The shield lasts for the competitor's next 6 rolls (counted in shieldRollCount).
                if (snake.cageQty == 0) {
                    snake.toolsClick(snake.coinsLayout);
                } else {
                    snake.shieldActive = true;
                    snake.shieldRollCount = 0;
                    snake.cageQty--;
                    snake.preferencesEditor.putInt("cageqty", snake.cageQty).apply();
                    snake.updatePlayerIcons(true);
                }
                break;
            case 4:
                // 20 coins buy a new roll in place of the one not yet moved.
                if (snake.availableCoins < 20) {
                    snake.toolsClick(snake.coinsLayout);
                } else {
                    snake.spentCoins += 20;
                    snake.preferencesEditor.putInt("s_coins", snake.spentCoins).apply();
                    snake.availableCoins = snake.totalCoins - snake.spentCoins;
                    snake.coinsText.setText(String.valueOf(snake.availableCoins));
                    snake.diceValue = 0;
                    snake.rollAgainButton.setVisibility(View.GONE);
                    for (View tileView : snake.tokenViews) {
                        ImageView tileIcon = tileView.findViewById(R.id.img_main);
                        tileIcon.setEnabled(false);
                    }
                    snake.diceImage.setImageResource(R.drawable.dice_roll);
                    snake.diceImage.setEnabled(true);
                }
                break;
            default:
                // The next tap on the competitor's token sends it home (ActivityClickListener).
                if (snake.hammerQty == 0) {
                    snake.toolsClick(snake.coinsLayout);
                } else {
                    snake.hammerActive = true;
                    snake.competitorIcon.setEnabled(true);
                    snake.updatePlayerIcons(false);
                }
                break;
        }
        snake.dialog.dismiss();
    }
}
