/*
 * Listens to a seek bar, and for user moves only maps progress to a brightness offset. It then
 * launches a coroutine on the activity's scope that applies the offset to originalBitmap, writes
 * the result into the shared adjustBitmap holder and shows it on imgEdit.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import android.graphics.Bitmap
import android.widget.SeekBar
import com.lanbetec.photogallery.privategallery.aigallery.utils.setBrightness
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class BrightnessSeekListener(private val activity: ImageEditingActivity, private val adjustBitmap: Ref.ObjectRef<Bitmap>) :
    SeekBar.OnSeekBarChangeListener {

    /**
     * Holds the offset from the last user move; it stays 0 until the first one.
     */
    var brightness: Int = 0

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Every branch below overwrites this value, so the effective mapping is progress minus
            // 100, with progress 100 giving 0; for example, progress 180 gives 80 and progress 20
            // gives -80.
            brightness = progress - 150
            if (progress > 100) {
                brightness = progress - 100
            } else if (progress < 100) {
                brightness = progress - 100
            } else if (progress == 100) {
                brightness = 0
            }
            // Each move launches its own coroutine and earlier ones keep running, so whichever
            // finishes last sets adjustBitmap and the shown image.
            activity.coroutineScope.launch{
                adjustBitmap.element =  setBrightness(activity.originalBitmap, brightness)
                activity.binding.imgEdit.setImage(adjustBitmap.element)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
