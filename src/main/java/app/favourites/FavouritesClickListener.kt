package app.favourites

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import app.gradient.DialogHelper
import dev.ai.generator.art.ui.favourites.FavouritesActivity
import androidx.appcompat.app.AlertDialog

/**
 * Click handler: once a connected network is confirmed, it dismisses the dialog (if there is one)
 * and then runs the callback.
 */
class FavouritesClickListener(
    private val activity: FavouritesActivity,
    private val dialog: AlertDialog?,
    private val callback: () -> Unit,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                FavouritesActivity.defaultTab
                // This runs on every click, before the connectivity check, so it happens even when
                // the device is offline.
                DialogHelper.dismissDialog()

                // Nothing happens while offline; a failed check still goes on
                try {
                    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // Returning here leaves the dialog open and skips the callback, but the
                    // dismissDialog call above has already run.
                    val ni = cm.activeNetworkInfo ?: return
                    if (!ni.isConnected) return
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The dialog is dismissed before the callback, so the callback always runs with it
                // closed.
                dialog?.let { dialog.dismiss() }
                callback.invoke()
            }

            else -> {
                FavouritesActivity.defaultTab
                DialogHelper.dismissDialog()

                // Nothing happens while offline; a failed check still goes on
                try {
                    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val ni = cm.activeNetworkInfo ?: return
                    if (!ni.isConnected) return
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                dialog?.let { dialog.dismiss() }
                callback.invoke()
            }
        }
    }
}
