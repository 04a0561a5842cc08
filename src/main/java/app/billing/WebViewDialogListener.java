/*
 * On a dialog button press, loads the stored URL into the WebView when PremiumOneTime reports a
 * network. Otherwise it calls show on what openUrlOrDialog returns for the same URL, so each press
 * repeats the check. Exceptions are printed, not thrown.
 */
package app.billing;

import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebView;

import com.aravind.onetimepurchase.PremiumOneTime;

public final class WebViewDialogListener implements DialogInterface.OnClickListener {
    public final PremiumOneTime premium;
    public final Context context;
    public final WebView webView;
    public final String url;

    public WebViewDialogListener(Context context, WebView webView, PremiumOneTime premium, String url) {
        this.premium = premium;
        this.context = context;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            if (premium.isNetworkAvailable(context)) {
                webView.loadUrl(url);
            } else {
                premium.openUrlOrDialog(context, webView, url).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
