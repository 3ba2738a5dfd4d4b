/*
 * Sorts media models by their imageDate strings in ascending text order; a null model or date
 * throws NullPointerException.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel

object ImageDateAscending : Comparator<ImageVideoModel> {

    override fun compare(lhs: ImageVideoModel?, rhs: ImageVideoModel?): Int {

        return lhs?.imageDate!!.compareTo(rhs?.imageDate!!)

    }
}
