/*
 * Application-wide root of the component chain. It holds the application context, network and app
 * modules, plus one cached provider per singleton binding; each provider is backed by a
 * SwitchingProvider that builds its binding by id. Child components receive this object as their
 * parent, and IndexedProvider reads repositoryProvider and preferencesProvider from it. Its
 * builders create a ServiceComponent for retained scopes and a ScopedComponent for services,
 * passing only this root down.
 */
package app.di;

import app.application.ApplicationComponent;
import dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import android.app.Service;

import java.util.Collections;
import java.util.Set;
import app.generated.GeneratedComponent;
import app.module.AppModule;
import app.network.ListFactory;

public final class SingletonComponent implements
        ApplicationComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentBuilderEntryPoint,
        GeneratedComponent,
        HiltEntryPoint {

    public final AppModule appModule;
    /**
     * The anonymous builders below use this field because inside them this refers to the builder.
     */
    public final SingletonComponent self = this;
    public final ApplicationContextModule applicationModule;
    public final Provider daoProvider;
    public final Provider databaseProvider;
    public final Provider sharedPreferencesProvider;
    public final Provider preferencesProvider;
    public final Provider dispatcherProvider;
    public final Provider coroutineScopeProvider;
    public final Provider okHttpClientProvider;
    public final Provider jsonProvider;
    public final Provider retrofitProvider;
    public final Provider apiServiceProvider;
    public final Provider repositoryProvider;
    public final Provider storageProvider;
    /**
     * This module is only null-checked, by SwitchingProvider ids 8 and 9, before they build the
     * coroutine scope and main dispatcher.
     */
    public final ListFactory networkModule;

    public SingletonComponent(ApplicationContextModule applicationModule, ListFactory networkModule, AppModule appModule) {
        this.appModule = appModule;
        this.applicationModule = applicationModule;
        this.networkModule = networkModule;
        // The numbers are the SwitchingProvider ids of each binding
        this.databaseProvider = SingleCheck.provider(new SwitchingProvider(this, 2));
        // Assignment order does not matter, because SwitchingProvider reads sibling fields only
        // when get() runs, after construction. Calling get() inside this constructor would meet
        // unassigned fields. Example: repositoryProvider.get() builds id 0, which pulls the DAO
        // (1, which needs the database, 2) and the API (3). The API needs Retrofit (4), which
        // needs the client (5) and Json (10). The client in turn pulls preferences (6, then 7) and
        // the scope (8, then 9).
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
        // SingleCheck caches each binding's first result, so the database, OkHttpClient, Retrofit
        // and the rest are reused after their first build.
        this.storageProvider = SingleCheck.provider(new SwitchingProvider(this, 11));
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is ignored; the retained component needs nothing beyond this root.
                return this;
            }

            @Override
            public ServiceComponent build() {
                return new ServiceComponent(self);
            }
        };
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                // The service argument is ignored as well.
                return this;
            }

            @Override
            public ScopedComponent build() {
                return new ScopedComponent(self);
            }
        };
    }

    // No module contributes the flag, so the get-context fix stays enabled.
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
