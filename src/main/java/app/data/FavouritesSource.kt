package app.data

import app.api.ApiService
import app.data.dao.FavouritesDao

/**
 * The repository the view models share: the favourites DAO and the backend API.
 */
class FavouritesSource(
    @JvmField val dao: FavouritesDao,
    @JvmField val api: ApiService,
) {
    /** Whether a favourite with this file name is stored. */
    suspend fun check(url: String): Boolean = dao.check(url)
}
