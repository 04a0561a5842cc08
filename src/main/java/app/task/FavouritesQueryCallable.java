/*
 * Runs one favourites database operation as a Callable for Room's coroutine executor. Kind 8
 * inserts the entity in arg through the dao's insertionAdapter inside its own transaction and
 * returns Unit. Any other kind treats arg as a prepared RoomSQLiteQuery and maps every row to a
 * FavouritesEntity. FavouritesQueryCallable and FavouritesDaoImpl share the dao's db and
 * insertionAdapter.
 */
package app.task;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import database.FavouritesDaoImpl;
import database.FavouritesEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The favourites DAO's Room callables, merged into one class: kind 8 inserts the entity arg in a
 * transaction, kind 10 runs the query arg and returns every row. app.core.ResultHandler reads
 * holder (a Crashlytics kind).
 */
public final class FavouritesQueryCallable implements Callable<Object> {
    public final int kind;
    public final FavouritesDaoImpl dao;
    public final Object arg;
    public Object holder;

    public FavouritesQueryCallable(int kind, FavouritesDaoImpl dao, Object arg) {
        this.kind = kind;
        this.dao = dao;
        this.arg = arg;
    }

    @Override
    public Object call() {
        // Every kind other than 8 falls through to the query path, so arg must then be a
        // RoomSQLiteQuery or the cast below throws.
        if (kind == 8) {
            dao.db.beginTransaction();
            try {
                dao.insertionAdapter.insert((FavouritesEntity) arg);
                dao.db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                dao.db.endTransaction();
            }
        }
        RoomSQLiteQuery query = (RoomSQLiteQuery) arg;
        try (Cursor cursor = DBUtil.query(dao.db, query, false, null)) {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            List<FavouritesEntity> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new FavouritesEntity(cursor.isNull(id) ? null : cursor.getInt(id), cursor.getString(url)));
            }
            return rows;
        } finally {
            // The query is released once the cursor closes, failures included, so each
            // RoomSQLiteQuery serves exactly one call.
            query.release();
        }
    }
}
