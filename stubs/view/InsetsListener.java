/*
 * Stand-in for an R8-renamed class of material (ViewUtils), as the merged ResultHandler names it:
 * OnApplyWindowInsetsListener.
 */
package view;

import android.view.View;

public interface InsetsListener {
    WindowInsetsData applyWindowInsets(View view, WindowInsetsData insets);
}
