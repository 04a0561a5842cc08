/*
 * Stand-in for an R8-renamed class of play-services-measurement (Firebase Analytics' engine, not
 * served), as the merged library pieces in app/core, app/support and app/task name it: the
 * measurement preferences file (consent, session id).
 */
package app.task;

import android.content.SharedPreferences;

public class MeasurementPrefs extends MeasurementComponent {
    public final LongPreference sessionId = new LongPreference();
    public long sessionTimeoutMillis = 30 * 60 * 1000L;
    public long lastActivityMillis;
    private SharedPreferences preferences;

    public MeasurementPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    ConsentSettings getConsent() {
        return ConsentSettings.parse(preferences.getString("consent_settings", null));
    }

    public boolean isSessionExpired(long now) {
        return now - lastActivityMillis > sessionTimeoutMillis;
    }
}
