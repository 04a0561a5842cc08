/*
 * Shows the saved favourites in a two-column grid and swaps to a WebView page when one is opened;
 * webViewShown records which of the two is visible, and back uses it to return to the list or
 * finish. The repository's state flow drives the list, and loading reads from the app's files
 * folder, where each favourite's url names a file. Saves and shares go through
 * checkPermissionsThen, which runs the task at once or parks it in pendingTask until the
 * permission result arrives.
 */
package dev.ai.generator.art.ui.favourites

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import app.databinding.FavouritesBinding
import app.favourites.ActionClickListener
import app.favourites.FavouritesCallback
import app.favourites.FavouritesClickListener
import app.favourites.FavouritesRepository
import app.favourites.ImageAdapter
import app.favourites.ImageSaveTask
import app.favourites.loadFavouritesCoroutine
import app.ui.dispatch.BaseComponentActivity
import app.gradient.StatusBarStyler
import com.google.modernstorage.permissions.RequestAccess
import com.google.modernstorage.permissions.StoragePermissions
import dev.ai.generator.art.R
import kotlinx.coroutines.launch

/**
 * The favourites screen: the stored favourites in a grid (or the empty view); a tap opens one in
 * the favourites page, whose bridge saves or shares it; back returns from the page to the list.
 */
class FavouritesActivity : BaseComponentActivity(1) {
    /**
     * lateinit: it has to be assigned before onCreate, which reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var themeManager: StatusBarStyler

    /**
     * Null until onCreate inflates the layout; showList returns early while it is null.
     */
    @JvmField var layoutBinding: FavouritesBinding? = null
    @JvmField var adapter: ListAdapter<*, *>? = null

    /** Whether the favourites page, not the list, is showing. */
    @JvmField var webViewShown = false

    val viewModel: FavouritesRepository by viewModels()

    /** The save or share that waits for the storage permission. */
    private var pendingTask: ImageSaveTask? = null
    /**
     * Registered as a property so it exists before the activity starts, as
     * registerForActivityResult requires. A grant runs the waiting task on the IO dispatcher; a
     * denial drops it; either way the slot is cleared.
     */
    private val permissionLauncher = registerForActivityResult(RequestAccess()) { granted ->
        if (granted) pendingTask?.let { task -> lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) { task.invoke() } }
        pendingTask = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FavouritesBinding.inflate(layoutInflater)
        layoutBinding = binding
        setContentView(binding.root)
        themeManager.applyStatusBarColor(this)
        adapter = ImageAdapter(FavouritesCallback(this, 0))
        // Two columns per row.
        binding.listView.layoutManager = GridLayoutManager(this, 2)
        binding.listView.adapter = adapter
        val showList = FavouritesCallback(this, 1)
        // Each state emission is handed to the list callback; both coroutines belong to
        // lifecycleScope and are cancelled when the activity is destroyed.
        lifecycleScope.launch { viewModel.state.collect { showList.invoke(it) } }
        lifecycleScope.launch { viewModel.loadFavouritesCoroutine(filesDir) }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back from the page goes to the list; back from the list closes the screen.
                if (webViewShown) showList() else finish()
            }
        })
    }

    /** Back from the favourites page to the list. */
    fun showList() {
        // The flag is cleared before the binding check, so it resets even when no layout exists.
        webViewShown = false
        val binding = layoutBinding ?: return
        binding.webView.visibility = View.GONE
        binding.headerView.visibility = View.VISIBLE
        binding.listView.visibility = View.VISIBLE
    }

    /** The no-network dialog: retry runs once a network is connected; cancel closes it. */
    fun showOptionsDialog(retry: () -> Unit) {
        // The buttons get null listeners here and real ones after show(): getButton is only usable
        // once shown, and a listener set on the button itself keeps the dialog open on retry until
        // the network check decides.
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.fast_fasting_no_internet_title)
            .setMessage(R.string.check_network_msg)
            .setPositiveButton(R.string.fast_fasting_retry, null)
            .setNegativeButton(R.string.cancel_text, null)
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(FavouritesClickListener(this, dialog, retry, 0))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(ActionClickListener(dialog, 0))
    }

    companion object {
        @JvmField var defaultTab = 0

        /** Opens a link from the favourites page. */
        fun handleUrl(activity: FavouritesActivity, url: String) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        /** Runs the save or share at once when the app may write images, else after the grant. */
        fun checkPermissionsThen(activity: FavouritesActivity, task: ImageSaveTask) {
            // Only images, read and write, and only files this app created.
            val types = listOf(StoragePermissions.FileType.Image)
            val action = StoragePermissions.Action.READ_AND_WRITE
            if (StoragePermissions(activity).hasAccess(action, types, StoragePermissions.CreatedBy.Self)) {
                // With access already held, the task runs at once on the caller's thread, unlike
                // the granted path, which moves it to IO.
                task.invoke()
            } else {
                // One slot only: a second request before the answer replaces the first task.
                activity.pendingTask = task
                // Launched through runOnUiThread because callers may be on a background thread.
                activity.runOnUiThread { activity.permissionLauncher.launch(RequestAccess.Args(action, types, StoragePermissions.CreatedBy.Self)) }
            }
        }
    }
}
