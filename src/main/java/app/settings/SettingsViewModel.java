/*
 * Keeps the favourites source and app preferences handed to its constructor for as long as the
 * ViewModel lives, which includes configuration changes.
 */
package app.settings;

import androidx.lifecycle.ViewModel;

import app.data.FavouritesSource;
import app.preferences.AppPreferences;

public final class SettingsViewModel extends ViewModel {

    public final FavouritesSource repository;

    public final AppPreferences prefs;

    public SettingsViewModel(FavouritesSource favouritesSource, AppPreferences appPreferences) {
        super();
        this.repository = favouritesSource;
        this.prefs = appPreferences;
    }
}
