package app.di;

import app.FragmentState;

import app.component.ComponentEntryPoint;

import app.favourites.FavouritesEntryPoint;

import app.generated.GeneratedComponent;

import app.history.HistoryEntryPoint;

import app.inject.ViewModelMapProvider;

import app.lifecycle.ViewModelComponentBase;

import app.player.PlayerBinding;

import app.player.PlayerEntryPoint;

import app.premium.PremiumEntryPoint;

import app.profile.ProfileEntryPoint;

import app.rollouts.RolloutsRegistry;

import app.settings.SettingsEntryPoint;

import app.ui.actions.ActionsEntryPoint;

import app.ui.dispatch.DispatchBinding;

import app.ui.dispatch.DispatchEntryPoint;

import app.viewmodel.ViewModelFactory;

import dev.ai.generator.art.ui.pushnotisidebyside.PushNotiSideBySideMarker;

/**
 * Sits below both the singleton and the service component and keeps a reference to each, so the
 * objects it builds can reach bindings at either level.
 */
public final class ViewModelComponent implements ViewModelComponentBase,
        ComponentEntryPoint,
        GeneratedComponent,
        PremiumEntryPoint,
        FavouritesEntryPoint,
        ActionsEntryPoint,
        HistoryEntryPoint,
        PlayerEntryPoint,
        PlayerBinding,
        DispatchBinding,
        DispatchEntryPoint,
        PushNotiSideBySideMarker,
        SettingsEntryPoint,
        ProfileEntryPoint {

    public final SingletonComponent singletonComponent;
    public final ViewModelComponent self = this;
    public final ServiceComponent serviceComponent;

    public ViewModelComponent(SingletonComponent singletonComponent, ServiceComponent serviceComponent) {
        this.singletonComponent = singletonComponent;
        this.serviceComponent = serviceComponent;
    }

    /**
     * Nothing is cached here: every call allocates a new map provider, a new registry and a new
     * factory.
     */
    public final ViewModelFactory createViewModelFactory() {
        // Alternating keys (view model class names) and values for the five available view models
        Object[] allData = new Object[10];
        allData[0] = "P6.u";
        allData[1] = true;
        allData[2] = "R6.f";
        allData[3] = true;
        allData[4] = "S6.o";
        allData[5] = true;
        allData[6] = "V6.l";
        allData[7] = true;
        allData[8] = "W6.d";
        allData[9] = true;

        // The 5 is the number of key/value pairs, half of the array length. Adding an entry means
        // growing the array by two and raising this count as well.
        FragmentState state = FragmentState.of(5, allData, null);
        ViewModelMapProvider mapProvider = new ViewModelMapProvider(state);

        // The registry gets its parents through fields, not a constructor, so both assignments
        // must happen before the registry is passed to the factory.
        RolloutsRegistry registry = new RolloutsRegistry();
        registry.singletonComponent = singletonComponent;
        registry.serviceComponent = serviceComponent;

        return new ViewModelFactory(mapProvider, registry, 23);
    }
}
