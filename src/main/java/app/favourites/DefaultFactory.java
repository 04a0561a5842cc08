/*
 * Singleton whose b() returns the Firebase Analytics instance from the Firebase entry point on
 * every call.
 */
package app.favourites;

import m7.a_2;
import n7.j_2;

public final class DefaultFactory extends j_2 implements a_2 {
    public static final DefaultFactory INSTANCE = new DefaultFactory(0);

    @Override
    public final Object b() {
        return com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE);
    }

    public DefaultFactory(int arity) {
        super(arity);
    }
}
