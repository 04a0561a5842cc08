package app.history.actions

import app.gradient.DialogHolder
import dev.ai.generator.art.ui.history.HistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Exceptions from ensurePermissions are caught, so the progress dialog is still dismissed and
 * HistoryLoadBlock still runs on Main.
 */
suspend fun loadHistory(fragment: HistoryFragment, query: String) {
    try {
        fragment.ensurePermissions(SaveMediaTask(fragment, query, 0))
    } catch (e: Exception) {
        d8.c_2.a.e(e)
    }
    DialogHolder.dismissDialog()
    withContext(Dispatchers.Main, HistoryLoadBlock(fragment))
}
