/*
 * Shows the explore screen: a WebView that loads a bundled HTML page, keyed by the device id, app
 * name and language from the view model's preferences. When the view is created, it records the
 * light or dark theme and refreshes the user type, then checks connectivity. Offline, it shows a
 * retry dialog; online, it calls setUpWebView. onResume reapplies the stored language to the
 * default locale and the resources each time the screen returns, and ExploreWebViewClient routes
 * the page's links back into the app.
 */
package dev.ai.generator.art.ui.explore

import androidx.activity.addCallback
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import base.AnalyticsFactory
import base.BaseFragment
import base.FragmentFactoryLambda
import base.RetryCallback
import app.web.WebChromeClientStub
import databinding.ExploreBinding
import databinding.RetryDialogBinding
import handlers.BackHandler
import app.premium.AppInfo
import lambdas.ViewModelLambda
import app.ui.dispatch.ClickDispatcher
import listeners.RetryClickListener
import timber.log.Timber
import app.history.HistoryBridgeHandler
import androidx.fragment.app.createViewModelLazy
import java.util.Locale

class ExploreFragment : BaseFragment() {
    val viewModel: HistoryBridgeHandler by createViewModelLazy(
        HistoryBridgeHandler::class,
        ViewModelLambda(1, this),
        FragmentFactoryLambda(this, 0),
        ViewModelLambda(2, this)
    )
    val analyticsLoader = lazy(AnalyticsFactory)
    private var _binding: ExploreBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that span it throws, so
     * setUpWebView must run only while the view exists.
     */
    private val binding: ExploreBinding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ExploreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // A null stored language becomes empty text, which Locale turns into the root locale with
        // no language.
        val appLocale = viewModel.preferences.getLanguage()?: ""
        Locale.setDefault(Locale(appLocale ?: ""))
        val config = resources.configuration
        config.setLocale(Locale(appLocale ?: ""))
        resources.updateConfiguration(config, resources.displayMetrics)
        // On API 33 and later, the language is also set for the whole app through
        // AppCompatDelegate; an empty tag yields an empty locale list.
        if (Build.VERSION.SDK_INT >= 33) {
            AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.forLanguageTags(
                    viewModel.preferences.getLanguage()?: ""
                )
            )
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val nightModeFlags: Int =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Only UI_MODE_NIGHT_YES counts as dark; NO and UNDEFINED both give light.
        when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_YES -> {
                viewModel.theme="dark"
            }

            else -> {
                viewModel.theme="light"
            }
        }
        AppInfo(requireContext())
        val context = requireContext()
        requireContext().getSharedPreferences( "ai.art.generator.maker", Context.MODE_PRIVATE)
        viewModel.refreshUserType(requireContext().getSharedPreferences("ai.art.generator.maker", Context.MODE_PRIVATE))

        // Remote WebView debugging is turned on only in builds flagged as debuggable.
        WebView.setWebContentsDebuggingEnabled((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        var noInternet = false
        // Offline means there is no active network or it is not connected; if the check throws,
        // the screen assumes it is online and loads the page.
        noInternet = try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork = cm.activeNetworkInfo
            activeNetwork == null || !activeNetwork.isConnected
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

        if (noInternet) {
            val retryCallback = RetryCallback(this, 1)
            val retryBinding = RetryDialogBinding.inflate(layoutInflater, null, false)
            val builder = AlertDialog.Builder(requireContext())
            builder.setView(retryBinding.root)
            // Not cancelable, so only the retry or exit button closes the dialog.
            builder.setCancelable(false)
            val dialog = builder.show() // Get the dialog
            retryBinding.retryButton.setOnClickListener(RetryClickListener(this, dialog, retryCallback, 1))
            retryBinding.exitButton.setOnClickListener(ClickDispatcher(this, dialog, 1))
        } else {
            setUpWebView()
        }
        // Tied to viewLifecycleOwner, so the back callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = BackHandler(this, 6))
    }

    fun setUpWebView() {
        val webView = binding.webView

        val webSettings = webView.settings
        // JavaScript must stay on, because ExploreWebViewClient drives the page by loading
        // javascript: URLs.
        webSettings.javaScriptEnabled = true
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = true
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.blockNetworkLoads = false
        webSettings.domStorageEnabled = true
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // No cache: each load reads fresh content rather than stored copies.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webView.webViewClient = ExploreWebViewClient(this, webView)
        webView.webChromeClient = WebChromeClientStub(0)
        val url =
            "file:///android_asset/ai-anime-art-web/anime-aiart-explore.html?deviceid=${viewModel.preferences.getDeviceId()}&appname=${"ai.art.generator.maker"}&lang=${viewModel.preferences.getLanguage()}"
        Timber.d(url)
        webView.loadUrl(url)

    }



    companion object {
        const val CLASS_INIT = 0
    }
}
