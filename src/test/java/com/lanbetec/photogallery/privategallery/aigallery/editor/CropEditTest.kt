/*
 * Runs the crop flow end to end. The editor starts the library's CropActivity for a result, and
 * the test builds that activity from the same intent. It picks a 1:2 aspect, confirms, feeds the
 * result back and checks the editor's new image.
 */
package com.lanbetec.photogallery.privategallery.aigallery.editor

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.elvalia.croppylib.main.CropActivity
import com.lanbetec.photogallery.privategallery.aigallery.editor.EditorHost.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class CropEditTest {

    /**
     * Searches depth-first for a Button whose text equals the label exactly. It returns null when
     * none matches, so the caller's !! fails the test.
     */
    private fun View.button(text: String): Button? = when {
        this is Button && this.text == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).button(text) }
        else -> null
    }

    @Test
    fun croppedImageReplacesTheEditedOne() {
        val editor = EditorHost.start()
        val height = editor.originalBitmap.height
        editor.binding.linCrop.performClick()
        val started = shadowOf(editor).nextStartedActivityForResult
        // The editor is expected to use request code 90 for cropping; receiveResult below passes
        // the same intent back.
        assertEquals(90, started.requestCode)
        val crop = Robolectric.buildActivity(CropActivity::class.java, started.intent).setup().get()
        crop.window.decorView.button("1:2")!!.performClick()
        crop.window.decorView.button("Done")!!.performClick()
        shadowOf(editor).receiveResult(started.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        settle()
        // Two settle passes give the result handling 400 ms of main-looper time.
        settle()
        assertEquals(height, editor.originalBitmap.height)
        // The source is 240 × 160, so a 1:2 crop that keeps the full height of 160 gives a width
        // of 80, which may be off by 1.
        assertEquals(height / 2f, editor.originalBitmap.width.toFloat(), 1f)
        assertSame(editor.originalBitmap, (editor.binding.imgEdit.drawable as BitmapDrawable).bitmap)
    }
}
