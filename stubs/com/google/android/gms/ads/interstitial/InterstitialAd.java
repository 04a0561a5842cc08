/*
 * Stand-in for AdMob's interstitial ad (not served): see StandInAd.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAd;

public abstract class InterstitialAd extends StandInAd {
    InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Always loads here and never calls onAdFailedToLoad, while AdMob's load can fail.
        post(() -> callback.onAdLoaded(new InterstitialAd(adUnitId) {
        }));
    }

    public void show(Activity activity) {
        present("InterstitialAd", null);
    }
}
