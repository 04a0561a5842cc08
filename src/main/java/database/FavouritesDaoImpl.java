/*
 * Room DAO over the FavouritesEntity table. The constructor prepares an insert adapter and a
 * reusable delete-by-url statement. check runs an EXISTS query, and delete removes every row with
 * a given url. Both suspend methods hand a block to CoroutinesRoom.execute, which resumes the
 * continuation with the block's result. The public db and insertionAdapter let
 * FavouritesQueryCallable insert and list rows.
 */
package database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.dao.FavouritesDao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The favourites DAO as Room generates it. Inserting and listing all rows are done by
 * app.task.FavouritesQueryCallable (kinds 8 and 10) with insertionAdapter and db.
 */
public final class FavouritesDaoImpl implements FavouritesDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<FavouritesEntity> insertionAdapter;
    private final SharedSQLiteStatement deleteByUrl;

    public FavouritesDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<FavouritesEntity>(db) {
            @Override
            protected String createQuery() {
                // Under OR ABORT a constraint conflict fails this one statement and throws to the
                // caller instead of replacing the row.
                return "INSERT OR ABORT INTO `FavouritesEntity` (`id`,`url`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, FavouritesEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                statement.bindString(2, entity.getUrl());
            }
        };
        // SharedSQLiteStatement compiles the delete once and lends it out through acquire. Each
        // acquire must be matched by release, or later callers get a fresh statement each time.
        this.deleteByUrl = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM FavouritesEntity WHERE url = ?";
            }
        };
    }

    @Override
    public Object check(String url, Continuation<? super Boolean> continuation) {
        // EXISTS yields exactly one row holding 1 or 0, so a url stored twice still gives true.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM FavouritesEntity WHERE url = ?)", 1);
        query.bindString(1, url);
        // The read runs outside a transaction, and the cancellation signal lets a cancelled
        // coroutine stop the query.
        return CoroutinesRoom.execute(db, false, DBUtil.createCancellationSignal(), () -> {
            try (Cursor cursor = DBUtil.query(db, query, false, null)) {
                return cursor.moveToFirst() && cursor.getInt(0) != 0;
            } finally {
                query.release();
            }
        }, continuation);
    }

    @Override
    public Object delete(String url, Continuation<? super Unit> continuation) {
        // The statement is bound before the transaction opens and released after it closes,
        // failures included. A url with no rows deletes nothing and still returns Unit.
        return CoroutinesRoom.execute(db, true, () -> {
            SupportSQLiteStatement statement = deleteByUrl.acquire();
            statement.bindString(1, url);
            try {
                db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            } finally {
                deleteByUrl.release(statement);
            }
            return Unit.INSTANCE;
        }, continuation);
    }
}
