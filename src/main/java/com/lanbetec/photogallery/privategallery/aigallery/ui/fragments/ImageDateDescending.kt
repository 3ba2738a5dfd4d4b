/*
 * Orders by imageDate text in reverse by comparing rhs against lhs; a null model or date throws
 * NullPointerException.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel

object ImageDateDescending : Comparator<ImageVideoModel> {

    override fun compare(lhs: ImageVideoModel?, rhs: ImageVideoModel?): Int {

        return rhs?.imageDate!!.compareTo(lhs?.imageDate!!)


    }
}
