/*
 * Sorts A to Z by imageName with String.compareTo, which is case-sensitive, so "Zoo" comes before
 * "apple".
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel

object NameAscComparator : Comparator<ImageVideoModel> {
    override fun compare(a: ImageVideoModel, b: ImageVideoModel): Int
    {
        return a.imageName.compareTo(b.imageName)
    }
}
