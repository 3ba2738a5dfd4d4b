/*
 * Header rows of view type 1 span the number stored under "gridVideo", read on every call so a new
 * value applies at the next layout pass; each video cell spans 1.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import androidx.recyclerview.widget.GridLayoutManager
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager

class ShowGridSettingSheetSpanLookup3(private val fragment: VideosFragment) : GridLayoutManager.SpanSizeLookup() {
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
