package app.favourites;

/**
 * Hilt injector entry point of FavouritesRepository view-model keys; the component implements it.
 */
public interface FavouritesEntryPoint {
}
