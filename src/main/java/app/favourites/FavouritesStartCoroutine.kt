/*
 * Runs ImageSaveTask in mode 0 through checkPermissionsThen, then shows SaveSuccessToast on the
 * main dispatcher. An exception from either step, including the success toast, dismisses the
 * shared dialog, shows SaveFailureToast on main and is logged.
 */
package app.favourites

import app.gradient.DialogHelper
import dev.ai.generator.art.ui.favourites.FavouritesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

internal suspend fun favouritesStartCoroutine(
    activity: FavouritesActivity,
    url: String
) {
    try {
        FavouritesActivity.checkPermissionsThen(
            activity,
            ImageSaveTask(
                activity,
                url,
                0
            )
        )

        withContext(Dispatchers.Main) {
            SaveSuccessToast(activity, null).invoke(this, null)
        }
    } catch (e: Exception) {
        DialogHelper.dismissDialog()
        withContext(Dispatchers.Main) {
            SaveFailureToast(activity, null).invoke(this, null)
        }
        Logger.error(e)
    }
}
