/*
 * A click listener that dismisses its dialog. Kind picks a branch that reads a static field of
 * Profile (0), SinglePlayer_Snake (1) or Statistics (any other value). The value it reads is never
 * used, so every branch behaves the same.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.brateno.snake_land.Profile;
import com.brateno.snake_land.SinglePlayer_Snake;
import com.brateno.snake_land.Statistics;

public final class DialogDismissListener implements View.OnClickListener {
    public DialogDismissListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                int i3 = Profile.defaultFlag;
                dialog.dismiss();
                break;
            case 1:
                int i4 = SinglePlayer_Snake.DEFAULT_CODE;
                dialog.dismiss();
                break;
            default:
                int i5 = Statistics.zero;
                dialog.dismiss();
                break;
        }
    }

    public final int kind;
    public final Dialog dialog;
}
