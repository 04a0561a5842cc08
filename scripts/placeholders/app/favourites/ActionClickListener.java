package app.favourites;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.gradient.DialogHelper;

/**
 * Placeholder for app/favourites/ActionClickListener.java while it waits for HistoryFragment,
 * HomeFragment and PushNotiSideBySideActivity (its class-init reads): the cancel button of a
 * dialog closes the loading dialog and the dialog (action 0, the favourites one).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;

    public ActionClickListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            DialogHelper.dismissDialog();
            if (dialog != null) dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
