/*
 * Stand-in for an R8-renamed class of appcompat's menu code, as the merged CallbackHolder names
 * it: MenuBuilder.Callback (g item selected, q mode change).
 */
package l;

import android.view.MenuItem;

public interface m_2 {
    boolean g(o_2 menu, MenuItem item);

    void q(o_2 menu);
}
