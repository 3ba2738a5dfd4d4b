/*
 * Shared helpers for the viewer tests. device() resets the shared lists, registers the media
 * provider and gives the storage manager one primary emulated volume. image and video write real
 * files through TestMedia, and open() lists those files in Constants.imageDataListNew and starts
 * PhotoViewerActivity with a "position" extra. idle, page, tap and swipe run the main looper and
 * act as the user's finger, while grantFolder and confirmDelete give the user's answer to the
 * folder-access and delete requests. device() has to run before open(), because open() only
 * appends to the list.
 */
package com.lanbetec.photogallery.privategallery.aigallery.viewer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.os.SystemClock
import android.provider.DocumentsContract
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.providers.media.MediaProvider
import com.lanbetec.photogallery.privategallery.aigallery.TestMedia
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.PhotoViewerActivity
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File
import java.time.Duration

/** Test helpers: real media files, the viewer started as the app starts it, and the system's parts. */
object Viewer {
    /**
     * The application of the test that is running.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /** The media provider stand-in, empty shared lists, and the primary storage volume. */
    fun device() {
        TestMedia.registerMediaProvider()
        // These lists are static, so they keep items from earlier tests unless they are cleared
        // here.
        Constants.imageDataListNew.clear(); Constants.imageDataList.clear()
        Constants.videoDataList.clear(); Constants.bucketHashMap.clear()
        val storage = app.getSystemService(StorageManager::class.java)
        // After the reset the storage manager lists exactly one volume, which is primary,
        // emulated, mounted and rooted at the external storage directory.
        shadowOf(storage).resetStorageVolumeList()
        shadowOf(storage).addStorageVolume(
            StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Internal storage",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build())
    }

    /**
     * Writes a red image, passing time through to TestMedia.writeImage; the default is
     * 1,700,000,000,000 ms.
     */
    fun image(path: String, time: Long = 1_700_000_000_000): File = TestMedia.writeImage(path, android.graphics.Color.RED, time)
    fun video(path: String): File = TestMedia.writeVideo(path, 1_700_000_000_000)
    /**
     * Builds the model from the file: its name, absolute path, last-modified time and length as
     * strings, and a final 0.
     */
    fun item(f: File) = ImageVideoModel(f.name, f.absolutePath, f.lastModified().toString(), f.length().toString(), 0)

    fun open(vararg files: File, position: Int = 0): PhotoViewerActivity {
        // Appends to the list without clearing it; device() empties it before each test.
        files.forEach { Constants.imageDataListNew.add(item(it)) }
        val intent = Intent(app, PhotoViewerActivity::class.java).putExtra("position", position)
        // setup() takes the activity through its start-up lifecycle, and idle then runs the work
        // it posted.
        val activity = Robolectric.buildActivity(PhotoViewerActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /**
     * With 0 this runs only tasks that are already due; a larger value moves the clock forward and
     * runs delayed tasks as they fall due.
     */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * ViewPager2's first child is its internal RecyclerView. The page at position must be bound,
     * or the !! fails.
     */
    fun page(a: PhotoViewerActivity, position: Int = a.binding.viewPager.currentItem): View =
        (a.binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    /** A finger tap in the middle of the view, and the double-tap wait after it. */
    fun tap(v: View) {
        // The finger goes down and up at the view's centre, 50 ms apart. Waiting 400 ms is longer
        // than Android's default 300 ms double-tap timeout, so the tap counts as a single tap.
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.width / 2f, v.height / 2f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.width / 2f, v.height / 2f, 0))
        idle(400)
    }

    /** A finger drag to the next page. */
    fun swipe(pager: ViewPager2) {
        // Dragging left by 60% of the width, which is past half a page, makes the pager settle on
        // the next page; idle(1000) lets the settling finish.
        pager.beginFakeDrag(); pager.fakeDragBy(-pager.width * 0.6f); pager.endFakeDrag()
        idle(1000)
    }

    /** The system folder picker (request 300): the user grants the folder it opened at. */
    fun grantFolder(a: Activity) {
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(300, pick.requestCode)
        // The picker opened at a document uri. Changing "/document/" to "/tree/" makes the tree
        // uri that a folder pick returns, and that uri is sent back as the result.
        val initial = pick.intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI).toString()
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(initial.replace("/document/", "/tree/"))))
        idle()
    }

    /** The system delete dialog of MediaStore.createDeleteRequest (request 1000): the user says yes. */
    fun confirmDelete(a: Activity) {
        // Checks that the last request was 1000. It then deletes what the started delete intent
        // names and sends RESULT_OK to the activity, as the system would after the user agrees.
        val request = shadowOf(a).lastIntentSenderRequest
        assertEquals(1000, request.requestCode)
        MediaProvider.confirmDeleteRequest(app, shadowOf(a).nextStartedActivity)
        shadowOf(a).callOnActivityResult(1000, Activity.RESULT_OK, null)
        idle(600)
    }
}
