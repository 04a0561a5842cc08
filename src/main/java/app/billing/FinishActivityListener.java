/*
 * Finishes the Activity passed in as context when a dialog button is pressed, and both kind values
 * do the same thing. A context that is not an Activity gives a ClassCastException, which is
 * printed rather than thrown.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;

    public FinishActivityListener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                try {
                    ((Activity) context).finish();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                try {
                    ((Activity) context).finish();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
