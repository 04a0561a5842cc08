/*
 * Makes a new RetainedLifecycleImpl on each get(); ServiceComponent's SingleCheck keeps one per
 * component.
 */
package app.di;

import dagger.internal.Provider;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class SimpleObjectProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
