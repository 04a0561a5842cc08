/*
 * Same steps as the first-load helper, but with a mode 2 MediaSaveTask and the second toast, which
 * is shown on the main thread.
 */
package dev.ai.generator.art.ui.pushnotisidebyside

import app.gradient.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun retryLoadLambda(activity: PushNotiSideBySideActivity, url: String) {
    try {
        activity.startMediaSaveJob(MediaSaveTask(activity, url, 2))
    } catch (e: Exception) {
        Timber.e(e)
    }

    DialogHelper.dismissDialogIfSafe()

    withContext(Dispatchers.Main) {
        activity.showActivityToastTwo()
    }
}
