/*
 * Reloads the favourites list. It first clears state, then reads every FavouritesEntity row
 * through Room. Each row's url is a file name under filesDir, and that file's bytes become a
 * base64 PNG data URI. The new list is published once all rows are mapped.
 */
package app.favourites

import android.os.CancellationSignal
import android.util.Base64
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.FavouriteEntity
import app.task.FavouritesQueryCallable
import database.FavouritesDaoImpl
import database.FavouritesEntity
import java.io.File

suspend fun FavouritesRepository.loadFavouritesCoroutine(filesDir: File) {
    // Observers see an empty list while loading. If any file is missing, readBytes throws and
    // state stays empty.
    state.value = emptyList()
    val dao = source.dao as FavouritesDaoImpl
    val query = RoomSQLiteQuery.acquire("SELECT * FROM FavouritesEntity", 0)
    val signal = CancellationSignal()
    val entities =
        (CoroutinesRoom.execute(dao.db, false, signal, FavouritesQueryCallable(10, dao, query)) as Iterable<FavouritesEntity>)
            .map { FavouriteEntity("data:image/png;base64," + Base64.encodeToString(File(filesDir, it.url).readBytes(), Base64.NO_WRAP)) }
    state.value = entities
}
