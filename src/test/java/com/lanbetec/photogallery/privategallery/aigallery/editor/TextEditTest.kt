/*
 * Covers the text tool. openPanel shows CanvasTextFragment in its container and fills in the text,
 * and the panel's font, colour and background choices style it. The panel's own done places a text
 * view over the image. The editor's imgDoneText then draws that view into the working bitmap,
 * while imgCancelText discards it. The border colour is used to prove that the selection border
 * never reaches the merged image.
 */
package com.lanbetec.photogallery.privategallery.aigallery.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.databinding.FragmentCanvasTextBinding
import com.lanbetec.photogallery.privategallery.aigallery.editor.EditorHost.near
import com.lanbetec.photogallery.privategallery.aigallery.editor.EditorHost.pixels
import com.lanbetec.photogallery.privategallery.aigallery.editor.EditorHost.settle
import com.lanbetec.photogallery.privategallery.aigallery.stickerHelper.CanvasTextFragment
import com.lanbetec.photogallery.privategallery.aigallery.stickerHelper.FontCache
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.ImageEditingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class TextEditTest {
    /**
     * This is the colour the placed text's selection border is drawn in.
     */
    private val border = Color.parseColor("#6200EE")

    /**
     * Returns the fragment's binding so a test can drive the panel's controls directly.
     */
    private fun ImageEditingActivity.openPanel(text: String): FragmentCanvasTextBinding {
        binding.linText.performClick()
        settle()
        val panel = supportFragmentManager.findFragmentById(R.id.text_fragment_container) as CanvasTextFragment
        panel.binding.textLibEdittext.setText(text)
        return panel.binding
    }

    /**
     * Renders this view at its current size into a new bitmap. The inner draw(Canvas) call is
     * View's own method, not this extension.
     */
    private fun View.draw(): Bitmap =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

    @Test
    fun styledTextIsMergedByDoneAndDroppedByCancel() {
        val activity = EditorHost.start()
        val b = activity.binding
        val panel = activity.openPanel("Hello")
        panel.llFont.performClick()
        panel.gridviewFont.performItemClick(null, 2, 0)
        // assertSame requires the exact typeface instance that FontCache holds for that font, so
        // repeated lookups share one object.
        assertSame(FontCache.get(activity, CanvasTextFragment.FONTS[2]), panel.textLibEdittext.typeface)
        panel.llColor.performClick()
        settle()
        // The "none" swatch is tinted with color_none_tint.
        val none = panel.gridViewColor.findViewHolderForAdapterPosition(0)!!.itemView.draw()
        assertTrue(pixels(none).any { it == Color.parseColor("#9E9E9E") })
        panel.gridViewColor.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // black
        panel.llBgColor.performClick()
        settle()
        panel.gridViewBackgroundColor.findViewHolderForAdapterPosition(3)!!.itemView.performClick() // rgb(240, 128, 127)
        panel.seekbarTextBackgroundColorOpacity.progress = 128
        panel.llDone.performClick()
        settle()
        // The panel's done removes the fragment and adds exactly one text view to the container.
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.text_fragment_container))
        assertEquals(1, b.textViewContainer.childCount)
        // Selected: the border shows on the container but must not reach the image.
        assertTrue(pixels(b.textViewContainer.draw()).any { near(it, border) })

        val before = activity.originalBitmap
        // Done merges the placed text into a new working bitmap and empties the container.
        b.imgDoneText.performClick()
        val merged = pixels(activity.originalBitmap)
        assertFalse(before.sameAs(activity.originalBitmap))
        // The text is black, checked with a wider tolerance of 8 per channel.
        assertTrue(merged.any { near(it, Color.BLACK, 8) })
        // Half-opaque background over the image: (240, 128, 127) * 128/255 + BASE * 127/255.
        assertTrue(merged.any { near(it, Color.rgb(165, 119, 128)) })
        assertFalse(merged.any { near(it, border) })
        assertEquals(0, b.textViewContainer.childCount)

        val done = activity.originalBitmap
        // A second text is placed on the merged image and then cancelled.
        activity.openPanel("Bye").llDone.performClick()
        settle()
        assertEquals(1, b.textViewContainer.childCount)
        b.imgCancelText.performClick()
        assertEquals(0, b.textViewContainer.childCount)
        // Cancel leaves the kept bitmap instance as it was.
        assertSame(done, activity.originalBitmap)
    }

    @Test
    fun colorRowsScrolledIntoViewShowTheirSwatch() {
        val activity = EditorHost.start()
        val panel = activity.openPanel("Hi")
        panel.llColor.performClick()
        settle()
        // Twenty scrolls of 40 px move the colour list 800 px, so the rows now on screen are
        // recycled and bound to later positions.
        repeat(20) { panel.gridViewColor.scrollBy(40, 0) }
        val none = (ContextCompat.getDrawable(activity, R.drawable.color_none) as BitmapDrawable).bitmap
        val rows = (0 until panel.gridViewColor.childCount).map { panel.gridViewColor.getChildViewHolder(panel.gridViewColor.getChildAt(it)) }
        // The first visible row must be past position 0, which holds the none swatch.
        assertTrue(rows.first().bindingAdapterPosition > 0)
        // No visible row may still show the color_none bitmap; if one did, a recycled row would
        // have kept position 0's image.
        assertFalse(rows.any { (it.itemView.findViewById<ImageView>(R.id.ivColor).drawable as BitmapDrawable).bitmap.sameAs(none) })
    }

    @Test
    fun blankTextPlacesNothing() {
        val activity = EditorHost.start()
        // Text made only of spaces and a newline counts as blank: the panel closes and no view is
        // added.
        activity.openPanel("  \n").llDone.performClick()
        settle()
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.text_fragment_container))
        assertEquals(0, activity.binding.textViewContainer.childCount)
    }
}
