/*
 * Holds a SharedPreferences file name as a constant; the private constructor keeps the class from
 * being instantiated.
 */
package app.core;

/**
 * The preferences file of the one-time-purchase helper: the app's own, named after its package,
 * where the app also reads the premium product ids.
 */
public final class PrefsConstants {
    public static final String PREFS_NAME = "ai.art.generator.maker";

    private PrefsConstants() {
    }
}
