/*
 * Checks the saved-photo preview's sharing. The general share sends one content URI through
 * ACTION_SEND_MULTIPLE, and the targeted button sends the same URI with ACTION_SEND to one named
 * package.
 */
package com.lanbetec.photogallery.privategallery.aigallery.editor

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.lanbetec.photogallery.privategallery.aigallery.TestMedia
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.SavedPhotoPreviewActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SavedPreviewShareTest {

    @Test
    fun sharesTheSavedFileGenerallyOrToANamedApp() {
        val file = TestMedia.writeImage("Pictures/AI Gallery/image_1.png")
        val intent = Intent(RuntimeEnvironment.getApplication(), SavedPhotoPreviewActivity::class.java)
            .putExtra("imagePath", file.path)
        val preview = Robolectric.buildActivity(SavedPhotoPreviewActivity::class.java, intent).setup().get()

        preview.binding.imgShare.performClick()
        // idle runs any pending main-looper tasks before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val share = shadowOf(preview).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        // single() fails unless exactly one URI is attached.
        val uri = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.single()
        assertEquals("com.lanbetec.photogallery.privategallery.aigallery.provider", uri.authority)
        // The URI under the app's provider authority must resolve to exactly the file's bytes.
        assertArrayEquals(file.readBytes(), preview.contentResolver.openInputStream(uri)!!.use { it.readBytes() })

        preview.binding.imgWhatsapp.performClick()
        val target = shadowOf(preview).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, target.action)
        assertEquals("com.whatsapp", target.`package`)
        // The targeted share must carry a URI equal to the general one, passed as a single
        // EXTRA_STREAM.
        assertEquals(uri, target.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }
}
