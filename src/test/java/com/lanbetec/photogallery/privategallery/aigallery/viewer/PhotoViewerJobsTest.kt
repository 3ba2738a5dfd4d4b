/*
 * Drives the photo viewer activity under Robolectric through each user action and checks what the
 * user would see or get: paging, hiding the bars, zoom, video playback, favourites, share, delete,
 * details, move and copy to albums, wallpaper, print, slideshow and edit. Before each test,
 * Viewer.device() empties the shared Constants lists and registers the media provider. Each test
 * then writes real files with image or video and starts the activity with open(), which lists them
 * in Constants.imageDataListNew. When the activity asks the system for something, the test answers
 * with grantFolder or confirmDelete in the order the activity asks, and idle runs the posted work.
 * The two shadows at the end replace the wallpaper and print services for the one test that
 * configures them, keeping what they receive in companion objects.
 */
package com.lanbetec.photogallery.privategallery.aigallery.viewer

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.alexvasilkov.gestures.views.GestureImageView
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.ImageEditingActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.PhotoViewerActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.base.CopyMoveBottomSheetFragment
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager
import com.lanbetec.photogallery.privategallery.aigallery.viewer.Viewer.app
import com.lanbetec.photogallery.privategallery.aigallery.viewer.Viewer.confirmDelete
import com.lanbetec.photogallery.privategallery.aigallery.viewer.Viewer.grantFolder
import com.lanbetec.photogallery.privategallery.aigallery.viewer.Viewer.idle
import com.lanbetec.photogallery.privategallery.aigallery.viewer.Viewer.image
import com.lanbetec.photogallery.privategallery.aigallery.viewer.Viewer.item
import com.lanbetec.photogallery.privategallery.aigallery.viewer.Viewer.open
import com.lanbetec.photogallery.privategallery.aigallery.viewer.Viewer.page
import com.lanbetec.photogallery.privategallery.aigallery.viewer.Viewer.swipe
import com.lanbetec.photogallery.privategallery.aigallery.viewer.Viewer.tap
import com.lanbetec.photogallery.privategallery.aigallery.viewer.Viewer.video
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One test for each job of the photo viewer. */
@RunWith(RobolectricTestRunner::class)
class PhotoViewerJobsTest {
    /**
     * Runs before every test because the Constants lists are shared, so items left by an earlier
     * test would otherwise still be there.
     */
    @Before
    fun device() = Viewer.device()

    /**
     * The resource id the drawable was inflated from, as recorded by Robolectric's shadow; this
     * tells play from pause and a filled heart from an empty one.
     */
    private fun icon(v: ImageView) = shadowOf(v.drawable).createdFromResId
    /**
     * The visibilities of the top toolbar and the bottom bar, in that order, so one assert covers
     * both bars, e.g. listOf(INVISIBLE, INVISIBLE).
     */
    private fun bars(a: PhotoViewerActivity) = listOf(a.binding.linToolBar.visibility, a.binding.linBottom.visibility)
    private fun paths(list: List<com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel>) = list.map { it.imagePath }

    /** The "more" sheet's entry with this id. */
    private fun more(a: PhotoViewerActivity, id: Int) {
        // Clicking opens the sheet as a dialog, so getLatestDialog has to be read after this click
        // to get the sheet and not an earlier dialog.
        a.binding.linMore.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        idle()
    }

    /** The album sheet of "move to"/"copy to": picks the album in row 0 and presses the done button. */
    private fun pickAlbum(a: PhotoViewerActivity) {
        // requireView throws if the sheet has no view yet, so callers idle after opening the sheet
        // and before this call.
        val sheet = (a.supportFragmentManager.findFragmentByTag("CopyMoveBottomSheetFragment") as CopyMoveBottomSheetFragment).requireView()
        // Row 0 has to be laid out by then, or the !! fails the test.
        sheet.findViewById<RecyclerView>(R.id.rcvFolderList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        sheet.findViewById<View>(R.id.txtDone).performClick()
        idle()
    }

    @Test
    fun opensAtPositionSwipesToNextAndTapTogglesBars() {
        // position = 1 opens on b.jpg, so one swipe lands on index 2, c.jpg.
        val a = open(image("DCIM/Camera/a.jpg"), image("DCIM/Camera/b.jpg"), image("DCIM/Camera/c.jpg"), position = 1)
        assertEquals(1, a.binding.viewPager.currentItem)
        assertEquals("b.jpg", a.binding.txtFileName.text.toString())
        swipe(a.binding.viewPager)
        assertEquals(2, a.binding.viewPager.currentItem)
        assertEquals("c.jpg", a.binding.txtFileName.text.toString())

        // Each tap on the image flips both bars between INVISIBLE and VISIBLE; tap waits 400 ms
        // afterwards, so the second tap is not taken as a double tap.
        tap(page(a).findViewById(R.id.imgDisplay))
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE), bars(a))
        tap(page(a).findViewById(R.id.imgDisplay))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), bars(a))
    }

    @Test
    fun imagesZoomAndVideosPlayPauseAndSeek() {
        val a = open(image("DCIM/Camera/a.jpg"), video("Movies/clip.mp4"))
        // These settings belong to the image on page 0, before the swipe moves to the video.
        val settings = page(a).findViewById<GestureImageView>(R.id.imgDisplay).controller.settings
        assertEquals(6f, settings.maxZoom)
        assertEquals(3f, settings.doubleTapZoom)
        assertTrue(settings.isZoomEnabled && settings.isDoubleTapEnabled && settings.isPanEnabled && settings.isRotationEnabled)

        swipe(a.binding.viewPager)
        val page = page(a)
        val player = page.findViewById<VideoView>(R.id.ivImage)
        val play = page.findViewById<ImageView>(R.id.ivPlay)
        val seekBar = page.findViewById<SeekBar>(R.id.seekBar)
        // The duration is 125,000 ms, which is 125 s or 2 min 5 s and is shown as "02:05".
        // onPrepared is called by hand because the shadow VideoView never prepares by itself.
        shadowOf(player).setDuration(125_000)
        shadowOf(player).onPreparedListener.onPrepared(null)
        assertEquals("02:05", page.findViewById<TextView>(R.id.txtEndTime).text.toString())

        play.performClick()
        assertTrue(player.isPlaying)
        assertEquals(R.drawable.ic_pause, icon(play))
        // Moving to 60,000 ms and then ending the drag seeks the player; 60 s is shown as "01:00".
        seekBar.progress = 60_000
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        idle(50)
        assertEquals(60_000, player.currentPosition)
        assertEquals("01:00", page.findViewById<TextView>(R.id.txtStartTime).text.toString())

        // While the video plays, the play button is hidden, and a click on the video brings it
        // back.
        assertEquals(View.GONE, play.visibility)
        player.performClick()
        assertEquals(View.VISIBLE, play.visibility)
        play.performClick()
        assertFalse(player.isPlaying)
        assertEquals(R.drawable.ic_play, icon(play))
        // Paused, the progress loop stops: within 100 ms only a few one-off tasks are left to run.
        val looper = shadowOf(Looper.getMainLooper())
        // Runs up to ten tasks due in the next 100 ms. A repeating progress update would post
        // itself again and still be due at the end. The range starts at 1 so that an empty queue,
        // which reports zero, counts as no task.
        val until = SystemClock.uptimeMillis() + 100
        repeat(10) { if (looper.nextScheduledTaskTime.toMillis() in 1..until) looper.runOneTask() }
        assertFalse(looper.nextScheduledTaskTime.toMillis() in 1..until)

        play.performClick()
        // After resuming, a seek to 90,000 ms should show "01:30", which checks that seeking still
        // works once playback is restarted.
        seekBar.progress = 90_000
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        idle(50)
        assertEquals("01:30", page.findViewById<TextView>(R.id.txtStartTime).text.toString())
    }

    @Test
    fun favouriteAndUnfavourite() {
        val a = open(image("DCIM/Camera/a.jpg"), image("DCIM/Camera/b.jpg"))
        // The absolute path that open() stored; this is the value the favourite list should hold.
        val path = Constants.imageDataListNew[0].imagePath
        a.binding.linFavorite.performClick()
        // The favourites are kept as a JSON list of paths under the "favourite" preference key.
        assertEquals(listOf(path), PreferenceManager.getJsonValueFromPreference(app, "favourite"))
        assertEquals(R.drawable.ic_favorite_fill, icon(a.binding.imgFavorite))
        swipe(a.binding.viewPager)
        // The icon follows the page shown: b.jpg was never favourited.
        assertEquals(R.drawable.ic_favorite_unfill, icon(a.binding.imgFavorite))

        // Jumps back without animation. The idle lets the page-change callback update the icon.
        a.binding.viewPager.setCurrentItem(0, false)
        idle()
        assertEquals(R.drawable.ic_favorite_fill, icon(a.binding.imgFavorite))
        a.binding.linFavorite.performClick()
        // Pressing again removes the path and leaves an empty list, not a missing key.
        assertEquals(emptyList<String>(), PreferenceManager.getJsonValueFromPreference(app, "favourite"))
        assertEquals(R.drawable.ic_favorite_unfill, icon(a.binding.imgFavorite))
    }

    @Test
    fun sharesTheCurrentFileThroughTheFileProvider() {
        val file = image("DCIM/Camera/a.jpg")
        val a = open(file)
        a.binding.linShare.performClick()
        idle()
        // The share intent is started directly, so its action, type and flags can be checked here.
        val share = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        assertEquals("image/jpeg", share.type)
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // There is exactly one stream, and single() fails if there are more.
        val uri = share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        assertEquals("com.lanbetec.photogallery.privategallery.aigallery.provider", uri.authority)
        // Reading the uri through the content resolver gives the file's own bytes, which shows
        // that the provider authority resolves to this file.
        assertArrayEquals(file.readBytes(), app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }

    @Test
    fun deletesTheCurrentFileThroughTheSystemRequest() {
        val a = open(image("DCIM/Camera/a.jpg"), image("DCIM/Camera/b.jpg"), position = 1)
        // Copied with toList before the delete, because the activity changes imageDataListNew.
        val (first, second) = Constants.imageDataListNew.toList()
        // The test seeds imageDataList so it can check that only the deleted path is removed from
        // it.
        Constants.imageDataList.addAll(listOf(first, second))
        a.binding.linDelete.performClick()
        idle()
        // Deleting goes through MediaStore's delete request; confirmDelete gives the user's yes to
        // request 1000.
        confirmDelete(a)

        assertFalse(File(second.imagePath).exists())
        assertEquals(listOf(first.imagePath), paths(Constants.imageDataList))
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // The result names the page that was deleted (1) and its folder's name, "Camera".
        assertEquals(1, shadowOf(a).resultIntent.getIntExtra("position", -1))
        assertEquals("Camera", shadowOf(a).resultIntent.getStringExtra("parentDir"))
    }

    @Test
    fun showsDetails() {
        // The file's time is 1,700,000,000,000 ms after the epoch.
        val file = image("DCIM/Camera/a.jpg", 1_700_000_000_000)
        val a = open(file)
        a.binding.imgInfo.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        fun text(id: Int) = sheet.findViewById<TextView>(id).text.toString()
        assertEquals("a.jpg", text(R.id.txtFileName))
        assertEquals(file.absolutePath, text(R.id.txtFilePath))
        // Both sides use the default locale, so the expected text matches the sheet on any test
        // machine.
        assertEquals(SimpleDateFormat("dd MMM yyyy, hh:mm a").format(Date(1_700_000_000_000)), text(R.id.txtFileDate))
        // The size is given in KB with two decimals. Locale.US makes the decimal mark a point.
        assertEquals(String.format(Locale.US, "%.2f KB", file.length() / 1024.0), text(R.id.txtFileSize))
        // The images that image() writes are 40 by 30 pixels; the wallpaper test also checks the
        // width of 40.
        assertEquals("40 x 30", text(R.id.txtFileResolution))
    }

    @Test
    fun movesToAnAlbum() {
        val album = image("Pictures/Trips/t.jpg")
        // "Trips" is the only bucket, so it is row 0 of the album sheet.
        Constants.bucketHashMap["Trips"] = arrayListOf(item(album))
        val a = open(image("DCIM/Camera/a.jpg"))
        val source = Constants.imageDataListNew[0]
        // Source first, then the album file, so the check below can see that the moved path takes
        // the source's place.
        Constants.imageDataList.addAll(listOf(source, item(album)))
        more(a, R.id.txtMoveTo)
        pickAlbum(a)
        // Moving first asks for access to the folder (request 300), then asks to delete the source
        // (request 1000), and the answers must come in that order.
        grantFolder(a)
        confirmDelete(a)

        val moved = File(album.parentFile, "a.jpg")
        assertTrue(moved.exists())
        assertFalse(File(source.imagePath).exists())
        // The moved file replaces the source at index 0 in imageDataList and is put ahead of the
        // existing file in the Trips bucket.
        assertEquals(listOf(moved.path, album.path), paths(Constants.imageDataList))
        assertEquals(listOf(moved.path, album.path), paths(Constants.bucketHashMap["Trips"]!!))
        assertTrue(a.isFinishing)
    }

    @Test
    fun copiesToANewAlbum() {
        Constants.bucketHashMap["Camera"] = arrayListOf()
        val a = open(image("DCIM/Camera/a.jpg"))
        val source = File(Constants.imageDataListNew[0].imagePath)
        more(a, R.id.txtCopyTo)
        val sheet = (a.supportFragmentManager.findFragmentByTag("CopyMoveBottomSheetFragment") as CopyMoveBottomSheetFragment).requireView()
        // "Create" on the sheet opens a dialog for the album name, and its own "Create" button
        // makes the album and starts the copy.
        sheet.findViewById<View>(R.id.txtCreate).performClick()
        val create = ShadowDialog.getLatestDialog()
        create.findViewById<EditText>(R.id.edtAlbumName).setText("Holiday")
        create.findViewById<View>(R.id.txtCreate).performClick()
        idle()
        grantFolder(a)
        // 600 ms lets the copy's posted work finish before the files are checked.
        idle(600)

        // The new album is a folder named "Holiday" under the public Pictures directory.
        val copy = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Holiday/a.jpg")
        assertArrayEquals(source.readBytes(), copy.readBytes())
        assertTrue(source.exists())
        assertEquals(listOf(copy.path), paths(Constants.bucketHashMap["Holiday"]!!))
        // A copy keeps the source and leaves the viewer open, unlike a move.
        assertFalse(a.isFinishing)
    }

    /**
     * These shadows replace the wallpaper and print services for this test only.
     */
    @Test
    @Config(shadows = [RecordingWallpaperManager::class, RecordingPrintManager::class])
    fun setsWallpaperAndPrints() {
        val a = open(image("DCIM/Camera/a.jpg"))
        more(a, R.id.txtSetWallpaper)
        // A width of 40 shows that the bitmap passed to the wallpaper service is the full-size
        // image.
        assertEquals(40, RecordingWallpaperManager.bitmap!!.width)
        assertEquals(app.getString(R.string.set_as_wallpaper_successfully), ShadowToast.getTextOfLatestToast())

        more(a, R.id.txtPrint)
        // The print job is named after the file.
        assertEquals(listOf("a.jpg"), RecordingPrintManager.jobs)
    }

    @Test
    fun slideshowAdvancesByItselfAndTapStopsIt() {
        val a = open(image("DCIM/Camera/a.jpg"), image("DCIM/Camera/b.jpg"), image("DCIM/Camera/c.jpg"))
        more(a, R.id.txtSlideshow)
        val dialog = ShadowDialog.getLatestDialog()
        // Choosing the 2 s option saves 2000 at once, even before Apply is pressed.
        dialog.findViewById<View>(R.id.rd2s).performClick()
        assertEquals(2000, PreferenceManager.getIntData(app, "slide_transform_time"))
        dialog.findViewById<View>(R.id.txtApply).performClick()
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE), bars(a))

        // 2300 ms is more than one 2000 ms step but less than two, so the pager moves one page to
        // index 1.
        idle(2300)
        assertEquals(1, a.binding.viewPager.currentItem)
        // A tap stops the slideshow and brings the bars back. After a further 5000 ms the pager is
        // still on index 1.
        tap(page(a).findViewById(R.id.imgDisplay))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), bars(a))
        idle(5000)
        assertEquals(1, a.binding.viewPager.currentItem)
    }

    @Test
    fun editOpensTheImageEditor() {
        val a = open(image("DCIM/Camera/a.jpg"))
        a.binding.linEdit.performClick()
        // The editor is started for a result, with request code 786 and the current path in the
        // "imagePath" extra.
        val edit = shadowOf(a).nextStartedActivityForResult
        assertEquals(ImageEditingActivity::class.java.name, edit.intent.component!!.className)
        assertEquals(786, edit.requestCode)
        assertEquals(Constants.imageDataListNew[0].imagePath, edit.intent.getStringExtra("imagePath"))
        // An OK result from the editor closes the viewer with OK as well.
        shadowOf(a).receiveResult(edit.intent, Activity.RESULT_OK, null)
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
    }
}

/**
 * The wallpaper service. Robolectric 4.18.1's own ShadowWallpaperManager can't load on SDK 35 (it names
 * android.app.wallpaper.WallpaperDescription, an SDK 36 class), so this one records the bitmap set.
 */
@Implements(WallpaperManager::class)
class RecordingWallpaperManager {
    companion object {
        /**
         * Holds the last bitmap set, in the companion object, so the test can read it after the
         * activity's call.
         */
        var bitmap: Bitmap? = null
    }

    @Implementation
    fun setBitmap(bitmap: Bitmap?) {
        Companion.bitmap = bitmap
    }
}

/** The system's print spooler, which Robolectric lacks: records the jobs handed to it. */
@Implements(PrintManager::class)
class RecordingPrintManager {
    companion object {
        /**
         * Holds the job names in the order they are printed.
         */
        val jobs = mutableListOf<String>()
    }

    @Implementation
    fun print(printJobName: String, documentAdapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
        // Keeps only the job name. It returns null instead of a PrintJob, so nothing is spooled.
        jobs += printJobName
        return null
    }
}
