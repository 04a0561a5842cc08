/*
 * Passes each link unchanged to HistoryFragment.defaultAction, and holds the fragment for as long
 * as the callback lives.
 */
package favourites

import dev.ai.generator.art.ui.history.HistoryFragment

/**
 * The image links History's page hands the AndroidBridge to save: saved to the gallery like
 * download/. The kind HistoryFragment passes (1) is not read.
 */
class FavouritesCallback(private val fragment: HistoryFragment, kind: Int) : (String) -> Unit {
    override fun invoke(link: String) {
        fragment.defaultAction(link)
    }
}
