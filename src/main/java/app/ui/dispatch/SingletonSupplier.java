package app.ui.dispatch;

/**
 * INSTANCE is the shared instance. b() gets the Firebase Analytics instance (Firebase.analytics)
 * anew on each invocation.
 */
public final class SingletonSupplier extends n7.j_2 implements m7.a_2 {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier(0);

    public SingletonSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object b() {
        return com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE);
    }
}
