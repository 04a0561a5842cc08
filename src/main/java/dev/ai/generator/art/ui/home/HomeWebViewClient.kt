/*
 * Connects the home screen's WebView to native code. The web pages signal actions by navigating to
 * URLs that hold a keyword and often a URL-encoded JSON payload. shouldOverrideUrlLoading matches
 * the keyword, decodes the payload into a model class and calls into HomeFragment to buy,
 * download, share, set wallpapers, pick images or show dialogs. Native code answers by loading
 * "javascript:" URLs into the same WebView. Each event reads the purchase and subscription flags
 * from the fragment's SharedPreferences, while usage counters, ad gating and the alternating
 * paywall counter live in the view model's prefs. onPageFinished closes the shared loading dialog
 * that many handlers open, and shouldInterceptRequest fetches one family of GET requests itself.
 */
package dev.ai.generator.art.ui.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import dev.ai.generator.art.R
import dev.ai.generator.art.data.model.CopyResponse
import dev.ai.generator.art.data.model.DownloadAllImageResponse
import dev.ai.generator.art.data.model.DownloadResponse
import dev.ai.generator.art.data.model.GeneratedImageResponse
import dev.ai.generator.art.data.model.ModeResponse
import dev.ai.generator.art.data.model.PremiumResponse
import dev.ai.generator.art.data.model.ToastResponse
import dev.ai.generator.art.data.model.TokenPostRequest
import dev.ai.generator.art.ui.favourites.FavouritesActivity
import dev.ai.generator.art.ui.premium.PremiumActivity
import dev.ai.generator.art.ui.premium.PremiumNewActivity
import dev.ai.generator.art.ui.settings.SettingsActivity
import app.gradient.DialogHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import logging.Logger
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * Holds the WebView it drives and the HomeFragment whose preferences, view model, launchers and
 * dialogs every handler uses. Many handlers call requireContext or requireActivity, which throw
 * when the fragment is not attached, so events must arrive while it is attached.
 */
class HomeWebViewClient(private val webView: WebView, private val fragment: HomeFragment): WebViewClient() {
    /**
     * A getter, so Logger.instance is read on every use rather than captured when the client is
     * built.
     */
    private val logger get() = Logger.instance

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Closes the loading dialog when any page finishes; handlers such as download, share and
        // /premium/ open that dialog before handing work off.
        DialogHolder.dismissDialog()
        // The premium page gets the stored lifetime and monthly strings through its setIAPValues
        // function. A missing preference is passed as an empty string, and the values are spliced
        // into single-quoted JavaScript text as they stand.
        if (url?.contains("anime-premium-page/premium.html") == true) {
            webView.loadUrl("javascript:setIAPValues('lifetime', '${fragment.sharedPreferences.getString("lifetime", "")}')")
            webView.loadUrl("javascript:setIAPValues('monthly', '${fragment.sharedPreferences.getString("monthly", "")}')")
        }
        logger.info("Webview page finished $url")
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        logger.warn("WebView Error: ${error?.description} for URL: ${request?.url}")
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        logger.warn("WebView HTTP Error: ${errorResponse?.reasonPhrase}, Status: ${errorResponse?.statusCode}")
    }

override fun shouldInterceptRequest(
    view: WebView?,
    request: WebResourceRequest?
): WebResourceResponse? {
    // With a null request this is the text "null", which matches none of the keywords below.
    val url = request?.url.toString()

    // Only a GET is fetched here: a POST's body cannot be read from the request, so the WebView
    // sends it itself.
    if (request != null && url.contains("couple-face-swap-video") && request.method == "GET") {
        // Declared outside the try so the catch block can disconnect a connection that was opened
        // before the failure.
        var connection: HttpURLConnection? = null
        return try {
            // The URL is opened directly with HttpURLConnection, outside the WebView's own
            // networking, so the page sees whatever this connection returns.
            connection = URL(url).openConnection() as HttpURLConnection
            // Both timeouts are in milliseconds, so 600000 allows ten minutes to connect and ten
            // more between reads.
            connection.connectTimeout = 600000
            connection.readTimeout = 600000

            // Forward headers if present
            request.requestHeaders.forEach { (key, value) ->
                connection.setRequestProperty(key, value)
            }

            // The request's method: GET, the only one fetched here
            connection.requestMethod = request.method

            // Sends the request; a network failure here, or while the response is read below,
            // throws and drops into the catch.
            connection.connect()

            // The stream is handed to the WebView, which reads the body from it, so the connection
            // is not closed on this path. For a status of 400 or above, inputStream throws, so
            // such responses also end in the catch.
            val responseStream = connection.inputStream
            // The full Content-Type value, parameters included, is passed on as the MIME type.
            val mimeType = connection.contentType
            // Pulls the charset out of Content-Type with OkHttp's parser: "text/html;
            // charset=utf-8" yields "UTF-8", while a header with no charset, or one that fails to
            // parse, gives null.
            val encoding = connection.contentType?.toMediaTypeOrNull()?.charset()?.name()
            val statusCode = connection.responseCode
            val reasonPhrase = "OK"

            // Each header keeps only its first value, and a header listed with no values maps to
            // an empty string.
            val responseHeaders = connection.headerFields
                .mapValues { it.value.firstOrNull() ?: "" }

            // The connection's status, headers and body stand in for the WebView's own fetch of
            // this URL.
            WebResourceResponse(
                mimeType,
                encoding,
                statusCode,
                reasonPhrase,
                responseHeaders,
                responseStream
            )
        } catch (e: Exception) {
            logger.error(e, "Failed to intercept request: $url")
            connection?.disconnect()
            // Returning the default lets the WebView make the request itself after a failure.
            super.shouldInterceptRequest(view, request)
        }
    }

    // Every other request, including POSTs and URLs without the keyword, is left to the WebView.
    return super.shouldInterceptRequest(view, request)
}


    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        logger.info("Url loaded ${request?.url}")
        val url = request?.url.toString()
        // URLs on this host are consumed with no action: returning true keeps the WebView from
        // loading them.
        if (url.contains("https://stories.appmaker.example")) {
            return true
        }
        when {
            url.contains("anime-aiart-result") -> {
                // Falls through to the default at the end, so the result page loads as usual.
                fragment.doNothing()
            }
            url.contains("navigate-back") -> {
                try {
                    // The page's own closePage function handles going back. The navigation is
                    // consumed even when the script call throws.
                    webView.loadUrl("javascript:closePage()")
                    return true
                } catch (e: Exception) {
                    logger.error(e)
                    return true
                }
            }
            url.contains("anime-aiart-prompt") -> {
                if (!fragment.sharedPreferences.getBoolean("purchased",false) && !fragment.sharedPreferences.getBoolean(
                        "monthlySubscribed", false) && !fragment.sharedPreferences.getBoolean(
                        "sixMonthSubscribed",false) && !fragment.sharedPreferences.getBoolean("fullAppConsumable", false))  {
                }
                // Clears the flag that result-generated sets, then falls through so the prompt
                // page loads normally.
                fragment.viewModelOf.resultGenerated = false
            }
            url.contains("copy") -> {
                try {
                    // Plus signs are escaped first because URLDecoder turns a bare "+" into a
                    // space: a payload holding "a+b" becomes "a%2Bb" and decodes back to "a+b",
                    // while "%7B" still becomes "{". Most branches below repeat this pattern.
                    val url = URLDecoder.decode(url.replace("+", "%2B"), Charsets.UTF_8.displayName())
                    // Extract JSON string using substringAfter
                    val jsonString = url.substringAfter("copy/")

                    // Text that is not a valid CopyResponse makes parsing throw, and the catch
                    // only logs while still consuming the URL.
                    val copyResponse = Json.decodeFromString(CopyResponse.serializer(), jsonString)

                    val clipboard = fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip has an empty label, and only the payload's text field is copied.
                    clipboard.setPrimaryClip(ClipData.newPlainText("", copyResponse.text))
                    Toast.makeText(fragment.requireContext(), webView.context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
                    return true
                } catch (e: Exception) {
                    logger.error(e)
                    return true
                }
            }
            url.contains("premium-page") -> {
                try {
                    val bundle = Bundle()
                    bundle.putString("flow_name", "premium-page deeplink called from MainActivity")
                    fragment.analytics.logEvent("premium_triggered", bundle)
                    // Alternates between two paywall screens on a shared click counter. An even
                    // count opens PremiumActivity and an odd one PremiumNewActivity, and the
                    // counter then rises by one, so counts 0, 1, 2 open the first, second, then
                    // first screen again. The download branches use the same counter.
                    if (fragment.viewModelOf.getPrefs().getPremiumClicks() % 2 == 0) {
                        fragment.startActivity(Intent(fragment.requireContext(), PremiumActivity::class.java))
                    } else {
                        fragment.startActivity(Intent(fragment.requireContext(), PremiumNewActivity::class.java))
                    }
                    fragment.viewModelOf.getPrefs().setPremiumClicks(fragment.viewModelOf.getPrefs().getPremiumClicks()+1)
                    return true
                }catch (e: Exception) {
                    logger.error(e)
                    return true
                }
            }
            url.contains("create") -> {
                // When none of the four purchase or subscription flags is set, an ad may be shown
                // first if the prefs allow one. Parsing and navigation follow either way.
                if (!fragment.sharedPreferences.getBoolean("purchased",false) && !fragment.sharedPreferences.getBoolean(
                        "monthlySubscribed", false) && !fragment.sharedPreferences.getBoolean(
                        "sixMonthSubscribed",false) && !fragment.sharedPreferences.getBoolean("fullAppConsumable", false))  {
                    if (fragment.viewModelOf.getPrefs().shouldShowAd()) {
                        fragment.showAd()
                    }
                }
                try {
                    val url = URLDecoder.decode(url.replace("+", "%2B"), Charsets.UTF_8.displayName())
                    // Extract JSON string using substringAfter
                    val jsonString = url.substringAfter("create/")

                    val modeResponse = Json.decodeFromString(ModeResponse.serializer(), jsonString)

                    // The chosen model becomes the view model's mode, with a missing model stored
                    // as an empty string; result-generated later uses it to pick which per-mode
                    // counter to raise.
                    fragment.viewModelOf.mode = modeResponse.model?:""
                    // Offline, the no-internet dialog is shown with a RetryRequestRunnable instead
                    // of navigating.
                    if (fragment.requireContext().isNetworkAvailable()) {
                        fragment.navigateToResultOrPaywall()
                    } else {
                        fragment.showNoInternetDialog(RetryRequestRunnable(fragment, 2))
                    }
                    return true
                } catch (e: Exception) {
                    logger.error(e)
                    return true
                }
            }
            url.contains("regenerate") -> {
                // Unlike create, this also skips the ad for users with appReviewLoginCheck set.
                if (!fragment.sharedPreferences.getBoolean("purchased",false) && !fragment.sharedPreferences.getBoolean(
                        "monthlySubscribed", false) && !fragment.sharedPreferences.getBoolean(
                        "sixMonthSubscribed",false) && !fragment.sharedPreferences.getBoolean("fullAppConsumable", false) && !fragment.sharedPreferences.getBoolean(
                        "appReviewLoginCheck", false))  {
                    if (fragment.viewModelOf.getPrefs().shouldShowAd()) {
                        fragment.showAd()
                    }
                }
                if (fragment.requireContext().isNetworkAvailable()) {
                    // Regeneration reloads the fragment's web page rather than navigating through
                    // this client.
                    fragment.reloadWebPage()
                } else {
                    fragment.showNoInternetDialog(RetryRequestRunnable(fragment, 3))
                }
                return true
            }
            // Passes reload to the page's own reloadPage function. Only URLs that matched no
            // earlier keyword reach this branch.
            url.contains("http://appmaker.example/reload") -> {
                try {
                    webView.loadUrl("javascript:reloadPage()")
                    return true
                } catch (e: Exception) {
                    logger.error(e)
                    return true
                }
            }
            url.contains("result-generated") -> {
                if (!fragment.sharedPreferences.getBoolean("purchased",false) && !fragment.sharedPreferences.getBoolean(
                        "monthlySubscribed", false) && !fragment.sharedPreferences.getBoolean(
                        "sixMonthSubscribed",false) && !fragment.sharedPreferences.getBoolean("fullAppConsumable", false))  {
                    if (fragment.viewModelOf.getPrefs().shouldShowAd()) {
                        fragment.showAd()
                    }
                }
                try {
                    // Set before parsing, so the flag stays true even when the payload fails to
                    // decode.
                    fragment.viewModelOf.resultGenerated = true
                    val url = URLDecoder.decode(url.replace("+", "%2B"), Charsets.UTF_8.displayName())
                    // Extract JSON string using substringAfter
                    val jsonString = url.substringAfter("result-generated/")

                    val generatedImageResponse = Json.decodeFromString(GeneratedImageResponse.serializer(), jsonString)

                    // Users with none of the four flags are counted in this block and leave the
                    // branch early. Only flagged users reach the per-mode counters after it.
                    if (!fragment.sharedPreferences.getBoolean("purchased",false) && !fragment.sharedPreferences.getBoolean(
                            "monthlySubscribed", false) && !fragment.sharedPreferences.getBoolean(
                            "sixMonthSubscribed",false) && !fragment.sharedPreferences.getBoolean("fullAppConsumable", false))  {
                        if (fragment.viewModelOf.getPrefs().shouldShowAd())  {
                            fragment.showAdNow()
                        }
                        // With appReviewLoginCheck set, counts go to the same per-mode counters
                        // flagged users use. Otherwise they are added to the daily free usage
                        // total, and refreshPremiumState is called after it changes.
                        if (fragment.sharedPreferences.getBoolean("appReviewLoginCheck",false)) {
                            if (fragment.viewModelOf.mode == "modeB") {
                                // A null imageCount adds nothing. For example, mode "modeB" with a
                                // stored count of 5 and imageCount 4 stores 9, and any mode other
                                // than modeB or modeD goes to the default counter.
                                fragment.viewModelOf.getPrefs().setModeBCount(fragment.viewModelOf.getPrefs().getModeBCount()+(generatedImageResponse.imageCount ?: 0))
                            } else if(fragment.viewModelOf.mode == "modeD") {
                                fragment.viewModelOf.getPrefs().setModeDCount(fragment.viewModelOf.getPrefs().getModeDCount()+(generatedImageResponse.imageCount ?: 0))
                            } else {
                                fragment.viewModelOf.getPrefs().setDefaultCount(fragment.viewModelOf.getPrefs().getDefaultCount()+(generatedImageResponse.imageCount ?: 0))
                            }
                        } else {
                            fragment.viewModelOf.getPrefs().setDailyFreeUsages(fragment.viewModelOf.getPrefs().sharedPreferences.getInt(
                                "DAILY_FREE_USAGES", 0)+(generatedImageResponse.imageCount ?: 0))
                            fragment.refreshPremiumState()
                        }
                        // The review counter reads 1 when unset and rises after every counted free
                        // result, so the review is requested when it reads 3, 6, 9 and so on:
                        // every third free result, starting with the third.
                        if (fragment.viewModelOf.getPrefs().sharedPreferences.getInt("IN_APP_REVIEW_COUNT",1)%3 == 0) fragment.requestInAppReview()
                        fragment.viewModelOf.getPrefs().setInAppReviewCount(fragment.viewModelOf.getPrefs().sharedPreferences.getInt(
                            "IN_APP_REVIEW_COUNT", 1)+1)
                        return true
                    }

                    // Flagged users only have their per-mode counter raised, with no ad or review
                    // prompt.
                    if (fragment.viewModelOf.mode == "modeB") {
                        fragment.viewModelOf.getPrefs().setModeBCount(fragment.viewModelOf.getPrefs().getModeBCount()+(generatedImageResponse.imageCount ?: 0))
                    } else if(fragment.viewModelOf.mode == "modeD") {
                        fragment.viewModelOf.getPrefs().setModeDCount(fragment.viewModelOf.getPrefs().getModeDCount()+(generatedImageResponse.imageCount ?: 0))
                    } else {
                        fragment.viewModelOf.getPrefs().setDefaultCount(fragment.viewModelOf.getPrefs().getDefaultCount()+(generatedImageResponse.imageCount ?: 0))
                    }
                    return true
                } catch (e: Exception) {
                    logger.error(e)
                    return true
                }

            }
            url.contains("settings") -> {
                try {
                    val intent = Intent(fragment.requireContext(), SettingsActivity::class.java)
                    fragment.startActivity(intent)
                    return true
                } catch (e: Exception) {
                    logger.error(e)
                    return true
                }
            }
            url.contains("load-home") -> {
                try {
                    logger.info("javascript:loadPage("+fragment.viewModelOf.getPageType()+","+fragment.viewModelOf.getUserType()+","+fragment.viewModelOf.getPrefs().getStylesNum()+")")
                    // Calls the page's loadPage with the page type, user type and style count
                    // inserted as raw JavaScript expressions, without quotes. The logged line
                    // above is the same text.
                    webView.loadUrl("javascript:loadPage("+fragment.viewModelOf.getPageType()+","+fragment.viewModelOf.getUserType()+","+fragment.viewModelOf.getPrefs().getStylesNum()+")")
                    fragment.viewModelOf.getPrefs().setPageLoaded(false)
                    return true
                } catch (e: Exception) {
                    logger.error(e)
                    return true
                }
            }
            url.contains("give-token") -> {
                try {
                    // The access token and device id are serialised to JSON, which reads as a
                    // JavaScript object literal, and passed to the page's triggerEncryption
                    // function.
                    val tokenRequest = TokenPostRequest(fragment.viewModelOf.getPrefs().getAccessToken(), fragment.viewModelOf.getPrefs().getDeviceId())
                    webView.loadUrl(
                        "javascript:triggerEncryption(${Json.encodeToString(TokenPostRequest.serializer(), tokenRequest)})"
                    )
                    return true
                } catch (e: Exception) {
                    logger.error(e)
                    return true
                }
            }
            url.contains("buylifetime") -> {
                val bundle = bundleOf("flow_name" to "Lifetime premium proceeded")
                fragment.analytics.logEvent("premium_proceeded", bundle)
                // Buys the product whose id is stored under lifeTime_premiumId, or the built-in
                // default id when none is stored.
                fragment.getPremium.purchase(fragment.requireContext(),fragment.sharedPreferences.getString(
                    "lifeTime_premiumId", "rstream_premium__iap_ios4"), "lifetime")
                return true
            }
            url.contains("close-premium") -> {
                val bundle = bundleOf("flow_name" to "triggered by webview deeplink close-premium")
                fragment.analytics.logEvent("premium_closed", bundle)

                // Reloads the prompt page from the app's assets with a query rebuilt from prefs:
                // language, the session id as a bare query element, prefsPlan, g (default "woman")
                // and the style count (default 3). The IMAGE_UPLOAD flag only adds the imageUpload
                // element at the front.
                if (fragment.viewModelOf.getPrefs().sharedPreferences.getBoolean("IMAGE_UPLOAD", false)) {
                    webView.loadUrl("file:///android_asset/ai-anime-art-web/anime-aiart-prompt.html?imageUpload&appname=ai.art.generator.maker&lang=${fragment.viewModelOf.getPrefs().getLanguage()}&${fragment.viewModelOf.sessionId}&simcountry=in&versioncode=17&nameofapp=AI Aura Generator&prefs=${fragment.sharedPreferences.getString("prefsPlan", "")}&g=${fragment.sharedPreferences.getString("g", "woman")}&stylesnum=${fragment.viewModelOf.getPrefs().sharedPreferences.getInt("STYLES_NUM", 3)}")
                } else {
                    webView.loadUrl("file:///android_asset/ai-anime-art-web/anime-aiart-prompt.html?appname=ai.art.generator.maker&lang=${fragment.viewModelOf.getPrefs().getLanguage()}&${fragment.viewModelOf.sessionId}&simcountry=in&versioncode=17&nameofapp=AI Aura Generator&prefs=${fragment.sharedPreferences.getString("prefsPlan", "")}&g=${fragment.sharedPreferences.getString("g", "woman")}&stylesnum=${fragment.viewModelOf.getPrefs().sharedPreferences.getInt("STYLES_NUM", 3)}")
                }
                return true
            }
            // Checked after premium-page, so only URLs without that keyword reach this branch.
            url.contains("/premium/") -> {
                try {
                    DialogHolder.showDialog(fragment.requireContext(), true)

                    val url = URLDecoder.decode(url.replace("+", "%2B"), Charsets.UTF_8.displayName())
                    // Extract JSON string using substringAfter
                    val jsonString = url.substringAfter("/premium/")

                    val premiumResponse = Json.decodeFromString(PremiumResponse.serializer(), jsonString)

                    // Only an iap value of exactly "monthly" buys the monthly product. Any other
                    // value, including a missing one, buys lifetime.
                    if (premiumResponse.iap == "monthly") {
                        fragment.getPremium.purchase(fragment.requireContext(),fragment.sharedPreferences.getString(
                            "monthly_premiumId", "monthly_premium_ios4"), "monthly")
                        val bundle = Bundle()
                        bundle.putString("flow_name", "monthly premium proceeded")
                        fragment.analytics.logEvent("premium_proceeded", bundle)
                    } else {
                        fragment.getPremium.purchase(fragment.requireContext(),fragment.sharedPreferences.getString(
                            "lifeTime_premiumId", "rstream_premium__iap_ios4"), "lifetime")
                        val bundle = Bundle()
                        bundle.putString("flow_name", "lifetime premium proceeded")
                        fragment.analytics.logEvent("premium_proceeded", bundle)
                    }
                    return true
                }catch (e: Exception) {
                    logger.error(e)
                    return true
                }
            }
            // Free users with appReviewLoginCheck set get the selection dialog. Other free users
            // go to one of the two paywall screens through the alternating counter. Flagged users
            // get the same dialog after an analytics event, with a different integer passed to
            // HomeDownloadAction.
            url.contains("download/") -> {
                try {
                    if (!fragment.sharedPreferences.getBoolean("purchased",false) && !fragment.sharedPreferences.getBoolean(
                            "monthlySubscribed", false) && !fragment.sharedPreferences.getBoolean(
                            "sixMonthSubscribed",false) && !fragment.sharedPreferences.getBoolean("fullAppConsumable", false))  {
                        if (fragment.sharedPreferences.getBoolean("appReviewLoginCheck", false)) {
                            DialogHolder.showDialog(fragment.requireContext(), true)
                            val url = URLDecoder.decode(url.replace("+", "%2B"), Charsets.UTF_8.displayName())
                            // Extract JSON string using substringAfter
                            val jsonString = url.substringAfter("download/")

                            val downloadResponse = Json.decodeFromString(DownloadResponse.serializer(), jsonString)
                            fragment.showSelectionDialog(HomeDownloadAction(fragment, downloadResponse, 3))
                            return true
                        }
                        if (fragment.viewModelOf.getPrefs().getPremiumClicks() % 2 == 0) {
                            fragment.startActivity(Intent(fragment.requireContext(), PremiumActivity::class.java))
                        } else {
                            fragment.startActivity(Intent(fragment.requireContext(), PremiumNewActivity::class.java))
                        }
                        fragment.viewModelOf.getPrefs().setPremiumClicks(fragment.viewModelOf.getPrefs().getPremiumClicks()+1)
                        return true
                    }
                    val bundle = Bundle()
                    bundle.putString("flow_name", "download on webview deeplink download")
                    fragment.analytics.logEvent("downloadTriggered", bundle)
                    DialogHolder.showDialog(fragment.requireContext(), true)
                    val url = URLDecoder.decode(url.replace("+", "%2B"), Charsets.UTF_8.displayName())
                    // Extract JSON string using substringAfter
                    val jsonString = url.substringAfter("download/")

                    val downloadResponse = Json.decodeFromString(DownloadResponse.serializer(), jsonString)
                    fragment.showSelectionDialog(HomeDownloadAction(fragment, downloadResponse, 5))
                    return true
                }catch (e:Exception) {
                    logger.error(e)
                    return true
                }
            }
            url.contains("download-video") -> {
                try {
                    if (!fragment.sharedPreferences.getBoolean("purchased",false) && !fragment.sharedPreferences.getBoolean(
                            "monthlySubscribed", false) && !fragment.sharedPreferences.getBoolean(
                            "sixMonthSubscribed",false) && !fragment.sharedPreferences.getBoolean("fullAppConsumable", false))  {
                        if (fragment.sharedPreferences.getBoolean("appReviewLoginCheck", false)) {
                            DialogHolder.showDialog(fragment.requireContext(), true)
                            val url = URLDecoder.decode(url.replace("+", "%2B"), Charsets.UTF_8.displayName())
                            logger.info("Decoded URL: $url")

                            // Extract the part after "download-video/"
                            var jsonString = url.substringAfter("download-video/")
                            logger.info("Extracted string: $jsonString")

                            // The payload may arrive encoded twice. If the once-decoded text is
                            // not wrapped in braces, it is decoded again, so "%257B" becomes "%7B"
                            // and then "{".
                            if (!jsonString.startsWith("{") || !jsonString.endsWith("}")) {
                                // If the string is encoded, decode it
                                jsonString = URLDecoder.decode(jsonString, Charsets.UTF_8.displayName())
                            }

                            // Parse JSON string into DownloadResponse
                            val downloadResponse = Json.decodeFromString(DownloadResponse.serializer(), jsonString)
                            // Video downloads use the options dialog rather than the selection
                            // dialog used for images.
                            fragment.showOptionsDialog(HomeDownloadAction(fragment, downloadResponse, 7))
                            return true
                        }
                        if (fragment.viewModelOf.getPrefs().getPremiumClicks() % 2 == 0) {
                            fragment.startActivity(Intent(fragment.requireContext(), PremiumActivity::class.java))
                        } else {
                            fragment.startActivity(Intent(fragment.requireContext(), PremiumNewActivity::class.java))
                        }
                        fragment.viewModelOf.getPrefs().setPremiumClicks(fragment.viewModelOf.getPrefs().getPremiumClicks()+1)
                        return true
                    }
                    val bundle = Bundle()
                    bundle.putString("flow_name", "download on webview deeplink download")
                    fragment.analytics.logEvent("downloadTriggered", bundle)
                    DialogHolder.showDialog(fragment.requireContext(), true)
                    val url = URLDecoder.decode(url.replace("+", "%2B"), Charsets.UTF_8.displayName())
                    logger.info("Decoded URL: $url")

                    // Extract the part after "download-video/"
                    var jsonString = url.substringAfter("download-video/")
                    logger.info("Extracted string: $jsonString")

                    if (!jsonString.startsWith("{") || !jsonString.endsWith("}")) {
                        // If the string is encoded, decode it
                        jsonString = URLDecoder.decode(jsonString, Charsets.UTF_8.displayName())
                    }

                    // Parse JSON string into DownloadResponse
                    val downloadResponse = Json.decodeFromString(DownloadResponse.serializer(), jsonString)
                    fragment.showOptionsDialog(HomeDownloadAction(fragment, downloadResponse, 9))

                    return true
                }catch (e:Exception) {
                    logger.error(e)
                    return true
                }
            }
            // Same gating as download/: free users need appReviewLoginCheck to reach the selection
            // dialog, and other free users see a paywall screen.
            url.contains("download-all") -> {
                try {
                    if (!fragment.sharedPreferences.getBoolean("purchased",false) && !fragment.sharedPreferences.getBoolean(
                            "monthlySubscribed", false) && !fragment.sharedPreferences.getBoolean(
                            "sixMonthSubscribed",false) && !fragment.sharedPreferences.getBoolean("fullAppConsumable", false))  {
                        if (fragment.sharedPreferences.getBoolean("appReviewLoginCheck", false)) {
                            val url = URLDecoder.decode(url.replace("+", "%2B"), Charsets.UTF_8.displayName())
                            // Extract JSON string using substringAfter
                            val jsonString = url.substringAfter("download-all/")

                            val downloadAllResponse = Json.decodeFromString(DownloadAllImageResponse.serializer(), jsonString)
                            fragment.showSelectionDialog(DownloadAllImagesAction(downloadAllResponse, fragment, 0))
                            return true
                        }
                        if (fragment.viewModelOf.getPrefs().getPremiumClicks() % 2 == 0) {
                            fragment.startActivity(Intent(fragment.requireContext(), PremiumActivity::class.java))
                        } else {
                            fragment.startActivity(Intent(fragment.requireContext(), PremiumNewActivity::class.java))
                        }
                        fragment.viewModelOf.getPrefs().setPremiumClicks(fragment.viewModelOf.getPrefs().getPremiumClicks()+1)
                        return true
                    }
                    val bundle = Bundle()
                    bundle.putString("flow_name", "download on webview deeplink download")
                    fragment.analytics.logEvent("downloadAllTriggered", bundle)

                    val url = URLDecoder.decode(url.replace("+", "%2B"), Charsets.UTF_8.displayName())
                    // Extract JSON string using substringAfter
                    val jsonString = url.substringAfter("download-all/")

                    val downloadAllResponse = Json.decodeFromString(DownloadAllImageResponse.serializer(), jsonString)
                    fragment.showSelectionDialog(DownloadAllImagesAction(downloadAllResponse, fragment, 1))
                    return true
                }catch (e:Exception) {
                    logger.error(e)
                    return true
                }
            }
            url.contains("show-toast") -> {
                try {
                    DialogHolder.showDialog(fragment.requireContext(), true)
                    // Apostrophes are escaped alongside plus signs; both decode back to
                    // themselves, so the JSON text keeps them.
                    val url = URLDecoder.decode(url.replace("'", "%27").replace("+", "%2B"), Charsets.UTF_8.displayName())
                    // Extract JSON string using substringAfter
                    val jsonString = url.substringAfter("show-toast/")

                    val toastResponse = Json.decodeFromString(ToastResponse.serializer(), jsonString)
                    val vibrator = fragment.requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // A 200 ms one-shot vibration at the device's default amplitude comes with the
                    // error dialog.
                    vibrator.vibrate(VibrationEffect.createOneShot(200,-1))
                    fragment.showErrorDialog(toastResponse.message?:"")
                    // The loading dialog opened at the start of this branch is closed once the
                    // error dialog is shown.
                    DialogHolder.dismissDialog()
                    return true
                }catch (e:Exception) {
                    logger.error(e)
                    return true
                }
            }
            url.contains("speech") -> {
                try {
                    fragment.startVoiceRecognition()
                    return true
                } catch (e: Exception) {
                    logger.error(e)
                    return true
                }
            }
            url.contains("preview-home") -> {
                try {

                    val url = URLDecoder.decode(url.replace("+", "%2B"), Charsets.UTF_8.displayName())
                    // Extract JSON string using substringAfter
                    val jsonString = url.substringAfter("preview-home/")

                    val downloadResponse = Json.decodeFromString(DownloadResponse.serializer(), jsonString)
                    // The preview and wallpaper branches use DownloadResponse only for its url. A
                    // missing url becomes an empty string, and the second argument picks home,
                    // lock or both screens.
                    fragment.showWallpaperDialog(downloadResponse.url?:"", "home")
                    return true
                } catch (e: Exception) {
                    logger.error(e)
                    return true
                }
            }
            url.contains("preview-lock") -> {
                try {

                    val url = URLDecoder.decode(url.replace("+", "%2B"), Charsets.UTF_8.displayName())
                    // Extract JSON string using substringAfter
                    val jsonString = url.substringAfter("preview-lock/")

                    val downloadResponse = Json.decodeFromString(DownloadResponse.serializer(), jsonString)
                    fragment.showWallpaperDialog(downloadResponse.url?:"", "lock")
                    return true
                } catch (e: Exception) {
                    logger.error(e)
                    return true
                }
            }
            url.contains("set-wallpaper") -> {
                try {
                    val url = URLDecoder.decode(url.replace("+", "%2B"), Charsets.UTF_8.displayName())
                    // Extract JSON string using substringAfter
                    val jsonString = url.substringAfter("set-wallpaper/")

                    val downloadResponse = Json.decodeFromString(DownloadResponse.serializer(), jsonString)
                    // Only set-wallpaper records the image as selected before showing the dialog
                    // for both screens.
                    fragment.viewModelOf.setSelectedImage(downloadResponse.url?:"")
                    fragment.showWallpaperDialog(downloadResponse.url?:"", "both")
                    return true
                } catch (e: Exception) {
                    logger.error(e)
                    return true
                }
            }
            url.contains("remove-fav") -> {
                try {
                    val bundle = Bundle()
                    bundle.putString("flow_name", "removed from favourites by webview deeplink remove-fav")
                    fragment.analytics.logEvent("removedFav_triggered", bundle)
                    val url = URLDecoder.decode(url.replace("+", "%2B"), Charsets.UTF_8.displayName())
                    // Extract JSON string using substringAfter
                    val jsonString = url.substringAfter("remove-fav/")

                    val downloadResponse = Json.decodeFromString(DownloadResponse.serializer(), jsonString)
                    // The selected image becomes the part of the url after r10_images_bucket/ with
                    // slashes turned into underscores, so ".../r10_images_bucket/a/b.png" becomes
                    // "a_b.png". A url without that marker is kept whole, with its slashes
                    // replaced.
                    fragment.viewModelOf.setSelectedImage((downloadResponse.url?:"").substringAfter("r10_images_bucket/").replace("/","_"))
                    Toast.makeText(fragment.requireContext(), webView.context.getString(R.string.removed_fav), Toast.LENGTH_SHORT).show()
                    return true
                } catch (e: Exception) {
                    logger.error(e)
                    return true
                }
            }
            url.contains("exit-app") -> {
                val bundle = bundleOf("flow_name" to "exited from app by calling exit-app deeplink")
                fragment.analytics.logEvent("ExitApp", bundle)
                // The rating dialog is shown here; nothing is closed directly.
                fragment.showRatingDialog()
                return true
            }
            // Must stay before the /fav branch, because a URL containing "/fav-list" also contains
            // "/fav" and would otherwise count as adding a favourite.
            url.contains("fav-list") -> {
                val intent = Intent(fragment.requireContext(), FavouritesActivity::class.java)
                fragment.startActivity(intent)
                return true
            }
            url.contains("/fav") -> {
                try {
                    val bundle = Bundle()
                    bundle.putString("flow_name", "Added to favourites by calling fav deeplink")
                    fragment.analytics.logEvent("AddFav_triggered", bundle)
                    // The payload is cut after the first "fav/" in the decoded URL.
                    val url = URLDecoder.decode(url.replace("+", "%2B"), Charsets.UTF_8.displayName())
                    // Extract JSON string using substringAfter
                    val jsonString = url.substringAfter("fav/")

                    val downloadResponse = Json.decodeFromString(DownloadResponse.serializer(), jsonString)
                    // The image is fetched on a background dispatcher within the fragment's
                    // lifecycleScope. The toast below therefore appears before the fetch finishes,
                    // and the work is cancelled if that scope ends.
                    fragment.lifecycleScope.launch(Dispatchers.Default) {
                        fragment.downloadSingleImage(downloadResponse.url!!, fragment.requireContext())
                    }

                    Toast.makeText(fragment.requireContext(), webView.context.getString(R.string.add_fav), Toast.LENGTH_SHORT).show()
                    return true
                } catch (e: Exception) {
                    logger.error(e)
                    return true
                }
            }
            // Matches "share/" only: "share-video/" does not contain that text, so it falls to the
            // next branch.
            url.contains("share/") -> {
                try {
                    val bundle = Bundle()
                    bundle.putString("flow_name", "share image triggered by calling share deeplink")
                    fragment.analytics.logEvent("share_triggered", bundle)
                    DialogHolder.showDialog(fragment.requireContext(), true)
                    val url = URLDecoder.decode(url.replace("+", "%2B"), Charsets.UTF_8.displayName())
                    // Extract JSON string using substringAfter
                    val jsonString = url.substringAfter("share/")

                    val downloadResponse = Json.decodeFromString(DownloadResponse.serializer(), jsonString)
                    // Online, sharing runs on a background dispatcher. Offline, a
                    // HomeDownloadAction built from the same payload is given to the no-internet
                    // dialog.
                    if (fragment.requireContext().isNetworkAvailable()) {
                        fragment.lifecycleScope.launch(Dispatchers.Default) {
                            fragment.shareImage(downloadResponse.url?: "")
                        }
                    } else {
                        fragment.showNoInternetDialog(HomeDownloadAction(fragment,downloadResponse, 0))
                    }
                    return true
                } catch (e: Exception) {
                    logger.error(e)
                    return true
                }
            }
            url.contains("share-video") -> {
                try {
                    val bundle = Bundle()
                    bundle.putString("flow_name", "share video triggered by calling share-video deeplink")
                    fragment.analytics.logEvent("share_triggered", bundle)
                    DialogHolder.showDialog(fragment.requireContext(), true)
                    val url = URLDecoder.decode(url.replace("+", "%2B"), Charsets.UTF_8.displayName())
                    logger.info("Decoded URL: $url")

                    // Extract the part after "share-video/"
                    var jsonString = url.substringAfter("share-video/")
                    logger.info("Extracted string: $jsonString")

                    // Same double-decoding check as download-video.
                    if (!jsonString.startsWith("{") || !jsonString.endsWith("}")) {
                        // If the string is encoded, decode it
                        jsonString = URLDecoder.decode(jsonString, Charsets.UTF_8.displayName())
                    }

                    // Parse JSON string into DownloadResponse
                    val downloadResponse = Json.decodeFromString(DownloadResponse.serializer(), jsonString)
                    if (fragment.requireContext().isNetworkAvailable()) {
                        fragment.lifecycleScope.launch(Dispatchers.Default) {
                            fragment.shareVideo(downloadResponse.url?: "")
                        }
                    } else {
                        fragment.showNoInternetDialog(HomeDownloadAction(fragment,downloadResponse, 1))
                    }

                    return true
                } catch (e: Exception) {
                    logger.error(e)
                    // Unlike most branches, a failure here also closes the loading dialog opened
                    // above.
                    DialogHolder.dismissDialog()
                    return true
                }
            }
            url.contains("history-view") -> {
                try {
                    val bundle = Bundle()
                    bundle.putString("flow_name", "share video triggered by calling history-view deeplink")
                    fragment.analytics.logEvent("history_triggered", bundle)

                    // This payload is not URL-decoded: it goes into the result page's history
                    // parameter still in its encoded form.
                    val jsonString = url.substringAfter("history-view/")
                    logger.info("file:///android_asset/ai-anime-art-web/anime-aiart-result.html?appname=ai.art.generator.maker&history=${jsonString}&lang=${fragment.viewModelOf.getPrefs().getLanguage()}")
                    webView.loadUrl("file:///android_asset/ai-anime-art-web/anime-aiart-result.html?appname=ai.art.generator.maker&history=${jsonString}&lang=${fragment.viewModelOf.getPrefs().getLanguage()}")
                    return true
                } catch (e: Exception) {
                    logger.error(e)
                    DialogHolder.dismissDialog()
                    return true

                }
            }
            url.contains("image-upload") -> {
                try {
                    fragment.launchGallery()
                    return true
                }catch (e: Exception) {
                    logger.error(e)
                    return true
                }
            }
            // The upload branches set mode "C". upload-image and uploadImages2025 also store the
            // text after their keyword as the image path; upload-image opens the camera, while
            // this branch and uploadImages2025 open the photo picker.
            url.contains("upload-multi-image") -> {
                try {
                    fragment.viewModelOf.mode = "C"
                    fragment.openFileLauncher.launch(PickVisualMediaRequest())
                   return true
                } catch (e: Exception) {
                    logger.error(e)
                    return true
                }
            }
            url.contains("upload-image") -> {
                try {
                    fragment.viewModelOf.mode = "C"
                    fragment.viewModelOf.imagePathFromHome = url.substringAfter("upload-image/")
                    fragment.launchCamera()
                    return true
                } catch (e: Exception) {
                    logger.error(e)
                    return true
                }
            }
            url.contains("uploadImages2025") -> {
                try {
                    fragment.viewModelOf.mode = "C"
                    fragment.viewModelOf.imagePathFromHome = url.substringAfter("uploadImages2025/")
                    fragment.openFileLauncher.launch(PickVisualMediaRequest())
                    return true
                } catch (e: Exception) {
                    logger.error(e)
                    return true
                }
            }
        }
        // Unmatched URLs and the two fall-through branches get the default, which lets the WebView
        // load them.
        return super.shouldOverrideUrlLoading(view, request)
    }

    // A failed connectivity lookup counts as connected
    private fun Context.isNetworkAvailable(): Boolean {
        try {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Uses the older activeNetworkInfo API; the result is false only when there is no
            // active network or it reports not connected.
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }
}
