package app.di;

import app.inject.ObjectProvider;

import app.lifecycle.ViewModelLifecycleTracker;

/**
 * Builds a new tracker on every call to get().
 */
public final class SimpleObjectProvider implements ObjectProvider {
    @Override
    public final Object get() {
        return new ViewModelLifecycleTracker();
    }
}
