package bridge;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.preferences.AppPreferences;

import kotlin.jvm.functions.Function1;

/**
 * The JavaScript interface "AndroidBridge" of the History and Favourites pages. A page hands it an
 * image (a link or a data URL) to save or to share; the screen's callbacks do it, on the main
 * thread.
 */
public final class AndroidBridge {
    public final Context context;
    public final WebView webView;
    public final AppPreferences preferences;
    /** Saves the image a page hands over (History: FavouritesCallback kind 1). */
    public final Function1 saveCallback;
    /** Shares the image a page hands over (Favourites: FavouritesCallback mode 2; History: HistoryUrlHandler). */
    public final Function1 shareCallback;

    public AndroidBridge(Context context, WebView webView, AppPreferences preferences, Function1 saveCallback, Function1 shareCallback) {
        this.context = context;
        this.webView = webView;
        this.preferences = preferences;
        this.saveCallback = saveCallback;
        this.shareCallback = shareCallback;
    }

    @JavascriptInterface
    @SuppressWarnings("unchecked")
    public void saveImage(String image) {
        webView.post(() -> saveCallback.invoke(image));
    }

    @JavascriptInterface
    @SuppressWarnings("unchecked")
    public void shareImage(String image) {
        webView.post(() -> shareCallback.invoke(image));
    }
}
