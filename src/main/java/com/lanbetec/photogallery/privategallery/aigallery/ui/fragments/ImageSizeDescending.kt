/*
 * Sorts by imageSize parsed as Long, largest first, by swapping the operands; null or non-numeric
 * sizes throw an exception.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel

object ImageSizeDescending : Comparator<ImageVideoModel> {

    override fun compare(lhs: ImageVideoModel?, rhs: ImageVideoModel?): Int {
        return rhs?.imageSize?.toLong()?.compareTo(lhs?.imageSize?.toLong()!!)!!
    }
}
