/*
 * Shows the image-saved toast when run. requireContext throws IllegalStateException if the
 * fragment is no longer attached to a context by then.
 */
package app.history.actions

import android.widget.Toast
import dev.ai.generator.art.R
import dev.ai.generator.art.ui.history.HistoryFragment
import kotlinx.coroutines.CoroutineScope

/** After an image download from History (loadHistory), on the main thread: tells the user it is saved. */
class HistoryLoadBlock(private val fragment: HistoryFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(fragment.requireContext(), R.string.image_saved, Toast.LENGTH_SHORT).show()
    }
}
