/*
 * Builds the SQLite open helper for the favourites table, tracks that table for change
 * notifications, and lazily makes one FavouritesDao. Room calls createOpenHelper and
 * createInvalidationTracker while building the database; the open helper's delegate creates, drops
 * and opens the table and starts the tracker on every open. clearAllTables and favouritesDao both
 * work through this same instance.
 */
package dev.ai.generator.art.data.local.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.FavouritesDao;

import database.FavouritesDaoImpl;

import java.util.HashMap;

/**
 * The implementation Room looks up for AnimeArtsDatabase, as its compiler writes it.
 */
public final class AnimeArtsDatabase_Impl extends AnimeArtsDatabase {
    private volatile FavouritesDao favouritesDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The 1 is the schema version and has to match the version in AnimeArtsDatabase's
        // annotation.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Mirrors FavouritesEntity: the nullable id autoincrements when inserted as null,
                // and url is NOT NULL like its non-null Kotlin type.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FavouritesEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `url` TEXT NOT NULL)");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `FavouritesEntity`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Starting the tracker on each open lets observers of FavouritesEntity hear about
                // writes.
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Always reports the schema valid, so an existing table is accepted without its
                // columns being compared.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The two strings are the identity hash and its legacy form; Room records the hash in the
        // file and compares it on later opens, so changing it makes an existing database fail that
        // check.
        RoomOpenHelper helper = new RoomOpenHelper(config, delegate, "favourites-1", "favourites-1");
        return config.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(helper).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // FavouritesEntity is the only table watched; the empty maps mean no shadow tables and no
        // views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "FavouritesEntity");
    }

    @Override
    public void clearAllTables() {
        // The delete runs inside a transaction; if it throws, endTransaction in finally rolls it
        // back because setTransactionSuccessful was never reached.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `FavouritesEntity`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public FavouritesDao favouritesDao() {
        // Double-checked locking on the volatile field ensures every caller gets one shared
        // FavouritesDaoImpl, even when the first calls race.
        if (favouritesDao == null) {
            synchronized (this) {
                if (favouritesDao == null) {
                    favouritesDao = new FavouritesDaoImpl(this);
                }
            }
        }
        return favouritesDao;
    }
}
