/*
 * Sorts media models by imageSize parsed as Long, smallest first; a null or non-numeric size
 * throws instead of sorting.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel

object ImageSizeAscending : Comparator<ImageVideoModel> {

    override fun compare(lhs: ImageVideoModel?, rhs: ImageVideoModel?): Int {
        return lhs?.imageSize?.toLong()?.compareTo(rhs?.imageSize?.toLong()!!)!!
    }
}
