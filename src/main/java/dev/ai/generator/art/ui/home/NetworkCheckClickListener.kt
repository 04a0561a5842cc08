/*
 * Click listener for HomeFragment that closes the DialogHolder dialog and checks for a connected
 * network. Only then does it dismiss the given dialog and run the callback.
 */
package dev.ai.generator.art.ui.home

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import app.gradient.DialogHolder
import androidx.appcompat.app.AlertDialog

internal class NetworkCheckClickListener(
    private val fragment: HomeFragment,
    private val dialog: AlertDialog?,
    private val callback: () -> Unit,
    private val action: Int
) : View.OnClickListener {

    // Runs the callback only while a network connection is available
    override fun onClick(v: View) {
        // Every action value, 0, 1 or any other, takes the same steps.
        // DialogHolder.dismissDialog() runs before the check, so that dialog closes even when the
        // click is dropped for lack of a network.
        when (action) {
            0 -> {
                DialogHolder.dismissDialog()
                val context = fragment.requireContext()
                try {
                    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val info = connectivityManager.activeNetworkInfo
                    // activeNetworkInfo is null when no network is active. In that case, or when
                    // the network is not connected, onClick returns before the dismiss and the
                    // callback.
                    if (info == null || !info.isConnected) return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                DialogHolder.dismissDialog()
                val context = fragment.requireContext()
                try {
                    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val info = connectivityManager.activeNetworkInfo
                    if (info == null || !info.isConnected) return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                DialogHolder.dismissDialog()
                val context = fragment.requireContext()
                try {
                    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val info = connectivityManager.activeNetworkInfo
                    if (info == null || !info.isConnected) return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // When dialog is null, only the callback runs.
        dialog?.dismiss()
        callback()
    }
}
