/*
 * Stand-in for an R8-renamed class of material / androidx.core insets handling, as the merged
 * CallbackHolder names it: ViewUtils.OnApplyWindowInsetsListener (h).
 */
package m;

import android.view.View;

public interface m0_2 {
    P.B0_2 h(View view, P.B0_2 insets, C0.Y_2 initialPadding);
}
