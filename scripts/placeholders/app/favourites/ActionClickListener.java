// Placeholder while the real file is on scripts/excluded-sources.txt (see scripts/android-prep.sh):
// the cancel buttons' common path (close the loading dialog and this dialog).
package app.favourites;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.gradient.DialogHelper;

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
