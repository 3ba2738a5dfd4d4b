/*
 * Computes a saturation result from the progress of a control that the user moved, and shows that
 * result on imgEdit.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import android.graphics.Bitmap
import com.lanbetec.photogallery.privategallery.aigallery.utils.setSaturation
import kotlin.jvm.internal.Ref

internal suspend fun applySaturationProgress(
    fromUser: Boolean,
    adjustBitmap: Ref.ObjectRef<Bitmap>,
    activity: ImageEditingActivity,
    progress: Int
) {
    if (fromUser) {
        // Starts from originalBitmap rather than the last result, so repeated moves never stack;
        // progress 150 gives factor 1.5.
        adjustBitmap.element = setSaturation(activity.originalBitmap, progress / 100f)
        activity.binding.imgEdit.setImage(adjustBitmap.element)
    }
}
