/*
 * Builds one of five classes on demand, chosen by an integer id fixed at construction.
 * ProviderHolder creates one instance per id and exposes them in its view model map. Each get()
 * returns a new object, but the two constructor arguments come from the SingletonComponent's
 * cached providers, so the objects built here share the same FavouritesSource and AppPreferences.
 */
package app.di;

import app.data.FavouritesSource;

import app.favourites.FavouritesRepository;

import app.history.HistoryBridgeHandler;

import dagger.internal.Provider;

import app.preferences.AppPreferences;

import splashmodel.SplashViewModel;

import app.settings.SettingsViewModel;

import app.ui.actions.ActionsHandler;

public final class IndexedProvider implements Provider {

    public final SingletonComponent singletonComponent;
    public final int providerId;

    public IndexedProvider(SingletonComponent singletonComponent, int providerId) {
        this.singletonComponent = singletonComponent;
        this.providerId = providerId;
    }

    // Creates the view model selected by providerId
    @Override
    public final Object get() {
        SingletonComponent component = this.singletonComponent;
        int id = this.providerId;

        // Ids 0 to 4 follow the order of ProviderHolder's fields. Every case passes the same pair
        // of dependencies, read from the component's providers on each call.
        switch (id) {
            case 0:
                return new FavouritesRepository(
                        (FavouritesSource) component.repositoryProvider.get(),
                        (AppPreferences) component.preferencesProvider.get()
                );

            case 1:
                return new ActionsHandler(
                        (FavouritesSource) component.repositoryProvider.get(),
                        (AppPreferences) component.preferencesProvider.get()
                );

            case 2:
                return new HistoryBridgeHandler(
                        (FavouritesSource) component.repositoryProvider.get(),
                        (AppPreferences) component.preferencesProvider.get()
                );

            case 3:
                return new SettingsViewModel(
                        (FavouritesSource) component.repositoryProvider.get(),
                        (AppPreferences) component.preferencesProvider.get()
                );

            case 4:
                return new SplashViewModel(
                        (FavouritesSource) component.repositoryProvider.get(),
                        (AppPreferences) component.preferencesProvider.get()
                );

            default:
                break;
        }

        // Any id outside 0 to 4 falls through to here and fails, with the bad id as the error's
        // message.
        throw new AssertionError(id);
    }
}
