/*
 * Stand-in for AdMob's rewarded ad (not served): see StandInAd. Watching it earns one "reward".
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAd;

public abstract class RewardedAd extends StandInAd {
    RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        post(() -> callback.onAdLoaded(new RewardedAd(adUnitId) {
        }));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Fixed at one "reward" here, while AdMob gives the amount and type configured for the ad
        // unit.
        present("RewardedAd", () -> listener.onUserEarnedReward(new RewardItem(1, "reward")));
    }
}
