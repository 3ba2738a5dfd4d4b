/*
 * Numeric size order reversed by comparing s with f after toLong, so 1200 sorts before 900.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel

internal object SortBySizeDescending : Function2<ImageVideoModel, ImageVideoModel, Int> {
    override fun invoke(f: ImageVideoModel, s: ImageVideoModel): Int {
        return s.imageSize.toLong().compareTo(f.imageSize.toLong())
    }
}
