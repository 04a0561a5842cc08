/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served): the app's
 * calls run, and each event is written to the log (tag "FirebaseAnalytics") instead of being sent.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeMap;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Only writes the event to the log; Firebase Analytics queues it for upload.
     */
    public void logEvent(String name, Bundle params) {
        TreeMap<String, Object> values = new TreeMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                values.put(key, params.get(key));
            }
        }
        Log.i("FirebaseAnalytics", "event " + name + " " + values);
    }
}
