/*
 * Receives the result of a rewarded ad load. On success it stores the ad on the fragment and
 * attaches InitAdsRewardedContentCallback to handle its display events. On failure it logs and
 * clears rewardedAd.
 */
package dev.ai.generator.art.ui.home

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import logging.Logger

internal class InitAdsRewardedLoadCallback(private val fragment: HomeFragment) : RewardedAdLoadCallback() {
    override fun onAdLoaded(rewardedAd: RewardedAd) {
        Logger.info("Reward Ad Loaded")
        fragment.rewardedAd = rewardedAd
        fragment.rewardedAd!!.fullScreenContentCallback = InitAdsRewardedContentCallback(fragment)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Logger.error("Reward ads error $loadAdError")
        fragment.rewardedAd = null
    }
}
