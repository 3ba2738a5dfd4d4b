/*
 * Sorts media models by imageName in case-sensitive ascending order; a null model or name throws
 * NullPointerException.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel

object ImageNameAscending : Comparator<ImageVideoModel> {

    override fun compare(lhs: ImageVideoModel?, rhs: ImageVideoModel?): Int {

        return lhs?.imageName?.compareTo(rhs?.imageName!!)!!
    }
}
