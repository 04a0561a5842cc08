/*
 * Stand-in for androidx.core's ViewCompat API 20 helpers under the name R8 gave them in the
 * library pieces (app.animation.AttachStateListener).
 */
package P;

import android.view.View;

public final class G_2 {
    private G_2() {
    }

    /** ViewCompat.requestApplyInsets: asks for the window insets to be dispatched again. */
    public static void c(View view) {
        view.requestApplyInsets();
    }
}
