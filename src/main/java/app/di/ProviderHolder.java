package app.di;

import app.generated.GeneratedComponent;

import app.lifecycle.ViewModelEntryPoint;

/**
 * Its fields hold plain IndexedProviders, so every get() on them builds a new object.
 */
public final class ProviderHolder implements ViewModelEntryPoint, GeneratedComponent {

    public final IndexedProvider firstProvider;
    public final IndexedProvider secondProvider;
    public final IndexedProvider thirdProvider;
    public final IndexedProvider fourthProvider;
    public final IndexedProvider fifthProvider;

    public ProviderHolder(SingletonComponent singletonComponent, ServiceComponent serviceComponent) {

        // These ids fix what each field returns, in order: FavouritesRepository, ActionsHandler,
        // HistoryBridgeHandler, SettingsViewModel, ProfileViewModel.
        this.firstProvider = new IndexedProvider(singletonComponent, 0);
        this.secondProvider = new IndexedProvider(singletonComponent, 1);
        this.thirdProvider = new IndexedProvider(singletonComponent, 2);
        this.fourthProvider = new IndexedProvider(singletonComponent, 3);
        this.fifthProvider = new IndexedProvider(singletonComponent, 4);
    }
}
