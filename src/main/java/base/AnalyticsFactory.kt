/*
 * A singleton function object that returns Firebase's shared FirebaseAnalytics instance, usable
 * wherever a () -> FirebaseAnalytics is expected.
 */
package base

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/** Makes the FirebaseAnalytics of Explore and PremiumActivity, for their `lazy`. */
object AnalyticsFactory : () -> FirebaseAnalytics {
    override fun invoke(): FirebaseAnalytics = Firebase.analytics
}
