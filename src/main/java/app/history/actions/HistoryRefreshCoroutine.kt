package app.history.actions

import app.gradient.DialogHolder
import dev.ai.generator.art.ui.history.HistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Same flow as loadHistory, but uses SaveMediaTask mode 1 and runs HistoryRefreshBlock on Main.
 */
suspend fun refreshHistory(fragment: HistoryFragment, query: String) {
    try {
        fragment.ensurePermissions(SaveMediaTask(fragment, query, 1))
    } catch (e: Exception) {
        d8.c_2.a.e(e)
    }
    DialogHolder.dismissDialog()
    withContext(Dispatchers.Main, HistoryRefreshBlock(fragment))
}
