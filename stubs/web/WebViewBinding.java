/*
 * Stand-in for the R8-merged holder of the WebView that MessageTask 26 posts the monthly price
 * script to.
 */
package web;

import android.webkit.WebView;

public class WebViewBinding {
    public WebView view;

    public WebViewBinding(WebView view) {
        this.view = view;
    }
}
