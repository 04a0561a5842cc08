/*
 * When invoked, calls the activity's setUpWebView again, holding the activity strongly meanwhile.
 */
package callbacks

import dev.ai.generator.art.ui.premium.PremiumActivity

/** The retry of PremiumActivity's offline dialog: sets the page up again. The kind (1) is not read. */
class RetryHandler(private val activity: PremiumActivity, kind: Int) : () -> Unit {
    override fun invoke() {
        activity.setUpWebView()
    }
}
