/*
 * Exposes three shared instances whose b() returns the FirebaseAnalytics object from Firebase's
 * Kotlin extension. The constructor stores the variant and b() switches on it, but each case makes
 * the same call, so all three instances give the same result.
 */
package app.settings;

import n7.j_2;

import m7.a_2;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class AnalyticsProvider extends j_2 implements a_2 {
    public static final AnalyticsProvider firstInstance = new AnalyticsProvider(0);
    public static final AnalyticsProvider secondInstance = new AnalyticsProvider(1);
    public static final AnalyticsProvider thirdInstance = new AnalyticsProvider(2);
    /**
     * Fixed at construction. b() gives the same result for 0, 1 or any other value.
     */
    public final int variant;

    public AnalyticsProvider(int i) {
        super(0);
        this.variant = i;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0:
                return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
            case 1:
                return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
            default:
                return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        }
    }
}
