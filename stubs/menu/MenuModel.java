/*
 * Stand-in for an R8-renamed class of appcompat's menu code, as the merged DelegateHolder names
 * it: MenuBuilder, a Menu.
 */
package menu;

import android.view.Menu;

public interface MenuModel extends Menu {
}
