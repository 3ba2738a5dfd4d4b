/*
 * Computes a tint result from the progress of a control that the user moved, stores it in the
 * shared holder and shows it on imgEdit.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import android.graphics.Bitmap
import com.lanbetec.photogallery.privategallery.aigallery.utils.applyTintEffect
import kotlin.jvm.internal.Ref

internal suspend fun applyTintProgress(
    fromUser: Boolean,
    adjustBitmap: Ref.ObjectRef<Bitmap>,
    activity: ImageEditingActivity,
    progress: Int
) {
    if (fromUser) {
        // Progress is passed unscaled, unlike the saturation path, which divides by 100. It always
        // starts from originalBitmap, so earlier moves don't stack.
        adjustBitmap.element = applyTintEffect(activity.originalBitmap, progress)
        activity.binding.imgEdit.setImage(adjustBitmap.element)
    }
}
