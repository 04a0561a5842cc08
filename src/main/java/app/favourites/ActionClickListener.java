/*
 * Click listener that closes dialogs, with the action code fixed at construction deciding how.
 * Actions 3, 5 and 7 dismiss only the given AlertDialog, directly. Every other code, including any
 * value outside 0–8, first closes the dialog held by DialogHelper and then the given one if it is
 * non-null. On that path any exception is printed rather than passed on. One instance serves one
 * button, since its dialog and action never change.
 */
package app.favourites;

import android.view.View;

import app.gradient.DialogHelper;
import dev.ai.generator.art.ui.favourites.FavouritesActivity;
import dev.ai.generator.art.ui.history.HistoryFragment;
import dev.ai.generator.art.ui.home.HomeFragment;
import dev.ai.generator.art.ui.pushnotisidebyside.PushNotiSideBySideActivity;

import androidx.appcompat.app.AlertDialog;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 3, 5 and 7 take the unguarded path, and every other value takes
     * the guarded one.
     */
    public final int action;
    /**
     * May be null for the guarded actions, but actions 3, 5 and 7 need it non-null.
     */
    public final AlertDialog dialog;

    public ActionClickListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int tab = FavouritesActivity.defaultTab;
                try {
                    // DialogHelper's dialog is closed first, so if that call throws, the own
                    // dialog is not dismissed and control goes straight to the catch.
                    DialogHelper.dismissDialog();
                    AlertDialog shown = this.dialog;
                    // The null check lets guarded actions be built without a dialog of their own.
                    if (shown != null) shown.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                int index = HistoryFragment.DEFAULT_INDEX;
                try {
                    DialogHelper.dismissDialog();
                    AlertDialog shown = this.dialog;
                    if (shown != null) shown.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                int index = HistoryFragment.DEFAULT_INDEX;
                try {
                    DialogHelper.dismissDialog();
                    AlertDialog shown = this.dialog;
                    if (shown != null) shown.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                int code = HomeFragment.DEFAULT_CODE;
                // Called with no null check and no catch, so a null dialog throws out of onClick;
                // DialogHelper's dialog is left open on this path.
                dialog.dismiss();
                break;
            }
            case 4: {
                int code = HomeFragment.DEFAULT_CODE;
                try {
                    DialogHelper.dismissDialog();
                    AlertDialog shown = this.dialog;
                    if (shown != null) shown.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 5: {
                int code = HomeFragment.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            case 6: {
                int code = HomeFragment.DEFAULT_CODE;
                try {
                    DialogHelper.dismissDialog();
                    AlertDialog shown = this.dialog;
                    if (shown != null) shown.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 7: {
                int code = HomeFragment.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            case 8: {
                int index = PushNotiSideBySideActivity.DEFAULT_INDEX;
                try {
                    DialogHelper.dismissDialog();
                    AlertDialog shown = this.dialog;
                    if (shown != null) shown.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Takes every code other than 0–8, negative ones included, so no click goes without a
            // dismiss attempt.
            default: {
                int index = PushNotiSideBySideActivity.DEFAULT_INDEX;
                try {
                    DialogHelper.dismissDialog();
                    AlertDialog shown = this.dialog;
                    if (shown != null) shown.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
