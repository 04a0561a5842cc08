/*
 * Rechecks connectivity through the fragment's context on every tap, so the retry runs only when a
 * network is up at that moment.
 */
package listeners

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.gradient.DialogHolder

/**
 * The retry button of Explore's offline dialog: closes the loading dialog; once online it closes
 * the offline dialog and runs the retry. Still offline, the dialog stays. The kind (1) is not read.
 */
class RetryClickListener(
    private val fragment: Fragment,
    private val dialog: AlertDialog?,
    private val retry: () -> Unit,
    kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        DialogHolder.dismissDialog()
        // activeNetworkInfo is null when no network is active; both that and a present but
        // unconnected network count as offline.
        val info = (fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (info != null && info.isConnected) {
            // dialog is nullable, so a missing offline dialog does not stop the retry.
            dialog?.dismiss()
            retry()
        }
    }
}
