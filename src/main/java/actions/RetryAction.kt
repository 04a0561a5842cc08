/*
 * Shows a short toast with the network-check message over the given activity; every call shows a
 * new toast.
 */
package actions

import android.app.Activity
import android.widget.Toast
import dev.ai.generator.art.R

/** Retry pressed while the device is still offline: says so. */
class RetryAction(private val activity: Activity) {
    operator fun invoke() {
        Toast.makeText(activity, activity.getString(R.string.check_network_msg), Toast.LENGTH_SHORT).show()
    }
}
