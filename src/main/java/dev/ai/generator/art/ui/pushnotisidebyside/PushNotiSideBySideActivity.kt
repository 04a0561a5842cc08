/*
 * Shows a notification's payload on a bundled web page inside a WebView and carries out the
 * commands that page sends back as URL loads. onCreate reads the payload extra and either loads
 * the page or, when offline, puts up the no-internet dialog. Once the page finishes loading, the
 * payload is re-encoded and pushed into it through loadPayload. Page commands go through
 * handleCommand to the download and share functions. Saves that need storage pass through
 * startMediaSaveJob, which parks one task in pendingTask while the system asks for access.
 */
package dev.ai.generator.art.ui.pushnotisidebyside

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.gradient.DialogHelper
import app.history.HistoryBridgeHandler
import app.ui.dispatch.BaseComponentActivity
import app.ui.dispatch.ClickDispatcher
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.modernstorage.permissions.RequestAccess
import com.google.modernstorage.permissions.StoragePermissions
import dev.ai.generator.art.R
import dev.ai.generator.art.data.model.DownloadAllImageResponse
import dev.ai.generator.art.data.model.DownloadResponse
import dev.ai.generator.art.data.model.PayloadResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.net.URLDecoder

/**
 * The push side-by-side screen: the payload of a notification (its input and generated pictures
 * or videos) on a local page, which sends download and share commands back as URLs.
 */
class PushNotiSideBySideActivity : BaseComponentActivity(7) {
    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes; the page's
     * language query parameter comes from its preferences.
     */
    val historyBridgeHandler: HistoryBridgeHandler by viewModels()

    /** The view model under the name ClickDispatcher reads it. */
    fun getViewModel() = historyBridgeHandler

    /**
     * Not built until first read; onCreate reads it to start a fetch, and the public field lets
     * other classes reach the same instance.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val remoteConfig: Lazy<FirebaseRemoteConfig> = lazy(SingletonSupplier.CONFIG_SUPPLIER as () -> FirebaseRemoteConfig)

    @Suppress("UNCHECKED_CAST")
    private val analytics: FirebaseAnalytics by lazy(SingletonSupplier.ANALYTICS_SUPPLIER as () -> FirebaseAnalytics)

    /**
     * Unknown keys are skipped and lenient parsing is on, so payloads and command data with extra
     * or loosely written fields still decode.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }
    lateinit var webView: WebView
    /**
     * Empty until applyPayload sets it; payloadJson reads it when the page finishes loading.
     */
    private var payload = ""
    /**
     * Holds at most one task, so a second request made before the user answers replaces the first.
     */
    private var pendingTask: MediaSaveTask? = null

    // After the user answers the storage request, a granted request runs the task that waited for it.
    private val storageAccess = registerForActivityResult(RequestAccess()) { granted ->
        val task = pendingTask
        // Cleared before running, so a later result cannot run the same task again; a refusal
        // simply drops the task.
        pendingTask = null
        if (granted && task != null) {
            // The task runs off the main thread, and any failure is only logged.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    task.invoke()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_noti_side_by_side)
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        webView.webViewClient = object : WebViewClient() {
            // Returning true keeps the WebView from navigating, so a recognized command never
            // leaves the page; any other URL loads normally.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                handleCommand(request.url.toString())

            override fun onPageFinished(view: WebView, url: String) {
                // The check on PAGE keeps the payload out of any other page that finishes loading;
                // the JSON object is pasted directly as the call's argument.
                if (url.contains(PAGE)) view.loadUrl("javascript:loadPayload(${payloadJson()})")
            }
        }
        @Suppress("UNCHECKED_CAST")
        remoteConfig.value.fetch().addOnCompleteListener(ConfigFetchListener(this, 0) as OnCompleteListener<Void>)
        // A missing extra becomes an empty payload, which payloadJson later turns into {}.
        val payload = intent.getStringExtra("payload") ?: ""
        // When offline the page is not loaded at all; the dialog's retry runs a MediaSaveTask of
        // kind 0 built from the payload.
        if (isOnline()) applyPayload(payload) else runMediaSaveTask(MediaSaveTask(this, payload, 0))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The event is logged before the default handling closes the screen.
        analytics.logEvent("page_drop", Bundle().apply { putString("page_name", "PushNotiSideBySideActivity") })
        super.onBackPressed()
    }

    /** Loads the page that shows the payload; the payload itself goes to it once it has loaded. */
    fun applyPayload(payload: String) {
        // The payload is stored before loadUrl, so it is already in place when onPageFinished
        // fires.
        this.payload = payload
        webView.loadUrl("file:///android_asset/ai-anime-art-web/$PAGE?appname=ai.art.generator.maker&lang=${historyBridgeHandler.preferences.getLanguage()}")
    }

    /** The payload as the page reads it: the known fields of PayloadResponse, {} when it is not one. */
    private fun payloadJson(): String = try {
        // Decoding and then re-encoding through PayloadResponse drops any fields it does not know,
        // so the page receives only the model's fields.
        json.encodeToString(PayloadResponse.Companion.serializer(), json.decodeFromString(PayloadResponse.Companion.serializer(), payload))
    } catch (e: Exception) {
        Timber.e(e, "Unreadable payload")
        "{}"
    }

    /** A page command: download/, download-video/, download-all/, share/, share-video/ with their JSON. */
    fun handleCommand(url: String): Boolean {
        val command = url.substringAfter("ai-anime-art-web/")
        // Plus signs are escaped to %2B before URLDecoder runs, because it would otherwise turn
        // each one into a space; "a+b" decodes back to "a+b".
        fun <T> data(serializer: KSerializer<T>): T =
            json.decodeFromString(serializer, URLDecoder.decode(command.substringAfter("/").replace("+", "%2B"), "UTF-8"))
        val name = command.substringBefore("/")
        // The loading dialog stays up until the file is saved or shared (download-all shows its own).
        if (name in listOf("download", "download-video", "share", "share-video")) DialogHelper.showDialogSafe(this, false)
        // The picture and video variants differ only in the kind number handed to
        // DownloadActionFunction, and shares first pass the connection check.
        when (name) {
            "download" -> DownloadActionFunction(this, data(DownloadResponse.serializer()), 1).invoke()
            "download-video" -> DownloadActionFunction(this, data(DownloadResponse.serializer()), 5).invoke()
            "download-all" -> DownloadAllImagesFunction(data(DownloadAllImageResponse.serializer()), this, 0).invoke()
            "share" -> shareWhenOnline(DownloadActionFunction(this, data(DownloadResponse.serializer()), 8))
            "share-video" -> shareWhenOnline(DownloadActionFunction(this, data(DownloadResponse.serializer()), 9))
            else -> return false
        }
        return true
    }

    private fun shareWhenOnline(share: DownloadActionFunction) {
        // When offline, the share is not run but handed to the no-internet dialog as its retry
        // task.
        if (isOnline()) share() else runMediaSaveTask(share)
    }

    /**
     * If reading connectivity fails, the screen acts as online rather than blocking on the dialog.
     */
    private fun isOnline(): Boolean = try {
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
    } catch (e: Exception) {
        true
    }

    /** Saves the picture at the URL into the gallery, then tells the user. */
    fun actionSaved(url: String) {
        // Launched on the IO dispatcher in lifecycleScope without waiting, so the save is
        // cancelled if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { initialLoadLambda(this@PushNotiSideBySideActivity, url) }
    }

    /** Saves the video at the URL into the gallery, then tells the user. */
    fun actionShared(url: String) {
        lifecycleScope.launch(Dispatchers.IO) { retryLoadLambda(this@PushNotiSideBySideActivity, url) }
    }

    /** The no-internet dialog: retry runs the task once a connection is back; exit closes it or the screen. */
    fun runMediaSaveTask(task: () -> Any?) {
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.fast_fasting_no_internet_title)
            .setMessage(R.string.fast_fasting_no_internet_text)
            .setPositiveButton(R.string.fast_fasting_retry, null)
            .setNegativeButton(R.string.fast_fasting_exit, null)
            .setCancelable(false)
            .show()
        // The builder got null listeners and the buttons get theirs only after show(), so a click
        // does not dismiss the dialog automatically and retry can leave it up while still offline.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(NetworkCheckClickListener(this, dialog, { task() }, 0))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(ClickDispatcher(this, dialog, 8))
    }

    /** Runs the task with storage access, asking for it first where the system needs that. */
    fun startMediaSaveJob(task: MediaSaveTask) {
        // Covers both pictures and videos, read and write, for files this app created.
        val args = RequestAccess.Args(StoragePermissions.Action.READ_AND_WRITE, STORAGE_TYPES, StoragePermissions.CreatedBy.Self)
        if (StoragePermissions(this).hasAccess(args.action, args.types, args.createdBy)) {
            // Runs on the caller's thread with no switch, at once when access is already granted.
            task.invoke()
        } else {
            // The request is made from the main thread because this method is also reached from IO
            // coroutines such as saveAndShareVideo.
            runOnUiThread {
                pendingTask = task
                storageAccess.launch(args)
            }
        }
    }

    /**
     * Runs the LaunchMediaSaveCoroutine body inside the caller's coroutine; runBody's
     * coroutineScope returns only after anything the body launches has finished.
     */
    suspend fun launchMediaSaveCoroutine(url: String) = runBody(LaunchMediaSaveCoroutine(this, url, null))

    /** Saves the video at the URL and opens the share chooser for it. */
    suspend fun saveAndShareVideo(url: String) {
        try {
            // When access is missing, this returns right after the request is shown, and the task
            // runs later from the storage result.
            runTask(this, MediaSaveTask(this, url, 4))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    suspend fun showActivityToastOne() = runBody(ShowActivityToastOne(this, null))

    suspend fun showActivityToastTwo() = runBody(ShowActivityToastTwo(this, null))

    // The Java coroutine bodies of this screen, run in the caller's coroutine.
    @Suppress("UNCHECKED_CAST")
    private suspend fun runBody(body: Function2<*, *, *>) = coroutineScope { (body as suspend CoroutineScope.() -> Unit)(this) }

    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_INDEX = 0
        private const val PAGE = "anime-aiart-sidebyside.html"
        private val STORAGE_TYPES = listOf(StoragePermissions.FileType.Image, StoragePermissions.FileType.Video)

        /** The main screen's entry: opens this screen for a notification's payload; false when there is none. */
        @JvmStatic
        fun openForPayload(context: Context, payload: String?): Boolean {
            // A null or empty payload starts nothing, and the false return tells the caller so.
            if (payload.isNullOrEmpty()) return false
            // The payload travels as the "payload" extra that onCreate reads.
            context.startActivity(Intent(context, PushNotiSideBySideActivity::class.java).putExtra("payload", payload))
            return true
        }

        /** Saves one picture of a download-all once the connection is back. */
        @JvmStatic
        fun handlePayload(activity: PushNotiSideBySideActivity, url: String) = activity.actionSaved(url)

        @JvmStatic
        fun runTask(activity: PushNotiSideBySideActivity, task: MediaSaveTask) = activity.startMediaSaveJob(task)
    }
}
