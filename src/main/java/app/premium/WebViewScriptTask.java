/*
 * Runs one WebView action chosen by a type code. It either loads a URL as given or calls the
 * page's setIAPValues script to push a plan's period or trial text. That text is escaped before it
 * goes inside the quoted script argument. Run it on the UI thread.
 */
package app.premium;

import android.webkit.WebView;

public final class WebViewScriptTask
        implements Runnable {
    public final String url;
    public final WebView webView;
    /**
     * 0 or 1 load url directly. 2 sends monthly_period, 3 sends 6month_period, and any other value
     * sends 6month_trial.
     */
    public final int type;

    public WebViewScriptTask(WebView webView, String string, int n) {
        this.type = n;
        this.webView = webView;
        this.url = string;
    }

    @Override
    public final void run() {
        int n = this.type;
        WebView webView = this.webView;
        String string = this.url;
        switch (n) {
            default: {
                webView.loadUrl("javascript:setIAPValues('6month_trial','" + jsStringContent(string) + "')");
                return;
            }
            case 3: {
                webView.loadUrl("javascript:setIAPValues('6month_period','" + jsStringContent(string) + "')");
                return;
            }
            case 2: {
                webView.loadUrl("javascript:setIAPValues('monthly_period','" + jsStringContent(string) + "')");
                return;
            }
            case 1: {
                webView.loadUrl(string);
                return;
            }
            case 0:
        }
        webView.loadUrl(string);
    }

    private static String jsStringContent(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == ' ' || c == '.' || c == ',') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
