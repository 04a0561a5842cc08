package app.favourites

import androidx.lifecycle.ViewModel
import app.data.FavouriteEntity
import app.data.FavouritesSource
import app.preferences.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The favourites screen's view model.
 */
class FavouritesRepository(
    @JvmField val source: FavouritesSource,
    @JvmField val appPreferences: AppPreferences,
) : ViewModel() {
    /** The favourites the list shows, as loadFavouritesCoroutine read them. */
    @JvmField val state = MutableStateFlow<List<FavouriteEntity>>(emptyList())

    /** The favourites page's own query, put before its appname and lang (none). */
    @JvmField val pageQuery = ""
}
