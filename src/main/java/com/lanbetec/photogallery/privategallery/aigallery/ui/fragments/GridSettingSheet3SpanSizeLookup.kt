/*
 * Supplies span sizes for the photo grid's GridLayoutManager. Header rows of view type 1 fill the
 * whole row width from preferences, while photos and videos each fill one cell.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import androidx.recyclerview.widget.GridLayoutManager

import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager

class GridSettingSheet3SpanSizeLookup(private val fragment: PhotosFragment):
    GridLayoutManager.SpanSizeLookup() {


    override fun getSpanSize(position: Int): Int {
        // View type 1 spans the whole configured grid width
        if (fragment.photoAdapter.getItemViewType(position) == 1) {
            val gridCount = PreferenceManager.getGridImageData(fragment.requireContext(), "gridImage")
            return gridCount
        }
        // Any view type other than 1 returns 1, so items fill the grid one column at a time.
        return 1
    }
}
