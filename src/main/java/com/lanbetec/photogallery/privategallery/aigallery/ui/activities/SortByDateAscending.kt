/*
 * Orders two models by imageDate using the field's own compareTo. A negative result puts f before
 * s.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel

internal object SortByDateAscending : Function2<ImageVideoModel, ImageVideoModel, Int> {
    override fun invoke(f: ImageVideoModel, s: ImageVideoModel): Int {
        return f.imageDate.compareTo(s.imageDate)
    }
}
