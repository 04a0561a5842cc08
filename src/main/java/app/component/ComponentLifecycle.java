package app.component;

/**
 * Lets Hilt build a service component from the singleton component.
 */
public interface ComponentLifecycle extends dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint {
}
