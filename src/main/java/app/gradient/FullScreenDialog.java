/*
 * Dialog that inflates a fixed layout and stretches its window over the whole screen. It uses the
 * background drawable given at construction and turns off transition overlaps.
 */
package app.gradient;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class FullScreenDialog extends Dialog {
    public final int backgroundRes;

    public FullScreenDialog(Context context, int i) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.backgroundRes = i;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492943);

        Window window = getWindow();
        // getWindow can return null, so each window call is guarded.
        if (window != null) {
            // -1 is MATCH_PARENT for width and height, which makes the dialog fill the screen.
            window.setLayout(-1, -1);
        }
        if (window != null) {
            window.setAllowEnterTransitionOverlap(false);
        }
        if (window != null) {
            window.setAllowReturnTransitionOverlap(false);
        }
        if (window != null) {
            window.setBackgroundDrawableResource(this.backgroundRes);
        }
    }
}
