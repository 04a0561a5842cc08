/*
 * Follows the same flow as the history load, but passes code 1 to SaveMediaTask and finishes with
 * HistoryRefreshBlock on the main thread. refreshHistory is also wrapped as a launchable coroutine
 * block.
 */
package app.history.actions

import app.gradient.DialogHolder
import dev.ai.generator.art.ui.history.HistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshHistory(fragment: HistoryFragment, query: String) {
    try {
        fragment.ensurePermissions(SaveMediaTask(fragment, query, 1))
    } catch (e: Exception) {
        timber.log.Timber.e(e)
    }
    DialogHolder.dismissDialog()
    withContext(Dispatchers.Main, HistoryRefreshBlock(fragment))
}

/** refreshHistory as the block HistoryFragment.launchVideoAction launches. */
class HistoryRefreshCoroutine(
    private val fragment: HistoryFragment,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument and the completion constructor parameter are unused; invoke only
     * delegates to refreshHistory.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refreshHistory(fragment, query)
}
