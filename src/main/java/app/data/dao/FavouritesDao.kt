package app.data.dao

/**
 * Room access to the favourites table; database.FavouritesDaoImpl implements it.
 */
interface FavouritesDao {
    /** Whether a favourite with this file name is stored. */
    suspend fun check(url: String): Boolean

    /** Removes the favourites with this file name. */
    suspend fun delete(url: String)
}
