/*
 * Stand-in for Firebase Crashlytics (firebase-crashlytics, not served): custom keys are kept and
 * each recorded exception is written to the log (tag "FirebaseCrashlytics") with them, instead of
 * being sent.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> keys = new TreeMap<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCustomKey(String key, String value) {
        keys.put(key, value);
    }

    /**
     * Only logs it with the custom keys; Crashlytics stores a non-fatal report for sending.
     */
    public synchronized void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "non-fatal " + keys, throwable);
    }
}
