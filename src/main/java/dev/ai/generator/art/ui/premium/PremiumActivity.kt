/*
 * Hosts a WebView that shows a bundled HTML premium page, passing language, light or dark theme,
 * the stored plan and the "g" preference as query parameters. onCreate inflates the layout,
 * records the theme on the view model, opens the preferences file and builds the billing client.
 * It then either loads the page or, when no connected network is reported, shows a retry dialog
 * that cannot be cancelled. PremiumWebViewClient reads the public sharedPreferences, premiumHelper
 * and Logger fields, so onCreate must set them before the page loads.
 */
package dev.ai.generator.art.ui.premium

import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.viewModels
import app.ui.dispatch.BaseComponentActivity
import base.ButtonClickListener
import app.ui.dispatch.ClickDispatcher
import billing.BillingClient
import base.AnalyticsFactory
import callbacks.RetryHandler
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber
import databinding.ActivityPremiumBinding
import databinding.RetryDialogBinding
import app.gradient.DialogHolder
import app.premium.AppInfo
import androidx.appcompat.app.AlertDialog
import app.history.HistoryBridgeHandler
import app.web.WebChromeClientStub

class PremiumActivity : BaseComponentActivity(5) {
    /**
     * Supplies the language through its preferences and holds the theme string that onCreate sets
     * before setUpWebView reads it.
     */
    val viewModel: HistoryBridgeHandler by
            viewModels<HistoryBridgeHandler>()

    /**
     * Stays null until onCreate inflates the layout, so the safe calls make setUpWebView do
     * nothing if it is called earlier.
     */
    private var binding: ActivityPremiumBinding? = null

    /**
     * Assigned in onCreate; the web client calls purchase on it when the page asks for a plan.
     */
    lateinit var premiumHelper: BillingClient
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Created on first use through AnalyticsFactory and shared with the web client for its
     * page_drop events.
     */
    val Logger: FirebaseAnalytics by lazy(AnalyticsFactory)
    /**
     * Needs sharedPreferences and viewModel.theme set first, because reading the lateinit field
     * before onCreate assigns it throws.
     */
    fun setUpWebView() {
        binding?.webView?.apply {
            with(settings) {
                javaScriptEnabled = true
                allowContentAccess = true
                allowFileAccess = true
                allowUniversalAccessFromFileURLs = false
                blockNetworkLoads = false
                cacheMode = 2
                domStorageEnabled = true
            }
            // The client gets both the WebView and this activity, so it can run page JavaScript
            // and reach the activity's preferences, billing and analytics.
            webViewClient = PremiumWebViewClient(this, this@PremiumActivity)
            webChromeClient = WebChromeClientStub(4)
            Timber.d(
                "file:///android_asset/ai-anime-art-web/anime-premium-page/premium.html?appname=ai.art.generator.maker&lang=${viewModel.preferences.getLanguage()}&${viewModel.theme}&simcountry=in&versioncode=17&nameofapp=AI Aura Generator&prefs=${
                    sharedPreferences.getString(
                        "prefsPlan",
                        ""
                    )
                }&g=${sharedPreferences.getString("g", "woman")}"
            )
            // An empty prefsPlan stays an empty parameter, and a missing "g" falls back to
            // "woman"; the theme goes in as a bare segment such as "&dark&", not as key=value.
            loadUrl("file:///android_asset/ai-anime-art-web/anime-premium-page/premium.html?appname=ai.art.generator.maker&lang=${viewModel.preferences.getLanguage()}&${viewModel.theme}&simcountry=in&versioncode=17&nameofapp=AI Aura Generator&prefs=${
                sharedPreferences.getString(
                    "prefsPlan",
                    ""
                )
            }&g=${sharedPreferences.getString("g", "woman")}")
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Dismisses any shared progress dialog after the default back handling, then logs the page
        // drop.
        DialogHolder.dismissDialog()
        val b = Bundle()
        b.putString("page_name", "PremiumActivtiy")
        Logger.logEvent("page_drop", b)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Only the night-mode bits decide the value: UI_MODE_NIGHT_YES gives "dark", and NIGHT_NO
        // or undefined gives "light".
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) viewModel.theme = "dark" else viewModel.theme = "light"

        sharedPreferences = getSharedPreferences("ai.art.generator.maker", MODE_PRIVATE)
        // Remote debugging of WebView contents is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        val appInfo =  AppInfo(this)
        premiumHelper = BillingClient(this, this)

        val retryHandler = RetryHandler(this, 1)
        // A failing connectivity lookup still loads the page.
        val isConnected = try {
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val active = cm.activeNetworkInfo
            // activeNetworkInfo is null when no network is active, which gives false.
            active != null && active.isConnected
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }

        if (isConnected) {
            setUpWebView()
        } else {
            val retryDialogBinding = RetryDialogBinding.inflate(this.layoutInflater)


            val dialogBuilder = AlertDialog.Builder(this)

            dialogBuilder.setView(retryDialogBinding.root)
            // Because the dialog cannot be cancelled, only its two buttons close it.
            dialogBuilder.setCancelable(false)

            // show() creates and displays the dialog, and the instance it returns is passed to
            // both button listeners.
            val dialog = dialogBuilder.show()

            retryDialogBinding.retryButton.setOnClickListener(
                ButtonClickListener(
                    this,
                    dialog,
                    retryHandler,
                    3
                )
            )

            retryDialogBinding.closeButton.setOnClickListener(
                ClickDispatcher(
                    this,
                    dialog,
                    6
                )
            )
        }

    }

    companion object {
        /** Read by ClickDispatcher's kind 6. */
        const val CLASS_INIT = 0
    }
}
