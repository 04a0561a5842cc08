/*
 * Stand-in for an R8-renamed class of appcompat's menu code, as the merged DelegateHolder names
 * it: MenuItemHoverListener.
 */
package widgets;

import android.view.MenuItem;

import menu.MenuItemModel;
import menu.MenuModel;

public interface ActionListener {
    void removeMenuCallbacks(MenuModel menu, MenuItem item);

    void showMenuPanel(MenuModel menu, MenuItemModel item);
}
