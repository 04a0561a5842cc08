/*
 * Tells the onboarding page's script to handle a "back" skip by loading a javascript: URL in the
 * activity's WebView. Every type code makes the same call, and it should run on the UI thread,
 * where WebView calls belong.
 */
package app.premium;

import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

public final class SkipRunnable
        implements Runnable {
    public final OnBoardingMainActivity activity;
    public final int type;

    public SkipRunnable(OnBoardingMainActivity onBoardingMainActivity, int n) {
        this.type = n;
        this.activity = onBoardingMainActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default: {
                this.activity.webView.loadUrl("javascript:handleSkip('back')");
                return;
            }
            case 0:
        }
        this.activity.webView.loadUrl("javascript:handleSkip('back')");
    }
}
