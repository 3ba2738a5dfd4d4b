/*
 * Gates entry to the app on media-storage access: on API 33 and later both READ_MEDIA_IMAGES and
 * READ_MEDIA_VIDEO must be granted, and below that WRITE_EXTERNAL_STORAGE. init checks on launch
 * and leaves at once if access is already there; otherwise the bottom button runs the same check,
 * which calls GetStoragePermission when access is missing. The answer comes back through
 * onRequestPermissionsResult, or through onActivityResult with request code 102, and both re-read
 * the live permission state. Once access is granted, the stored KEY_LANGUAGE_SET flag picks
 * HomeActivity or LanguageActivity under request code 69, and a RESULT_OK from LanguageActivity
 * then opens HomeActivity.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.databinding.ActivityPermissionBinding
import com.lanbetec.photogallery.privategallery.aigallery.ui.base.BaseActivity
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig

class PermissionActivity : BaseActivity() {

    /**
     * Set in onCreate before init runs; any access before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.setting_bg_color)

        // Inflation must come before init, which attaches the click listener to bottomBtn on this
        // binding.
        binding = ActivityPermissionBinding.inflate(this.layoutInflater)
        val view = binding.root
        setContentView(view)
        init()
    }

    private fun init() {
        val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        Clarity.initialize(applicationContext, config)
        // Analytics runs inside try, so a failure to get the instance or log the event only writes
        // an error log and the permission check below still runs.
        try {
            // Initialize Firebase Analytics
            val analytics = FirebaseAnalytics.getInstance(this)
            // Create a Bundle for event parameters
            val bundle = Bundle().apply {
                putString("method", "example_method")
                putString("custom_param", "value123")
            }
            analytics.logEvent("Permission_Activity", bundle)
            Log.d("FirebaseAnalytics", "Event logged: Startscreen")
        } catch (e: Exception) {
            // Log the error if logging fails
            Log.e("FirebaseAnalytics", "Failed to log event", e)
        }
        // From Android 13 the media permissions replace the storage one, as on the button path.
        val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
        else ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        // When access is already granted the screen does not wait for a tap. A user with
        // KEY_LANGUAGE_SET goes straight to HomeActivity and this activity finishes. Otherwise
        // LanguageActivity opens under request code 69, and this activity stays in the back stack
        // to receive its result.
        if (granted) {
            if (PreferenceManager.getBooleanData(this, "KEY_LANGUAGE_SET")) {
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            } else {
                // isFromSplash is passed as true, and 69 is the request code that onActivityResult
                // tests before opening HomeActivity when the language screen returns RESULT_OK.
                startActivityForResult(Intent(this, LanguageActivity::class.java).putExtra("isFromSplash",true),69)
            }
        }
        // The listener is set in both branches. If this activity is still showing after the
        // language screen returns without RESULT_OK, a tap re-runs the check and, with the flag
        // still unset, opens LanguageActivity again.
        binding.bottomBtn.setOnClickListener {
            isCheckStoragePermissionGranted()

        }
    }


    /**
     * Runs on each button tap and returns nothing: it either calls GetStoragePermission when any
     * required permission is missing, or routes onward the same way init does. Example: on API 34
     * with images granted but video denied, the || makes the condition true and
     * GetStoragePermission is called.
     */
    private fun isCheckStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Log.e("PermissionActivity", "isCheckStoragePermissionGranted: above 13")

            if (ActivityCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.READ_MEDIA_VIDEO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                GetStoragePermission()

            } else {

                if (PreferenceManager.getBooleanData(this, "KEY_LANGUAGE_SET")) {
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                } else {
                    startActivityForResult(Intent(this, LanguageActivity::class.java).putExtra("isFromSplash",true),69)
                }
            }
        } else {
            // Below API 33 an already granted WRITE_EXTERNAL_STORAGE moves on as above.
            if (ActivityCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                GetStoragePermission()

            } else {
                if (PreferenceManager.getBooleanData(this, "KEY_LANGUAGE_SET")) {
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                } else {
                    startActivityForResult(Intent(this, LanguageActivity::class.java).putExtra("isFromSplash",true),69)
                }
            }

        }
    }


    /**
     * grantResults is never read; the outcome is taken from checkSelfPermission again, and
     * requestCode is only logged, so every request code reaches the same logic.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e("PermissionActivity", "onRequestPermissionsResult requestCode: $requestCode")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Log.e("PermissionActivity", "isCheckStoragePermissionGranted: above 13")

            if (ActivityCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.READ_MEDIA_VIDEO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // After a refusal, shouldShowRequestPermissionRationale returning false for both
                // media permissions means the platform will not show its prompt again, so
                // permissionDialog is shown instead. If either still returns true,
                // GetStoragePermission asks again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES) &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_VIDEO)) {
                    permissionDialog()
                } else {
                    GetStoragePermission()

                }

            } else {

                if (PreferenceManager.getBooleanData(this, "KEY_LANGUAGE_SET")) {
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                } else {
                    startActivityForResult(Intent(this, LanguageActivity::class.java).putExtra("isFromSplash",true),69)
                }
            }
        } else {
            // Below API 33 a refusal leads straight to permissionDialog with no rationale check,
            // unlike the request-code-102 path in onActivityResult.
            if (ActivityCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                permissionDialog()

            } else {
                if (PreferenceManager.getBooleanData(this, "KEY_LANGUAGE_SET")) {
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                } else {
                    startActivityForResult(Intent(this, LanguageActivity::class.java).putExtra("isFromSplash",true),69)
                }
            }
        }
    }

    /**
     * Two request codes are handled: 69 from LanguageActivity, and 102, which re-runs the
     * permission decision. Other codes, and a non-OK result for 69, leave the screen as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 69){
            if (resultCode == RESULT_OK){
                SplashActivity.oneClickAd = 0
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        }else if (requestCode == 102) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Log.e("PermissionActivity", "isCheckStoragePermissionGranted: above 13")

                if (ActivityCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.READ_MEDIA_VIDEO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES) &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_VIDEO)) {
                        permissionDialog()
                    } else {
                        GetStoragePermission()

                    }

                } else {

                    if (PreferenceManager.getBooleanData(this, "KEY_LANGUAGE_SET")) {
                        startActivity(Intent(this, HomeActivity::class.java))
                        finish()
                    } else {
                        startActivityForResult(Intent(this, LanguageActivity::class.java).putExtra("isFromSplash",true),69)
                    }
                }
            } else {
                if (ActivityCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    != PackageManager.PERMISSION_GRANTED
                    ) {
                    // This is the same rule as the API 33 branch, written the other way round: a
                    // true rationale flag for WRITE_EXTERNAL_STORAGE asks again through
                    // GetStoragePermission, and false shows permissionDialog.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this@PermissionActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        GetStoragePermission()
                    }else{
                        permissionDialog()
                    }

                } else {
                    if (PreferenceManager.getBooleanData(this, "KEY_LANGUAGE_SET")) {
                        startActivity(Intent(this, HomeActivity::class.java))
                        finish()
                    } else {
                        startActivityForResult(Intent(this, LanguageActivity::class.java).putExtra("isFromSplash",true),69)
                    }
                }
            }
        }
    }
}
