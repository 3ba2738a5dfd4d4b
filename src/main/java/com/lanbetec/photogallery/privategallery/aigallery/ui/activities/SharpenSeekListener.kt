/*
 * Maps seek bar progress to a sharpen amount inside a coroutine on the activity's scope, applies
 * it to originalBitmap, stores the result in the shared holder and shows it.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import android.graphics.Bitmap
import android.widget.SeekBar
import com.lanbetec.photogallery.privategallery.aigallery.utils.setSharpen
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class SharpenSeekListener(private val activity: ImageEditingActivity, private val adjustBitmap: Ref.ObjectRef<Bitmap>) :
    SeekBar.OnSeekBarChangeListener {

    var sharp: Float = 0F

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // A coroutine is launched for every change, but only user moves do any work inside it.
        activity.coroutineScope.launch {
            if (fromUser) {
                sharp = progress.toFloat()
                sharp -= 50
                // Progress 160 gives (160 - 50) / 220 = 0.5, and progress 50 gives 0; progress
                // below 50 gives a negative amount.
                val sharpness = sharp / 220
                adjustBitmap.element = setSharpen(activity.originalBitmap, sharpness)
                activity.binding.imgEdit.setImage(adjustBitmap.element)
            }

        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
