package app.component;

/**
 * Lets Hilt build an activity component from the activity-retained component.
 */
public interface ServiceEntryPoint extends dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint {
}
