package app.fragment;

/**
 * Gives Hilt the view-model factory of a fragment.
 */
public interface FragmentLifecycle extends dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint {
}
