/*
 * Runs one download attempt per url in a DownloadAllImageResponse, checking connectivity
 * separately for each url, so the network state can differ between items. Online items go straight
 * to the fragment. Each offline item is handed to fragment.showRetryDialog, wrapped in a
 * SaveMediaTask whose code depends on mode.
 */
package app.history.actions

import android.content.Context
import android.net.ConnectivityManager
import app.gradient.DialogHolder
import dev.ai.generator.art.data.model.DownloadAllImageResponse
import dev.ai.generator.art.ui.history.HistoryFragment

/**
 * Both modes send every url to defaultAction (an image download). A null url list
 * does nothing.
 */
class DownloadAllAction(
    private val response: DownloadAllImageResponse,
    private val fragment: HistoryFragment,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        // Mode only picks the SaveMediaTask code used on the offline path: 0 gives 4 and any other
        // value gives 5. The two branches are otherwise identical.
        when (mode) {
            0 -> {
                // showDialog runs once per url, so a list of three urls calls it three times.
                response.urls?.forEach { src ->
                    DialogHolder.showDialog(fragment.requireContext(), false)
                    val context = fragment.requireContext()
                    // A failed connectivity lookup is treated as connected
                    val connected = try {
                        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val info = cm.activeNetworkInfo
                        info != null && info.isConnected
                    } catch (e: Exception) { e.printStackTrace(); true }
                    if (connected) {
                        fragment.defaultAction(src ?: "")
                    } else {
                        // SaveMediaTask gets the raw src, which may be null, while the online path
                        // substitutes an empty string.
                        fragment.showRetryDialog(SaveMediaTask(fragment, src, 4))
                    }
                }
            }
            else -> {
                response.urls?.forEach { src ->
                    DialogHolder.showDialog(fragment.requireContext(), false)
                    val context = fragment.requireContext()
                    val connected = try {
                        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val info = cm.activeNetworkInfo
                        info != null && info.isConnected
                    } catch (e: Exception) { e.printStackTrace(); true }
                    if (connected) {
                        fragment.defaultAction(src ?: "")
                    } else {
                        fragment.showRetryDialog(SaveMediaTask(fragment, src, 5))
                    }
                }
            }
        }
    }
}
