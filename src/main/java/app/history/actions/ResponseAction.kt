/*
 * Dispatches one DownloadResponse url to the fragment according to mode. Modes come in pairs: each
 * odd mode from 1 to 7 checks connectivity and, when offline, schedules a retry as a new
 * ResponseAction with the even mode just below it, which repeats the call without a second check.
 * Modes 0 to 3 go to defaultAction and 4 to 7 to secondaryAction. Mode 8 launches an image
 * download block and every other value a video download block.
 */
package app.history.actions

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.lifecycleScope
import dev.ai.generator.art.data.model.DownloadResponse
import dev.ai.generator.art.ui.history.HistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResponseAction(
    private val fragment: HistoryFragment,
    private val response: DownloadResponse,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            // A null url is passed on as an empty string in every branch.
            0 -> fragment.defaultAction(response.url ?: "")
            1 -> {
                val context = fragment.requireContext()
                // A failed connectivity lookup is treated as connected
                val connected = try {
                    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val info = cm.activeNetworkInfo
                    info != null && info.isConnected
                } catch (e: Exception) { e.printStackTrace(); true }
                if (connected) {
                    fragment.defaultAction(response.url ?: "")
                } else {
                    // Example: mode 1 while offline shows a retry whose action has mode 0, so
                    // running that action calls defaultAction directly, even if the device is
                    // still offline.
                    fragment.showRetryDialog(ResponseAction(fragment, response, 0))
                }
            }
            2 -> fragment.defaultAction(response.url ?: "")
            3 -> {
                val context = fragment.requireContext()
                val connected = try {
                    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val info = cm.activeNetworkInfo
                    info != null && info.isConnected
                } catch (e: Exception) { e.printStackTrace(); true }
                if (connected) {
                    fragment.defaultAction(response.url ?: "")
                } else {
                    fragment.showRetryDialog(ResponseAction(fragment, response, 2))
                }
            }
            // Modes 4 and 6 skip the connectivity check.
            4 -> fragment.secondaryAction(response.url ?: "")
            5 -> {
                val context = fragment.requireContext()
                val connected = try {
                    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val info = cm.activeNetworkInfo
                    info != null && info.isConnected
                } catch (e: Exception) { e.printStackTrace(); true }
                if (connected) {
                    fragment.secondaryAction(response.url ?: "")
                } else {
                    // Mode 5 retries as mode 4, which keeps secondaryAction as the target.
                    fragment.showRetryDialog(ResponseAction(fragment, response, 4))
                }
            }
            6 -> fragment.secondaryAction(response.url ?: "")
            7 -> {
                val context = fragment.requireContext()
                val connected = try {
                    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val info = cm.activeNetworkInfo
                    info != null && info.isConnected
                } catch (e: Exception) { e.printStackTrace(); true }
                if (connected) {
                    fragment.secondaryAction(response.url ?: "")
                } else {
                    fragment.showRetryDialog(ResponseAction(fragment, response, 6))
                }
            }
            // Both launch branches run on Dispatchers.IO inside the fragment's lifecycleScope, so
            // the work is cancelled when the fragment's lifecycle is destroyed. The Job each
            // launch returns is discarded.
            8 -> fragment.lifecycleScope.launch(Dispatchers.IO, block = ImageDownloadBlock(fragment, response.url ?: ""))
            else -> fragment.lifecycleScope.launch(Dispatchers.IO, block = VideoDownloadBlock(fragment, response.url ?: ""))
        }
    }
}
