/*
 * Turns a reselect into a selection pass. It sets this listener as f and the item's id as the
 * selection on the bar that E3.k_2() returns, then hands the item to CallbackHolder's g, built
 * with 0 as its second argument.
 */
package app.navigation

import android.view.MenuItem
import app.support.CallbackHolder
import com.google.android.material.navigation.NavigationBarView
import dev.ai.generator.art.ui.main.MainActivity

/**
 * The main screen's bottom-navigation reselect listener: reselecting a tab navigates to it only
 * when the current destination is another one. The body is the code's own, merged into
 * CallbackHolder.g (the bar's menu callback, which calls this listener for the selected item).
 */
class ReselectListener(@JvmField val activity: MainActivity) : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
        val bar = E3.k_2()
        bar.f = this
        bar.selectedItemId = item.itemId
        CallbackHolder(bar, 0).g(null, item)
    }
}
