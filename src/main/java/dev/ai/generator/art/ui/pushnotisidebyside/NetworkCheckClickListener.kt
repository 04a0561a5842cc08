/*
 * Click handler that first dismisses the DialogHelper dialog and then checks connectivity. When
 * offline, it returns and leaves the passed dialog open without running the callback. When
 * connected, it dismisses that dialog and then invokes the callback. Mode 0, mode 1 and any other
 * value run the same steps. If the connectivity lookup throws, it counts as connected, so the
 * callback still runs.
 */
package dev.ai.generator.art.ui.pushnotisidebyside

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import app.gradient.DialogHelper
import androidx.appcompat.app.AlertDialog

class NetworkCheckClickListener(
    val activity: PushNotiSideBySideActivity,
    val dialog: AlertDialog?,
    val callback: () -> Unit,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Happens before the connectivity check, so this dialog is dismissed even when the
                // click then stops because there is no connection.
                DialogHelper.dismissDialogIfSafe()

                val hasInternet = try {
                    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo: NetworkInfo? = cm.activeNetworkInfo
                    networkInfo != null && networkInfo.isConnected
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed lookup counts as connected
                    true
                }

                // An offline click ends here, with the dialog still showing so the user can tap
                // again.
                if (!hasInternet) return

                // A null dialog skips the dismiss, but the callback still runs.
                dialog?.dismiss()
                callback.invoke()
            }

            1 -> {
                DialogHelper.dismissDialogIfSafe()

                val hasInternet = try {
                    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo: NetworkInfo? = cm.activeNetworkInfo
                    networkInfo != null && networkInfo.isConnected
                } catch (e: Exception) {
                    e.printStackTrace()
                    true
                }

                if (!hasInternet) return

                dialog?.dismiss()
                callback.invoke()
            }

            else -> {
                DialogHelper.dismissDialogIfSafe()

                val hasInternet = try {
                    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo: NetworkInfo? = cm.activeNetworkInfo
                    networkInfo != null && networkInfo.isConnected
                } catch (e: Exception) {
                    e.printStackTrace()
                    true
                }

                if (!hasInternet) return

                dialog?.dismiss()
                callback.invoke()
            }
        }
    }
}
