package favourites

import dev.ai.generator.art.ui.history.HistoryFragment

/**
 * The image links History's page hands the AndroidBridge to save (kind 1, the only one built):
 * saved to the gallery like download/.
 */
class FavouritesCallback(private val fragment: HistoryFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(link: String) {
        fragment.defaultAction(link)
    }
}
