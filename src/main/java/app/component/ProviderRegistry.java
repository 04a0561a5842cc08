package app.component;

/**
 * Lets Hilt build the activity-retained component from the singleton component.
 */
public interface ProviderRegistry extends dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
}
