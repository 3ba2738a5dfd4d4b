/*
 * Robolectric tests of SettingsActivity: the favourites count row, the dark-mode switch and how it
 * persists, the hand-off to the language screen, and the feedback, share, rate and policy intents.
 * Each test launches a fresh activity with setup() and reads started intents back from its shadow.
 * Night mode is process-wide state in AppCompatDelegate, so before each test the delegate's static
 * set of tracked activities is cleared by reflection.
 */
package com.lanbetec.photogallery.privategallery.aigallery.favourites

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.FavoriteActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.LanguageActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.SettingsActivity
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Expected store link built from the package name. Share sends it as text and rate opens it as
     * the intent's data.
     */
    private val store = "https://play.google.com/store/apps/details?id=" + app.packageName

    private fun launch() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /** Activities of earlier tests are never destroyed; a night-mode change would recreate them. */
    @Before
    fun forgetEarlierActivities() {
        // Reads a private static field by reflection. If the field is missing, getDeclaredField
        // throws NoSuchFieldException and every test fails in setup.
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
        delegates.isAccessible = true
        (delegates.get(null) as MutableCollection<*>).clear()
    }

    @Test
    fun showsTheFavouritesCountAndOpensFavourites() {
        // One stored favourite shows as "1". Removing it before the result comes back checks that
        // a RESULT_OK from FavoriteActivity makes the count reload, to "0".
        PreferenceManager.setJsonValueFromPreference(app, "/sdcard/DCIM/a.jpg", "favourite")
        val activity = launch()
        assertEquals("1", activity.binding.txtFavorite.text.toString())
        activity.binding.linFavorites.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FavoriteActivity::class.java.name, started.intent.component!!.className)
        PreferenceManager.removeJsonValueFromPreference(app, "/sdcard/DCIM/a.jpg", "favourite")
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertEquals("0", activity.binding.txtFavorite.text.toString())
    }

    @Test
    fun darkModeChoiceHoldsAcrossScreensAndStarts() {
        // Tapping the row sets the process default to MODE_NIGHT_YES and stores DARK_MODE as true.
        launch().binding.linDarkMode.performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(PreferenceManager.getBooleanData(app, "DARK_MODE"))
        // Switches the Robolectric configuration to night, so the relaunched screen sees a dark
        // configuration and its switch should be drawn from sw_on.
        RuntimeEnvironment.setQualifiers("+night") // the screens now draw dark
        val again = launch()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(R.drawable.sw_on, shadowOf(again.binding.imgDarkSwitch.drawable).createdFromResId)

        // Resetting to follow-system and then running the application's onCreate checks that the
        // stored choice is applied again at start.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        app.onCreate() // the next start of the app
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // Tapping again turns night mode off, and a launch under the notnight configuration must
        // keep MODE_NIGHT_NO.
        again.binding.linDarkMode.performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        RuntimeEnvironment.setQualifiers("+notnight")
        launch()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun languageChangeIsPassedToTheCaller() {
        val activity = launch()
        activity.binding.linChooseLanguage.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LanguageActivity::class.java.name, started.intent.component!!.className)
        // Once LanguageActivity returns RESULT_OK, settings passes RESULT_OK on to its own caller
        // and finishes.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun feedbackShareRateAndPolicySendTheirIntents() {
        val activity = launch()
        activity.binding.linFeedback.performClick()
        // nextStartedActivity pops one intent at a time, so each click is checked against the
        // intent it started, in click order. Feedback must put the feedback_email string first
        // among the recipients.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(app.getString(R.string.feedback_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])

        activity.binding.linShare.performClick()
        assertEquals(store, shadowOf(activity).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))
        activity.binding.linRate.performClick()
        assertEquals(store, shadowOf(activity).nextStartedActivity.dataString)
        activity.binding.linPolicy.performClick()
        assertEquals("https://policy.example/apps/gallery.html", shadowOf(activity).nextStartedActivity.dataString)
    }
}
