/*
 * Orders models by imageName in reverse, because it calls compareTo on s with f, which flips each
 * sign.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel

internal object SortByNameDescending : Function2<ImageVideoModel, ImageVideoModel, Int> {
    override fun invoke(f: ImageVideoModel, s: ImageVideoModel): Int {
        return s.imageName.compareTo(f.imageName)
    }

}
