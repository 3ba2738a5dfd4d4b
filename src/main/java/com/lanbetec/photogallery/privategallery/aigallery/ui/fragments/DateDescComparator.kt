/*
 * Sorts newest first by swapping the operands of the imageDate string comparison; equal dates
 * still compare as 0.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel

object DateDescComparator : Comparator<ImageVideoModel> {
    override fun compare(a: ImageVideoModel, b: ImageVideoModel): Int
    {
        return b.imageDate.compareTo(a.imageDate)
    }
}
