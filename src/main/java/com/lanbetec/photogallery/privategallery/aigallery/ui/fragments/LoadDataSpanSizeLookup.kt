/*
 * Gives the photo grid's layout manager a span for each position: view type 1 header rows take the
 * preference grid width, and all others take one column.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import androidx.recyclerview.widget.GridLayoutManager

import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager

class LoadDataSpanSizeLookup(private val fragment: PhotosFragment) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // View type 1 spans the whole configured grid width
        if (fragment.photoAdapter.getItemViewType(position) == 1) {
            return PreferenceManager.getGridImageData(fragment.requireContext(), "gridImage")
        }
        // Returning 1 keeps each photo or video in a single cell.
        return 1
    }
}
