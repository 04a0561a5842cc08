package app.navigation

import android.view.MenuItem
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import dev.ai.generator.art.ui.main.MainActivity
import timber.log.Timber

/**
 * The main screen's bottom-navigation reselect listener: reselecting a tab navigates to it only
 * when the current destination is another one.
 */
class ReselectListener(@JvmField val activity: MainActivity) : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
        try {
            val destination = activity.navController.currentDestination
            if (destination == null || destination.id != item.itemId) {
                NavigationUI.onNavDestinationSelected(item, activity.navController)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
