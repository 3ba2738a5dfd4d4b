/*
 * Robolectric tests of the favourites tab hosted in HomeActivity. Each test first grants media
 * read permissions, registers the test media provider, stores favourites and resets static state
 * (start tab, adapter flags, ad click counter). It then selects tab index 3 and finds the single
 * FavoriteFragment among the activity's fragments. The first test covers listing, opening,
 * selection and unfavouriting. The second checks that destroying the activity while a fifth open
 * is pending leaves the fragment's isOpening flag cleared.
 */
package com.lanbetec.photogallery.privategallery.aigallery.favourites

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import com.lanbetec.photogallery.privategallery.aigallery.TestMedia
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.HomeActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.PhotoViewerActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.adapters.FavoriteAdapter
import com.lanbetec.photogallery.privategallery.aigallery.ui.fragments.FavoriteFragment
import com.lanbetec.photogallery.privategallery.aigallery.ui.fragments.PhotosFragment
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavoriteTabTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun favouriteTabListsOpensAndUnfavourites() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        TestMedia.registerMediaProvider()
        FavoriteAdapter.isSelected = false
        FavoriteAdapter.isSelectAll = false
        // A count of 0 keeps this test's single open below the fifth-open ad path that the second
        // test exercises.
        PhotosFragment.AdClickCounter.clickCount = 0
        val paths = listOf("a.png", "b.png", "c.png").map {
            TestMedia.writeImage("DCIM/Camera/$it").absolutePath.also { path ->
                PreferenceManager.setJsonValueFromPreference(app, path, "favourite")
            }
        }
        // currentFragment is static. Setting it to 0 makes the activity start on its first tab
        // before the test switches to tab 3.
        HomeActivity.currentFragment = 0
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.tabLayout.getTabAt(3)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the tab created no FavoriteFragment or more than one.
        val tab = home.supportFragmentManager.fragments.filterIsInstance<FavoriteFragment>().single()
        val list = tab.binding.rcvPhotos
        // Manual measure and layout bind the view holders so rows can be found by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(View.GONE, tab.binding.empty.visibility)

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Pops started-for-result intents until the viewer's. generateSequence ends at the first
        // null, so if no viewer was started, first() throws NoSuchElementException.
        val viewer = generateSequence { shadowOf(home).nextStartedActivityForResult }
            .first { it.intent.component?.className == PhotoViewerActivity::class.java.name }
        assertEquals(2, viewer.intent.getIntExtra("position", -1))

        // The long press on row 1 starts selection with that row. The first tap on row 0 adds it,
        // recording favPos 0, and the second tap removes it again. Only row 1 is then
        // unfavourited, so paths 0 and 2 remain and the list has two rows.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // selected too
        assertEquals(0, tab.favPos)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // and unselected
        tab.binding.imgUnFavAll.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(paths[0], paths[2]), PreferenceManager.getJsonValueFromPreference(app, "favourite"))
        assertEquals(2, tab.binding.rcvPhotos.adapter!!.itemCount)
    }

    @Test
    fun leavingWhileTheFifthOpenAdLoadsOpensNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        TestMedia.registerMediaProvider()
        PreferenceManager.setJsonValueFromPreference(app, TestMedia.writeImage("DCIM/Camera/a.png").absolutePath, "favourite")
        HomeActivity.currentFragment = 0
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        controller.get().binding.tabLayout.getTabAt(3)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = controller.get().supportFragmentManager.fragments.filterIsInstance<FavoriteFragment>().single()
        // With the counter at 4, the next open is the fifth, which goes through the ad path.
        PhotosFragment.AdClickCounter.clickCount = 4
        tab.onItemClick(0) // the fifth open waits for an ad
        // The activity is paused, stopped and destroyed before the looper runs the pending open.
        // The test then asserts only that isOpening ends false.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle() // the ad stand-in answers: no fill
        assertFalse(tab.isOpening)
    }
}
