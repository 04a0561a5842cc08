/*
 * Stand-in for the Firebase Analytics getter (firebase-analytics-ktx's Firebase.analytics, not
 * served) under the name the app's code calls it: ServiceLocator.get().
 */
package services;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static FirebaseAnalytics get() {
        return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }
}
