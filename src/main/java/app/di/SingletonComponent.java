package app.di;

import app.application.ApplicationComponent;
import app.component.ComponentLifecycle;
import app.component.ProviderRegistry;
import app.context.ApplicationModule;
import app.generated.GeneratedComponent;
import app.inject.ObjectProvider;
import app.inject.SingleCheck;
import app.module.AppModule;
import app.network.ListFactory;

/**
 * Root of the graph: the service, view-model, scoped and indexed providers all reach app-wide
 * bindings through an instance of this class.
 */
public final class SingletonComponent implements
        ApplicationComponent,
        ProviderRegistry,
        ComponentLifecycle,
        GeneratedComponent,
        HiltEntryPoint {

    public final AppModule appModule;
    public final SingletonComponent self = this;
    public final ApplicationModule applicationModule;
    public final ObjectProvider daoProvider;
    public final ObjectProvider databaseProvider;
    public final ObjectProvider sharedPreferencesProvider;
    public final ObjectProvider preferencesProvider;
    public final ObjectProvider dispatcherProvider;
    public final ObjectProvider coroutineScopeProvider;
    public final ObjectProvider okHttpClientProvider;
    public final ObjectProvider jsonProvider;
    public final ObjectProvider retrofitProvider;
    public final ObjectProvider apiServiceProvider;
    /**
     * repositoryProvider yields FavouritesSource (id 0), and storageProvider yields
     * StatusBarStyler (id 11).
     */
    public final ObjectProvider repositoryProvider;
    public final ObjectProvider storageProvider;
    public final ListFactory networkModule;

    /**
     * The modules are stored before any provider is created, because the switch reads them from
     * this instance.
     */
    public SingletonComponent(ApplicationModule applicationModule, ListFactory networkModule, AppModule appModule) {
        this.appModule = appModule;
        this.applicationModule = applicationModule;
        this.networkModule = networkModule;
        // The numbers are the SwitchingProvider ids of each binding
        this.databaseProvider = SingleCheck.provider(new SwitchingProvider(this, 2));
        this.daoProvider = SingleCheck.provider(new SwitchingProvider(this, 1));
        this.sharedPreferencesProvider = SingleCheck.provider(new SwitchingProvider(this, 7));
        this.preferencesProvider = SingleCheck.provider(new SwitchingProvider(this, 6));
        this.dispatcherProvider = SingleCheck.provider(new SwitchingProvider(this, 9));
        this.coroutineScopeProvider = SingleCheck.provider(new SwitchingProvider(this, 8));
        this.okHttpClientProvider = SingleCheck.provider(new SwitchingProvider(this, 5));
        this.jsonProvider = SingleCheck.provider(new SwitchingProvider(this, 10));
        this.retrofitProvider = SingleCheck.provider(new SwitchingProvider(this, 4));
        this.apiServiceProvider = SingleCheck.provider(new SwitchingProvider(this, 3));
        this.repositoryProvider = SingleCheck.provider(new SwitchingProvider(this, 0));
        this.storageProvider = SingleCheck.provider(new SwitchingProvider(this, 11));
    }
}
