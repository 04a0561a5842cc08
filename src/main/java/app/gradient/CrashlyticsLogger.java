/*
 * Timber tree that forwards every log call except VERBOSE and DEBUG to Firebase Crashlytics. It
 * stores the message as a custom key and records either the given throwable or a new Exception
 * wrapping the message.
 */
package app.gradient;

import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class CrashlyticsLogger extends Timber.Tree {
    public static final CrashlyticsLoggerCompanion Companion = new CrashlyticsLoggerCompanion();

    @Override // timber.log.Timber.Tree
    public final void log(int priority, String tag, String message, Throwable th) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (priority != Log.VERBOSE && priority != Log.DEBUG) {
            FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
            if (crashlytics == null) {
                // Throws when the default FirebaseApp has no Crashlytics component registered.
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            // Overwritten on each call, so the key holds only the latest message.
            crashlytics.setCustomKey("message", message);
            if (th != null) {
                crashlytics.recordException(th);
            } else {
                crashlytics.recordException(new Exception(message));
            }
        }
    }
}
