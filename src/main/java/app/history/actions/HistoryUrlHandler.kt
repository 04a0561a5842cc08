/*
 * Logs the link at debug level through Timber; nothing else is done with it.
 */
package app.history.actions

import timber.log.Timber

/** The image links a page hands the AndroidBridge to share, on History: only logged (its page shares with the share/ command). */
object HistoryUrlHandler : (String) -> Unit {
    override fun invoke(link: String) {
        Timber.d("image link from the history page: $link")
    }
}
