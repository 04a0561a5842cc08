/*
 * Stand-in for Crashlytics' analytics connector that logs an event with its origin (firebase-
 * crashlytics, not served).
 */
package analytics;

import android.os.Bundle;

public interface AnalyticsLogger extends AnalyticsSource {
    void logEvent(Bundle params, String origin, String name);
}
