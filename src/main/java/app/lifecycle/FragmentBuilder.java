package app.lifecycle;

/**
 * The fragment component as Hilt sees it.
 */
public interface FragmentBuilder extends dagger.hilt.android.components.FragmentComponent {
}
