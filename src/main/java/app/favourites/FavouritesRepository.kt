package app.favourites

import androidx.lifecycle.ViewModel
import app.data.FavouritesSource
import app.preferences.AppPreferences

/**
 * The favourites screen's view model.
 */
class FavouritesRepository(
    @JvmField val source: FavouritesSource,
    @JvmField val appPreferences: AppPreferences,
) : ViewModel()
