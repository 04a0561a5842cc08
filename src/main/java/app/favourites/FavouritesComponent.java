package app.favourites;

/**
 * Hilt injector entry point of FavouritesActivity; the component implements it.
 */
public interface FavouritesComponent {
}
