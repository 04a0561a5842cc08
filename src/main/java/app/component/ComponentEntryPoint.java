package app.component;

/**
 * Gives Hilt the view-model factory of an activity.
 */
public interface ComponentEntryPoint extends dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint {
}
