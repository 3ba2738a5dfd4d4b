/*
 * Exercises pencil, line, circle and rectangle drawing on the editor's paint view, along with undo
 * and redo. It also checks that Done merges strokes into the working bitmap and Cancel drops them.
 * Strokes are made by dispatching touch events given in fractions of the view size. Results are
 * read from paintView.save() or originalBitmap at the same fractions.
 */
package com.lanbetec.photogallery.privategallery.aigallery.editor

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.flask.colorpicker.ColorPickerView
import com.google.android.material.slider.Slider
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.editor.EditorHost.settle
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.ImageEditingActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class DrawEditTest {
    /**
     * This is set at the start of the test. drag reads the paint view from it, so drag cannot run
     * before it is assigned.
     */
    private lateinit var activity: ImageEditingActivity

    /** One stroke from (x0, y0) to (x1, y1), in fractions of the paint view's size. */
    private fun drag(x0: Float, y0: Float, x1: Float, y1: Float) {
        val view = activity.binding.paintView
        val t = SystemClock.uptimeMillis()
        for ((action, f) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_UP to 1f)) {
            // All three events share one timestamp, and the middle move lands at the segment's
            // midpoint. For example, drag(0.1, 0.2, 0.4, 0.2) passes through x = 0.25 of the
            // width.
            val event = MotionEvent.obtain(t, t, action, (x0 + (x1 - x0) * f) * view.width, (y0 + (y1 - y0) * f) * view.height, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    private fun Bitmap.isRed(x: Float, y: Float, dy: Int = 0): Boolean {
        // dy shifts the sample down by that many pixels, to probe how far a stroke reaches across
        // its line. Red means a red channel above 200, with green and blue below 60.
        val p = getPixel((x * width).toInt(), (y * height).toInt() + dy)
        return Color.red(p) > 200 && Color.green(p) < 60 && Color.blue(p) < 60
    }

    /**
     * Searches depth-first and returns the first view of the given type in pre-order, or null if
     * there is none.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    @Test
    fun strokesInChosenColourAndWidthAreMergedByDoneAndDroppedByCancel() {
        activity = EditorHost.start()
        val b = activity.binding
        b.linDraw.performClick()
        b.linColor.performClick()
        // The colour picker uses the platform AlertDialog, while the width dialog below uses the
        // AppCompat one, hence the two different casts.
        val colorDialog = ShadowDialog.getLatestDialog() as AlertDialog
        colorDialog.window!!.decorView.find(ColorPickerView::class.java)!!.setInitialColor(Color.RED)
        colorDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        b.linPencil.performClick()
        val widthDialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        widthDialog.findViewById<Slider>(R.id.sliderStrokeWidth)!!.value = 20f
        widthDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        // Draws a pencil, line, circle and rectangle stroke in turn; each tool stays selected
        // until the next tool is clicked.
        drag(0.1f, 0.2f, 0.4f, 0.2f)
        b.linLine.performClick()
        drag(0.1f, 0.5f, 0.4f, 0.5f)
        b.linCircle.performClick()
        drag(0.7f, 0.3f, 0.8f, 0.3f)
        b.linSquare.performClick()
        drag(0.55f, 0.6f, 0.9f, 0.9f)
        val all = b.paintView.save()
        // With width 20, the stroke is expected to reach about 10 px either side of y = 0.2: 8 px
        // below is red, but 13 px below is not.
        assertTrue(all.isRed(0.25f, 0.2f, 8) && !all.isRed(0.25f, 0.2f, 13))
        // The circle is sampled at its drag end point, and the rectangle on its right edge,
        // halfway between y = 0.6 and 0.9.
        assertTrue(all.isRed(0.25f, 0.5f) && all.isRed(0.8f, 0.3f) && all.isRed(0.9f, 0.75f))

        // Undo twice removes the rectangle and then the circle. Redo brings the circle back, the
        // next undo removes it again, and the redo at the end restores it.
        b.linUndo.performClick()
        b.linUndo.performClick()
        b.linRedo.performClick()
        assertTrue(b.paintView.save().isRed(0.8f, 0.3f))
        b.linUndo.performClick()
        assertFalse(b.paintView.save().isRed(0.8f, 0.3f))
        b.linRedo.performClick()
        // A new stroke ends what redo could bring back: the rectangle stays undone.
        drag(0.05f, 0.9f, 0.1f, 0.9f)
        // The extra stroke above was drawn with the rectangle tool, which is still selected from
        // earlier.
        b.linRedo.performClick()

        val before = activity.originalBitmap
        b.imgDonePaint.performClick()
        val merged = activity.originalBitmap
        assertTrue(merged.isRed(0.25f, 0.2f) && merged.isRed(0.25f, 0.5f) && merged.isRed(0.8f, 0.3f))
        assertFalse(merged.isRed(0.9f, 0.75f))
        // The source image had no red at this point, so the red there must come from the merge.
        assertFalse(before.isRed(0.25f, 0.2f))

        b.linDraw.performClick()
        b.linPencil.performClick()
        drag(0.1f, 0.8f, 0.4f, 0.8f)
        b.imgCancelPaint.performClick()
        // Cancel keeps the merged bitmap instance, and reopening the panel shows it without the
        // cancelled stroke.
        assertSame(merged, activity.originalBitmap)
        b.linDraw.performClick()
        assertTrue(b.paintView.save().sameAs(merged))
    }
}
