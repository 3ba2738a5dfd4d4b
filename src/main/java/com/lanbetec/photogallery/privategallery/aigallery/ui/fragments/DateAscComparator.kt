/*
 * Sorts oldest first by comparing imageDate strings character by character, which matches numeric
 * order only for equal-length timestamps.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel

object DateAscComparator : Comparator<ImageVideoModel> {
    override fun compare(a: ImageVideoModel, b: ImageVideoModel): Int
    {
        return a.imageDate.compareTo(b.imageDate)
    }
}
