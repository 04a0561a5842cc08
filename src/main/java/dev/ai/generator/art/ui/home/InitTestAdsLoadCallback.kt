/*
 * Stores an interstitial loaded as a fallback and gives it InitTestAdsContentCallback. On failure
 * it only logs and clears interstitialAd and starts no further load, so a failed fallback ends
 * there.
 */
package dev.ai.generator.art.ui.home

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import logging.Logger

internal class InitTestAdsLoadCallback(private val fragment: HomeFragment) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Logger.info("Ad Loaded")
        fragment.interstitialAd = interstitialAd
        fragment.interstitialAd!!.fullScreenContentCallback = InitTestAdsContentCallback(fragment)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Logger.error(adError.toString())
        fragment.interstitialAd = null
    }
}
