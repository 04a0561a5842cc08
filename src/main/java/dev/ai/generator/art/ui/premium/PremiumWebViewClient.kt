/*
 * Intercepts navigations from the premium page and treats substrings of the URL as commands: go
 * back, refresh prices, close, open privacy or terms, buy a plan, or show a toast. The checks run
 * in order and the first matching substring wins, so a URL containing several keywords takes the
 * earliest branch. Commands with a payload carry JSON after a marker in the path, which is
 * URL-decoded and parsed with kotlinx.serialization. Exceptions inside a branch are logged and the
 * request is still consumed, and unmatched URLs fall back to the default WebViewClient handling.
 */
package dev.ai.generator.art.ui.premium

import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import callbacks.PurchaseAction
import timber.log.Timber
import dev.ai.generator.art.data.model.PremiumResponse
import dev.ai.generator.art.data.model.SetIAPData
import dev.ai.generator.art.data.model.ToastResponse
import dev.ai.generator.art.ui.onboarding_activity.PrivacyAndTerms
import app.gradient.DialogHolder
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import java.net.URLDecoder

class PremiumWebViewClient(
    private val webView: WebView,
    private val activity: PremiumActivity,
) : WebViewClient() {
    /**
     * Returning true stops the WebView from loading the URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        Timber.d("Url loaded ${request?.url.toString()}")
        // Links to this story host are consumed and never loaded.
        if (request?.url.toString().contains("https://stories.publisher.example")){
            return true
        }
        if (request?.url.toString().contains("navigate-back")) {
            try {
                // Closing is left to the page's own closePage function rather than finishing the
                // activity here.
                webView.loadUrl("javascript:closePage()")

            } catch (e: Exception) {
                Timber.e(e)
            }
            return true
        }
        if (request?.url.toString().contains("refresh")) {

            try {

                // Stored prices have the form "<display price>b;b<price amount>".
                var price_1 = "₹590.00b;b590000000"
                // A stored value without the separator is ignored and the default kept, and a null
                // result also fails the == true check.
                if (activity.sharedPreferences.getString(
                        "monthly",
                        "₹590.00b;b590000000"
                    )?.contains("b;b") == true){
                    price_1 = activity.sharedPreferences.getString(
                        "monthly",
                        "₹590.00b;b590000000"
                    ).toString()
                }

                var price_2 = "₹1,650.00b;b1650000000"
                if (activity.sharedPreferences.getString(
                        "6month",
                        "₹1,650.00b;b1650000000"
                    )?.contains("b;b") == true) {
                    price_2 = activity.sharedPreferences.getString(
                        "6month",
                        "₹1,650.00b;b1650000000"
                    ).toString()
                }
                 // Splitting "₹590.00b;b590000000" gives "₹590.00" as the display string and
                 // 590000000 as the Long amount; an amount that is not a number throws and is
                 // logged below.
                 val data = SetIAPData(
                    six_month = SetIAPData.Month(
                        price_real = price_2.split("b;b")[1].toLong(),
                        price_real_curr = price_2.split("b;b")[0]
                    ),
                    monthly = SetIAPData.Monthly(
                        price_real = price_1.split("b;b")[1].toLong(),
                        price_real_curr = price_1.split("b;b")[0]
                    )
                )

                // PurchaseAction runs as the coroutine body in the activity's lifecycle scope with
                // the price data and the WebView, so it is cancelled when the activity is
                // destroyed.
                activity.lifecycleScope.launch(block = PurchaseAction(data, webView))


            } catch (e: Exception) {
                Timber.e(e)
            }
            return true
        }
        // close-premium and premiumpopsettings do the same three steps in a slightly different
        // order, and neither returns, so both end at the default handling at the bottom.
        if (request?.url.toString().contains("close-premium")) {
            DialogHolder.dismissDialog()
            activity.finish()
            val b = Bundle()
            b.putString("page_name", "PremiumActivtiy")
            activity.Logger.logEvent("page_drop", b)
        } else if (request?.url.toString().contains("premiumpopsettings")) {
            activity.finish()

            DialogHolder.dismissDialog()

            val b = Bundle()
            b.putString("page_name", "PremiumActivtiy")
            activity.Logger.logEvent("page_drop", b)
        } else if (request?.url.toString().contains("privacy")) {
            try {

                // The privacy and terms branches each start PrivacyAndTerms with an extra whose
                // key and value are the same word.
                val myIntent = Intent(activity, PrivacyAndTerms::class.java)
                myIntent.putExtra("privacy", "privacy")
                activity.startActivity(myIntent)
            } catch (e: Exception) {
                Timber.e(e)
                e.printStackTrace()
            }

            return true
        } else if (request?.url.toString().contains("terms")) {

            try {

                val myIntent = Intent(activity, PrivacyAndTerms::class.java)
                myIntent.putExtra("termsofuse", "termsofuse")
                activity.startActivity(myIntent)
            } catch (e: Exception) {
                Timber.e(e)
                e.printStackTrace()
            }

            return true
        } else if (request?.url.toString().contains("/premium/")) {
            try {
                // '+' is escaped to %2B first so URLDecoder keeps it as a literal plus in the JSON
                // instead of turning it into a space.
                var url = URLDecoder.decode(
                    request?.url.toString().replace("+", "%2B"),
                    Charsets.UTF_8.displayName()
                )

                // Everything after the first "/premium/" is treated as the JSON body.
                url = url.substringAfter("/premium/")

                val itmResponse = Json.decodeFromString(
                    PremiumResponse.serializer(),
                    url
                )

                // Any iap value other than "monthly" buys the six-month plan, and both product IDs
                // come from preferences with fixed fallbacks.
                if (itmResponse.iap == "monthly") {
                    activity.premiumHelper.purchase(
                        activity,
                        activity.sharedPreferences.getString(
                            "monthly_premiumId",
                            "monthly_premium_ios4"
                        ),
                        "monthly"
                    )
                } else {
                    activity.premiumHelper.purchase(
                        activity,
                        activity.sharedPreferences.getString(
                            "six_month_premiumId",
                            "6month_premium_ios4"
                        ),
                        "6month"
                    )
                }
            } catch (e: Exception) {
                Timber.e(e)
            }

            return true
        } else if (request?.url.toString().contains("show-toast")) {
            try {
                DialogHolder.showDialog(activity, false)
                var url = URLDecoder.decode(
                    request?.url.toString().replace("+", "%2B"),
                    Charsets.UTF_8.displayName()
                )

                // If "show-toast/" is absent, substringAfter returns the whole decoded URL, which
                // then fails to parse and is logged.
                url = url.substringAfter("show-toast/")

                val toastResponse = Json.decodeFromString(
                    ToastResponse.serializer(),
                    url
                )
                Toast.makeText(activity, toastResponse.message, Toast.LENGTH_SHORT).show()
                DialogHolder.dismissDialog()
            } catch (e: Exception) {
                Timber.e(e)

            }

            return true
        }
        // Unmatched URLs, and those from the two close branches, get the default WebViewClient
        // handling.
        return super.shouldOverrideUrlLoading(view, request)

    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }
}
