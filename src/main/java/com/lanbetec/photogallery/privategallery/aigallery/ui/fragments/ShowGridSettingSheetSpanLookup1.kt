/*
 * Makes date headers (view type 1) as wide as the "gridVideo" preference and media cells one span,
 * so with 4 columns a header takes 4 and each video 1.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import androidx.recyclerview.widget.GridLayoutManager
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager

class ShowGridSettingSheetSpanLookup1(private val fragment: VideosFragment) : GridLayoutManager.SpanSizeLookup() {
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
