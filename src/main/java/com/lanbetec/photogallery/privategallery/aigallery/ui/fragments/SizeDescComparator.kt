/*
 * Sorts largest first, parsing each imageSize as a Long so "900" ranks below "1200".
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel

object SizeDescComparator : Comparator<ImageVideoModel> {
    override fun compare(a: ImageVideoModel, b: ImageVideoModel): Int
    {
        return b.imageSize.toLong().compareTo(a.imageSize.toLong())
    }
}
