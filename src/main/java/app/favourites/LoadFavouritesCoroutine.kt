package app.favourites

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.task.FavouritesQueryCallable
import database.FavouritesDaoImpl
import database.FavouritesEntity

suspend fun FavouritesRepository.loadFavouritesCoroutine() {
    // State is cleared first, so observers see an empty list while loading. If the query throws,
    // state stays empty.
    state.value = emptyList()
    val dao = source.dao as FavouritesDaoImpl
    val query = RoomSQLiteQuery.acquire("SELECT * FROM FavouritesEntity", 0)
    val signal = CancellationSignal()
    val entities =
        (CoroutinesRoom.execute(dao.db, false, signal, FavouritesQueryCallable(10, dao, query)) as Iterable<FavouritesEntity>)
            .map { FavouritesEntity(it.id, it.url) }
    state.value = entities
}
