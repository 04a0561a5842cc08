/*
 * Stand-in for AdMob (com.google.android.gms:play-services-ads, not served). No ad network is
 * reached: a load succeeds at once (on the main thread, as AdMob answers), and showing an ad shows
 * nothing: it calls the callbacks a real ad calls (showed, impression, and dismissed once the user
 * closes it) and writes "<kind> shown <ad unit>" to the log (tag "Ads"). An ad shows once; a second
 * show fails as AdMob's does.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class StandInAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    protected StandInAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Shows the ad (nothing); reward, when not null, runs before the ad is dismissed. */
    protected void present(String kind, Runnable reward) {
        FullScreenContentCallback callback = this.callback;
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
            }
            return;
        }
        shown = true;
        Log.i("Ads", kind + " shown " + adUnitId);
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        // Dismissal is posted at once, with no user action, while a real full-screen ad is
        // dismissed only when the user closes it.
        post(() -> {
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
