package callbacks

import dev.ai.generator.art.ui.premium.PremiumActivity

/** The retry of PremiumActivity's offline dialog (kind 1, the only one built): sets the page up again. */
class RetryHandler(private val activity: PremiumActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.setUpWebView()
    }
}
