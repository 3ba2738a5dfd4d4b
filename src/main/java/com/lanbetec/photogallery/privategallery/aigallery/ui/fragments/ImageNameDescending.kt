/*
 * Reverses the name ordering by comparing rhs to lhs, case-sensitively; a null model or name
 * throws NullPointerException.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel

object ImageNameDescending : Comparator<ImageVideoModel> {

    override fun compare(lhs: ImageVideoModel?, rhs: ImageVideoModel?): Int {

        return rhs?.imageName?.compareTo(lhs?.imageName!!)!!

    }
}
