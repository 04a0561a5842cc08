/*
 * Shows and hides one full-screen loading dialog held in the static DialogHolder.dialog field.
 * showDialog first dismisses any current dialog, so at most one is referenced at a time. The safe
 * variants skip activities that are finishing or destroyed, and post the dismissal to the main
 * looper.
 */
package app.gradient;

import android.app.Dialog;
import android.content.Context;

public final class DialogHelper {
    public static void dismissDialog() {
        Dialog dialog = DialogHolder.dialog;
        // Returns early when no dialog is showing, which leaves the field set if a dialog exists
        // but is hidden.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            Dialog dialog2 = DialogHolder.dialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        } catch (Exception ignored) {

        }
        // Cleared even when dismiss throws, so the next show starts from an empty slot.
        DialogHolder.dialog = null;
    }

    public static void showDialog(DialogHelper receiver, Context context, boolean z) {
        dismissDialog();
        try {
            if (context != null) {
                // With a null context nothing is created, and the field stays null after the
                // dismiss above.
                FullScreenDialog fullScreenDialog = new FullScreenDialog(context, 2131034266);
                DialogHolder.dialog = fullScreenDialog;
                fullScreenDialog.setCanceledOnTouchOutside(true);
                fullScreenDialog.setCancelable(z);
                fullScreenDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shows the loading dialog over the activity, unless the activity is finishing or gone. */
    public static void showDialogSafe(android.app.Activity activity, boolean cancelable) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            showDialog(DialogHolder.Companion, activity, cancelable);
        }
    }

    /** Dismisses the loading dialog on the main thread, from whichever thread calls it. */
    public static void dismissDialogIfSafe() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(DialogHelper::dismissDialog);
    }
}
