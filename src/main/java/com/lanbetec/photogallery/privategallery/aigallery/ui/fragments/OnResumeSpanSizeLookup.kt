/*
 * Supplies span sizes for the photo grid's layout. Header rows of view type 1 cover the full
 * column count from preferences, and each other row occupies one column.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import androidx.recyclerview.widget.GridLayoutManager

import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager

class OnResumeSpanSizeLookup(private val fragment: PhotosFragment):
    GridLayoutManager.SpanSizeLookup() {


    override fun getSpanSize(position: Int): Int {
        // View type 1 spans the whole configured grid width
        if (fragment.photoAdapter.getItemViewType(position) == 1) {
            // The grid width is looked up on every call, so a setting changed while the fragment
            // was paused is used here.
            val gridCount = PreferenceManager.getGridImageData(fragment.requireContext(), "gridImage")
            return gridCount
        }
        return 1
    }
}
