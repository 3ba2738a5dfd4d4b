/*
 * On a filter pick, stores the position in the adapter's static field, applies that filter, then
 * redraws the whole list.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import com.lanbetec.photogallery.privategallery.aigallery.ui.adapters.FilterAdapter

class ImageFilterSelectListener(private val activity: ImageEditingActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        FilterAdapter.filterPos = position
        activity.forImageFilters(position)
        activity.filterAdapter.notifyDataSetChanged()
    }
}
