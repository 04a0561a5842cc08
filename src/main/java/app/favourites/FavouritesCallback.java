/*
 * Function object that reacts to favourites events by switching the activity's views and setting
 * up its web view. Opening an item hides the list and header and shows the web view. It then
 * attaches a JavaScript bridge, given a BridgeCallback and a mode-2 instance of this class as
 * callbacks, and loads a bundled favourites page for the item's image data. A mode-2 instance
 * takes the image link the page hands over and starts a coroutine on the IO dispatcher in the
 * activity's lifecycle scope. The list mode swaps between the list and the empty view. Every
 * branch returns Unit and checks each bound view for null before touching it.
 */
package app.favourites;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;

import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import dev.ai.generator.art.ui.favourites.FavouritesActivity;
import dev.ai.generator.art.ui.favourites.FavouritesWebViewClient;

import java.util.List;

import m7.l_2;
import n7.j_2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.databinding.FavouritesBinding;
import app.data.FavouriteEntity;
import app.preferences.AppPreferences;
import app.bridge.AndroidBridge;
import app.web.WebChromeClientStub;

// Mode 0 opens an item in the web view, mode 1 receives the favourites list,
// any other mode receives an image link from the JavaScript bridge.
public final class FavouritesCallback extends j_2 implements l_2 {
    public final int mode;
    public final FavouritesActivity activity;

    public FavouritesCallback(FavouritesActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0: {
                FavouriteEntity it = (FavouriteEntity) value;
                FavouritesActivity favouritesActivity = this.activity;
                // Set before any view changes, recording on the activity that the web view is now
                // the visible content.
                favouritesActivity.webViewShown = true;
                // layoutBinding is read again before each view, so each step copes on its own with
                // a null binding; 8 is View.GONE and 0 is View.VISIBLE.
                FavouritesBinding binding = favouritesActivity.layoutBinding;
                View listView;
                if (binding != null && (listView = binding.listView) != null) {
                    listView.setVisibility(8);
                }
                binding = favouritesActivity.layoutBinding;
                View headerView;
                if (binding != null && (headerView = binding.headerView) != null) {
                    headerView.setVisibility(8);
                }
                binding = favouritesActivity.layoutBinding;
                View webContainer;
                if (binding != null && (webContainer = binding.webView) != null) {
                    webContainer.setVisibility(0);
                }
                binding = favouritesActivity.layoutBinding;
                WebView bridgeWebView;
                if (binding != null && (bridgeWebView = binding.webView) != null) {
                    FavouritesRepository viewModel = favouritesActivity.getViewModel();
                    // The bridge gets two callbacks: a BridgeCallback in mode 0, and this class in
                    // mode 2, whose default branch below handles the image link.
                    BridgeCallback bridgeCallback = new BridgeCallback(favouritesActivity, 0);
                    FavouritesCallback imageLinkCallback = new FavouritesCallback(favouritesActivity, 2);
                    AppPreferences appPreferences = viewModel.appPreferences;
                    // Exposed to page scripts as AndroidBridge, and added before loadUrl so the
                    // page that loads next can reach it.
                    bridgeWebView.addJavascriptInterface(new AndroidBridge(favouritesActivity, bridgeWebView, appPreferences, bridgeCallback, imageLinkCallback), "AndroidBridge");
                }
                binding = favouritesActivity.layoutBinding;
                WebView webView;
                if (binding != null && (webView = binding.webView) != null) {
                    WebSettings settings = webView.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setAllowContentAccess(true);
                    settings.setAllowFileAccess(true);
                    // File access is on for the bundled asset page, but file URLs may not read
                    // content from other origins.
                    settings.setAllowUniversalAccessFromFileURLs(false);
                    settings.setBlockNetworkLoads(false);
                    // Cache mode 2 is LOAD_NO_CACHE, so the page and its resources are always
                    // fetched afresh.
                    settings.setCacheMode(2);
                    settings.setDomStorageEnabled(true);
                    // The client gets the item's imageData, the only field of the item used in
                    // this branch.
                    webView.setWebViewClient(new FavouritesWebViewClient(favouritesActivity, webView, it.imageData));
                    webView.setWebChromeClient(new WebChromeClientStub(1));
                    // The query is the view model's pageQuery, a fixed appname and the URI-encoded
                    // language, so a language of "pt BR" would end in &lang=pt%20BR.
                    webView.loadUrl("file:///android_asset/ai-anime-art-web/anime-aiart-favpage.html?" + favouritesActivity.getViewModel().pageQuery + "&appname=ai.art.generator.maker&lang=" + Uri.encode(favouritesActivity.getViewModel().appPreferences.getLanguage()));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                List<FavouriteEntity> list = (List) value;
                // A null list counts as empty, so the empty view is shown instead of the list.
                if (list == null || list.isEmpty()) {
                    FavouritesBinding binding = this.activity.layoutBinding;
                    View listView;
                    if (binding != null && (listView = binding.listView) != null) {
                        listView.setVisibility(8);
                    }
                    binding = this.activity.layoutBinding;
                    View emptyView;
                    if (binding != null && (emptyView = binding.emptyView) != null) {
                        emptyView.setVisibility(0);
                    }
                } else {
                    ListAdapter listAdapter = this.activity.adapter;
                    if (listAdapter != null) {
                        // A null adapter skips the submit, but the list view is still made
                        // visible.
                        listAdapter.submitList(list);
                    }
                    FavouritesBinding binding = this.activity.layoutBinding;
                    View emptyView;
                    if (binding != null && (emptyView = binding.emptyView) != null) {
                        emptyView.setVisibility(8);
                    }
                    binding = this.activity.layoutBinding;
                    View listView;
                    if (binding != null && (listView = binding.listView) != null) {
                        listView.setVisibility(0);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                String imageLink = (String) value;
                int tab = FavouritesActivity.defaultTab;
                FavouritesActivity favouritesActivity = this.activity;
                // Runs on the IO dispatcher inside the activity's lifecycle scope, so it is
                // cancelled when that lifecycle is destroyed; the retry coroutine gets the
                // activity and the link.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(favouritesActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> FavouritesRetryCoroutineKt.favouritesRetryCoroutine(favouritesActivity, imageLink, continuation));
                return Unit.INSTANCE;
            }
        }
    }
}
