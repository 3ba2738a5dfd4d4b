/*
 * Gives view-type-1 header rows the whole width by returning the stored "gridVideo" value, read
 * fresh on each call; GridLayoutManager rejects a span larger than its span count.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import androidx.recyclerview.widget.GridLayoutManager
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager

class OnResumeSpanLookup(private val fragment: VideosFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int
    {
        return if (fragment.videoAdapter.getItemViewType(position) == 1)
        {
            PreferenceManager.getGridImageData(
                fragment.requireContext(),
                "gridVideo"
            )
        }

        else 1
    }
}
