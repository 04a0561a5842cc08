/*
 * Runs ImageSaveTask in mode 1 through checkPermissionsThen. Any exception dismisses the shared
 * dialog, shows ShareFailureToast on the main dispatcher, and is then logged. Success shows no
 * toast.
 */
package app.favourites

import app.gradient.DialogHelper
import dev.ai.generator.art.ui.favourites.FavouritesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

internal suspend fun favouritesRetryCoroutine(
    activity: FavouritesActivity,
    url: String
) {
    try {
        FavouritesActivity.checkPermissionsThen(
            activity,
            ImageSaveTask(
                activity,
                url,
                1
            )
        )
    } catch (e: Exception) {
        DialogHelper.dismissDialog()
        withContext(Dispatchers.Main) {
            ShareFailureToast(activity, null).invoke(this, null)
        }
        Logger.error(e)
    }
}
