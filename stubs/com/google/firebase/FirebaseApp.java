/*
 * Stand-in for com.google.firebase.FirebaseApp (firebase-common, not served): the default app
 * hands out the components of the other Firebase stand-ins.
 */
package com.google.firebase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private FirebaseApp() {
    }

    /**
     * Never throws here, while Firebase throws IllegalStateException when no default app was
     * initialized.
     */
    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    /** The component of the given type, or null when this app has none. */
    public <T> T get(Class<T> type) {
        if (type == FirebaseCrashlytics.class) {
            return type.cast(FirebaseCrashlytics.getInstance());
        }
        return null;
    }
}
