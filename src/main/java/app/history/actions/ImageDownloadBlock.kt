/*
 * Runs the permission-gated save for History's image share (task kind 2) and then closes the
 * loading dialog.
 */
package app.history.actions

import app.gradient.DialogHolder
import dev.ai.generator.art.ui.history.HistoryFragment
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * History's share/ (also its offline retry, ResponseAction): once storage access is there, saves the
 * image at url and offers it to share (SaveMediaTask kind 2), then closes the loading dialog.
 */
class ImageDownloadBlock(private val fragment: HistoryFragment, private val url: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Exceptions from building the task or from ensurePermissions are logged, not rethrown, so
        // dismissDialog below runs on success and failure alike.
        try {
            fragment.ensurePermissions(SaveMediaTask(fragment, url, 2))
        } catch (e: Exception) {
            Timber.e(e)
        }
        DialogHolder.dismissDialog()
    }
}
