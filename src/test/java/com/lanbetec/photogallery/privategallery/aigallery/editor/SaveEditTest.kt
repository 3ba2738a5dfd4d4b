/*
 * Follows a save from the editor to the preview and back. Saving writes a PNG to Pictures/AI
 * Gallery, records it first in the shared image lists, and starts SavedPhotoPreviewActivity for a
 * result. The preview's back returns RESULT_OK, and the editor then finishes with RESULT_OK too.
 */
package com.lanbetec.photogallery.privategallery.aigallery.editor

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Environment
import com.lanbetec.photogallery.privategallery.aigallery.TestMedia
import com.lanbetec.photogallery.privategallery.aigallery.editor.EditorHost.settle
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.SavedPhotoPreviewActivity
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class SaveEditTest {

    @Test
    fun savedImageIsListedAndPreviewedAndBackPassesOkToTheViewer() {
        TestMedia.registerMediaProvider()
        val editor = EditorHost.start()
        editor.binding.txtSave.performClick()
        // settle lets the save complete before the started activity is read.
        settle()
        val started = shadowOf(editor).nextStartedActivityForResult
        // The editor is expected to use request code 10 for the preview.
        assertEquals(10, started.requestCode)
        assertEquals(SavedPhotoPreviewActivity::class.java.name, started.intent.component!!.className)
        val path = started.intent.getStringExtra("imagePath")!!
        assertEquals(File(Environment.getExternalStorageDirectory(), "Pictures/AI Gallery"), File(path).parentFile)
        // The file must decode to pixels equal to the working bitmap, which PNG's lossless format
        // allows.
        assertTrue(BitmapFactory.decodeFile(path).sameAs(editor.originalBitmap))
        // The new image is expected at index 0 of both the flat list and the AI Gallery bucket.
        assertEquals(path, Constants.imageDataList[0].imagePath)
        assertEquals(path, Constants.bucketHashMap["AI Gallery"]!![0].imagePath)

        val preview = Robolectric.buildActivity(SavedPhotoPreviewActivity::class.java, started.intent).setup().get()
        preview.binding.imgBack.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(preview).resultCode)
        // Handing the preview's result to the editor is what makes it finish, and the editor
        // passes RESULT_OK on to its own caller.
        shadowOf(editor).receiveResult(started.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
    }
}
