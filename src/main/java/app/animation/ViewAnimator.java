/*
 * Abstract base that turns one view or an array of views into a ViewTask; getItems returns an
 * empty list unless overridden.
 */
package app.animation;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class ViewAnimator {
    public abstract ViewTask animateView(View view);

    public abstract ViewTask animateViews(View[] viewArr);

    public List getItems() {
        return Collections.emptyList();
    }
}
