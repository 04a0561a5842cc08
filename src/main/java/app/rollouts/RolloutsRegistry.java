/*
 * Collects the two parent components through its public fields and hands them to a new
 * ProviderHolder in build(). The saved-state and lifecycle setters accept their argument, drop it
 * and return this builder, so Hilt's chained calls still work. Both fields must be set before
 * build(), which does not check them.
 */
package app.rollouts;

import androidx.lifecycle.SavedStateHandle;

import app.di.ProviderHolder;
import app.di.ServiceComponent;
import app.di.SingletonComponent;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component of one view model from the activity's parents. The view models
 * take neither the saved state nor the lifecycle.
 */
public final class RolloutsRegistry implements ViewModelComponentBuilder {
    public SingletonComponent singletonComponent;
    public ServiceComponent serviceComponent;

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public final ProviderHolder build() {
        return new ProviderHolder(singletonComponent, serviceComponent);
    }
}
