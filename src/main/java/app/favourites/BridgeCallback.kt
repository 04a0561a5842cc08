/*
 * Each call launches favouritesStartCoroutine on the IO dispatcher in the activity's lifecycle
 * scope, off the main thread. A save still running when the activity is destroyed is cancelled.
 */
package app.favourites

import androidx.lifecycle.lifecycleScope
import dev.ai.generator.art.ui.favourites.FavouritesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The favourites page's save (kind 0): the image the bridge hands over (a base64 data URL) goes to
 * the gallery.
 */
class BridgeCallback(
    private val activity: FavouritesActivity,
    private val kind: Int
) : (String) -> Unit {

    override fun invoke(imageData: String) {
        activity.lifecycleScope.launch(Dispatchers.IO) { favouritesStartCoroutine(activity, imageData) }
    }
}
