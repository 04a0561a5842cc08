package base

import dev.ai.generator.art.ui.explore.ExploreFragment

/** The retry of Explore's offline dialog (kind 1, the only one built): sets the page up again. */
class RetryCallback(private val fragment: ExploreFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.setUpWebView()
    }
}
