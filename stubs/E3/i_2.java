/*
 * Stand-in for an R8-renamed class of material's NavigationBarView, as the merged CallbackHolder
 * (its menu callback) names it: OnItemSelectedListener (a).
 */
package E3;

import android.view.MenuItem;

public interface i_2 {
    boolean a(MenuItem item);
}
