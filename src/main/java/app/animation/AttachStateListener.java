/*
 * Listens for a view being attached to a window and acts once, choosing by kind. Kind 0 runs the
 * runnable of the ViewTask stored in the view's tag. Any other kind requests insets for the view.
 */
package app.animation;

import androidx.core.view.ViewCompat;
import P.V_2;

import android.view.View;

import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int kind;

    public AttachStateListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (kind) {
            case 0:
                ((ViewTask) (view != null ? view.getTag(2131296452) : null)).runnable.run();
                // The listener removes itself after running, so a later re-attach does not run the
                // task again.
                view.removeOnAttachStateChangeListener(this);
                break;
            default:
                view.removeOnAttachStateChangeListener(this);
                WeakHashMap weakHashMap = V_2.a;
                ViewCompat.requestApplyInsets(view);
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
