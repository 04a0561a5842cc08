/*
 * Writes one debug line through Timber per call; it takes no arguments and records nothing else.
 */
package events;

import timber.log.Timber;

/**
 * ShareEvents' companion: onMediaShared is called after each media share (with or without a
 * chooser) and logs it.
 */
public final class ShareEventsCompanion {
    public static void onMediaShared() {
        Timber.Forest.d("media shared");
    }
}
