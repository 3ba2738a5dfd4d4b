/*
 * Checks that the editor shows the loaded image and that leaving asks first. Both the back icon
 * and system back open an alert dialog, and the activity finishes only after its positive button
 * is pressed.
 */
package com.lanbetec.photogallery.privategallery.aigallery.editor

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.lanbetec.photogallery.privategallery.aigallery.editor.EditorHost.near
import com.lanbetec.photogallery.privategallery.aigallery.editor.EditorHost.pixels
import com.lanbetec.photogallery.privategallery.aigallery.editor.EditorHost.settle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class OpenAndBackTest {

    @Test
    fun imageShowsAndBackLeavesOnlyAfterYes() {
        val activity = EditorHost.start()
        val view = activity.binding.imgEdit
        assertSame(activity.originalBitmap, (view.drawable as BitmapDrawable).bitmap)
        // Renders the image view into a bitmap of its own size, so the check covers what is
        // actually drawn, not just the drawable's source.
        val drawn = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // Both the BASE background and the stripe colour must appear, within the default
        // tolerance.
        assertTrue(pixels(drawn).any { near(it, EditorHost.BASE) } && pixels(drawn).any { near(it, Color.rgb(180, 170, 60)) })

        activity.binding.imgBack.performClick()
        // The negative button closes the prompt and keeps the editor open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertFalse(activity.isFinishing)
        // System back must open a prompt as well; getLatestAlertDialog picks up the new one.
        activity.onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(activity.isFinishing)
    }
}
