/*
 * Places a bomb on a board cell when the player taps it during bomb placement. In one step it
 * updates the cell's label, the game's bomb list, the stored bomb count and the cells' enabled
 * state.
 */
package app.listeners;

import android.view.View;

import com.brateno.snake_land.BaseActivity;
import com.brateno.snake_land.SinglePlayer_Snake;

public final class BombPlaceClickListener implements View.OnClickListener {
   public final SinglePlayer_Snake game;
   /**
    * Cell content captured when the listener was built; it is not re-read on click.
    */
   public final String cellContent;
   public final int cellIndex;

   @Override
   public final void onClick(View view) {
      SinglePlayer_Snake game = this.game;
      String cellContent = this.cellContent;
      int cellIndex = this.cellIndex;
      int defaultValue = SinglePlayer_Snake.DEFAULT_CODE;
      // Only taps on a cell recorded as "null", or on one already holding a bomb label, get past
      // this check.
      if (cellContent.equals("null") || cellContent.contains("bomb")) {
         // Only an empty cell can take a bomb, and only while bomb placement is active
         if (((BaseActivity.BoardCell)game.bombCells.get(cellIndex)).label.equals("null") && game.usingBomb) {
            StringBuilder cellLabel = new StringBuilder();
            // With bombCount 3 the label becomes bomb_3. bombCount itself is left unchanged here.
            cellLabel.append("bomb_");
            cellLabel.append(game.bombCount);
            ((BaseActivity.BoardCell)game.bombCells.get(cellIndex)).label = cellLabel.toString();
            int column = ((BaseActivity.BoardCell)game.bombCells.get(cellIndex)).x;
            int row = ((BaseActivity.BoardCell)game.bombCells.get(cellIndex)).y;
            StringBuilder bombLabel = new StringBuilder();
            bombLabel.append("bomb_");
            bombLabel.append(game.bombCount);
            game.addBomb(column, row, bombLabel.toString(), false);
            game.usingBomb = false;
            int remainingBombs = game.bombQty - 1;
            game.bombQty = remainingBombs;
            // With bombQty 2, the game keeps 1 and the bombqty preference becomes 1. apply writes
            // it asynchronously.
            game.preferencesEditor.putInt("bombqty", remainingBombs).apply();
            // Disabling the cells ends placement, together with usingBomb being set to false
            // above.
            game.setCellsEnabled(false);
         }
      }

   }

   public BombPlaceClickListener(SinglePlayer_Snake game, String cellContent, int cellIndex) {
      this.game = game;
      this.cellContent = cellContent;
      this.cellIndex = cellIndex;
   }
}
