/*
 * Shows the settings screen. It fills in the favourites count and the saved language from
 * preferences, and sets the dark-mode icon from the current configuration. It then wires each row
 * to an action. Dark mode is read from the live configuration through checkMode, switched with
 * AppCompatDelegate and also stored under DARK_MODE. Favourites and language open child activities
 * with request codes 10 and 69, and onActivityResult either refreshes the count or passes
 * RESULT_OK back and closes.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.databinding.ActivitySettingsBinding
import com.lanbetec.photogallery.privategallery.aigallery.ui.base.BaseActivity
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig

class SettingsActivity : BaseActivity() {

    lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.setting_bg_color)
        binding= ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()



    }

    private fun init() {


        val clarityConfig = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        Clarity.initialize(applicationContext, clarityConfig)


        // Analytics failures are caught and logged, so the UI setup after this block still runs.
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString("method", "example_method")
            bundle.putString("custom_param", "value123")
            firebaseAnalytics.logEvent("Setting_Activity", bundle)
            Log.d("FirebaseAnalytics", "Event logged: Startscreen")
        } catch (e: Exception) {
            Log.e("FirebaseAnalytics", "Failed to log event", e)
        }


        // Only the size of the stored favourites collection is shown; for example, three saved
        // entries display "3".
        val favorite = PreferenceManager.getJsonValueFromPreference(this, "favourite")
        binding.txtFavorite.text = favorite.size.toString()

        val language =
            PreferenceManager.getStringData(this, "KEY_LANGUAGE")
        binding.txtLanguage.text = language

        // The icon follows the night mode the configuration reports, not the DARK_MODE preference;
        // when checkMode returns "" neither branch runs and the layout's default image stays.
        if (checkMode() == "Yes") {
            // Yes Dark mode on
            binding.imgDarkSwitch.setImageResource(R.drawable.sw_on)
        } else if (checkMode() == "No") {
            //No Dark mode off
            binding.imgDarkSwitch.setImageResource(R.drawable.sw_off)
        }



        binding.imgBack.setOnClickListener {
           finish()
        }

        binding.linFavorites.setOnClickListener {
            // Request code 10 lets onActivityResult refresh the count when FavoriteActivity
            // returns RESULT_OK.
            startActivityForResult(Intent(this, FavoriteActivity::class.java), 10)
        }

        binding.linDarkMode.setOnClickListener {
            // Switches relative to the mode now in effect: "Yes" sets MODE_NIGHT_NO and stores
            // false, and "No" sets MODE_NIGHT_YES and stores true. The icon is swapped before the
            // mode change, which can make AppCompat recreate this activity.
            if (checkMode() == "Yes") {
                // dark mode on
                binding.imgDarkSwitch.setImageResource(R.drawable.sw_off)

                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                PreferenceManager.saveBooleanData(this, "DARK_MODE", false)

            } else if (checkMode() == "No") {
                // Dark mode off
                binding.imgDarkSwitch.setImageResource(R.drawable.sw_on)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                PreferenceManager.saveBooleanData(this, "DARK_MODE", true)

            }
        }
        binding.linChooseLanguage.setOnClickListener {
            startActivityForResult(Intent(this, LanguageActivity::class.java), 69)
        }
        binding.linFeedback.setOnClickListener {
            try {

                val intent = Intent(Intent.ACTION_SEND)
                // The feedback address goes in both To and CC.
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(getString(R.string.feedback_email)))
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback")
                intent.putExtra(Intent.EXTRA_CC, arrayOf<String>(getString(R.string.feedback_email)))
                intent.setType("text/html")
                // setPackage limits the send to the Gmail app; if Gmail is not installed,
                // startActivity throws and the catch shows the gmail_not_install toast.
                intent.setPackage("com.google.android.gm")
                startActivity(intent)
            }catch (e: Exception) {
                Toast.makeText(this,getString(R.string.gmail_not_install), Toast.LENGTH_SHORT).show()
            }
        }
        binding.linShare.setOnClickListener {
            // Shares the store listing link built from packageName as plain text, with no chooser.
            val sendIntent = Intent()
            sendIntent.setAction(Intent.ACTION_SEND)
            sendIntent.putExtra(
                Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" +
                        packageName
            )
            sendIntent.setType("text/plain")
            startActivity(sendIntent)
        }
        binding.linRate.setOnClickListener {
            try {
                // Opens the same listing URL; a failure is only printed, with nothing shown to the
                // user.
                val uri = "https://play.google.com/store/apps/details?id=" + this.packageName
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse(uri)
                startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        binding.linPolicy.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/apps/gallery.html")
                )
            )
        }


    }

    /**
     * Maps the masked night bits to "Yes" or "No", with UNDEFINED counted as "No". Any other
     * masked value falls through to "", which matches neither caller's branch, so the icon and
     * toggle do nothing.
     */
    private fun checkMode(): String {
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> return "Yes"
            Configuration.UI_MODE_NIGHT_NO -> return "No"
            Configuration.UI_MODE_NIGHT_UNDEFINED -> return "No"
        }
        return ""
    }


    /**
     * Only RESULT_OK acts: a cancelled FavoriteActivity keeps the old count, and a cancelled
     * LanguageActivity leaves this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10 && resultCode == RESULT_OK) {
            val favorite = PreferenceManager.getJsonValueFromPreference(this, "favourite")
            binding.txtFavorite.text = favorite.size.toString()
        }else if (requestCode == 69 && resultCode == RESULT_OK) {
            // Passes the language change up to the activity that opened Settings, then closes.
            setResult(RESULT_OK)
            finish()
        }
    }




}
