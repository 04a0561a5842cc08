/*
 * Dialog button handler that loads a page into a web view when the network is up, and otherwise
 * shows the owner's connection dialog for the same web view and url.
 */
package app.premium;

import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebView;

import dev.ai.generator.art.ui.onboarding_activity.PrivacyAndTerms;

public final class PrivacyDialogClickListener implements DialogInterface.OnClickListener {
    public final WebView webView;
    public final Context context;
    public final PrivacyAndTerms owner;
    public final String url;

    public PrivacyDialogClickListener(PrivacyAndTerms owner, Context context, WebView webView, String url) {
        this.owner = owner;
        this.context = context;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        Context context = this.context;
        int mode = PrivacyAndTerms.DEFAULT_MODE;
        PrivacyAndTerms owner = this.owner;
        // Throws NullPointerException outside the try when owner is null.
        owner.getClass();
        try {
            boolean isNetworkAvailable = owner.isNetworkAvailable(context);
            WebView webView = this.webView;
            String url = this.url;
            if (isNetworkAvailable) {
                webView.loadUrl(url);
            } else {
                // A new dialog is built on each click made without network.
                owner.buildConnectionDialog(context, webView, url).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
