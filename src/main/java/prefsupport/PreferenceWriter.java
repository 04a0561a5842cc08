/*
 * Writes one boolean with apply, so the disk write happens asynchronously after the call returns.
 */
package prefsupport;

import android.content.SharedPreferences;

public final class PreferenceWriter {
    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
