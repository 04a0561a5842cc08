/*
 * For each URL in a DownloadAllImageResponse, shows the dialog, checks connectivity, and then
 * either calls actionSaved right away or, when offline, hands runMediaSaveTask a MediaSaveTask.
 * Mode 0 gives that task mode 5, and any other mode gives it mode 6. A null urls list does nothing
 * at all, not even show the dialog. Each URL is handled and checked on its own, so a connection
 * that drops partway through sends only the later URLs down the offline path.
 */
package dev.ai.generator.art.ui.pushnotisidebyside

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.gradient.DialogHelper
import dev.ai.generator.art.data.model.DownloadAllImageResponse

class DownloadAllImagesFunction(
    val response: DownloadAllImageResponse,
    val activity: PushNotiSideBySideActivity,
    val mode: Int
) :
    () -> Unit {

    override fun invoke() {
        performAction()
    }

    fun performAction() {
        when (mode) {
            0 -> {
                // showDialogSafe is called once per URL, so three URLs call it three times.
                response.urls?.forEach {
                    DialogHelper.showDialogSafe(activity, false)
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
                        // A null entry reaches actionSaved as an empty string, but on the offline
                        // path it is passed unchanged to MediaSaveTask.
                        activity.actionSaved(it ?: "")
                    } else {
                        activity.runMediaSaveTask(
                            MediaSaveTask(
                                activity,
                                it,
                                5
                            )
                        )
                    }
                }
            }

            else -> {
                // Same steps as mode 0. The only difference is the MediaSaveTask mode used
                // offline.
                response.urls?.forEach {
                    DialogHelper.showDialogSafe(activity, false)
                    val hasInternet = try {
                        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val networkInfo: NetworkInfo? = cm.activeNetworkInfo
                        networkInfo != null && networkInfo.isConnected
                    } catch (e: Exception) {
                        e.printStackTrace()
                        true
                    }
                    if (hasInternet) {
                        activity.actionSaved(it ?: "")
                    } else {
                        activity.runMediaSaveTask(
                            MediaSaveTask(
                                activity,
                                it,
                                6
                            )
                        )
                    }
                }
            }
        }
    }

}
