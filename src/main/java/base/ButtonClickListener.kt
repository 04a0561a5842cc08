/*
 * Checks connectivity on every click through ConnectivityManager's active network info; a null
 * info counts as offline. DialogHolder's dialog is dismissed first on each click, whatever the
 * outcome. A null dialog still lets retry run once the network is back.
 */
package base

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.gradient.DialogHolder

/**
 * The retry button of PremiumActivity's offline dialog: closes the loading dialog; once online it
 * closes the offline dialog and runs the retry. Still offline, the dialog stays. The kind (3) is
 * not read.
 */
class ButtonClickListener(
    private val activity: Activity,
    private val dialog: AlertDialog?,
    private val retry: () -> Unit,
    kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        DialogHolder.dismissDialog()
        val info = (activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (info != null && info.isConnected) {
            dialog?.dismiss()
            retry()
        }
    }
}
