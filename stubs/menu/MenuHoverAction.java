/*
 * Stand-in for an R8-renamed class of appcompat's menu code, as the merged DelegateHolder names
 * it: the delayed hover action: closes the next open menu and opens the hovered item's submenu.
 */
package menu;

public class MenuHoverAction implements Runnable {
    public final Object owner;
    public final MenuEntry next;
    public final MenuItemModel item;
    public final MenuModel menu;
    public final int kind;

    public MenuHoverAction(Object owner, MenuEntry next, MenuItemModel item, MenuModel menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close();
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            // appcompat performs the item with a keep-open flag, while this passes no flags.
            menu.performIdentifierAction(item.getItemId(), 0);
        }
    }
}
