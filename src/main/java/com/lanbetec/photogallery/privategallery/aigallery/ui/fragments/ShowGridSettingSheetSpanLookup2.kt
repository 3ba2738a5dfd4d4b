/*
 * Header rows of type 1 return the saved "gridVideo" width and anything else returns 1; the
 * manager's span count must equal that value for headers to fill a row.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import androidx.recyclerview.widget.GridLayoutManager
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager

class ShowGridSettingSheetSpanLookup2(private val fragment: VideosFragment) : GridLayoutManager.SpanSizeLookup() {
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
