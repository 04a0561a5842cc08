/*
 * Hilt plumbing for HistoryFragment: it wraps the fragment's context in a component-aware
 * ContextWrapper, builds a FragmentComponentManager lazily, and routes layout inflation and
 * ViewModel creation through Hilt. Both onAttach overloads make sure the wrapper exists, then
 * fetch the generated component once, guarded by the injected flag. The cast of this to
 * HistoryFragment means any other subclass fails with ClassCastException at attach.
 */
package app.history.actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dev.ai.generator.art.ui.history.HistoryFragment;

import androidx.fragment.app.Fragment;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public boolean contextInjected;
    /**
     * Set before the cast, so when both onAttach overloads run for one attach the component is
     * fetched only once.
     */
    public boolean injected = false;
    /**
     * volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A wrapper left from an earlier attach must belong to the same activity; otherwise
        // checkState throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component's type is checked
            HistoryActions injector = (HistoryActions) generatedComponent();
            HistoryFragment historyFragment = (HistoryFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            HistoryActions injector = (HistoryActions) generatedComponent();
            HistoryFragment historyFragment = (HistoryFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with no base context and the fix flag unset, null is returned instead of
        // building a wrapper around null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterK = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the component wrapper so views inflated from it see the Hilt
        // context.
        return layoutInflaterK.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterK, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void ensureContext() {
        if (componentContext == null) {
            // Needs an attached fragment, since the wrapper is built from super.getContext(); once
            // set it is never rebuilt here.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
