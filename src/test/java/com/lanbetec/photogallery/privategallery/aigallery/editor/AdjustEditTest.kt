/*
 * Drives the editor's adjust panel under Robolectric and checks the bitmap the editor keeps as its
 * working image. Each test opens the panel with linAdjust, moves a slider with drag, then confirms
 * with imgDoneAdjust or drops the change with imgCancelAdjust. Each step relies on the one before:
 * a slider is only dragged after the panel is opened.
 */
package com.lanbetec.photogallery.privategallery.aigallery.editor

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.SeekBar
import com.lanbetec.photogallery.privategallery.aigallery.editor.EditorHost.near
import com.lanbetec.photogallery.privategallery.aigallery.editor.EditorHost.pixels
import com.lanbetec.photogallery.privategallery.aigallery.editor.EditorHost.settle
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.ImageEditingActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class AdjustEditTest {

    /**
     * The order here pairs with the progress list zipped in the first test: brightness 160,
     * contrast 170, saturation 30, hue 120, sharpen 100.
     */
    private fun ImageEditingActivity.seekBars() = listOf(
        binding.seekBrightness, binding.seekContrast, binding.seekSaturation, binding.seekHue, binding.seekSharpen
    )

    /** What a user's drag to progress reports to the listener. */
    private fun drag(seekBar: SeekBar, progress: Int) {
        seekBar.progress = progress
        // Setting progress alone does not mark the change as coming from the user. Calling the
        // listener with fromUser = true does, and settle then runs any work the change posted.
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, progress, true)
        settle()
    }

    @Test
    fun doneKeepsEachAdjustmentAndCancelRestores() {
        val activity = EditorHost.start()
        for ((seekBar, progress) in activity.seekBars().zip(listOf(160, 170, 30, 120, 100))) {
            // This is read again on every pass, so each slider is checked against the result the
            // previous slider left.
            val before = activity.originalBitmap
            activity.binding.linAdjust.performClick()
            drag(seekBar, progress)
            activity.binding.imgDoneAdjust.performClick()
            // Done must replace originalBitmap with a bitmap that differs, and the shown drawable
            // must be that same instance.
            assertFalse(before.sameAs(activity.originalBitmap))
            assertSame(activity.originalBitmap, (activity.binding.imgEdit.drawable as BitmapDrawable).bitmap)
        }
        val before = activity.originalBitmap
        activity.binding.linAdjust.performClick()
        drag(activity.binding.seekBrightness, 40)
        activity.binding.imgCancelAdjust.performClick()
        assertSame(before, activity.originalBitmap)
        assertSame(before, (activity.binding.imgEdit.drawable as BitmapDrawable).bitmap)
    }

    @Test
    fun brightnessBelowTheMiddleDarkens() {
        val activity = EditorHost.start()
        activity.binding.linAdjust.performClick()
        drag(activity.binding.seekBrightness, 90)
        activity.binding.imgDoneAdjust.performClick()
        // The striped image is mostly BASE, rgb(90, 110, 130). Brightness 90 is expected to lower
        // each channel by 10, giving rgb(80, 100, 120) within the default tolerance of 3.
        assertTrue(pixels(activity.originalBitmap).any { near(it, Color.rgb(80, 100, 120)) })
    }

    @Test
    fun everySliderStartsAtItsNeutralPosition() {
        val activity = EditorHost.start()
        // This is captured once, so the check after each slider covers the combined effect of
        // every slider applied so far.
        val before = pixels(activity.originalBitmap)
        for (seekBar in activity.seekBars()) {
            activity.binding.linAdjust.performClick()
            // Dragging to the current progress reports the starting position as a user move
            // without changing it.
            drag(seekBar, seekBar.progress)
            activity.binding.imgDoneAdjust.performClick()
            val after = pixels(activity.originalBitmap)
            // A tolerance of 1 allows an off-by-one per channel, but no real shift.
            assertTrue(before.indices.all { near(before[it], after[it], 1) })
        }
    }
}
