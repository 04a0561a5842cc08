/*
 * Handles a click that closes the DialogHolder dialog, then runs a callback only when the device
 * reports a connected active network. The three mode branches contain the same steps, so the value
 * of mode does not change the outcome. When offline, the click only closes the DialogHolder
 * dialog, leaves the passed AlertDialog open and does not run the callback.
 */
package app.history.actions

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import app.gradient.DialogHolder
import dev.ai.generator.art.ui.history.HistoryFragment
import androidx.appcompat.app.AlertDialog

class HistoryClickListener(
    private val fragment: HistoryFragment,
    private val dialog: AlertDialog?,
    private val callback: () -> Any?,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            1 -> {
                // Dismissal happens before the connectivity check, so the shared dialog closes
                // whether or not the callback runs.
                DialogHolder.dismissDialog()
                val context = fragment.requireContext()
                // A failed connectivity lookup is treated as connected
                val connected = try {
                    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val info = cm.activeNetworkInfo
                    info != null && info.isConnected
                } catch (e: Exception) { e.printStackTrace(); true }
                if (connected) {
                    // If dialog is null, only the callback runs, and its return value is
                    // discarded.
                    dialog?.dismiss()
                    callback()
                }
            }
            0 -> {
                DialogHolder.dismissDialog()
                val context = fragment.requireContext()
                val connected = try {
                    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val info = cm.activeNetworkInfo
                    info != null && info.isConnected
                } catch (e: Exception) { e.printStackTrace(); true }
                if (connected) {
                    dialog?.dismiss()
                    callback()
                }
            }
            else -> {
                // Any mode other than 0 or 1 lands here, including negative values.
                DialogHolder.dismissDialog()
                val context = fragment.requireContext()
                val connected = try {
                    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val info = cm.activeNetworkInfo
                    info != null && info.isConnected
                } catch (e: Exception) { e.printStackTrace(); true }
                if (connected) {
                    dialog?.dismiss()
                    callback()
                }
            }
        }
    }
}
