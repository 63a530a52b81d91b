/*
 * Saves the inverse of the check state as showUpdateDialog, so checking the box turns the update
 * dialog off and unchecking it turns the dialog back on.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.brateno.snake_land.Main;

public final class UpdateDialogToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final Main main;

    public UpdateDialogToggleListener(Main main) {
        this.main = main;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        main.preferencesEditor.putBoolean("showUpdateDialog", !isChecked).apply();
    }

}
