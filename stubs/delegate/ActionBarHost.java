/*
 * Stand-in for an R8-renamed class of appcompat's menu code, as the merged DelegateHolder names
 * it: AppCompatDelegateImpl (its window, and closing the panel of a menu).
 */
package delegate;

import android.view.Window;

import menu.MenuModel;

public class ActionBarHost {
    public final Window window;
    public MenuModel closedMenu;

    public ActionBarHost(Window window) {
        this.window = window;
    }

    public void handleMenuClosed(MenuModel menu) {
        closedMenu = menu;
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}
