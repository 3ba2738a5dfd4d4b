/*
 * Robolectric tests of FavoriteActivity. Each test writes image files, adds their absolute paths
 * to the "favourite" preference list and launches the activity, then drives its RecyclerView and
 * checks both the rows and the stored list. Launching drains the main looper and then measures and
 * lays out the list at 480 by 1600, so view holders exist to be clicked. FavoriteAdapter's
 * selection flags are static and outlive each activity, so they are reset after every test.
 */
package com.lanbetec.photogallery.privategallery.aigallery.favourites

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanbetec.photogallery.privategallery.aigallery.TestMedia
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.FavoriteActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.PhotoViewerActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.adapters.FavoriteAdapter
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavoriteActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Static flags left set by a long press or select-all would otherwise start the next test
     * already in selection mode.
     */
    @After
    fun clearSelectionFlags() {
        FavoriteAdapter.isSelected = false
        FavoriteAdapter.isSelectAll = false
    }

    /**
     * Writes each named image under DCIM/Camera and records it as a favourite. Returns the paths
     * in argument order, which is the order the store and the assertions use.
     */
    private fun favourites(vararg names: String): List<String> = names.map {
        val path = TestMedia.writeImage("DCIM/Camera/$it").absolutePath
        PreferenceManager.setJsonValueFromPreference(app, path, "favourite")
        path
    }

    /**
     * setup() runs create, start and resume; idle() then runs the work they posted and lays the
     * list out.
     */
    private fun launch(): FavoriteActivity {
        val activity = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        idle(activity)
        return activity
    }

    /**
     * Without this forced measure and layout no view holders are bound, so
     * findViewHolderForAdapterPosition returns null and row() fails.
     */
    private fun idle(activity: FavoriteActivity) {
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.rcvPhotos.apply {
            measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
            layout(0, 0, 480, 1600)
        }
    }

    /**
     * The !! makes the test fail at once if the row at this position is not bound.
     */
    private fun row(activity: FavoriteActivity, position: Int): View =
        activity.binding.rcvPhotos.findViewHolderForAdapterPosition(position)!!.itemView

    private fun rows(list: RecyclerView) = list.adapter!!.itemCount

    @Test
    fun listsSavedFavouritesOrShowsTheEmptyText() {
        // The first launch has no favourites stored, so it shows the empty text. The second
        // launch, after two are stored, hides it and shows two rows.
        assertEquals(View.VISIBLE, launch().binding.empty.visibility)
        favourites("a.png", "b.png")
        val activity = launch()
        assertEquals(View.GONE, activity.binding.empty.visibility)
        assertEquals(2, rows(activity.binding.rcvPhotos))
    }

    @Test
    fun openingAFavouriteStartsTheViewerAtThatItem() {
        val paths = favourites("a.png", "b.png")
        val activity = launch()
        row(activity, 1).performClick()
        // The viewer is started for a result with the tapped row's index.
        // Constants.imageDataListNew must hold the favourites in stored order.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PhotoViewerActivity::class.java.name, started.intent.component!!.className)
        assertEquals(1, started.intent.getIntExtra("position", -1))
        assertEquals(paths, Constants.imageDataListNew.map { it.imagePath })
    }

    @Test
    fun unfavouritingTheSelectionUpdatesListAndStore() {
        val paths = favourites("a.png", "b.png", "c.png")
        val activity = launch()
        // The long press selects only row 1 (b.png), so unfavouriting removes just the middle path
        // and ends selection mode.
        row(activity, 1).performLongClick()
        assertEquals(View.VISIBLE, activity.binding.linSelect.visibility)
        activity.binding.imgUnFavAll.performClick()
        idle(activity)
        assertEquals(listOf(paths[0], paths[2]), PreferenceManager.getJsonValueFromPreference(app, "favourite"))
        assertEquals(2, rows(activity.binding.rcvPhotos))
        assertEquals(View.GONE, activity.binding.linSelect.visibility)

        // Second round: select all, then unfavourite, empties the store and brings the empty text
        // back.
        activity.binding.imgSelectAll.performClick()
        activity.binding.imgUnFavAll.performClick()
        idle(activity)
        assertEquals(emptyList<String>(), PreferenceManager.getJsonValueFromPreference(app, "favourite"))
        assertEquals(View.VISIBLE, activity.binding.empty.visibility)
    }
}
