package app.component;

/**
 * Gives Hilt the lifecycle of the activity-retained component.
 */
public interface ServiceCleanup extends dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
}
