package dev.ai.generator.art.ui.home

import J6.m_2
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.gradient.DialogHolder
import app.net.ServerSetting
import app.ui.actions.ActionsHandler
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dev.ai.generator.art.R
import dev.ai.generator.art.ui.main.MainActivity
import dev.ai.generator.art.ui.premium.PremiumActivity
import dev.ai.generator.art.ui.premium.PremiumNewActivity
import timber.log.Timber

/**
 * Home, the first tab of MainActivity: one WebView showing the prompt page and the result page,
 * whose commands HomeWebViewClient handles. A Hilt fragment; its view model is ActionsHandler.
 */
class HomeFragment : Fragment(), GeneratedComponentManager<Any> {
    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_CODE = 0
    }

    private val componentManager by lazy { FragmentComponentManager(this) }

    /** The binding of layout/fragment_home while the view exists; b is the WebView. */
    @JvmField
    var binding: m_2? = null

    /** Java calls it getViewModel(). */
    @get:JvmName("getViewModel")
    val viewModelOf: ActionsHandler by viewModels()

    @JvmField
    val analyticsLazy: Lazy<FirebaseAnalytics> = lazy { Firebase.analytics }
    val analytics: FirebaseAnalytics by analyticsLazy

    /** The app's own preferences file: purchase flags, prices, product ids, prefsPlan, g. */
    val sharedPreferences: SharedPreferences by lazy {
        requireContext().getSharedPreferences("ai.art.generator.maker", Context.MODE_PRIVATE)
    }

    lateinit var reviewManager: ReviewManager

    /** The purchases of `buylifetime` and `/premium/`: the billing wrapper of the premium screens
     * (billing.PremiumBilling) takes this place; until it is in the build no purchase flow starts. */
    val getPremium = PremiumPurchase { _, productId, type -> Timber.d("purchase $type $productId: no billing wrapper yet") }

    fun interface PremiumPurchase {
        fun purchase(context: Context, productId: String?, type: String)
    }

    private lateinit var client: HomeWebViewClient

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Nothing is injected; as Hilt's injector does, this checks the component's type.
        generatedComponent() as HomeBinding
        reviewManager = ReviewManagerFactory.create(context)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = m_2.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = binding!!.b
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        client = HomeWebViewClient(webView, this)
        webView.webViewClient = client
        val backPress = HomeBackPressCallback(this, 0)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { backPress.invoke(this) }
        val loginObserver = HomeBackPressCallback(this, 1)
        viewModelOf.loginState.observe(viewLifecycleOwner) { loginObserver.invoke(it) }
        refreshPremiumState()
        checkNetworkAndLoad()
        openDeepLink()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Loads the prompt page, or offers the no-internet dialog when offline. */
    fun checkNetworkAndLoad() {
        if (isOnline()) {
            DialogHolder.showDialog(requireContext(), true)
            binding?.b?.loadUrl(promptPageUrl())
        } else {
            showNoInternetDialog { checkNetworkAndLoad() }
        }
    }

    fun reloadWebPage() {
        binding?.b?.reload()
    }

    /** Called when the result page loads; the WebView shows it as it is. */
    fun doNothing() {
    }

    /** After `create/`: a paying user, or a free one with free creations left, gets the result page; others the premium screen. */
    fun navigateToResultOrPaywall() {
        if (isPremium() || hasFreeUses()) {
            val lang = viewModelOf.getPrefs().getLanguage()
            val api = Uri.encode(ServerSetting.resolve("https://api.example"))
            binding?.b?.loadUrl("file:///android_asset/ai-anime-art-web/anime-aiart-result.html?appname=ai.art.generator.maker&model=${Uri.encode(viewModelOf.mode)}&lang=$lang&api=$api")
        } else {
            openPremiumScreen()
        }
    }

    /** The user type the page gets from loadPage(…): 1 for a paying user, 0 for a free one. */
    fun refreshPremiumState() {
        viewModelOf.userType = if (isPremium()) 1 else 0
    }

    fun requestInAppReview() {
        val manager = reviewManager
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful && isAdded) {
                manager.launchReviewFlow(requireActivity(), task.result)
            }
        }
    }

    fun showNoInternetDialog(retry: () -> Unit) {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.fast_fasting_no_internet_title)
            .setMessage(R.string.fast_fasting_no_internet_text)
            .setPositiveButton(R.string.fast_fasting_retry, null)
            .setNegativeButton(R.string.cancel_text, null)
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(NetworkCheckClickListener(this, dialog, retry, 0))
    }

    fun showErrorDialog(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** `exit-app`: rate the app in the store, or leave it. */
    fun showRatingDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.rate_title)
            .setMessage(R.string.rate_message)
            .setPositiveButton(R.string.rate_now) { _, _ -> openStorePage() }
            .setNegativeButton(R.string.fast_fasting_exit) { _, _ -> requireActivity().finish() }
            .show()
    }

    /** Runs the deep link MainActivity was given as one of the page's commands, or loads it when none matches. */
    fun openDeepLink() {
        val link = (activity as? MainActivity)?.takeDeepLink() ?: return
        val webView = binding?.b ?: return
        if (!client.shouldOverrideUrlLoading(webView, LinkRequest(Uri.parse(link)))) {
            webView.loadUrl(link)
        }
    }

    private class LinkRequest(private val uri: Uri) : WebResourceRequest {
        override fun getUrl(): Uri = uri
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    private fun promptPageUrl(): String {
        val prefs = viewModelOf.getPrefs()
        val imageUpload = if (prefs.sharedPreferences.getBoolean("IMAGE_UPLOAD", false)) "imageUpload&" else ""
        return "file:///android_asset/ai-anime-art-web/anime-aiart-prompt.html?${imageUpload}appname=ai.art.generator.maker&lang=${prefs.getLanguage()}&${viewModelOf.sessionId}&simcountry=in&versioncode=17&nameofapp=AI Aura Generator&prefs=${sharedPreferences.getString("prefsPlan", "")}&g=${sharedPreferences.getString("g", "woman")}&stylesnum=${prefs.sharedPreferences.getInt("STYLES_NUM", 3)}"
    }

    private fun isPremium(): Boolean = listOf("purchased", "monthlySubscribed", "sixMonthSubscribed", "fullAppConsumable")
        .any { sharedPreferences.getBoolean(it, false) }

    /** Free creations are counted daily, or per style family for users with appReviewLoginCheck. */
    private fun hasFreeUses(): Boolean {
        val prefs = viewModelOf.getPrefs()
        if (!sharedPreferences.getBoolean("appReviewLoginCheck", false)) {
            return prefs.sharedPreferences.getInt("DAILY_FREE_USAGES", 0) < prefs.getAnimeFreeUse()
        }
        return when (viewModelOf.mode) {
            "modeB" -> prefs.getModeBCount() < prefs.getAnimeFreeBeta()
            "modeD" -> prefs.getModeDCount() < prefs.getAnimeFreeDelta()
            else -> prefs.getDefaultCount() < prefs.getAnimeFreeGeneric()
        }
    }

    /** PremiumActivity and PremiumNewActivity take turns. */
    private fun openPremiumScreen() {
        val prefs = viewModelOf.getPrefs()
        val screen = if (prefs.getPremiumClicks() % 2 == 0) PremiumActivity::class.java else PremiumNewActivity::class.java
        startActivity(Intent(requireContext(), screen))
        prefs.setPremiumClicks(prefs.getPremiumClicks() + 1)
    }

    private fun openStorePage() {
        val id = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
    }

    // A failed connectivity lookup counts as connected, as in HomeWebViewClient
    private fun isOnline(): Boolean {
        try {
            val info = (requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            return info != null && info.isConnected
        } catch (e: Exception) {
            Timber.e(e)
        }
        return true
    }

    // Media, photo and voice input, ads (the next issue fills these in): HomeWebViewClient's
    // download/, download-video, download-all, share/, share-video, preview-*, set-wallpaper,
    // /fav, speech, image-upload, upload-* commands and the ads of create, regenerate and
    // result-generated.
    lateinit var openFileLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    fun showAd() {
    }

    fun showAdNow() {
    }

    fun showSelectionDialog(action: () -> Unit) {
    }

    fun showOptionsDialog(action: () -> Unit) {
    }

    fun showWallpaperDialog(url: String, screen: String) {
    }

    fun downloadSingleImage(url: String, context: Context) {
    }

    fun shareImage(url: String) {
    }

    fun shareVideo(url: String) {
    }

    fun startVoiceRecognition() {
    }

    fun launchGallery() {
    }

    fun launchCamera() {
    }
}
