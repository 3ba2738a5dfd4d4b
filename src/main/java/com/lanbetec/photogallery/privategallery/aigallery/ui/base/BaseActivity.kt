/*
 * Shared base for the app's activities: it applies the saved language on creation, keeps one
 * reusable progress dialog, and handles storage permission requests. Subclasses call
 * showProgressDialog or one of its labelled wrappers before long file work, then
 * hideProgressDialog or hideProgressWithDelay after it. The same dialog object is kept across all
 * these calls. GetStoragePermission asks only for permissions not yet granted, with request code
 * 1. permissionDialog sends the user to the app's system settings with request code 102 when
 * permissions must be granted by hand.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager
import java.util.Locale

@SuppressLint("Registered")
abstract class BaseActivity : AppCompatActivity() {
    /*Initial the activity for global uses*/
    lateinit var activity :BaseActivity
    /**
     * Single progress dialog shared by every show call. It is created lazily, and dismissing it
     * keeps the reference, so later calls reuse the same object.
     */
    private var dialog: ProgressDialog? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Set here, before onCreate runs, so subclasses and attached fragments can use activity
        // from their own onCreate onward.
        activity=this
    }
    override fun onResume() {
        super.onResume()
    }
    /**
     * The saved language is applied after the framework's own setup, so resources read after this
     * point use the saved locale, while anything read inside super.onCreate still uses the
     * previous one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /*For changing the language */
        changeLanguage(this)
    }

    /*Custom method for showing the toast message*/
    fun toast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /*Restarts the activity with its current intent, without animation*/
    open fun recreateActivity() {
        // Relaunches with the same intent and its extras, then finishes this instance;
        // overridePendingTransition(0, 0) after finish suppresses both the enter and the exit
        // animations.
        startActivity(intent)
        finish()
        overridePendingTransition(0, 0)
    }

    fun hideKeyBoard() {
        val inputMethodManager: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the decor view's window token, so this works whichever view currently has focus;
        // flag 0 adds no extra hide conditions.
        inputMethodManager.hideSoftInputFromWindow(
            window.decorView.windowToken, 0
        )
    }

    /**
     * These wrappers only choose the message string; all of them share the single dialog managed
     * by showProgressDialog.
     */
    fun showDeleteDialog() {
        showProgressDialog(getString(R.string.deleting_file))
    }

    fun showCopyDialog() {
        showProgressDialog(getString(R.string.copying_file))
    }

    fun showMoveDialog() {
        showProgressDialog(getString(R.string.move_files))
    }

    fun showSaveDialog() {
        showProgressDialog(getString(R.string.saving_image))
    }

    fun setWallPaperDialog() {
        showProgressDialog(getString(R.string.please_wait))
    }

    fun hideProgressWithDelay(delayMillis: Long) {
    // The no-argument Handler posts to the calling thread's looper, so call this from the main
    // thread. The runnable hides whatever dialog exists when the delay ends, for example 500 ms
    // later.
    Handler().postDelayed(
        {
            hideProgressDialog()
        },delayMillis
    )
    }

    fun showProgressDialog(msg: String) {
        // The first call builds the dialog with the AlertDialogCustom style. Later calls only swap
        // the message and show it again if it was dismissed, so repeated calls never stack
        // dialogs.
        if (dialog == null) {
            dialog = ProgressDialog(this,R.style.AlertDialogCustom).apply {
                this.setMessage(msg)
            }
            dialog!!.show()
        }else{
            dialog!!.setMessage(msg)
            if (!dialog!!.isShowing()) dialog?.show()
        }

    }

    fun hideProgressDialog() {
        // Does nothing before the first show; the dialog object is kept so the next show reuses
        // it.
        dialog?.dismiss()
    }

    fun GetStoragePermission() {
        val listPermissionsNeeded: MutableList<String> = ArrayList()
        val permissionsList: MutableList<String> = ArrayList()
        // From Android 13 (TIRAMISU), media access is split into separate image and video read
        // permissions; older versions ask for write access to external storage instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!addPermission(permissionsList, Manifest.permission.READ_MEDIA_IMAGES))
                listPermissionsNeeded.add("Write Storage")
            if (!addPermission(permissionsList, Manifest.permission.READ_MEDIA_VIDEO))
                listPermissionsNeeded.add("Write Storage")
        } else {
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                listPermissionsNeeded.add("Write Storage")
        }

        // Only permissions still missing are requested, under request code 1, so the answer
        // arrives in onRequestPermissionsResult; when nothing is missing, no request is made.
        if (permissionsList.size > 0) {
            if (listPermissionsNeeded.size > 0) {

                requestPermissions(
                    permissionsList.toTypedArray(),
                    1
                )

            } else {
                requestPermissions(
                    permissionsList.toTypedArray(),
                    1
                )
            }
            return
        }
    }

    /**
     * Appends the permission to permissionsList only when it is not yet granted, so the list ends
     * up holding exactly the permissions to request.
     */
    fun addPermission(permissionsList: MutableList<String>, permission: String): Boolean {
        Log.e("BaseActivity", "addPermission: $permission")
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {

            Log.e("BaseActivity", "BaseActivity: ")

            permissionsList.add(permission)

        } else {
            Log.e("BaseActivity", "addPermission 1: ")

        }
        return true
    }


    fun permissionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.permission_alert))
        builder.setCancelable(false)
        // The dialog cannot be cancelled, so OK is the only way out. It opens this app's details
        // page in system settings, identified by a package URI, with request code 102 for
        // onActivityResult.
        builder.setPositiveButton("OK") { dialog, which ->
            val intent = Intent()
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivityForResult(intent, 102)
        }
        builder.create().show()
    }

    fun changeLanguage(activity: Activity) {

        /*For fetching the current language */
        val language = PreferenceManager.getStringData(
            activity,
            "KEY_LANGUAGE"
        )

        // Maps the stored language name to a language code, e.g. GERMAN gives de; a missing or
        // unrecognised value falls back to en.
        val languageCode = when (language) {
            "RUSSIAN" -> {
                "ru"

            }
            "GERMAN" -> {
                "de"

            }
            "FRENCH" -> {
                "fr"

            }
            "HINDI" -> {
                "hi"

            }
            "SPANISH" -> {
                "es"

            }
            "THAI" -> {
                "th"

            }
            else -> {
                "en"

            }
        }

        /*Applies the setting */
        val locale = Locale(languageCode)

        // Sets the process-wide default locale, then rewrites the activity's resource
        // configuration with a fresh Configuration that holds only this locale.
        Locale.setDefault(locale)
        val config = Configuration()
        config.setLocale(locale)

        activity.resources.updateConfiguration(
            config, activity.resources.displayMetrics
        )

    }

}
