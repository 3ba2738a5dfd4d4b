/*
 * Robolectric tests for the seven-row language picker in LanguageActivity: which row is ticked,
 * what Done saves and where it leads, and back on the first run. launch passes isFromSplash, which
 * chooses between the first-run flow (on to the introduction) and a later visit (RESULT_OK,
 * HomeActivity and finish). rows forces a fixed layout so every row is an attached child, which
 * lets checkedRows find ticked rows by the tick drawable's resource id and map them back to
 * adapter positions. Saved choices are read back through PreferenceManager keys.
 */
package com.lanbetec.photogallery.privategallery.aigallery.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.HomeActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.Introduction_Activity
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.LanguageActivity
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun launch(fromSplash: Boolean) = Robolectric.buildActivity(
        LanguageActivity::class.java,
        Intent(app, LanguageActivity::class.java).putExtra("isFromSplash", fromSplash)
    ).setup().get()

    /** The list laid out tall enough to hold all seven rows. */
    private fun rows(activity: LanguageActivity): RecyclerView = activity.binding.rcvLanguages.apply {
        // Measured and laid out again on each call, so rows rebound after a click show their new
        // tick before they are read.
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 2000)
    }

    private fun checkedRows(activity: LanguageActivity): List<Int> {
        val list = rows(activity)
        // Child indexes need not match adapter positions, so matches are mapped through
        // getChildAdapterPosition.
        return (0 until list.childCount).filter {
            val check = list.getChildAt(it).findViewById<ImageView>(R.id.imgCheck)
            shadowOf(check.drawable).createdFromResId == R.drawable.ic_done
        }.map { list.getChildAdapterPosition(list.getChildAt(it)) }
    }

    /**
     * Done may post its navigation, so the looper is drained before checking what started.
     */
    private fun done(activity: LanguageActivity) {
        activity.binding.imgDone.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A fresh first run ticks row 0; tapping row 2 moves the single tick there, and the native-ad
     * shimmer stays hidden.
     */
    @Test
    fun listsSevenLanguagesAndTapSelects() {
        val activity = launch(true)
        assertEquals(7, rows(activity).adapter!!.itemCount)
        assertEquals(listOf(0), checkedRows(activity))
        rows(activity).getChildAt(2).performClick()
        assertEquals(listOf(2), checkedRows(activity))
        assertEquals(View.GONE, activity.binding.shimmerContainerNative.shimmerContainerNative.visibility)
    }

    /**
     * From the splash, Done stores the chosen name under KEY_LANGUAGE, sets KEY_LANGUAGE_SET,
     * applies the locale and starts the introduction.
     */
    @Test
    fun doneFromSplashSavesAppliesAndOpensIntroduction() {
        val activity = launch(true)
        rows(activity).getChildAt(6).performClick() // French
        done(activity)
        assertEquals("FRENCH", PreferenceManager.getStringData(app, "KEY_LANGUAGE"))
        assertTrue(PreferenceManager.getBooleanData(app, "KEY_LANGUAGE_SET"))
        // A string read after Done shows that the French resources now apply to this activity.
        assertEquals("Annuler", activity.getString(R.string.cancel))
        assertEquals(Introduction_Activity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * On a later visit a saved GERMAN ticks row 5; Done without a tap keeps it, starts Home, sets
     * RESULT_OK and finishes.
     */
    @Test
    fun doneWithoutTapKeepsTheSavedLanguageAndReturnsOk() {
        PreferenceManager.saveStringData(app, "KEY_LANGUAGE", "GERMAN")
        PreferenceManager.saveBooleanData(app, "firstTimeApp", true)
        val activity = launch(false)
        assertEquals(listOf(5), checkedRows(activity))
        done(activity)
        assertEquals("GERMAN", PreferenceManager.getStringData(app, "KEY_LANGUAGE"))
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    /**
     * Launched from the splash, the back arrow is hidden and system back finishes without marking
     * a language as set.
     */
    @Test
    fun backOnFirstRunClosesTheApp() {
        val activity = launch(true)
        assertEquals(View.GONE, activity.binding.imgBack.visibility)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertFalse(PreferenceManager.getBooleanData(app, "KEY_LANGUAGE_SET"))
    }
}
