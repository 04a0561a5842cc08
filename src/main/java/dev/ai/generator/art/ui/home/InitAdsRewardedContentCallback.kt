/*
 * Handles full-screen events of a rewarded ad on HomeFragment. Dismissal clears rewardedAd. A
 * failure to show falls back to an interstitial: it shows the one already loaded, or starts a load
 * whose result InitTestAdsLoadCallback stores.
 */
package dev.ai.generator.art.ui.home

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import logging.Logger

internal class InitAdsRewardedContentCallback(private val fragment: HomeFragment) : FullScreenContentCallback() {
    override fun onAdClicked() {
        Logger.info("Reward Ad was clicked.")
    }

    override fun onAdDismissedFullScreenContent() {
        Logger.info("Reward Ad dismissed fullscreen content.")
        fragment.rewardedAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Logger.info("Reward Ad failed to show fullscreen content. $adError")
        val adRequest: AdRequest
        // A loaded interstitial is shown at once. Otherwise one is requested, and when it arrives
        // it is only stored, not shown.
        if (fragment.interstitialAd != null) {
            fragment.interstitialAd!!.show(fragment.requireActivity())
        } else {
            adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                fragment.requireContext(),
                "/6499/example/interstitial",
                adRequest,
                InitTestAdsLoadCallback(fragment)
            )
            Logger.info("The interstitial ad wasn't ready yet.")
        }
        // Cleared in both branches, since this rewarded ad failed and is not reused.
        fragment.rewardedAd = null
    }

    override fun onAdImpression() {
        Logger.info("RewardAd recorded an impression.")
    }

    override fun onAdShowedFullScreenContent() {
        Logger.info("Reward Ad showed fullscreen content.")
    }
}
