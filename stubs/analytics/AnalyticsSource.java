/*
 * Stand-in for Crashlytics' analytics connector (firebase-crashlytics, not served).
 */
package analytics;

public interface AnalyticsSource {
}
