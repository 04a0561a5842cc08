package app.service;

/**
 * The activity-retained component as Hilt sees it.
 */
public interface ServiceBuilder extends dagger.hilt.android.components.ActivityRetainedComponent {
}
