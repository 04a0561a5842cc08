/*
 * Replays a create or a regenerate after the no-internet dialog's retry.
 */
package dev.ai.generator.art.ui.home

/**
 * The retry of Home's no-internet dialog: kind 2 repeats a create (result page or paywall), kind 3
 * a regenerate (reload of the page).
 */
class RetryRequestRunnable(private val fragment: HomeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Only kind 2 navigates; every other kind, not just 3, reloads.
        when (kind) {
            2 -> fragment.navigateToResultOrPaywall()
            else -> fragment.reloadWebPage()
        }
    }
}
