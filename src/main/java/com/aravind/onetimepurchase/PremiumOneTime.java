/*
 * Keeps the premium page's WebView, the app's preferences and a handler bound to the main looper.
 * Other classes post page updates through that handler, since WebView calls belong on the main
 * thread. isNetworkAvailable is the connectivity check, and openUrlOrDialog builds the offline
 * fallback that goes with it.
 */
package com.aravind.onetimepurchase;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import app.billing.WebViewDialogListener;
import app.core.PrefsConstants;

import dev.ai.generator.art.R;

/**
 * The one-time-purchase helper: a premium page in a WebView, with prices from Play Billing and
 * product ids from the remote app data (its pieces are in app/billing). Only what those pieces use
 * is here.
 */
public final class PremiumOneTime {
    /** The app's preferences, where the helper keeps product ids and prices. */
    public final SharedPreferences preferences;
    /** Main-thread handler for page updates. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The premium page. */
    public final WebView webView;

    public PremiumOneTime(Context context, WebView webView) {
        this.preferences = context.getSharedPreferences(PrefsConstants.PREFS_NAME, 0);
        this.webView = webView;
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline. An active
        // network that is not yet connected also returns false.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** The no-internet dialog for a page URL: Retry opens the URL once the network is back. */
    public AlertDialog openUrlOrDialog(Context context, WebView webView, String url) {
        // The dialog is built but not shown; the caller must show it. setCancelable(false) means
        // Back and outside taps do not close it; only pressing Retry does.
        return new AlertDialog.Builder(context)
                .setTitle(R.string.fast_fasting_no_internet_title)
                .setMessage(R.string.fast_fasting_no_internet_text)
                .setCancelable(false)
                .setPositiveButton(R.string.fast_fasting_retry, new WebViewDialogListener(context, webView, this, url))
                .create();
    }
}
