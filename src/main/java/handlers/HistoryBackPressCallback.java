/*
 * Sends every back press the callback receives to the History page's goBack() script, finding the
 * WebView through the fragment's current view.
 */
package handlers;

import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import dev.ai.generator.art.R;

/**
 * The back press of the History tab: as on Home, the page's own goBack() decides what back means.
 * HistoryFragment passes kind 3; the kind does not change what a back press does.
 */
public final class HistoryBackPressCallback extends OnBackPressedCallback {
    public final Fragment fragment;

    public HistoryBackPressCallback(Fragment fragment, int kind) {
        // Enabled from the start, so while it is registered it takes every back press and the
        // default back never runs; a missing view or WebView makes the press do nothing.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        WebView webView = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.webview);
        if (webView != null) {
            webView.loadUrl("javascript:goBack()");
        }
    }
}
