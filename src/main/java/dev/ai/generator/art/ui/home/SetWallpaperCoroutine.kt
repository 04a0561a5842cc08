package dev.ai.generator.art.ui.home

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.DisplayMetrics
import android.widget.Toast
import dev.ai.generator.art.R
import app.gradient.DialogHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import java.io.InputStream
import java.net.URL

/**
 * Downloads the image at url, scales it to the wallpaper manager's desired size and applies it to
 * the screen or screens chosen by screen.
 */
internal class SetWallpaperCoroutine(private val fragment: HomeFragment, private val url: String, private val screen: String) {
    suspend fun execute() {
        try {
            val metrics = DisplayMetrics()
            fragment.requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            val width = metrics.widthPixels
            val height = metrics.heightPixels
            val wallpaperManager = WallpaperManager.getInstance(fragment.requireContext())
            // The display size is suggested first so that the desired minimum width and height
            // read next reflect it; where they are <= 0 (no desired size), the display's is used.
            wallpaperManager.suggestDesiredDimensions(width, height)
            val desiredWidth = wallpaperManager.desiredMinimumWidth.takeIf { it > 0 } ?: width
            val desiredHeight = wallpaperManager.desiredMinimumHeight.takeIf { it > 0 } ?: height
            val input: InputStream = URL(url).openConnection().getInputStream()
            val decoded = input.use { BitmapFactory.decodeStream(it) }
            // Scales to exactly the desired size and ignores aspect ratio, so a 1024x1024 image
            // becomes 1080x2400 if those are the desired dimensions.
            val resized: Bitmap = Bitmap.createScaledBitmap(decoded, desiredWidth, desiredHeight, true)
            // The dialog closes before the wallpaper is written, even if the write below fails.
            DialogHolder.dismissDialog()
            // "home" sets the home screen, "lock" the lock screen, anything else both
            if (screen == "home") {
                wallpaperManager.setBitmap(resized, null, false, WallpaperManager.FLAG_SYSTEM)
                withContext(Dispatchers.Main) { ShowHomeToastOne(fragment).execute() }
            } else if (screen == "lock") {
                wallpaperManager.setBitmap(resized, null, false, WallpaperManager.FLAG_LOCK)
                withContext(Dispatchers.Main) { ShowHomeToastTwo(fragment).execute() }
            } else {
                wallpaperManager.setBitmap(resized, null, false, WallpaperManager.FLAG_LOCK)
                wallpaperManager.setBitmap(resized, null, false, WallpaperManager.FLAG_SYSTEM)
                withContext(Dispatchers.Main) { BothWallpaperCoroutine(fragment).execute() }
            }
        } catch (e: Exception) {
            // Any failure in download, decode, scaling or setBitmap is logged, closes the dialog
            // and is shown with the check-your-connection toast.
            Logger.error(e)
            DialogHolder.dismissDialog()
            withContext(Dispatchers.Main) {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.check_network_msg), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
