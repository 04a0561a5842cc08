package dev.ai.generator.art.ui.pushnotisidebyside;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Supplier chosen by kind. Kind 0 returns the analytics instance, and any other kind the remote config. The
 * two constants cover both kinds.
 */
public final class SingletonSupplier extends n7.j_2 implements m7.a_2 {
    public static final SingletonSupplier ANALYTICS_SUPPLIER = new SingletonSupplier(0);
    public static final SingletonSupplier CONFIG_SUPPLIER = new SingletonSupplier(1);
    public final int kind;

    public SingletonSupplier(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
            default:
                return FirebaseRemoteConfig.getInstance();
        }
    }
}
