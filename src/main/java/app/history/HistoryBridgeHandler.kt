/*
 * Keeps screen state in one view model that the main screen, its tabs and the premium screens read
 * and write directly through mutable fields. Nothing is persisted: the values last only as long as
 * the view model.
 */
package app.history

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.data.FavouritesSource
import app.preferences.AppPreferences

/**
 * The view model the main screen shares with its tabs, also used by the premium screens.
 */
class HistoryBridgeHandler(
    @JvmField val repository: FavouritesSource,
    @JvmField val preferences: AppPreferences,
) : ViewModel() {
    /** "dark" or "light", put into the pages' queries. */
    var theme: String = "light"

    /** A retry dialog's exit button only closes the dialog (true) or finishes the screen (false). */
    @JvmField
    var canContinue: Boolean = false

    /** The idea id Explore's `home-idea/{id}` hands on before navigateToSingle; Home's prompt page takes it. */
    var pendingId: String = ""

    /** The first two arguments of the pages' loadPage(…) (load-explore, load-history), as Home gives them: page type, and user type (1 paid, 0 free). */
    var pageId: Int = 0
    var pageName: Int = 0

    /** The user type from the purchase flags of the app's preferences. */
    fun refreshUserType(prefs: SharedPreferences) {
        // Any one of the four flags set gives 1; for example, only fullAppConsumable true still
        // gives 1. Missing keys read as false, so a fresh install gives 0. Pages see a changed
        // flag only after this runs again.
        pageName = if (listOf("purchased", "monthlySubscribed", "sixMonthSubscribed", "fullAppConsumable").any { prefs.getBoolean(it, false) }) 1 else 0
    }
}
