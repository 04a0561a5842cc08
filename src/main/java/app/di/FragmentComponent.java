/*
 * Fragment-level component in the chain of nested components. It keeps the ViewModelComponent that
 * built it and passes view model factory requests up to it, so a fragment and its activity use the
 * same view model key set.
 */
package app.di;

import app.generated.GeneratedComponent;
import app.history.actions.HistoryActions;
import app.settings.SettingsBinding;
import app.settings.SettingsFragmentBinding;

import dev.ai.generator.art.ui.home.HomeBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponent implements dagger.hilt.android.components.FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, HistoryActions, HomeBinding, SettingsBinding, SettingsFragmentBinding {
    public final ViewModelComponent viewModelComponent;

    public FragmentComponent(ViewModelComponent viewModelComponent) {
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelComponent.getHiltInternalFactoryFactory();
    }
}
