package app.ui.actions;

import androidx.lifecycle.ViewModel;

import app.data.FavouritesSource;
import app.preferences.AppPreferences;

/**
 * The home screen's view model.
 */
public final class ActionsHandler extends ViewModel {
    public final FavouritesSource repository;
    private final AppPreferences prefs;

    public ActionsHandler(FavouritesSource repository, AppPreferences prefs) {
        this.repository = repository;
        this.prefs = prefs;
    }

    public final AppPreferences getPrefs() {
        return prefs;
    }
}
