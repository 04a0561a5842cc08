/*
 * Holds factory lambdas rather than instances, so nothing is created until a caller invokes one;
 * @JvmField exposes each lambda to Java as a plain static field.
 */
package splashmodel

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * What the splash screen builds lazily: the remote config, its settings, and analytics.
 */
object ProviderFactories {
    @JvmField
    val REMOTE_CONFIG: () -> FirebaseRemoteConfig = { FirebaseRemoteConfig.getInstance() }

    /**
     * A fetch reuses cached config values for 3600 seconds, one hour, before it asks the server
     * again.
     */
    @JvmField
    val REMOTE_CONFIG_SETTINGS: () -> FirebaseRemoteConfigSettings = {
        FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build()
    }

    @JvmField
    val ANALYTICS: () -> FirebaseAnalytics = { Firebase.analytics }
}
