/*
 * Checks the rules behind the viewer's actions. On a video page the player is shown, and Edit,
 * wallpaper, slideshow and print are hidden. The favourite icon follows the saved list, and a
 * delete removes the file's path from that list. A copy into an album that already has a file with
 * the same name keeps that file, adds the copy under a new name, and asks for access to the folder
 * only the first time. A slideshow stops on the last page. Each test resets shared state through
 * Viewer.device() and then uses the same open, idle and system-answer helpers as the jobs tests.
 */
package com.lanbetec.photogallery.privategallery.aigallery.viewer

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.TestMedia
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
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The rules the viewer's jobs rest on: image-only actions, favourites, copy names and grants, slideshow end. */
@RunWith(RobolectricTestRunner::class)
class PhotoViewerRulesTest {
    @Before
    fun device() = Viewer.device()

    /**
     * A missing view fails the test through !!, rather than counting as hidden.
     */
    private fun visible(v: View?) = v!!.visibility == View.VISIBLE
    private fun bars(a: PhotoViewerActivity) = listOf(a.binding.linToolBar.visibility, a.binding.linBottom.visibility)

    /**
     * Copies the current file to the album in row 0 of the sheet, which is "Trips" in the one test
     * that calls this.
     */
    private fun copyTo(a: PhotoViewerActivity) {
        a.binding.linMore.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtCopyTo).performClick()
        idle()
        val sheet = (a.supportFragmentManager.findFragmentByTag("CopyMoveBottomSheetFragment") as CopyMoveBottomSheetFragment).requireView()
        sheet.findViewById<RecyclerView>(R.id.rcvFolderList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        sheet.findViewById<View>(R.id.txtDone).performClick()
        idle()
    }

    @Test
    fun videosGetThePlayerAndNoImageOnlyActions() {
        val a = open(image("DCIM/Camera/a.jpg"), video("DCIM/Camera/b.mp4"), position = 1)
        // On the video page (position 1) the image view is hidden and the player is visible.
        assertEquals(listOf(false, true), listOf(visible(page(a).findViewById(R.id.imgDisplay)), visible(page(a).findViewById(R.id.ivImage))))
        assertEquals(View.GONE, a.binding.linEdit.visibility)
        a.binding.linMore.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val shown = listOf(R.id.txtMoveTo, R.id.txtCopyTo, R.id.txtDetails, R.id.txtSetWallpaper, R.id.ivSetWallPaper,
            R.id.txtSlideshow, R.id.ivSlideShow, R.id.txtPrint, R.id.ivPrint).map { visible(sheet.findViewById(it)) }
        // Move, copy and details stay for a video; wallpaper, slideshow and print are hidden, both
        // text and icon.
        assertEquals(listOf(true, true, true, false, false, false, false, false, false), shown)
        // Closed so that a later getLatestDialog does not return this sheet.
        sheet.dismiss()

        a.binding.viewPager.setCurrentItem(0, false)
        idle()
        assertEquals(View.VISIBLE, a.binding.linEdit.visibility)
        // Back on the image, Edit returns, and the video container rlVideo is hidden, not just the
        // player.
        assertEquals(listOf(true, false), listOf(visible(page(a).findViewById(R.id.imgDisplay)), visible(page(a).findViewById(R.id.rlVideo))))
    }

    @Test
    fun favouriteIconFollowsTheSavedListAndDeleteForgetsTheFile() {
        val b = image("DCIM/Camera/b.jpg")
        // Saved before the activity starts, so the icon has to come from the stored list, not from
        // a click.
        PreferenceManager.setJsonValueFromPreference(app, b.absolutePath, "favourite")
        val a = open(image("DCIM/Camera/a.jpg"), b)
        val icon = { shadowOf(a.binding.imgFavorite.drawable).createdFromResId }
        assertEquals(R.drawable.ic_favorite_unfill, icon())
        swipe(a.binding.viewPager)
        // b.jpg is on the list, so its page shows the filled heart, and a.jpg's page shows the
        // empty one.
        assertEquals(R.drawable.ic_favorite_fill, icon())

        a.binding.linDelete.performClick()
        idle()
        confirmDelete(a)
        // Deleting the favourite b.jpg leaves the stored list empty.
        assertEquals(emptyList<String>(), PreferenceManager.getJsonValueFromPreference(app, "favourite"))
    }

    @Test
    fun copyKeepsTheFileAlreadyThereAndAsksForTheFolderOnce() {
        // A blue a.jpg already sits in Trips, with the same name as the red source, so the file
        // contents tell the two apart.
        val there = TestMedia.writeImage("Pictures/Trips/a.jpg", Color.BLUE, 1_700_000_000_000)
        val before = there.readBytes()
        Constants.bucketHashMap["Trips"] = arrayListOf(item(there))
        val a = open(image("DCIM/Camera/a.jpg"))
        val source = File(Constants.imageDataListNew[0].imagePath)

        copyTo(a)
        grantFolder(a)
        idle(600)
        copyTo(a)
        // The second copy starts no folder picker, so the access granted the first time is reused.
        assertNull(shadowOf(a).nextStartedActivityForResult)
        idle(600)

        assertArrayEquals(before, there.readBytes())
        val copies = Constants.bucketHashMap["Trips"]!!.map { File(it.imagePath) }
        // The bucket ends up with three files that have three different names: the original and
        // the two copies.
        assertEquals(3, copies.size)
        assertEquals(3, copies.map { it.name }.toSet().size)
        // The two copies come first in the bucket and hold the source's bytes. The original's
        // bytes are unchanged, as the assert above shows.
        copies.take(2).forEach { assertArrayEquals(source.readBytes(), it.readBytes()) }
        // imageDataList gets only the two copies, in the same order as the bucket.
        assertEquals(copies.take(2).map { it.path }, Constants.imageDataList.map { it.imagePath })
    }

    @Test
    fun slideshowStopsAtTheLastPageAndBringsTheBarsBack() {
        val a = open(image("DCIM/Camera/a.jpg"), image("DCIM/Camera/b.jpg"))
        a.binding.linMore.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtSlideshow).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtApply).performClick()
        // Pressing Apply without picking an option saves the default of 1000 ms.
        assertEquals(1000, PreferenceManager.getIntData(app, "slide_transform_time"))

        // After 1300 ms the pager is on the last page while the bars stay hidden. One more
        // interval then finds no next page, so the slideshow stops and shows the bars.
        idle(1300)
        assertEquals(1, a.binding.viewPager.currentItem)
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE), bars(a))
        idle(1000)
        assertEquals(1, a.binding.viewPager.currentItem)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), bars(a))
        // After the slideshow ends, a tap goes back to the normal toggle and hides the bars.
        tap(page(a).findViewById(R.id.imgDisplay))
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE), bars(a))
    }
}
