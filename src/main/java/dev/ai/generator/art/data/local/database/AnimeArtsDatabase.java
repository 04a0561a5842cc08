/*
 * Declares the Room database holding the single FavouritesEntity table at schema version 1; Room
 * instantiates the generated subclass, which hands out the DAO.
 */
package dev.ai.generator.art.data.local.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.data.dao.FavouritesDao;

import database.FavouritesEntity;

/**
 * The app's Room database, "AnimeArts.db".
 */
@Database(entities = {FavouritesEntity.class}, version = 1, exportSchema = false)
public abstract class AnimeArtsDatabase extends RoomDatabase {
    public abstract FavouritesDao favouritesDao();
}
