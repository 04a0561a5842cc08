/*
 * Runs the permission step for a history load and then continues on the main thread. It also wraps
 * loadHistory as a coroutine block the fragment can launch.
 */
package app.history.actions

import app.gradient.DialogHolder
import dev.ai.generator.art.ui.history.HistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadHistory(fragment: HistoryFragment, query: String) {
    try {
        fragment.ensurePermissions(SaveMediaTask(fragment, query, 0))
    } catch (e: Exception) {
        // Errors from ensurePermissions are logged and swallowed, so the dismiss and the
        // main-thread step below still run.
        timber.log.Timber.e(e)
    }
    DialogHolder.dismissDialog()
    // withContext suspends here until HistoryLoadBlock finishes on Dispatchers.Main.
    withContext(Dispatchers.Main, HistoryLoadBlock(fragment))
}

/** loadHistory as the block HistoryFragment.launchImageAction launches. */
class HistoryLoadCoroutine(
    private val fragment: HistoryFragment,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadHistory(fragment, query)
}
