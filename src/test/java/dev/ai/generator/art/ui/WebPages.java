/*
 * Drives a web screen's WebViewClient directly. open builds a minimal request for a URL and asks
 * shouldOverrideUrlLoading about it, which is how the tests play a page's navigation. send adds
 * the asset folder prefix, and json encodes an argument.
 */
package dev.ai.generator.art.ui;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** What the tests of the web screens share: handing a WebView's client the URL a page opens. */
public final class WebPages {
    private WebPages() {
    }

    /** Hands the WebView's client the URL its page navigates to; returns whether the app handled it. */
    public static boolean open(WebView webView, String url) {
        // The request is for the main frame, made with a gesture, not a redirect, and uses GET
        // with no headers, so the client sees a plain user-driven navigation.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request);
    }

    /** Hands the WebView's client the command a page under ai-anime-art-web/ would navigate to. */
    public static boolean send(WebView webView, String command) {
        return open(webView, "file:///android_asset/ai-anime-art-web/" + command);
    }

    /** A page's JSON argument, encoded as its encodeURIComponent would. */
    public static String json(String json) {
        // Encoding uses UTF-8, so non-ASCII characters become percent-escaped byte sequences.
        return URLEncoder.encode(json, StandardCharsets.UTF_8);
    }
}
