/*
 * Stand-in for an R8-renamed class of material (ViewUtils), as the merged ResultHandler names it:
 * ViewUtils.OnApplyWindowInsetsListener with the initial padding.
 */
package view;

import android.view.View;

import ui.RelativePadding;

public interface InsetsPaddingListener {
    WindowInsetsData onApplyInsets(View view, WindowInsetsData insets, RelativePadding initialPadding);
}
