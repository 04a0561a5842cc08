/*
 * Stand-in for the preferences-file constant of the one-time-purchase library (not in the repo):
 * the app's own preferences file.
 */
package app.core;

public final class PrefsConstants {
    public static final String PREFS_NAME = "ai.art.generator.maker";

    private PrefsConstants() {
    }
}
