/*
 * Stand-in for an R8-renamed class of appcompat's menu code, as the merged DelegateHolder names
 * it: MenuItemImpl, a MenuItem.
 */
package menu;

import android.view.MenuItem;

public interface MenuItemModel extends MenuItem {
}
