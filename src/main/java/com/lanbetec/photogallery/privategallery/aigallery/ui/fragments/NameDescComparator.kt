/*
 * Reverses the name order by comparing b to a; uppercase names therefore land after lowercase
 * ones.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel

object NameDescComparator : Comparator<ImageVideoModel> {
    override fun compare(a: ImageVideoModel, b: ImageVideoModel): Int
    {
        return b.imageName.compareTo(a.imageName)
    }
}
