/*
 * Orders two models by imageName using the field's own compareTo. A negative result puts f before
 * s.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel

internal object SortByNameAscending : Function2<ImageVideoModel, ImageVideoModel, Int> {
    override fun invoke(f: ImageVideoModel, s: ImageVideoModel): Int {
        return f.imageName.compareTo(s.imageName)
    }

}
