/*
 * Sorts smallest first by parsing imageSize with toLong; a non-numeric size such as "null" throws
 * NumberFormatException.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel

object SizeAscComparator : Comparator<ImageVideoModel> {
    override fun compare(a: ImageVideoModel, b: ImageVideoModel): Int
    {
        return a.imageSize.toLong().compareTo(b.imageSize.toLong())
    }
}
