/*
 * Runs as a no-argument callback that walks the URLs in the response. For each URL it shows a
 * dialog through DialogHelper and checks the active network through ConnectivityManager. It then
 * either hands the fragment a MediaSaveShareTask to show with its no-internet dialog, or passes
 * the URL to processInputText. The constructor's i only picks the number given to that task.
 */
package dev.ai.generator.art.ui.home

import android.net.ConnectivityManager
import android.content.Context
import dev.ai.generator.art.data.model.DownloadAllImageResponse
import app.gradient.DialogHelper
import app.gradient.DialogHolder

class DownloadAllImagesAction(
    private val response: DownloadAllImageResponse,
    private val fragment: HomeFragment,
    private val i: Int
) : Function0<Unit> {

    override fun invoke() {
        // A null urls list does nothing. The dialog and the network check run once per entry, so a
        // duplicate URL is handled twice.
        response.urls?.forEach { url ->
            DialogHelper.showDialog(DialogHolder.Companion, fragment.requireContext(), false)
            val context = fragment.requireContext()
            // Stays false if the network lookup throws, so a failed check takes the connected
            // branch.
            var isDisConnected = false
            try {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                // A missing active network counts as disconnected, as does one that reports it is
                // not connected.
                isDisConnected = activeNetworkInfo == null || !activeNetworkInfo.isConnected
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (isDisConnected) {
                fragment.showNoInternetDialog(
                    MediaSaveShareTask(
                        fragment,
                        url,
                        if (i == 0) {
                            4
                        } else {
                            5
                        }
                    )
                )
            } else {
                // A null URL is passed on as an empty string.
                fragment.processInputText(url ?: "")
            }
        }
    }
}
