package app.history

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
    /** When true, a retry dialog's exit button only closes the dialog; else the screen closes. */
    @JvmField
    var canContinue = false
}
