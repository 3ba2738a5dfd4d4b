/*
 * Lets header rows (view type 1) span the column count saved under "gridVideo", so each date
 * header fills a full row; every other cell takes one span.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import androidx.recyclerview.widget.GridLayoutManager
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager

class LoadDataSpanLookup(private val fragment: VideosFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (fragment.videoAdapter.getItemViewType(position) == 1) PreferenceManager.getGridImageData(fragment.requireContext(), "gridVideo") else 1
    }
}
