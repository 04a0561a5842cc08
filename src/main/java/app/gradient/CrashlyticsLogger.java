package app.gradient;

import e7.j_2;

import s0.v_2;

public final class CrashlyticsLogger extends d8.b_2 {
    public static final CrashlyticsLoggerCompanion Companion = new CrashlyticsLoggerCompanion();

    @Override // d8.b_2
    public final void f(int i, String str, Throwable th) {
        j_2.p(str, "message");
        if (i != 2 && i != 3) {
            n4.c_2 crashlytics = (n4.c_2) a4.h_2.d().b(n4.c_2.class);
            if (crashlytics == null) {
                // A missing component throws here instead of silently losing the report.
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            new v_2(str, 3).invoke(new z4.b_2(crashlytics));
            if (th != null) {
                crashlytics.a(th);
            } else {
                // Without a throwable, the message is wrapped so a non-fatal report is still
                // recorded.
                crashlytics.a(new Exception(str));
            }
        }
    }
}
