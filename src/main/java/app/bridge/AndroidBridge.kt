/*
 * Exposes two page-callable methods that pass the page's image string, unchanged, to the screen's
 * save and share callbacks.
 */
package app.bridge

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.preferences.AppPreferences

/**
 * The JavaScript interface "AndroidBridge" of the favourites and history pages. The page hands an
 * image (a base64 data URL or a link) to be saved to the gallery (onSave) or shared (onShare); the
 * screen's callbacks run on the main thread.
 */
class AndroidBridge(
    @JvmField val context: Context,
    @JvmField val webView: WebView,
    @JvmField val preferences: AppPreferences,
    @JvmField val onSave: (String) -> Unit,
    @JvmField val onShare: (String) -> Unit,
) {
    @JavascriptInterface
    fun saveImage(imageData: String) {
        // JavaScript interface methods run on a WebView background thread, so post moves the
        // callback onto the UI thread.
        webView.post { onSave(imageData) }
    }

    @JavascriptInterface
    fun shareImage(imageData: String) {
        webView.post { onShare(imageData) }
    }
}
