/*
 * Shows a premium-plan web page in a WebView and turns the page's link requests into native
 * actions. onCreate picks a theme from night mode and creates the shared helpers. It then checks
 * connectivity and either loads the page through setUpWebView or shows a retry dialog that calls
 * setUpWebView again. The WebView client matches substrings of each requested URL, in a fixed
 * order, to start purchases, send stored prices back to the page, open privacy or terms, show a
 * toast or close the screen. sharedPreferences and getPremium are set in onCreate and read later
 * inside those callbacks, while onResume reapplies the stored language each time the screen
 * returns.
 */
package dev.ai.generator.art.ui.premium

import databinding.PremiumNewBinding
import databinding.RetryDialogBinding

import app.ui.dispatch.BaseComponentActivity

import app.web.WebChromeClientStub

import app.history.HistoryBridgeHandler

import app.premium.AppInfo

import billing.BillingClient

import app.gradient.DialogHelper

import logging.Logger

import dev.ai.generator.art.data.model.PremiumResponse
import dev.ai.generator.art.data.model.SetIAPData
import dev.ai.generator.art.data.model.ToastResponse
import dev.ai.generator.art.ui.onboarding_activity.PrivacyAndTerms

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.lifecycleScope

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import callbacks.PurchaseAction
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import java.net.URLDecoder
import java.util.Locale

import kotlin.random.Random

/**
 * sharedPreferences, mBaseValues and getPremium are lateinit and assigned in onCreate before
 * setUpWebView first runs, so the WebView callbacks can read them without a null check.
 */
class PremiumNewActivity : BaseComponentActivity(6) {
    /**
     * Supplies the theme string appended to the page URL and the preferences holding the language
     * and the PREMIUM_URLS list.
     */
    val viewModel: HistoryBridgeHandler by viewModels()

    val analytics: FirebaseAnalytics by lazy { Firebase.analytics }

    lateinit var sharedPreferences: SharedPreferences
    /**
     * Nullable, and setUpWebView reaches the WebView only through safe calls, so nothing loads
     * while it is null.
     */
    var binding: PremiumNewBinding? = null

    lateinit var mBaseValues: AppInfo

    lateinit var getPremium: BillingClient

    /**
     * Also reached from the close-premium and premiumpopsettings links, so those exits log the
     * same page_drop event after dismissing any DialogHelper dialog.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        DialogHelper.dismissDialog()
        val bundle = Bundle().apply {
            putString("page_name","PremiumActivtiy")
        }
        analytics.logEvent("page_drop", bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PremiumNewBinding.inflate(layoutInflater)
        setContentView(binding?.root)


        // Only the night bits of uiMode are compared; the resulting "dark" or "light" later goes
        // into the URL as a bare query segment such as "&dark".
        if (getResources().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            viewModel.theme = "dark"

        } else {
            viewModel.theme = "light"

        }

        // This file holds the price strings, product ids, prefsPlan and g read below, apart from
        // viewModel.preferences, which holds PREMIUM_URLS.
        sharedPreferences = getSharedPreferences("ai.art.generator.maker", MODE_PRIVATE)
       WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) // allow debugging via Chrome DevTools in debuggable builds
        mBaseValues =  AppInfo(this)
        // Created before any page loads, so a purchase link can use it as soon as the page is
        // shown.
        getPremium =  BillingClient(this, this)


		var isNetworkAvailable2 = false
		
		// The labelled run block lets return@run leave early when there is no active network,
		// keeping the flag false.
		run {
		    try {
		        val cManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
		        val nInfo = cManager.getActiveNetworkInfo()
		        if (nInfo == null) return@run
		        if (nInfo!!.isConnected()) isNetworkAvailable2 = true
		    } catch (e: Exception) {
		        e.printStackTrace()
		        // a failed check counts as connected
		        isNetworkAvailable2 = true
		    }
		}

		// Without a network the page is not loaded; Retry calls setUpWebView directly without
		// checking connectivity again.
		if (isNetworkAvailable2) {
           setUpWebView()
        } else {
            val onRetryClick = { setUpWebView() }
            val rbinding: RetryDialogBinding = RetryDialogBinding.inflate(layoutInflater)
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setView(rbinding.root)
            builder.create()

            val alertDialog = builder.show()



            // Quit closes the dialog and then finishes the activity, so the user leaves the
            // premium screen.
            rbinding.quitBtn.setOnClickListener {
                alertDialog.dismiss()
                finish()

            }
            rbinding.retryBtn.setOnClickListener {

                alertDialog.dismiss()
                onRetryClick()

            }

        }
    }

    override fun onResume() {
        super.onResume()
        // A missing language becomes an empty tag, and the same value is applied to the default
        // Locale, the resource configuration and, on newer SDKs, the app locales.
        Locale.setDefault(Locale(viewModel.preferences.getLanguage() ?: ""))
        val config = resources.configuration
        config.setLocale(Locale(viewModel.preferences.getLanguage() ?: ""))
        resources.updateConfiguration(
            config, resources
                .displayMetrics
        )
        // Application locales are set from SDK level 33 on. Below that, only the
        // resource configuration above is updated.
        if (Build.VERSION.SDK_INT >= 33) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(viewModel.preferences.getLanguage() ?: ""))
        }

    }

    /**
     * Can run more than once through Retry, and each call applies the settings again and starts a
     * new load.
     */
    fun setUpWebView() {

        binding?.webView?.apply {
            // JavaScript must stay on for the page and for the closePage call below; LOAD_NO_CACHE
            // fetches the page fresh on every load.
            settings.apply {
                javaScriptEnabled = true
                allowContentAccess = true
                allowFileAccess = false
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                blockNetworkLoads = false
                cacheMode = WebSettings.LOAD_NO_CACHE
                domStorageEnabled = true
            }

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {


                    super.onPageFinished(view, url)

                }

                // Branches test contains on the whole URL string in order, so the first match
                // wins; a URL containing both "privacy" and "/premium/" opens the privacy screen.
                // Returning true cancels the navigation, but the close-premium and
                // premiumpopsettings branches return nothing and fall through to the default
                // handling at the end.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {

                    Logger.log("Url loaded ${request?.url}")


                    // Feed links are cancelled and nothing is loaded.
                    if ((request?.url).toString().contains("https://feed.example")) {
                        return true
                    } else if ((request?.url).toString().contains("navigate-back")) {
                        try {
                            // Asks the page to run its own closePage function instead of finishing
                            // the activity.
                            this@apply.loadUrl("javascript:closePage()");

                        } catch (e: Exception) {
                            Logger.error(e)
                        }
                        return true



                    } else if ((request?.url).toString().contains("refresh")) {
                        try {
                            // Each stored value replaces its default only if it contains the "b;b"
                            // separator. For example, "₹590.00b;b590000000" splits into currency
                            // "₹590.00" and amount 590000000. A part that is missing or not a
                            // number throws, which is logged, and the request is still cancelled.
                            var m = "₹1,650.00b;b1650000000"
                            var w = "₹590.00b;b590000000"
                            if (sharedPreferences.getString("monthly",w)?.contains("b;b")==true)
                                w=sharedPreferences.getString("monthly",w).toString()
                            if (sharedPreferences.getString("6month",m)?.contains("b;b")==true)
                                m=sharedPreferences.getString("6month",m).toString()


                           // month takes the 6month string and monthly takes the monthly string.
                           val data= SetIAPData(
                                month = SetIAPData.Month(
                                    amount = m.split("b;b").get(1).toLong(),
                                    currency = m.split("b;b").get(0),
                                ),
                                monthly = SetIAPData.Monthly(
                                    amount = w.split("b;b").get(1).toLong(),
                                    currency = w.split("b;b").get(0),
                                )

                            )

                            // Runs in lifecycleScope, so the update is cancelled if the activity
                            // is destroyed first.
                            lifecycleScope.launch {
                                    updateIap(data,this@apply)

                            }




                        }catch (e:Exception){
                            Logger.error(e)
                        }
                        return true
                    }
                    else if ((request?.url).toString().contains("close-premium")) {
                       onBackPressed()
                    }
                    else if ((request?.url).toString().contains("premiumpopsettings")) {
                        onBackPressed()
                    }
                    else if ((request?.url).toString().contains("privacy")) {
                        try {
                            val intent_service1 = Intent(this@PremiumNewActivity, PrivacyAndTerms::class.java)
                            intent_service1.putExtra("privacy", "privacy")
                            startActivity(intent_service1)

                        } catch (e2: Exception) {
                            Logger.error(e2)
                            e2.printStackTrace()

                        }
                        return true
                    } else if ((request?.url).toString().contains("terms")) {
                        try {
                            val intent_service1 = Intent(this@PremiumNewActivity, PrivacyAndTerms::class.java)
                            intent_service1.putExtra("termsofuse", "termsofuse")
                            startActivity(intent_service1)

                        } catch (e2: Exception) {
                            Logger.error(e2)
                            e2.printStackTrace()

                        }
                        return true
                    } else if ((request?.url).toString().contains("/premium/")) {
                        try {
                            // Plus signs are turned into %2B before decoding because URLDecoder
                            // would otherwise turn them into spaces inside the JSON.
                            val decodedUrlString = URLDecoder.decode(
                                (request?.url).toString().replace("+", "%2B"),
                                Charsets.UTF_8.displayName()
                            )
                            val jsonString = decodedUrlString.substringAfter("/premium/")
                            val decodedResponse = Json.decodeFromString<PremiumResponse>(jsonString)

                            decodedResponse.iap.apply {
                                // Only "monthly" buys the monthly product, and any other iap value
                                // buys the 6month product. Each product id comes from preferences,
                                // with a default when it is absent.
                                if (this == "monthly"){
                                    getPremium.purchase(this@PremiumNewActivity,sharedPreferences.getString("monthly_premiumId","monthly_premium_ios4"),"monthly")
                                }else{
                                    getPremium.purchase(this@PremiumNewActivity,sharedPreferences.getString("six_month_premiumId","6month_premium_ios4"),"6month")
                                }
                            }

                        }catch (e:Exception){
                            Logger.error(e)

                        }
                        return true

                    }else if ((request?.url).toString().contains("show-toast")) {
                        try {
                            // A dialog is shown while the message is decoded, and
                            // DialogHelper.dismissDialog runs on both the success path and the
                            // failure path.
                            app.gradient.DialogHolder.showDialog(this@PremiumNewActivity,false)
                            val decodedUrlString = URLDecoder.decode(
                                (request?.url).toString().replace("+", "%2B"),
                                Charsets.UTF_8.displayName()
                            )
                            // If "show-toast/" is absent, substringAfter returns the whole string,
                            // so decoding fails and the catch dismisses the dialog.
                            val jsonString = decodedUrlString.substringAfter("show-toast/")
                            val decodedResponse =
                                Json.decodeFromString<ToastResponse>(jsonString)
                            Toast.makeText(
                                this@PremiumNewActivity,
                                decodedResponse.message,
                                Toast.LENGTH_SHORT
                            )
                                .show()

                            DialogHelper.dismissDialog()
                        } catch (e: Exception) {
                            Logger.error(e)
                            DialogHelper.dismissDialog()
                        }

                        return true

                    }

                    // The base WebViewClient returns false here, so the WebView loads any URL that
                    // no branch matched.
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            webChromeClient = WebChromeClientStub()


            // The URL is the base, then buildQuery, then "&" and the theme, prefs and g, with g
            // defaulting to "woman". For example, with theme dark, empty prefsPlan and no g, it
            // ends in "&dark&prefs=&g=woman".
            if (viewModel.preferences.sharedPreferences.getString("PREMIUM_URLS",null).isNullOrEmpty()){
                Logger.log("https://plans.example"+mBaseValues.buildQuery(this@PremiumNewActivity)+"&"+viewModel.theme+"&prefs="+sharedPreferences.getString("prefsPlan","")+"&g="+sharedPreferences.getString("g","woman"))

                loadUrl("https://plans.example"+mBaseValues.buildQuery(this@PremiumNewActivity)+"&"+viewModel.theme+"&prefs="+sharedPreferences.getString("prefsPlan","")+"&g="+sharedPreferences.getString("g","woman"))
            }else{
                // PREMIUM_URLS must hold a JSON array of strings. One entry is picked at random on
                // each call, so a retry may load a different URL, and an empty array makes
                // random() throw.
                val urls : List<String> = Json.decodeFromString(ListSerializer(String.serializer()),viewModel.preferences.sharedPreferences.getString("PREMIUM_URLS",null)!!)

                val url = urls.random(Random)

                Logger.log(url+mBaseValues.buildQuery(this@PremiumNewActivity)+"&"+viewModel.theme+"&prefs="+sharedPreferences.getString("prefsPlan","")+"&g="+sharedPreferences.getString("g","woman"))

                loadUrl(url+mBaseValues.buildQuery(this@PremiumNewActivity)+"&"+viewModel.theme+"&prefs="+sharedPreferences.getString("prefsPlan","")+"&g="+sharedPreferences.getString("g","woman"))
            }


        }



    }







    /** Hands the page its prices (PurchaseAction). */
    private suspend fun CoroutineScope.updateIap(data: SetIAPData, webView: WebView) = PurchaseAction(data, webView)(this)

    companion object {
        /** Read by ClickDispatcher's kind 7. */
        const val CLASS_INIT = 0
    }
}
