/*
 * Orders models by imageDate in reverse, because it calls compareTo on s with f, which flips each
 * sign.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel

internal object SortByDateDescending : Function2<ImageVideoModel, ImageVideoModel, Int> {
    override fun invoke(f: ImageVideoModel, s: ImageVideoModel): Int {
        return s.imageDate.compareTo(f.imageDate)
    }
}
