package database;

import androidx.room.RoomDatabase;

import app.data.dao.FavouritesDao;

/**
 * The favourites DAO as Room generates it.
 */
public final class FavouritesDaoImpl implements FavouritesDao {
    public final RoomDatabase db;

    public FavouritesDaoImpl(RoomDatabase db) {
        this.db = db;
    }
}
