/*
 * Stand-in for an R8-renamed class of appcompat's menu code, as the merged DelegateHolder names
 * it: CascadingMenuPopup (its handler and the open menus).
 */
package menu;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class PopupHost {
    public final Handler handler;
    public final List<MenuEntry> entries = new ArrayList<>();

    public PopupHost(Handler handler) {
        this.handler = handler;
    }
}
