/*
 * Opens PhotoViewerActivity for the item at pos once the full-screen ad is dismissed or fails to
 * show, so the viewer opens either way. Both paths pass the item's index in
 * Constants.imageDataListNew and request code 100, then clear isOpening.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import android.content.Intent
import android.util.Log
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.PhotoViewerActivity
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class VideoOpenAdCallback(private val fragment: VideosFragment, private val pos: Int) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // pos indexes fragment.lists when the callback runs; indexOf returns -1 when that item is
        // not in imageDataListNew, and -1 is then what the viewer receives.
        val index = Constants.imageDataListNew.indexOf(fragment.lists[pos])
        fragment.startActivityForResult(Intent(fragment.requireContext(), PhotoViewerActivity::class.java).putExtra("position", index), 100)
        fragment.isOpening = false
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        val index = Constants.imageDataListNew.indexOf(fragment.lists[pos])
        fragment.startActivityForResult(Intent(fragment.requireContext(), PhotoViewerActivity::class.java).putExtra("position", index), 100)
        fragment.isOpening = false
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.")
    }
}
