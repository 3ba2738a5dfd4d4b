/*
 * Tells the photo grid's GridLayoutManager how many columns each adapter position takes. Date
 * header rows of view type 1 stretch across the row, and media items take one cell each.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import androidx.recyclerview.widget.GridLayoutManager

import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager

class GridSettingSheet1SpanSizeLookup(private val fragment: PhotosFragment):
    GridLayoutManager.SpanSizeLookup() {


    override fun getSpanSize(position: Int): Int {
        // View type 1 spans the whole configured grid width
        if (fragment.photoAdapter.getItemViewType(position) == 1) {
            // The count is read from preferences on every call, so a changed grid setting applies
            // without building a new lookup.
            val gridCount = PreferenceManager.getGridImageData(fragment.requireContext(), "gridImage")
            return gridCount
        }
        return 1
    }
}
