/*
 * Shows the short toast saying the picture became both wallpapers. It reads the fragment's
 * context, so it must run on the main thread while the fragment is attached.
 */
package dev.ai.generator.art.ui.home

import android.widget.Toast
import dev.ai.generator.art.R

/**
 * The toast after set-wallpaper has set the picture on both the home and the lock screen
 * (SetWallpaperCoroutine runs it on the main thread, as it does ShowHomeToastOne and Two).
 */
class BothWallpaperCoroutine(private val fragment: HomeFragment) {
    fun execute() {
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.wallpaper_set_both), Toast.LENGTH_SHORT).show()
    }
}
