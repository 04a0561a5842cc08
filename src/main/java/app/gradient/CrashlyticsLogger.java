package app.gradient;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class CrashlyticsLogger extends Timber.Tree {
    public static final CrashlyticsLoggerCompanion Companion = new CrashlyticsLoggerCompanion();

    @Override // timber.log.Timber.Tree
    public final void log(int i, String tag, String str, Throwable th) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (i != 2 && i != 3) {
            FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
            if (crashlytics == null) {
                // A missing component throws here instead of silently losing the report.
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            crashlytics.setCustomKey("message", str);
            if (th != null) {
                crashlytics.recordException(th);
            } else {
                // Without a throwable, the message is wrapped so a non-fatal report is still
                // recorded.
                crashlytics.recordException(new Exception(str));
            }
        }
    }
}
