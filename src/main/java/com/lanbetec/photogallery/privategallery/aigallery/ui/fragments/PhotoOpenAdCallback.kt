package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import android.content.Intent
import android.util.Log

import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.PhotoViewerActivity
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Opens PhotoViewerActivity once the ad is gone, whether it was dismissed or failed to show. pos
 * is an index into fragment.lists.
 */
class PhotoOpenAdCallback(private val fragment: PhotosFragment, private val pos: Int) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        val index = Constants.imageDataListNew.indexOf(fragment.lists[pos])
        val intent = Intent(fragment.requireContext(), PhotoViewerActivity::class.java)
        intent.putExtra("position", index)
        fragment.startActivityForResult(intent,100)
        // isOpening is reset only after the viewer is launched. Request code 100 identifies the
        // result.
        fragment.isOpening =false
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when fullscreen content failed to show.
        val index = Constants.imageDataListNew.indexOf(fragment.lists[pos])
        val intent = Intent(fragment.requireContext(), PhotoViewerActivity::class.java)
        intent.putExtra("position", index)
        fragment.startActivityForResult(intent,100)
        fragment.isOpening =false
    }

    override fun onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("TAG", "The ad was shown.")
    }
}
