/*
 * Holds what the offline dialog needs to try again and, when clicked, hands the same context,
 * WebView and URL back to OnBoardingMainActivity.loadUrlOrShowDialog, which decides between
 * loading the page and showing the dialog anew. The which argument is ignored, so the button
 * pressed does not change the result.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebView;

import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

/**
 * Retry on the onboarding screen's offline dialog: loads the page if the device is online again,
 * otherwise shows the dialog anew.
 */
public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final WebView webView;
    public final OnBoardingMainActivity activity;
    public final String url;

    public RetryClickListener(Context context, WebView webView, OnBoardingMainActivity activity, String url) {
        this.context = context;
        this.webView = webView;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.loadUrlOrShowDialog(context, webView, url);
    }
}
