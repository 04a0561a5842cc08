/*
 * Writes the entity through FavouritesQueryCallable with 8, run by Room inside a transaction.
 */
package app.favourites

import androidx.room.CoroutinesRoom
import app.task.FavouritesQueryCallable
import database.FavouritesDaoImpl
import database.FavouritesEntity

suspend fun FavouritesRepository.saveFavouriteCoroutine(
    favourite: FavouritesEntity
) {
    val dao = source.dao as FavouritesDaoImpl
    CoroutinesRoom.execute(dao.db, true, FavouritesQueryCallable(8, dao, favourite))
}
