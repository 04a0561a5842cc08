package app.data.dao

/**
 * Room access to the favourites table; database.FavouritesDaoImpl implements it.
 */
interface FavouritesDao
