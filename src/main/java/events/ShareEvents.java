/*
 * Holds only a single shared companion instance, created when the class is first loaded.
 */
package events;

/**
 * The share events of the app's media shares; its companion records one after each share.
 */
public final class ShareEvents {
    public static final ShareEventsCompanion Companion = new ShareEventsCompanion();
}
