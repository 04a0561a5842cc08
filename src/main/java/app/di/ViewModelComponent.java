/*
 * Activity-level component that holds the singleton and retained parents. It supplies the view
 * model factory setup Hilt uses for the activity, and builds a FragmentComponent per fragment that
 * delegates back here for the same setup. The setup pairs a class-keyed set of available view
 * models with a RolloutsRegistry carrying both parent components.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.language.SetLanguageComponent;
import app.main.MainComponent;
import app.onboarding.OnBoardingComponent;
import app.premium.PremiumComponent;
import app.premium.PremiumNewComponent;
import app.settings.SettingsComponent;
import app.splash.SplashComponent;
import app.ui.dispatch.DeleteAccountComponent;
import app.favourites.FavouritesComponent;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import app.favourites.FavouritesEntryPoint;

import app.generated.GeneratedComponent;

import app.history.HistoryEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

import app.player.PlayerBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint;

import app.premium.PremiumEntryPoint;

import app.profile.ProfileEntryPoint;

import app.rollouts.RolloutsRegistry;

import app.settings.SettingsEntryPoint;

import app.ui.actions.ActionsEntryPoint;

import app.ui.dispatch.DispatchBinding;

import app.ui.dispatch.DispatchEntryPoint;

import dev.ai.generator.art.ui.pushnotisidebyside.PushNotiSideBySideMarker;

public final class ViewModelComponent implements ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        GeneratedComponent,
        PremiumEntryPoint,
        FavouritesEntryPoint,
        ActionsEntryPoint,
        HistoryEntryPoint,
        FragmentComponentBuilderEntryPoint,
        PlayerBinding,
        DispatchBinding,
        DispatchEntryPoint,
        PushNotiSideBySideMarker,
        SettingsEntryPoint,
        ProfileEntryPoint, DeleteAccountComponent, FavouritesComponent, SetLanguageComponent, MainComponent, OnBoardingComponent, PremiumComponent, PremiumNewComponent, SettingsComponent, SplashComponent {

    public final SingletonComponent singletonComponent;
    /**
     * Lets the anonymous fragment builder pass this component, because inside that builder this
     * refers to the builder.
     */
    public final ViewModelComponent self = this;
    public final ServiceComponent serviceComponent;

    public ViewModelComponent(SingletonComponent singletonComponent, ServiceComponent serviceComponent) {
        this.singletonComponent = singletonComponent;
        this.serviceComponent = serviceComponent;
    }

    /**
     * A fresh key map and registry are built on every call, including calls forwarded from
     * FragmentComponent.
     */
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Alternating keys (view model class names) and values for the five available view models
        Object[] allData = new Object[10];
        allData[0] = "app.favourites.FavouritesRepository";
        allData[1] = true;
        allData[2] = "app.ui.actions.ActionsHandler";
        allData[3] = true;
        allData[4] = "app.history.HistoryBridgeHandler";
        allData[5] = true;
        allData[6] = "app.settings.SettingsViewModel";
        allData[7] = true;
        allData[8] = "splashmodel.SplashViewModel";
        allData[9] = true;

        // Capacity 5 matches the five pairs. The loop steps by two, reading the key at i and the
        // value at i+1, so i runs 0, 2, 4, 6, 8 and the map gets five entries.
        MapBuilder<String, Boolean> state = MapBuilder.newMapBuilder(5);
        for (int i = 0; i < allData.length; i += 2) {
            state.put((String) allData[i], (Boolean) allData[i + 1]);
        }
        // LazyClassKeyMap keeps the keys as class names and matches a requested Class by its name,
        // so the listed classes need not be loaded to build the map. These names must match those
        // in ProviderHolder.
        java.util.Map<Class<?>, Boolean> mapProvider = LazyClassKeyMap.of(state.build());

        RolloutsRegistry registry = new RolloutsRegistry();
        // Both parents are set on the registry before it is handed to the factory, so it holds
        // them when the factory receives it.
        registry.singletonComponent = singletonComponent;
        registry.serviceComponent = serviceComponent;

        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapProvider, registry);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment argument is not kept; the built component needs only this activity
                // component.
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new FragmentComponent(self);
            }
        };
    }
}
