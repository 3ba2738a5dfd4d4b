/*
 * Continues after the language interstitial is shown: dismissal or a failure to show closes the
 * loading dialog, moves LanguageActivity to the next screen and clears its isOpening guard, while
 * the ad appearing only closes the dialog.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import android.app.Dialog
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class LanguageInterstitialContentCallback(
    private val progress: Dialog,
    private val activity: LanguageActivity
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        progress.dismiss()
        activity.moveToNextScreen()
        activity.isOpening = false
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        progress.dismiss()
        activity.moveToNextScreen()
        activity.isOpening = false
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.")
        progress.dismiss()
    }
}
