/*
 * On each back press, looks up the fragment's WebView and runs the page's goBack() script; while
 * the fragment has no view or no such WebView, nothing happens.
 */
package handlers

import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import dev.ai.generator.art.R

/**
 * The back press of Explore: as on Home, the page's own goBack() decides what back means. The kind
 * ExploreFragment passes (6) is not read.
 */
class BackHandler(private val fragment: Fragment, kind: Int) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.view?.findViewById<WebView>(R.id.webView)?.loadUrl("javascript:goBack()")
    }
}
