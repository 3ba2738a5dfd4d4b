/*
 * Robolectric tests for where PermissionActivity goes next. With media access already granted it
 * moves on at once; its button asks for READ_MEDIA_IMAGES and READ_MEDIA_VIDEO; a denial leads to
 * a dialog that opens the system app-details screen; and on SDKs below 13 the button checks
 * storage access instead. The next screen depends on KEY_LANGUAGE_SET: unset gives
 * LanguageActivity started for a result with code 69, set gives HomeActivity. Permission answers
 * are passed straight to onRequestPermissionsResult with the request code the activity chose,
 * because Robolectric does not answer permission requests by itself.
 */
package com.lanbetec.photogallery.privategallery.aigallery.start

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.app.AlertDialog
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.HomeActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.LanguageActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.PermissionActivity
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The two media permissions the screen asks for on Android 13 and later.
     */
    private val media = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

    private fun launch() = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()

    /**
     * With both permissions granted, creating the activity starts the next screen without a tap.
     */
    @Test
    fun grantedPermissionForwardsAtOnce() {
        shadowOf(app).grantPermissions(*media)
        val toLanguage = shadowOf(launch()).nextStartedActivityForResult
        assertEquals(LanguageActivity::class.java.name, toLanguage.intent.component!!.className)
        assertEquals(69, toLanguage.requestCode)

        // A second launch in the same test, with the flag set, goes straight to Home.
        PreferenceManager.saveBooleanData(app, "KEY_LANGUAGE_SET", true)
        assertEquals(HomeActivity::class.java.name, shadowOf(launch()).nextStartedActivity.component!!.className)
    }

    @Test
    fun buttonRequestsMediaPermissionsAndGrantMovesOn() {
        PreferenceManager.saveBooleanData(app, "KEY_LANGUAGE_SET", true)
        val activity = launch()
        // Without the permissions, nothing starts when the activity is created.
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.binding.bottomBtn.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.toList().containsAll(media.toList()))

        // The grant is also made in the shadow, so any later checkSelfPermission agrees with the
        // result array.
        shadowOf(app).grantPermissions(*media)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(media.size) { PackageManager.PERMISSION_GRANTED })
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * Denying both permissions shows a dialog. Its positive button starts
     * ACTION_APPLICATION_DETAILS_SETTINGS for this package with request code 102, and the activity
     * stays on the permission screen.
     */
    @Test
    fun permanentDenialOpensTheAppDetailsScreen() {
        val activity = launch()
        activity.binding.bottomBtn.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(media.size) { PackageManager.PERMISSION_DENIED })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Started-for-result intents are drained one at a time until null; the permission request
        // is recorded among them, so the first other intent is taken.
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }
        val settings = started.first { it.intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        assertEquals("package:" + app.packageName, settings.intent.dataString)
        assertEquals(102, settings.requestCode)
        assertEquals(PermissionActivity::class.java.name, activity.intent.component?.className)
    }

    /**
     * Setting SDK_INT to Android 12L (S_V2) sends the button down the path for versions below 13,
     * where a granted WRITE_EXTERNAL_STORAGE leads straight to Home.
     */
    @Test
    fun belowAndroid13TheButtonMovesOnWhenStorageIsGranted() {
        PreferenceManager.saveBooleanData(app, "KEY_LANGUAGE_SET", true)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = launch()
        // Kept so finally can restore it, because SDK_INT is a static that later tests in the same
        // JVM also read.
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.S_V2)
        try {
            // Only the click runs under the changed version; launch above used the real one.
            activity.binding.bottomBtn.performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
