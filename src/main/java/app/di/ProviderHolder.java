/*
 * Exposes the map that Hilt's view model factory consults. Each class-name key is paired with one
 * IndexedProvider, so a lookup for a view model class yields a provider whose get() builds a fresh
 * instance. The five providers are created once per holder and reused by every map this holder
 * returns.
 */
package app.di;

import app.generated.GeneratedComponent;

import app.lifecycle.ViewModelEntryPoint;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

public final class ProviderHolder implements ViewModelEntryPoint, GeneratedComponent {

    public final IndexedProvider firstProvider;
    public final IndexedProvider secondProvider;
    public final IndexedProvider thirdProvider;
    public final IndexedProvider fourthProvider;
    public final IndexedProvider fifthProvider;

    public ProviderHolder(SingletonComponent singletonComponent, ServiceComponent serviceComponent) {

        // These ids fix what each field returns, in order: FavouritesRepository, ActionsHandler,
        // HistoryBridgeHandler, SettingsViewModel, SplashViewModel.
        this.firstProvider = new IndexedProvider(singletonComponent, 0);
        this.secondProvider = new IndexedProvider(singletonComponent, 1);
        this.thirdProvider = new IndexedProvider(singletonComponent, 2);
        this.fourthProvider = new IndexedProvider(singletonComponent, 3);
        this.fifthProvider = new IndexedProvider(singletonComponent, 4);
    }

    // Keyed by class name, as the activity component's key set is.
    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A new map is built on every call. Its five names are the same five that
        // ViewModelComponent lists as available, and the two lists must be kept in step.
        return LazyClassKeyMap.of(MapBuilder.<String, Provider<ViewModel>>newMapBuilder(5)
                .put("app.favourites.FavouritesRepository", firstProvider)
                .put("app.ui.actions.ActionsHandler", secondProvider)
                .put("app.history.HistoryBridgeHandler", thirdProvider)
                .put("app.settings.SettingsViewModel", fourthProvider)
                .put("splashmodel.SplashViewModel", fifthProvider)
                .build());
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No view model here uses an assisted factory, so the assisted map is empty.
        return Collections.emptyMap();
    }
}
