/*
 * Robolectric tests for the onboarding pager in Introduction_Activity: the page order with and
 * without a network, moving forward and back, and what Next on the last page does. launch builds
 * the activity and, when asked, clears the active network before setup, so the activity already
 * sees no connection while it creates itself. pages lists the classes of the fragments the
 * ViewPager2 adapter would create, and next taps the current page's buttonNext with the main
 * looper drained before and after the tap.
 */
package com.lanbetec.photogallery.privategallery.aigallery.start

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.HomeActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.Introduction_Activity
import com.lanbetec.photogallery.privategallery.aigallery.ui.adapters.ViewPagerAdapter
import com.lanbetec.photogallery.privategallery.aigallery.ui.fragments.FirstPageFragment
import com.lanbetec.photogallery.privategallery.aigallery.ui.fragments.FourPageFragment
import com.lanbetec.photogallery.privategallery.aigallery.ui.fragments.SecondPageFragment
import com.lanbetec.photogallery.privategallery.aigallery.ui.fragments.ThirdPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroductionActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun launch(online: Boolean = true): Introduction_Activity {
        val controller = Robolectric.buildActivity(Introduction_Activity::class.java)
        if (!online) {
            // Cleared before setup() so onCreate already finds no active network.
            shadowOf(controller.get().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        }
        return controller.setup().get()
    }

    private fun pager(activity: Introduction_Activity): ViewPager2 = activity.findViewById(R.id.viewPager)

    private fun pages(activity: Introduction_Activity): List<Class<*>> {
        val adapter = pager(activity).adapter as ViewPagerAdapter
        // createFragment makes new instances and only their classes are compared, so the pager's
        // live pages are left alone.
        return (0 until adapter.itemCount).map { adapter.createFragment(it).javaClass }
    }

    private fun next(activity: Introduction_Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        // ViewPager2's FragmentStateAdapter tags each attached page "f" plus its item id, which by
        // default is its position; the idle before this lets the page attach.
        val page = activity.supportFragmentManager.findFragmentByTag("f" + pager(activity).currentItem)!!
        page.requireView().findViewById<View>(R.id.buttonNext).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Online there are four pages with SecondPageFragment third. Offline that page is left out and
     * the other three keep their order.
     */
    @Test
    fun pagesShowInOrderWithTheAdPageOnlyOnline() {
        assertEquals(listOf(FirstPageFragment::class.java, ThirdPageFragment::class.java,
            SecondPageFragment::class.java, FourPageFragment::class.java), pages(launch()))
        assertEquals(listOf(FirstPageFragment::class.java, ThirdPageFragment::class.java,
            FourPageFragment::class.java), pages(launch(online = false)))
    }

    /**
     * Back returns to the previous page while there is one; on the first page it finishes the
     * activity.
     */
    @Test
    fun nextMovesOnAndBackStepsBack() {
        val activity = launch()
        next(activity)
        assertEquals(1, pager(activity).currentItem)
        next(activity)
        assertEquals(2, pager(activity).currentItem)
        activity.onBackPressed()
        assertEquals(1, pager(activity).currentItem)
        // The first of these returns to page 0; the second has no page to go back to, so the
        // activity finishes.
        activity.onBackPressed()
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * From the last page (index 3 when online), Next stores intro_shown in app_prefs and starts
     * HomeActivity.
     */
    @Test
    fun lastPageMarksIntroShownAndOpensHome() {
        val activity = launch()
        // Jumps to the last page without animation, so no smooth scroll has to finish.
        pager(activity).setCurrentItem(3, false)
        next(activity)
        assertTrue(app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getBoolean("intro_shown", false))
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * If the activity is destroyed while the last page's ad is still loading, the ad's later
     * no-fill answer must not start HomeActivity.
     */
    @Test
    fun leavingWhileTheAdLoadsOpensNothing() {
        val controller = Robolectric.buildActivity(Introduction_Activity::class.java).setup()
        val activity = controller.get()
        pager(activity).setCurrentItem(3, false)
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.findFragmentByTag("f3")!!.requireView().findViewById<View>(R.id.buttonNext).performClick()
        // Torn down before the looper runs, so the ad's answer arrives after destroy.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle() // the ad stand-in answers: no fill
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
