package app.lifecycle;

/**
 * The activity component as Hilt sees it.
 */
public interface ViewModelComponentBase extends dagger.hilt.android.components.ActivityComponent {
}
