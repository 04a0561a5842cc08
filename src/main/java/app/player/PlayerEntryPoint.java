package app.player;

/**
 * Lets Hilt build a fragment component from an activity component.
 */
public interface PlayerEntryPoint extends dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint {
}
