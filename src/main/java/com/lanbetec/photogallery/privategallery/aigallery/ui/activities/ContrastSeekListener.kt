/*
 * Listens to a seek bar, and for user moves only maps progress to a contrast factor. It then
 * launches a coroutine on the activity's scope that applies the factor to originalBitmap, stores
 * the result in the shared holder and displays it.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import android.graphics.Bitmap
import android.widget.SeekBar
import com.lanbetec.photogallery.privategallery.aigallery.utils.setContrast
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class ContrastSeekListener(private val activity: ImageEditingActivity, private val adjustBitmap: Ref.ObjectRef<Bitmap>) :
    SeekBar.OnSeekBarChangeListener {

    /**
     * Holds the factor from the last user move; it stays 0 until the first one.
     */
    var contrast: Float = 0.0f
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // All three branches give progress / 100, with 100 giving 1; for example, 150 gives
            // 1.5 and 40 gives 0.4.
            if (progress > 100) {
                contrast = progress / 100f
            } else if (progress < 100) {
                contrast = (progress / 100f)
            } else if (progress == 100) {
                contrast = 1f
            }
            activity.coroutineScope.launch {
                adjustBitmap.element = setContrast(activity.originalBitmap, contrast)
                activity.binding.imgEdit.setImage(adjustBitmap.element)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
