/*
 * Advances a pawn one board cell each time it runs in the single-player game. The color argument
 * decides whether the robot's cell index or the player's is moved. When the pawn reaches its
 * target cell, the code stops the move timer, reduces the remaining cells and schedules the next
 * stage. A movement sound plays on every run.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;

import com.brateno.snake_land.BaseActivity;
import com.brateno.snake_land.DelayedUiUpdateTask;
import com.brateno.snake_land.SinglePlayer_Snake;

public final class SnakeAnimationRunnable implements Runnable {
   public final DelayedUiUpdateTask task;
   public final String color;
   public final View piece;
   public final int targetIndex;
   public final int startIndex;

   public SnakeAnimationRunnable(DelayedUiUpdateTask task, String color, View piece, int targetIndex, int startIndex) {
      this.task = task;
      this.color = color;
      this.piece = piece;
      this.targetIndex = targetIndex;
      this.startIndex = startIndex;
   }

   @Override
   public final void run() {
      DelayedUiUpdateTask task = this.task;
      String color = this.color;
      View piece = this.piece;
      int targetIndex = this.targetIndex;
      int startIndex = this.startIndex;
      // The colour is compared with the robot's colour first, so if both colours were equal only
      // the robot branch would run.
      if (color.equals(task.activity.robotColor)) {
         SinglePlayer_Snake game = task.activity;
         // robotCell + 1 must be a valid index into boardCells. The slide lasts stepMillis - 100
         // ms, so with stepMillis 500 it takes 400 ms and ends before the next step. The y target
         // is 10 pixels below the cell's y.
         ObjectAnimator.ofFloat(piece, "translationX", new float[]{piece.getTranslationX(), ((BaseActivity.BoardCell)game.boardCells.get(game.robotCell + 1)).x}).setDuration((long)(task.activity.stepMillis - 100)).start();
         ObjectAnimator.ofFloat(piece, "translationY", new float[]{piece.getTranslationY(), (float)(((BaseActivity.BoardCell)game.boardCells.get(game.robotCell + 1)).y + 10)}).setDuration((long)(task.activity.stepMillis - 100)).start();
         task.activity.robotCell = task.activity.robotCell + 1;
         // Step reached the target cell: stop the move timer and hand over to the result task
         if (task.activity.robotCell == targetIndex) {
            task.activity.moveTimer.cancel();
            // Remaining cells drop by the dice value. The result task is then posted stepMillis +
            // 100 ms later, so the last slide has finished first.
            game.robotRemainingCells -= task.activity.diceValue;
            (new Handler()).postDelayed(new GameResultTask(task, piece, startIndex, color), (long)(task.activity.stepMillis + 100));
         }
      } else if (color.equals(task.activity.playerColor)) {
         SinglePlayer_Snake game = task.activity;
         ObjectAnimator.ofFloat(piece, "translationX", new float[]{piece.getTranslationX(), ((BaseActivity.BoardCell)game.boardCells.get(game.playerCell + 1)).x}).setDuration((long)(task.activity.stepMillis - 100)).start();
         ObjectAnimator.ofFloat(piece, "translationY", new float[]{piece.getTranslationY(), (float)(((BaseActivity.BoardCell)game.boardCells.get(game.playerCell + 1)).y + 10)}).setDuration((long)(task.activity.stepMillis - 100)).start();
         task.activity.playerCell = task.activity.playerCell + 1;
         if (task.activity.playerCell == targetIndex) {
            task.activity.moveTimer.cancel();
            // The player's move hands over to MoveAnimationTask instead of GameResultTask, with
            // the same delay.
            game.playerRemainingCells -= task.activity.diceValue;
            (new Handler()).postDelayed(new MoveAnimationTask(task, piece, startIndex, color), (long)(task.activity.stepMillis + 100));
         }
      }

      // Plays even when the colour matches neither side, using the game's sound pool at its
      // current volume.
      task.activity.soundPool.play(task.activity.motionSoundId, task.activity.volume, task.activity.volume, 1, 0, 1.0F);
   }
}
