/*
 * Stand-in for an R8-renamed class of appcompat's menu code, as the merged DelegateHolder names
 * it: MenuPresenter.Callback.
 */
package menu;

public interface MenuViewCallback {
    void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);

    boolean openMenu(MenuModel menu);
}
