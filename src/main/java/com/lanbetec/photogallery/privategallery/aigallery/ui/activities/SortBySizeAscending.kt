/*
 * Converts imageSize with toLong before comparing, so the order is numeric: a size of 900 sorts
 * before 1200.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel

internal object SortBySizeAscending : Function2<ImageVideoModel, ImageVideoModel, Int> {
    override fun invoke(f: ImageVideoModel, s: ImageVideoModel): Int {
        return f.imageSize.toLong().compareTo(s.imageSize.toLong())
    }
}
