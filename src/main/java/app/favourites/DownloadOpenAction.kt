/*
 * Opens the response's URL, or defers it behind a dialog when the device is offline. invoke sends
 * every mode to openDownloadLink, which branches on mode again. Modes 0 and 2 open the URL at
 * once. Mode 1 and any other value first check connectivity. When offline, they hand the
 * activity's options dialog a new action in mode 0 or 2, so the deferred open skips the check.
 */
package app.favourites

import android.content.Context
import android.net.ConnectivityManager
import dev.ai.generator.art.data.model.DownloadResponse
import dev.ai.generator.art.ui.favourites.FavouritesActivity

/**
 * Callback that opens response.url in one of four modes. A null URL is turned into an
 * empty string by orEmpty before handleUrl.
 */
class DownloadOpenAction(
    private val activity: FavouritesActivity,
    private val response: DownloadResponse,
    private val mode: Int
) : () -> Unit {

    /**
     * Every branch calls the same method, so the real choice of behaviour is made in
     * openDownloadLink.
     */
    override fun invoke() {
        when (mode) {
            0 -> openDownloadLink()
            1 -> openDownloadLink()
            2 -> openDownloadLink()
            else -> openDownloadLink()
        }
    }

    private fun openDownloadLink() {
        // Each opening branch assigns url exactly once, and the offline branches never read it.
        val url: String
        when (mode) {
            0 -> {
                url = response.url.orEmpty()
                FavouritesActivity.handleUrl(activity, url)
            }

            1 -> {
                // A failed check counts as online
                val isOffline = try {
                    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // A null active network counts as offline, the same as one that is present but
                    // not connected.
                    val ni = cm.activeNetworkInfo
                    ni == null || !ni.isConnected
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }

                if (isOffline) {
                    FavouritesActivity.defaultTab
                    // Mode 0 makes the dialog's action open the URL directly, without a second
                    // connectivity check.
                    activity.showOptionsDialog(DownloadOpenAction(activity, response, 0))
                } else {
                    url = response.url.orEmpty()
                    FavouritesActivity.handleUrl(activity, url)
                }
            }

            2 -> {
                url = response.url.orEmpty()
                FavouritesActivity.handleUrl(activity, url)
            }

            else -> {
                // A failed check counts as online
                val isOffline = try {
                    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val ni = cm.activeNetworkInfo
                    ni == null || !ni.isConnected
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }

                if (isOffline) {
                    FavouritesActivity.defaultTab
                    // Mode 2 behaves like mode 0 here: when the dialog runs it, the URL opens
                    // directly.
                    activity.showOptionsDialog(DownloadOpenAction(activity, response, 2))
                } else {
                    url = response.url.orEmpty()
                    FavouritesActivity.handleUrl(activity, url)
                }
            }
        }
    }
}
