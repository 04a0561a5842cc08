/*
 * Logs each full-screen event of an interstitial ad and clears the fragment's interstitialAd once
 * the ad is dismissed or fails to show, so the fragment keeps no ad that has already run.
 */
package dev.ai.generator.art.ui.home

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import logging.Logger

internal class InitAdsInterstitialContentCallback(private val fragment: HomeFragment) : FullScreenContentCallback() {
    override fun onAdClicked() {
        Logger.info("Ad was clicked.")
    }

    override fun onAdDismissedFullScreenContent() {
        Logger.info("Ad dismissed fullscreen content.")
        // Clearing here drops the reference to an ad that has already been shown.
        fragment.interstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Logger.error("Ad failed to show fullscreen content.")
        fragment.interstitialAd = null
    }

    override fun onAdImpression() {
        Logger.info("Ad recorded an impression.")
    }

    override fun onAdShowedFullScreenContent() {
        Logger.info("Ad showed fullscreen content.")
    }
}
