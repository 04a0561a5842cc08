/*
 * Same sequence as the image save with task kind 1: storage check and save, then progress closed
 * and the video toast shown on Main.
 */
package dev.ai.generator.art.ui.home

import app.gradient.DialogHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

internal class SaveVideoCoroutine(private val fragment: HomeFragment, private val url: String) {
    suspend fun execute() {
        try {
            // A failure here is only logged. The dialog still closes and the toast still
            // shows regardless.
            fragment.ensureStoragePermission(MediaSaveShareTask(fragment, url, 1))
        } catch (e: Exception) {
            Logger.error(e)
        }
        DialogHolder.dismissDialog()
        // Also runs when ensureStoragePermission only queued the task for a permission answer, so
        // the toast can come before the save.
        withContext(Dispatchers.Main) { VideoSavedToastCoroutine(fragment).execute() }
    }
}
