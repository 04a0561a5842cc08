/*
 * Runs one save or share step for the URL in a DownloadResponse, chosen by the integer mode, and
 * can be passed anywhere a no-argument function is expected. Modes 0 and 2 call actionSaved, and
 * modes 4 and 6 call actionShared. Modes 1, 3, 5 and 7 first check connectivity: when connected
 * they make the same call at once, and otherwise they hand runMediaSaveTask a new instance set to
 * the direct mode. Mode 8 and every other value start background coroutines instead. A null URL is
 * passed on as an empty string.
 */
package dev.ai.generator.art.ui.pushnotisidebyside

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.lifecycleScope
import dev.ai.generator.art.data.model.DownloadResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadActionFunction(
    val activity: PushNotiSideBySideActivity,
    val response: DownloadResponse,
    val mode: Int
) : () -> Unit {

    /**
     * Lets an instance be handed over as a plain () -> Unit callback, for example to
     * runMediaSaveTask.
     */
    override fun invoke() {
        performAction()
    }

    fun performAction() {
        // Example: mode 3 while offline queues a copy in mode 2, which later calls actionSaved
        // without another connectivity check, so the fallback cannot loop back into a check.
        when (mode) {
            0 -> activity.actionSaved(response.url ?: "")
            1 -> {
                // A null activeNetworkInfo means no active network, so the result is false. Only
                // an exception during the lookup gives true.
                val hasInternet = try {
                    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo: NetworkInfo? = cm.activeNetworkInfo
                    networkInfo != null && networkInfo.isConnected
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed lookup counts as connected
                    true
                }
                if (hasInternet) {
                    activity.actionSaved(response.url ?: "")
                } else {
                    // The queued copy uses mode 0, the direct save path, not mode 1.
                    activity.runMediaSaveTask(DownloadActionFunction(activity, response, 0))
                }
            }

            2 -> activity.actionSaved(response.url ?: "")
            3 -> {
                val hasInternet = try {
                    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo: NetworkInfo? = cm.activeNetworkInfo
                    networkInfo != null && networkInfo.isConnected
                } catch (e: Exception) {
                    e.printStackTrace()
                    true
                }
                if (hasInternet) {
                    activity.actionSaved(response.url ?: "")
                } else {
                    activity.runMediaSaveTask(DownloadActionFunction(activity, response, 2))
                }
            }

            4 -> activity.actionShared(response.url ?: "")
            5 -> {
                val hasInternet = try {
                    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo: NetworkInfo? = cm.activeNetworkInfo
                    networkInfo != null && networkInfo.isConnected
                } catch (e: Exception) {
                    e.printStackTrace()
                    true
                }
                if (hasInternet) {
                    activity.actionShared(response.url ?: "")
                } else {
                    // Mode 4 calls actionShared directly when runMediaSaveTask invokes it.
                    activity.runMediaSaveTask(DownloadActionFunction(activity, response, 4))
                }
            }

            6 -> activity.actionShared(response.url ?: "")
            7 -> {
                val hasInternet = try {
                    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo: NetworkInfo? = cm.activeNetworkInfo
                    networkInfo != null && networkInfo.isConnected
                } catch (e: Exception) {
                    e.printStackTrace()
                    true
                }
                if (hasInternet) {
                    activity.actionShared(response.url ?: "")
                } else {
                    activity.runMediaSaveTask(DownloadActionFunction(activity, response, 6))
                }
            }

            8 -> {
                val imageUrl = response.url ?: ""
                // Runs on the IO dispatcher in the activity's lifecycleScope, so the work is
                // cancelled when that lifecycle is destroyed.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.launchMediaSaveCoroutine(imageUrl)
                }
            }
            else -> {
                val imageUrl = response.url ?: ""
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.saveAndShareVideo(imageUrl)
                }
            }
        }
    }
}
