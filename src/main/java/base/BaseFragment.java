/*
 * A Hilt fragment base that builds the fragment's component lazily and only once, and hands out a
 * context wrapper tied to it. onAttach creates the wrapper from the first context it sees, then
 * the component. getContext, the layout inflater and the view-model factory all go through that
 * wrapper or component, so views and view models the fragment creates can reach Hilt bindings.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * The Hilt base of ExploreFragment (as app.history.actions.HiltBaseFragment is HistoryFragment's):
 * the fragment's component comes from its Hilt activity, its context and layout inflater are
 * wrapped, and its view models come from the Hilt factory. Nothing is injected into the fragment.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    private boolean getContextFixDisabled;
    private final Object componentLock = new Object();
    /**
     * Double-checked locking: the volatile field makes a manager built under componentLock visible
     * to other threads, and the lock keeps two threads from building two managers.
     */
    private volatile FragmentComponentManager componentManager;

    @Override
    public void onAttach(Context context) {
        // In AndroidX, super.onAttach(context) also calls the deprecated onAttach(Activity) when
        // the host has an activity. The reattach check therefore runs before the component is
        // requested.
        super.onAttach(context);
        ensureContext();
        generatedComponent();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is kept across attaches. A second attach to a different activity throws here
        // instead of reusing a context from the old activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
    }

    @Override
    public Context getContext() {
        // When detached with the fix enabled, this returns null like a plain Fragment. With the
        // fix disabled it keeps returning the wrapper from the earlier attach.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
