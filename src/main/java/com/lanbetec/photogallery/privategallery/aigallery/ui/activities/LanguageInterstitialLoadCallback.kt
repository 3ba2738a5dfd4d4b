/*
 * Receives the result of the language interstitial load. On success it closes the loading dialog,
 * shows the ad and attaches LanguageInterstitialContentCallback to continue once it closes; on
 * failure it skips the ad, moves to the next screen and clears isOpening so Done works again.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import android.app.Dialog
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class LanguageInterstitialLoadCallback(
    private val progress: Dialog,
    private val activity: LanguageActivity
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        progress.dismiss()
        interstitialAd.show(activity)
        interstitialAd.fullScreenContentCallback =
            LanguageInterstitialContentCallback(progress, activity)

    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        progress.dismiss()
        activity.moveToNextScreen()
        activity.isOpening = false
    }
}
