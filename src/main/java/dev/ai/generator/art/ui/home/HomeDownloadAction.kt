/*
 * Turns a download response into one follow-up action, chosen by an integer mode; the response
 * URL, or an empty string when it is null, is what gets passed on. Modes 0 and 1 share the URL as
 * an image or a video on an IO-dispatched coroutine in the fragment's lifecycle scope. Modes 2 and
 * 4 hand the URL to HomeFragment.processInputText, and 6 and 8 hand it to processOtherText,
 * without any check. Modes 3, 5 and 7, and every mode not listed, first test connectivity. When
 * offline, they give the no-internet dialog a new action whose mode is the unchecked twin: 3→2,
 * 5→4, 7→6, others→8.
 */
package dev.ai.generator.art.ui.home

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.lifecycleScope
import dev.ai.generator.art.data.model.DownloadResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeDownloadAction(
    val fragment: HomeFragment,
    val response: DownloadResponse,
    val mode: Int
) : () -> Unit {

    override fun invoke() {
        val url = response.url ?: ""
        when (mode) {
            0 -> {
                // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled when
                // the fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = ShareImageCoroutine(fragment, url, null)
                )
            }
            1 -> {
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = ShareVideoCoroutine(fragment, url, null)
                )
            }
            2, 4 -> HomeFragment.processInputText(fragment, url)
            3 -> {
                // requireContext() throws IllegalStateException if the fragment is no longer
                // attached when this runs.
                if (isNetworkAvailable(fragment.requireContext()))
                    HomeFragment.processInputText(fragment, url)
                else fragment.showNoInternetDialog(
                    HomeDownloadAction(
                        fragment,
                        response,
                        2
                    )
                )
            }
            5 -> {
                if (isNetworkAvailable(fragment.requireContext()))
                    HomeFragment.processInputText(fragment, url)
                else fragment.showNoInternetDialog(
                    HomeDownloadAction(
                        fragment,
                        response,
                        4
                    )
                )
            }
            6, 8 -> HomeFragment.processOtherText(fragment, url)
            7 -> {
                if (isNetworkAvailable(fragment.requireContext()))
                    HomeFragment.processOtherText(fragment, url)
                else fragment.showNoInternetDialog(
                    HomeDownloadAction(
                        fragment,
                        response,
                        6
                    )
                )
            }
            else -> {
                if (isNetworkAvailable(fragment.requireContext()))
                    HomeFragment.processOtherText(fragment, url)
                else fragment.showNoInternetDialog(
                    HomeDownloadAction(fragment, response, 8)
                )
            }
        }
    }

    // A failure while querying the network state counts as connected
    private fun isNetworkAvailable(context: Context): Boolean {
        try {
            // Reports offline only when there is no active network, or when the active one is not
            // connected; a thrown exception falls through to true.
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }
}
