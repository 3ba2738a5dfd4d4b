/*
 * Robolectric tests for SplashActivity and the start-up it drives: the Controller application's
 * setup, the first-run terms view with its checkbox and policy link, routing by stored flags, the
 * app-open ad on later runs and the offline delay. On a first run privacyview shows. Get Started
 * saves terms and goes to PermissionActivity without media permission, to LanguageActivity until
 * KEY_LANGUAGE_SET, to Introduction_Activity until intro_shown is set in app_prefs, and to
 * HomeActivity after that. Once terms are saved, the splash view shows and navigation waits for
 * the ad's answer or, when offline, for a delay. AppOpenManager is a singleton, so a test sets its
 * ad by reflection.
 */
package com.lanbetec.photogallery.privategallery.aigallery.start

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import org.robolectric.RuntimeEnvironment
import com.lanbetec.photogallery.privategallery.aigallery.Controller
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.loadads.AppOpenManager
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.HomeActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.Introduction_Activity
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.LanguageActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.PermissionActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.SplashActivity
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import org.robolectric.util.ReflectionHelpers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * Granting media lets the permission check pass, so routing moves on to the language and intro
     * flags.
     */
    private fun grantMedia() = shadowOf(app as Controller)
        .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

    private fun nextStarted(activity: SplashActivity): Intent? = shadowOf(activity).nextStartedActivity

    /**
     * The next intent is read straight after the click.
     */
    private fun getStarted(activity: SplashActivity): Intent? {
        activity.binding.tvGetStarted.performClick()
        return nextStarted(activity)
    }

    /**
     * Launching makes the activity Controller.currentActivity, leaves night mode following the
     * system, takes the app-open unit id from resources and shows the terms with the box already
     * ticked.
     */
    @Test
    fun startRunsControllerAndShowsTheFirstRunTerms() {
        val activity = launch()
        assertTrue(app is Controller)
        assertEquals(activity, (app as Controller).currentActivity)
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        assertEquals(app.getString(R.string.admob_app_open_ads_id), AppOpenManager.getInstance().AD_UNIT_ID)
        assertEquals(View.VISIBLE, activity.binding.privacyview.visibility)
        assertEquals(View.GONE, activity.binding.splash.visibility)
        assertTrue(activity.binding.checkPrivacy.isChecked)
        assertTrue(activity.binding.tvGetStarted.isEnabled)
    }

    /**
     * Unticking the box disables Get Started and ticking it enables it again. The policy text
     * holds one ClickableSpan over the words "Privacy Policy", and clicking it sends an
     * ACTION_VIEW for the policy page.
     */
    @Test
    fun checkboxEnablesGetStartedAndPolicyWordsOpenThePolicy() {
        val activity = launch()
        activity.binding.checkPrivacy.isChecked = false
        assertFalse(activity.binding.tvGetStarted.isEnabled)
        activity.binding.checkPrivacy.isChecked = true
        assertTrue(activity.binding.tvGetStarted.isEnabled)

        val text = activity.binding.tvPrivacyPolicy.text as Spanned
        // single() fails if there are zero clickable spans or more than one.
        val span = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("Privacy Policy", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())
        span.onClick(activity.binding.tvPrivacyPolicy)
        val intent = nextStarted(activity)!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://policy.example/apps/gallery.html", intent.dataString)
    }

    /**
     * Without media permission, Get Started records terms and goes to the permission screen.
     */
    @Test
    fun getStartedSavesTermsAndRoutesWithoutPermissionToPermissionScreen() {
        val intent = getStarted(launch())!!
        assertTrue(PreferenceManager.getBooleanData(app, "terms"))
        assertEquals(PermissionActivity::class.java.name, intent.component!!.className)
    }

    /**
     * Three launches, each after one more flag is saved, walk the route from language to
     * introduction to home.
     */
    @Test
    fun getStartedRoutesByLanguageAndIntroduction() {
        grantMedia()
        val toLanguage = getStarted(launch())!!
        assertEquals(LanguageActivity::class.java.name, toLanguage.component!!.className)
        assertTrue(toLanguage.getBooleanExtra("isFromSplash", false))

        PreferenceManager.saveBooleanData(app, "KEY_LANGUAGE_SET", true)
        assertEquals(Introduction_Activity::class.java.name, getStarted(launch())!!.component!!.className)

        // commit writes at once, so the next launch reads the new value.
        app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("intro_shown", true).commit()
        assertEquals(HomeActivity::class.java.name, getStarted(launch())!!.component!!.className)
    }

    /**
     * On a later run terms are already saved, so the splash view shows. Draining the looper
     * delivers the ad's no-fill, after which routing goes to the introduction (intro_shown unset)
     * and the splash finishes.
     */
    @Test
    fun laterRunTriesTheAppOpenAdAndRoutesOnNoFill() {
        PreferenceManager.saveBooleanData(app, "terms", true)
        grantMedia()
        PreferenceManager.saveBooleanData(app, "KEY_LANGUAGE_SET", true)
        val activity = launch()
        assertEquals(View.VISIBLE, activity.binding.splash.visibility)
        assertEquals(View.GONE, activity.binding.privacyview.visibility)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Introduction_Activity::class.java.name, nextStarted(activity)!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /**
     * On an offline later run nothing has started 2900 ms after creation, and by 3100 ms the
     * permission screen has started, because media permission is not granted here.
     */
    @Test
    fun laterRunOfflineRoutesAfterThreeSeconds() {
        PreferenceManager.saveBooleanData(app, "terms", true)
        val controller = Robolectric.buildActivity(SplashActivity::class.java)
        // Cleared before setup, so onCreate sees no network.
        shadowOf(controller.get().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val created = SystemClock.uptimeMillis()
        val activity = controller.setup().get()
        // setup itself moves the clock on; the delay counts from onCreate
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 2900 - SystemClock.uptimeMillis()))
        assertNull(nextStarted(activity))
        // 200 ms more reaches 3100 ms, past the three-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(PermissionActivity::class.java.name, nextStarted(activity)!!.component!!.className)
    }

    /**
     * An app-open ad whose show fails must be dropped, so the manager then reports that no ad is
     * available.
     */
    @Test
    fun anAppOpenAdThatFailsToShowIsDropped() {
        launch()
        AppOpenManager.IS_SPLASH = false
        // Its show() reports the failure at once through the callback the manager set on it, so
        // the failure handling runs inside showAdIfAvailable.
        val expired = object : AppOpenAd() {
            var callback: FullScreenContentCallback? = null
            override fun show(activity: Activity) = callback!!.onAdFailedToShowFullScreenContent(AdError(3, "expired"))
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback) { this.callback = callback }
            override fun getFullScreenContentCallback() = callback
        }
        // Placed directly into the singleton's appOpenAd field by reflection.
        ReflectionHelpers.setField(AppOpenManager.getInstance(), "appOpenAd", expired)
        AppOpenManager.getInstance().showAdIfAvailable()
        assertFalse(AppOpenManager.getInstance().isAdAvailable)
    }
}
