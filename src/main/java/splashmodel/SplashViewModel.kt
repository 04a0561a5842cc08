/*
 * Holds the repository and the preferences that the splash screen's listeners read, for example
 * CompleteListener's prefs, plus a state flow that starts false.
 */
package splashmodel

import androidx.lifecycle.ViewModel
import app.data.FavouritesSource
import app.preferences.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The splash screen's view model: splashState turns true once the splash has been shown long
 * enough, and the screen then moves on.
 */
class SplashViewModel(
    @JvmField val repository: FavouritesSource,
    @JvmField val prefs: AppPreferences,
) : ViewModel() {
    @JvmField
    val splashState = MutableStateFlow(false)
}
