package handlers

import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import dev.ai.generator.art.R

/**
 * The back press of Explore (kind 6, the only one built): as on Home, the page's own goBack()
 * decides what back means.
 */
class BackHandler(private val fragment: Fragment, private val kind: Int) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.view?.findViewById<WebView>(R.id.webView)?.loadUrl("javascript:goBack()")
    }
}
