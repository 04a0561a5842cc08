/*
 * Drives the WebView that shows one favourite: after each page load it calls the page's showImage
 * with the image data, and it intercepts URLs the page uses as commands. navigate-back returns the
 * activity to its list; download/ URLs carry JSON that is decoded into a DownloadResponse and
 * handed to DownloadOpenAction. Every command URL is consumed, so the WebView never navigates to
 * it.
 */
package dev.ai.generator.art.ui.favourites;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import app.favourites.DownloadOpenAction;

import dev.ai.generator.art.data.model.DownloadResponse;

import kotlinx.serialization.json.Json;

import logging.Logger;

/**
 * The favourites page's WebViewClient: once the page has loaded it is handed the favourite's image
 * (showImage), and it handles the page's commands: navigate-back (to the list) and download/{json}
 * (opens the link, or the retry dialog when offline).
 */
public final class FavouritesWebViewClient extends WebViewClient {
    public final FavouritesActivity activity;
    public final WebView webView;
    public final String imageData;

    public FavouritesWebViewClient(FavouritesActivity activity, WebView webView, String imageData) {
        this.activity = activity;
        this.webView = webView;
        this.imageData = imageData;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after every finished load, reloads included, so the image is handed over again each
        // time.
        webView.loadUrl("javascript:showImage('" + imageData + "')");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // Matched anywhere in the URL, and checked before download/, so a URL holding both counts
        // as navigate-back.
        if (url.contains("navigate-back")) {
            activity.showList();
            return true;
        }
        if (url.contains("download/")) {
            try {
                // Plus signs become %2B before decoding, so a literal "+" in the JSON survives
                // instead of turning into a space.
                String decoded = URLDecoder.decode(url.replace("+", "%2B"), StandardCharsets.UTF_8);
                // The JSON is everything after the first "download/": for a URL ending download/
                // followed by an object holding url x, json is that object.
                String json = decoded.substring(decoded.indexOf("download/") + "download/".length());
                // Json.Default rejects keys other than url, so a payload with extra fields lands
                // in the catch.
                DownloadResponse response = Json.Default.decodeFromString(DownloadResponse.Companion.serializer(), json);
                new DownloadOpenAction(activity, response, 1).invoke();
            } catch (Exception e) {
                // Any decoding or action failure is logged, and the URL is still consumed.
                Logger.INSTANCE.error(e);
            }
            return true;
        }
        // Every other URL loads in the WebView as usual.
        return false;
    }
}
