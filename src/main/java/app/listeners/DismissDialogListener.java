/*
 * Dismisses the given dialog on click. Each mode first reads a static constant of a different
 * activity into a local variable and then dismisses the same dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.brateno.snake_land.Main;
import com.brateno.snake_land.MultiPlayer_Snake;
import com.brateno.snake_land.Ranking;
import com.brateno.snake_land.Statistics;

public final class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int mode;

    public DismissDialogListener(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Any mode other than 0, 1 or 2 takes the default branch, which reads Statistics.zero.
        switch (mode) {
            case 0:
                int cancelButton = Main.DEFAULT_PAGE;
                // The dialog is the one passed at construction, so a listener reused on another
                // dialog still closes the first one.
                dialog.dismiss();
                break;
            case 1:
                int okButton = MultiPlayer_Snake.defaultValue;
                dialog.dismiss();
                break;
            case 2:
                int okButton2 = Ranking.zero;
                dialog.dismiss();
                break;
            default:
                int okButton3 = Statistics.zero;
                dialog.dismiss();
                break;
        }
    }

}
