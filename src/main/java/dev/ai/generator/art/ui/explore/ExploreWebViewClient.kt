/*
 * Steers the explore WebView: it logs load errors, fetches one kind of video request itself, and
 * catches page URLs that stand for in-app actions. shouldOverrideUrlLoading checks for markers in
 * a fixed order and returns true for each one it handles, so the WebView does not navigate there.
 * It writes pendingId to the fragment's view model before navigating, and reads pageId, pageName
 * and the premium click count from it.
 */
package dev.ai.generator.art.ui.explore

import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import dev.ai.generator.art.R
import dev.ai.generator.art.ui.premium.PremiumActivity
import dev.ai.generator.art.ui.premium.PremiumNewActivity
import java.net.HttpURLConnection
import java.net.URL
import timber.log.Timber
import app.gradient.DialogHolder
import androidx.navigation.fragment.NavHostFragment
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class ExploreWebViewClient(
    private val exploreFragment: ExploreFragment,
    private val webView: WebView
) : WebViewClient() {

    /**
     * Only logs the failure; no retry or dialog follows.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        Timber.d("WebView Error: ${error?.description} for URL: ${request?.url}")

    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, error: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, error)
        Timber.d("WebView HTTP Error: ${error?.reasonPhrase}, Status: ${error?.statusCode}")

    }

    /**
     * The WebView calls this on a background thread, so the blocking connection below does not
     * stall the UI.
     */
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        if (request == null || request.url == null) return super.shouldInterceptRequest(view, request)
        val url = request.url.toString()
        val interceptUrl =  "couple-face-swap-video"
        // Matching requests are replayed through HttpURLConnection with their own headers and
        // method, using 600000 ms (ten-minute) connect and read timeouts.
        if (url.contains(interceptUrl)) {
            var connection: HttpURLConnection? = null
            try {
                connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 600000
                connection.readTimeout = 600000
                for (header in request.requestHeaders.entries) {
                    connection.setRequestProperty(header.key, header.value)
                }
                connection.requestMethod = request.method
                connection.connect()
                // An error status such as 404 makes inputStream throw, which lands in the catch
                // and hands the request back to the WebView.
                val inputStream = connection.inputStream
                return WebResourceResponse(
                    connection.contentType,
                    connection.contentType?.toMediaTypeOrNull()?.charset()?.name(),
                    connection.responseCode,
                    "OK",
                    connection.headerFields.mapValues {
                        // Each header keeps only its first value, or empty text when its list is
                        // empty.
                        it.value.firstOrNull() ?: ""
                    },
                    inputStream
                )
            } catch (e: Exception) {
                Timber.e(e, "Failed to intercept request: $url")
                connection?.disconnect()
            }
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        Timber.d("Url loaded ${request?.url}")
        val url = request?.url.toString()

        if (url.contains("https://stories.example")) {
            // Handle the story URL if needed
            return true
        }

        // Checks run in order and use contains, so a URL holding several markers goes to the first
        // one that matches.
        if (url.contains("home-idea")) {
            try {
                val params = Bundle().apply {
                    putString("flow_name", "share video triggered by calling explore-view deeplink")
                }
                exploreFragment.analyticsLoader.value.logEvent("explore_triggered", params)

                // The page id is the text after home-idea/, so .../home-idea/abc12 gives abc12;
                // without that slash, substringAfter returns the whole URL.
                val pageId = url.substringAfter("home-idea/")
                exploreFragment.viewModel.pendingId = pageId

                NavHostFragment.findNavController(exploreFragment)
                    .navigate(R.id.navigateToSingle, null)

                return true

            } catch (e: Exception) {
                Timber.e(e)
                // Any failure closes the shared dialog and still consumes the URL.
                DialogHolder.dismissDialog()
                return true
            }
        }
        else if (url.contains("premium-page")) {
            // Handle premium-page deeplink from explore page
            try {
                val params = Bundle().apply {
                    putString("flow_name", "premium-page deeplink called from Explore Page")
                }
                exploreFragment.analyticsLoader.value.logEvent("premium_triggered", params)

                // The click count alternates the screens: 0 opens PremiumActivity, 1 opens
                // PremiumNewActivity, and 2 opens PremiumActivity again; the count is increased
                // after the screen starts.
                if (exploreFragment.viewModel.preferences.getPremiumClicks()%2 == 0)
                {
                    val intent = Intent(exploreFragment.requireContext(), PremiumActivity::class.java)
                    exploreFragment.startActivity(intent)
                }
                else{
                    val intent = Intent(exploreFragment.requireContext(), PremiumNewActivity::class.java)
                    exploreFragment.startActivity(intent)
                }
                exploreFragment.viewModel.preferences.setPremiumClicks(exploreFragment.viewModel.preferences.getPremiumClicks()+1)
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        }else if (url.contains("load-explore")) {
            // The values are put into the loadPage call as they are, without quotes.
            val js = "javascript:loadPage(${exploreFragment.viewModel.pageId},${exploreFragment.viewModel.pageName},${exploreFragment.viewModel.preferences.getStylesNum()})"
            Timber.d("explore $js")
            webView.loadUrl(js)
            return true
        }

        return super.shouldOverrideUrlLoading(view, request)
    }
}
