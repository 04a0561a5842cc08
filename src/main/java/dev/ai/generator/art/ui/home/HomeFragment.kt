/*
 * Hosts the WebView that runs the app's local prompt and result pages, and answers the commands
 * HomeWebViewClient passes back as calls on this fragment. The prompt URL is built from two
 * preference stores, view-model state and the activity-shared pending idea. A create then gets the
 * result page or a premium screen, decided by purchase flags and free-use counters. Saves, shares
 * and wallpapers run on lifecycleScope's IO dispatcher through ensureStoragePermission. The
 * activity-result launchers are properties because AndroidX needs them registered before the
 * fragment is created. Their callbacks feed photos, speech and granted storage access back to the
 * page or to the waiting task.
 */
package dev.ai.generator.art.ui.home

import databinding.FragmentHomeBinding
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.speech.RecognizerIntent
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.gradient.DialogHolder
import app.history.HistoryBridgeHandler
import app.net.ServerSetting
import app.ui.actions.ActionsHandler
import app.ui.dispatch.ClickDispatcher
import coil.load
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.modernstorage.permissions.RequestAccess
import com.google.modernstorage.permissions.StoragePermissions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import databinding.DownloadDialogBinding
import databinding.ShareDialogBinding
import dev.ai.generator.art.R
import dev.ai.generator.art.data.model.DownloadResponse
import dev.ai.generator.art.ui.main.MainActivity
import dev.ai.generator.art.ui.premium.PremiumActivity
import dev.ai.generator.art.ui.premium.PremiumNewActivity
import java.io.File
import java.util.Locale
import k0.y_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Home, the first tab of MainActivity: one WebView showing the prompt page and the result page,
 * whose commands HomeWebViewClient handles. A Hilt fragment; its view model is ActionsHandler.
 */
class HomeFragment : y_2(), GeneratedComponentManager<Any> {
    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_CODE = 0
        /**
         * The unit ids the two loaders request. Ads load only when isPremium is false at view
         * creation, and again when showAd or showAdNow find nothing loaded.
         */
        private const val INTERSTITIAL_AD_UNIT = "ca-app-pub-3940256099942544/1033173712"
        private const val REWARDED_AD_UNIT = "ca-app-pub-3940256099942544/5224354917"

        /** The static forms that the Java tasks (ShareImageCoroutine, MediaSaveShareTask, …) and HomeDownloadAction call. */
        @JvmStatic
        fun ensureStoragePermission(fragment: HomeFragment, task: MediaSaveShareTask) = fragment.ensureStoragePermission(task)

        /**
         * Java entry for an image save. It goes to the instance method, which starts
         * SaveImageCoroutine on an IO coroutine tied to this fragment's lifecycle.
         */
        @JvmStatic
        fun processInputText(fragment: HomeFragment, url: String) = fragment.processInputText(url)

        /** Saves the video at url (MediaSaveShareTask kind 1), then toasts. */
        @JvmStatic
        fun processOtherText(fragment: HomeFragment, url: String) {
            // lifecycleScope cancels the save if the fragment is destroyed first.
            // SaveVideoCoroutine moves to Main itself for its toast, so starting on IO is enough
            // here.
            fragment.lifecycleScope.launch(Dispatchers.IO) { SaveVideoCoroutine(fragment, url).execute() }
        }
    }

    /**
     * Lazy, so within this class the component is first requested by the type check in onAttach,
     * once the fragment has a host.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    /** The binding of layout/fragment_home: its WebView. */
    lateinit var binding: FragmentHomeBinding

    /** Java calls it getViewModel(). */
    @get:JvmName("getViewModel")
    val viewModelOf: ActionsHandler by viewModels()

    /** The view model the main screen shares with its tabs: Explore's pending idea. */
    private val shared: HistoryBridgeHandler by activityViewModels()

    @JvmField
    val analyticsLazy: Lazy<FirebaseAnalytics> = lazy { Firebase.analytics }
    val analytics: FirebaseAnalytics by analyticsLazy

    /** The app's own preferences file: purchase flags, prices, product ids, prefsPlan, g. */
    val sharedPreferences: SharedPreferences by lazy {
        // Only read after attach, because requireContext throws while the fragment has no host.
        // lazy keeps the first result for the fragment's life.
        requireContext().getSharedPreferences("ai.art.generator.maker", Context.MODE_PRIVATE)
    }

    /**
     * Set in onAttach; calling requestInAppReview before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reviewManager: ReviewManager

    /** The billing wrapper (billing.PremiumBilling) of the purchases of `buylifetime` and `/premium/`. */
    val getPremium by lazy { billing.BillingClient(requireContext(), requireActivity()) }

    /**
     * Created in onViewCreated. openDeepLink reads it, so openDeepLink may only run once the view
     * is set up.
     */
    private lateinit var client: HomeWebViewClient

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Nothing is injected; as Hilt's injector does, this checks the component's type.
        generatedComponent() as HomeBinding
        reviewManager = ReviewManagerFactory.create(context)
    }

    /**
     * Hilt's wrapper over the default factory. viewModels() uses it to build ActionsHandler, while
     * activityViewModels() takes the activity's factory instead.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHomeBinding.inflate(inflater, container, false)
        // Stored before returning, since onViewCreated and every page command reach the WebView
        // through this field.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = binding.webView
        // The pages' scripts need JavaScript, and askQuestion is called through a javascript: URL.
        // DOM storage serves the pages' own web storage.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        client = HomeWebViewClient(webView, this)
        webView.webViewClient = client
        val backPress = HomeBackPressCallback(this, 0)
        // Tied to viewLifecycleOwner, so the callback leaves the dispatcher when the view is
        // destroyed, and a recreated view adds a single fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { backPress.invoke(this) }
        val loginObserver = HomeBackPressCallback(this, 1)
        // Observed with the view's lifecycle for the same reason; kind 1 of the callback class
        // handles each login state.
        viewModelOf.loginState.observe(viewLifecycleOwner) { loginObserver.invoke(it) }
        // Placed before checkNetworkAndLoad, so userType already reflects the purchase flags when
        // the prompt page starts loading.
        refreshPremiumState()
        // Ads are preloaded only for free users. A later purchase does not clear ads that are
        // already loaded.
        if (!isPremium()) {
            loadInterstitialAd()
            loadRewardedAd()
        }
        // The deep link is taken after the prompt load has started, so a link loaded as a web URL
        // replaces the prompt page. takeDeepLink clears the link, so it runs only once.
        checkNetworkAndLoad()
        openDeepLink()
    }

    /** Loads the prompt page, or offers the no-internet dialog when offline. */
    fun checkNetworkAndLoad() {
        if (isOnline()) {
            // The progress dialog opens before loading and stays open until something calls
            // DialogHolder.dismissDialog.
            DialogHolder.showDialog(requireContext(), true)
            binding.webView.loadUrl(promptPageUrl())
        } else {
            // The retry handed to the dialog is this method itself, so a retry while still offline
            // leads back to this branch.
            showNoInternetDialog { checkNetworkAndLoad() }
        }
    }

    fun reloadWebPage() {
        binding.webView.reload()
    }

    /** Called when the result page loads; the WebView shows it as it is. */
    fun doNothing() {
    }

    /** After `create/`: a paying user, or a free one with free creations left, gets the result page; others the premium screen. */
    fun navigateToResultOrPaywall() {
        if (isPremium() || hasFreeUses()) {
            val lang = viewModelOf.getPrefs().getLanguage()
            // The server base and the mode are percent-encoded because they sit inside query
            // parameters; for example, a space becomes %20.
            val api = Uri.encode(ServerSetting.resolve("https://api.example"))
            binding.webView.loadUrl("file:///android_asset/ai-anime-art-web/anime-aiart-result.html?appname=ai.art.generator.maker&model=${Uri.encode(viewModelOf.mode)}&lang=$lang&api=$api")
        } else {
            // When neither check holds, the WebView keeps its current page and a premium screen
            // opens over it.
            openPremiumScreen()
        }
    }

    /** The user type the page gets from loadPage(…): 1 for a paying user, 0 for a free one. */
    fun refreshPremiumState() {
        // For example, monthlySubscribed true gives 1, and all four flags false gives 0.
        viewModelOf.userType = if (isPremium()) 1 else 0
    }

    fun requestInAppReview() {
        val manager = reviewManager
        // The request is asynchronous. isAdded guards requireActivity, which throws if the
        // fragment was detached in the meantime. A failed request shows nothing.
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful && isAdded) {
                manager.launchReviewFlow(requireActivity(), task.result)
            }
        }
    }

    /** retry: what to do once online again (a () -> Unit, or a Java task such as MediaSaveShareTask). */
    fun showNoInternetDialog(retry: () -> Any?) {
        // The positive button gets no listener at build time and its own listener after show().
        // getButton returns null before show, and a builder listener would always dismiss the
        // dialog.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.fast_fasting_no_internet_title)
            .setMessage(R.string.fast_fasting_no_internet_text)
            .setPositiveButton(R.string.fast_fasting_retry, null)
            .setNegativeButton(R.string.cancel_text, null)
            .show()
        // The wrapper drops retry's result, so a Java task returning any value fits the listener's
        // () -> Unit.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(NetworkCheckClickListener(this, dialog, { retry() }, 0))
    }

    fun showErrorDialog(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** `exit-app`: rate the app in the store, or leave it. */
    fun showRatingDialog() {
        // Exit finishes the activity. The rate button is wired after show, as in
        // showNoInternetDialog, so opening the store does not close the dialog by itself.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.rate_title)
            .setMessage(R.string.rate_message)
            .setPositiveButton(R.string.rate_now, null)
            .setNegativeButton(R.string.fast_fasting_exit) { _, _ -> requireActivity().finish() }
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ClickDispatcher(4, dialog, m7.a_2 { openStorePage() }))
    }

    /** Runs the deep link MainActivity was given as one of the page's commands, or loads it when none matches and it is a web URL. */
    fun openDeepLink() {
        // Returns when there is no link or the host is not MainActivity. takeDeepLink clears the
        // link, so the same link never runs twice from here.
        val link = (activity as? MainActivity)?.takeDeepLink() ?: return
        val webView = binding.webView
        // The client sees the link as an ordinary navigation. False means no command matched, and
        // only http or https links are then loaded: a link starting with https loads, a bare word
        // is dropped.
        if (!client.shouldOverrideUrlLoading(webView, LinkRequest(Uri.parse(link))) && URLUtil.isNetworkUrl(link)) {
            webView.loadUrl(link)
        }
    }

    /**
     * A main-frame GET request with no gesture and no headers; only getUrl carries data.
     */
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
        // With IMAGE_UPLOAD true the query starts "?imageUpload&appname="; with false the flag is
        // left out.
        val imageUpload = if (prefs.sharedPreferences.getBoolean("IMAGE_UPLOAD", false)) "imageUpload&" else ""
        // Mixes the view model's prefs (language, STYLES_NUM with default 3) with this fragment's
        // file (prefsPlan with default empty, g with default woman). The pending idea is read and
        // then set to "" through also, so it reaches only one page load.
        return "file:///android_asset/ai-anime-art-web/anime-aiart-prompt.html?${imageUpload}appname=ai.art.generator.maker&lang=${prefs.getLanguage()}&${viewModelOf.sessionId}&simcountry=in&versioncode=17&nameofapp=AI Aura Generator&prefs=${sharedPreferences.getString("prefsPlan", "")}&g=${sharedPreferences.getString("g", "woman")}&stylesnum=${prefs.sharedPreferences.getInt("STYLES_NUM", 3)}&idea=${shared.pendingId.also { shared.pendingId = "" }}"
    }

    /**
     * Any one of the four flags true makes the user paying; a missing key counts as false.
     */
    private fun isPremium(): Boolean = listOf("purchased", "monthlySubscribed", "sixMonthSubscribed", "fullAppConsumable")
        .any { sharedPreferences.getBoolean(it, false) }

    /** Free creations are counted daily, or per style family for users with appReviewLoginCheck. */
    private fun hasFreeUses(): Boolean {
        val prefs = viewModelOf.getPrefs()
        // Without appReviewLoginCheck, one daily counter is used. For example, 2 usages against a
        // limit of 3 allows one more, and 3 against 3 does not.
        if (!sharedPreferences.getBoolean("appReviewLoginCheck", false)) {
            return prefs.getDailyFreeUsages() < prefs.getAnimeFreeUse()
        }
        // With it, each mode has its own counter and limit; any mode other than modeB or modeD
        // uses the generic pair.
        return when (viewModelOf.mode) {
            "modeB" -> prefs.getModeBCount() < prefs.getAnimeFreeBeta()
            "modeD" -> prefs.getModeDCount() < prefs.getAnimeFreeDelta()
            else -> prefs.getDefaultCount() < prefs.getAnimeFreeGeneric()
        }
    }

    /** PremiumActivity and PremiumNewActivity take turns. */
    private fun openPremiumScreen() {
        val prefs = viewModelOf.getPrefs()
        // Even counts open PremiumActivity and odd ones PremiumNewActivity. For example, 0 gives
        // PremiumActivity, the count becomes 1, and the next call gives PremiumNewActivity.
        val screen = if (prefs.getPremiumClicks() % 2 == 0) PremiumActivity::class.java else PremiumNewActivity::class.java
        startActivity(Intent(requireContext(), screen))
        prefs.setPremiumClicks(prefs.getPremiumClicks() + 1)
    }

    private fun openStorePage() {
        val id = requireContext().packageName
        try {
            // The market: scheme needs a store app. Without one, startActivity throws
            // ActivityNotFoundException and the web page for the same package id opens instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
    }

    // A failed connectivity lookup counts as connected, as in HomeWebViewClient
    private fun isOnline(): Boolean {
        try {
            val info = (requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            // Null means there is no active network; both that and a disconnected network count as
            // offline.
            return info != null && info.isConnected
        } catch (e: Exception) {
            Timber.e(e)
        }
        return true
    }

    // Media (download/, download-video, download-all, share/, share-video, preview-*, set-wallpaper),
    // photo and voice input (image-upload, upload-*, speech) and the ads of create, regenerate and
    // result-generated.

    var interstitialAd: InterstitialAd? = null
    /**
     * Both stay null until an ad is stored here; showAd and showAdNow start a new load when they
     * find null.
     */
    var rewardedAd: RewardedAd? = null

    /** The save or share that waits for the storage access the user is asked for. */
    private var pendingStorageTask: MediaSaveShareTask? = null
    /**
     * One argument set serves both the check in ensureStoragePermission and the launcher's
     * request, so the two always concern the same access.
     */
    private val storageAccess = RequestAccess.Args(
        StoragePermissions.Action.READ_AND_WRITE,
        listOf(StoragePermissions.FileType.Image, StoragePermissions.FileType.Document),
        StoragePermissions.CreatedBy.Self
    )
    /**
     * The pending task is cleared before it runs, so a later result cannot run it again. A refusal
     * drops the task, and a failure inside it is logged on IO instead of crashing.
     */
    private val storageAccessLauncher = registerForActivityResult(RequestAccess()) { granted ->
        val task = pendingStorageTask
        pendingStorageTask = null
        if (granted && task != null) {
            lifecycleScope.launch(Dispatchers.IO) { runCatching { task.invoke() }.onFailure { Timber.e(it) } }
        }
    }

    /**
     * uri is null when the user backs out of the picker, and then nothing is sent.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) sendPhoto(uri)
    }

    /** The camera's photo goes to this file, shared with the camera app through the FileProvider. */
    private val cameraPhoto by lazy {
        // Every photo reuses camera.jpg in the cache, so a new shot overwrites the last.
        // getUriForFile throws IllegalArgumentException if the authority matches no declared
        // FileProvider path.
        FileProvider.getUriForFile(requireContext(), "ai.art.generator.maker.provider", File(requireContext().cacheDir, "camera.jpg"))
    }
    /**
     * taken is false when the camera app returns without a photo.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        if (taken) sendPhoto(cameraPhoto)
    }

    /**
     * An empty list means the picker was cancelled, and nothing is sent.
     */
    val openFileLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
            if (uris.isNotEmpty()) {
                // Runs on the main dispatcher; a failure while sending the images is only logged.
                lifecycleScope.launch {
                    try {
                        multiImageToWebViewCoroutine(uris, ArrayList())
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }

    /**
     * The recogniser's first, highest-ranked candidate; null when the user cancels or nothing was
     * recognised.
     */
    private val voiceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val text = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        if (text != null) {
            // Single quotes are escaped so the text stays inside the script's string literal:
            // don't becomes don\'t.
            binding.webView.loadUrl("javascript:askQuestion('${text.replace("'", "\\'")}')")
        }
    }

    /**
     * Each call builds a fresh AdRequest, and the result goes to a callback that holds this
     * fragment.
     */
    private fun loadInterstitialAd() {
        InterstitialAd.load(requireContext(), INTERSTITIAL_AD_UNIT, AdRequest.Builder().build(), InitAdsInterstitialLoadCallback(this))
    }

    private fun loadRewardedAd() {
        RewardedAd.load(requireContext(), REWARDED_AD_UNIT, AdRequest.Builder().build(), InitAdsRewardedLoadCallback(this))
    }

    /** The interstitial, when one is loaded; otherwise one is loaded for the next time. */
    fun showAd() {
        val ad = interstitialAd
        // When nothing is loaded, no ad shows this time; the load started here only serves a later
        // call.
        if (ad != null) {
            ad.show(requireActivity())
        } else {
            loadInterstitialAd()
        }
    }

    /** The rewarded ad, when one is loaded; otherwise one is loaded for the next time. */
    fun showAdNow() {
        val ad = rewardedAd
        if (ad != null) {
            // The reward is only logged; nothing in this class grants anything for it.
            ad.show(requireActivity()) { reward -> Timber.d("reward earned: ${reward.amount} ${reward.type}") }
        } else {
            loadRewardedAd()
        }
    }

    /** Runs the save or share when the app may write the user's pictures, else after the user allows it. */
    fun ensureStoragePermission(task: MediaSaveShareTask) {
        // When access is granted, the task runs at once on the caller's thread, which is IO when
        // called from the save coroutines.
        if (StoragePermissions(requireContext()).hasAccess(storageAccess.action, storageAccess.types, storageAccess.createdBy)) {
            task.invoke()
        } else {
            // Only one task waits: a second request before the answer replaces the first, which
            // then never runs.
            pendingStorageTask = task
            // The request is started on Main because callers come from IO coroutines.
            lifecycleScope.launch(Dispatchers.Main) { storageAccessLauncher.launch(storageAccess) }
        }
    }

    /** Saves the image at url (MediaSaveShareTask kind 0), then toasts. */
    fun processInputText(url: String) {
        lifecycleScope.launch(Dispatchers.IO) { SaveImageCoroutine(this@HomeFragment, url).execute() }
    }

    /** The question before an image download (download/, download-all). */
    fun showSelectionDialog(action: () -> Unit) {
        val view = ShareDialogBinding.inflate(layoutInflater, null, false)
        // Not cancelable, so only the two buttons close it. Cancel also closes the progress
        // dialog; confirm goes through NetworkCheckClickListener with kind 1, or kind 2 in the
        // video dialog.
        val dialog = AlertDialog.Builder(requireContext()).setView(view.root).setCancelable(false).show()
        view.confirmButton.setOnClickListener(NetworkCheckClickListener(this, dialog, action, 1))
        view.cancelButton.setOnClickListener { closeWithProgress(dialog) }
    }

    /** The question before a video download (download-video). */
    fun showOptionsDialog(action: () -> Unit) {
        val view = DownloadDialogBinding.inflate(layoutInflater, null, false)
        val dialog = AlertDialog.Builder(requireContext()).setView(view.root).setCancelable(false).show()
        view.confirmButton.setOnClickListener(NetworkCheckClickListener(this, dialog, action, 2))
        view.cancelButton.setOnClickListener { closeWithProgress(dialog) }
    }

    private fun closeWithProgress(dialog: AlertDialog) {
        DialogHolder.dismissDialog()
        dialog.dismiss()
    }

    /** The picture as it would look, and the button that makes it the wallpaper of screen (home, lock or both). */
    fun showWallpaperDialog(url: String, screen: String) {
        // Only "home" and "lock" have their own title; "both" and any other value get the both
        // title. SetWallpaperCoroutine receives screen unchanged.
        val title = when (screen) {
            "home" -> R.string.wallpaper_home_title
            "lock" -> R.string.wallpaper_lock_title
            else -> R.string.wallpaper_both_title
        }
        // Coil loads the image into the preview in the background; adjustViewBounds lets the view
        // keep the picture's aspect ratio.
        val preview = ImageView(requireContext()).apply {
            adjustViewBounds = true
            load(url)
        }
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setView(preview)
            .setPositiveButton(R.string.set_wallpaper) { _, _ ->
                DialogHolder.showDialog(requireContext(), true)
                // Progress opens on the main thread from the button's listener, while the
                // wallpaper work itself runs on IO.
                lifecycleScope.launch(Dispatchers.IO) { SetWallpaperCoroutine(this@HomeFragment, url, screen).execute() }
            }
            .setNegativeButton(R.string.cancel_text, null)
            .show()
    }

    /** `/fav`: the image is saved in the app's files and recorded as a favourite (DownloadImageCoroutine). */
    fun downloadSingleImage(url: String, context: Context) {
        // DownloadImageCoroutine is passed as the block to the launch extension at the end, like
        // the share tasks below. The null is its continuation until launch creates the running
        // copy through create.
        lifecycleScope.launch(Dispatchers.IO, block = DownloadImageCoroutine(DownloadResponse(url), this, null))
    }

    /** share/: saves the image and offers it to other apps (MediaSaveShareTask kind 2). */
    fun shareImage(url: String) {
        lifecycleScope.launch(Dispatchers.IO, block = ShareImageCoroutine(this, url, null))
    }

    /** share-video: saves the video and offers it to other apps (MediaSaveShareTask kind 3). */
    fun shareVideo(url: String) {
        lifecycleScope.launch(Dispatchers.IO, block = ShareVideoCoroutine(this, url, null))
    }

    /** speech: the recogniser's text goes to the page's askQuestion(…). */
    fun startVoiceRecognition() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
            .putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.onboarding_tap_microphone_speak))
        // With no speech recogniser installed, launch throws ActivityNotFoundException, which is
        // answered with a toast instead of a crash.
        try {
            voiceLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.onboarding_voice_recognition_not_supported, Toast.LENGTH_SHORT).show()
        }
    }

    fun launchGallery() {
        // Restricted to images; the chosen uri goes to sendPhoto.
        galleryLauncher.launch("image/*")
    }

    fun launchCamera() {
        // The camera writes into cameraPhoto, and the result callback only reports whether it did.
        cameraLauncher.launch(cameraPhoto)
    }

    private fun sendPhoto(uri: Uri) {
        // Runs on the main dispatcher; an exception while handing the photo to the page is logged
        // only.
        lifecycleScope.launch {
            try {
                imageToWebViewCoroutine(uri)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        // Returns a new bitmap sized to the rotated bounds: 90 degrees turns 400×300 into 300×400.
        // filter true smooths the resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    fun flipBitmap(bitmap: Bitmap, flipHorizontally: Boolean, flipVertically: Boolean): Bitmap {
        // A scale of -1 mirrors that axis. Both flags true turn the image 180 degrees; both false
        // keep it as it is.
        val matrix = Matrix().apply { preScale(if (flipHorizontally) -1f else 1f, if (flipVertically) -1f else 1f) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}

/**
 * Starts one of the Java coroutine bodies (ShareImageCoroutine, ShareVideoCoroutine: SuspendLambdas,
 * which is how Kotlin compiles a suspend block) as a coroutine's block, the form HomeDownloadAction
 * calls.
 */
@Suppress("UNCHECKED_CAST")
fun CoroutineScope.launch(context: CoroutineContext, block: g7.i_2): Job =
    launch(context, block = block as suspend CoroutineScope.() -> Unit)
