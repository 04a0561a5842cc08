/*
 * Stand-in for Crashlytics' AnalyticsEventLogger under the name the merged DelegateHolder uses.
 */
package listeners;

import android.os.Bundle;

public interface TaskListener {
    void logAnalyticsEvent(Bundle params);
}
