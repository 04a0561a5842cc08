package app.application;

/**
 * The singleton component as Hilt sees it, with the fragment get-context flag it reads.
 */
public interface ApplicationComponent extends dagger.hilt.components.SingletonComponent, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}
