package dev.ai.generator.art.ui.home

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import logging.Logger

internal class InitAdsInterstitialLoadCallback(private val fragment: HomeFragment) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Logger.info("Ad Loaded")
        fragment.interstitialAd = interstitialAd
        // Attached here so that dismissal or a show failure empties fragment.interstitialAd.
        fragment.interstitialAd!!.fullScreenContentCallback = InitAdsInterstitialContentCallback(fragment)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Logger.error("Interstitial ads $adError")
        // On failure, one retry runs under InitTestAdsLoadCallback. That callback does not retry
        // when it fails, so this does not loop.
        // A fragment no longer added (the user has left Home) has no context to load it with.
        if (fragment.isAdded) {
            val adRequest: AdRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                fragment.requireContext(),
                "/6499/example/interstitial",
                adRequest,
                InitTestAdsLoadCallback(fragment)
            )
        }
        // The retry result arrives later through its own callback, so clearing here does not
        // overwrite it.
        fragment.interstitialAd = null
    }
}
