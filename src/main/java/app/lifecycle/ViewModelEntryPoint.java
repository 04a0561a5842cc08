package app.lifecycle;

/**
 * The view-model component as Hilt sees it, with the view-model providers it reads.
 */
public interface ViewModelEntryPoint extends dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
