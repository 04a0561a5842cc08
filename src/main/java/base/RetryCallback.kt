/*
 * When invoked, calls the fragment's setUpWebView again and holds the fragment strongly meanwhile.
 */
package base

import dev.ai.generator.art.ui.explore.ExploreFragment

/** The retry of Explore's offline dialog: sets the page up again. The kind (1) is not read. */
class RetryCallback(private val fragment: ExploreFragment, kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.setUpWebView()
    }
}
