/*
 * Decides where the app goes at launch. On first run it shows a terms view whose Get Started
 * button, enabled by the privacy checkbox, saves the terms flag and routes onward. Once terms are
 * accepted, it loads and shows an app-open ad, or waits three seconds when offline. A failed load,
 * a failed show and a dismissed ad each end in continueExecution. continueExecution picks
 * PermissionActivity, LanguageActivity, Introduction_Activity or HomeActivity from the media
 * permissions and two stored flags.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.databinding.ActivitySplashBinding
import com.lanbetec.photogallery.privategallery.aigallery.loadads.AppOpenManager
import com.lanbetec.photogallery.privategallery.aigallery.utils.AdsUtils
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig

class SplashActivity : AppCompatActivity() {

    lateinit var binding: ActivitySplashBinding
    var init = false
    /**
     * Only logged by continueExecution; the offline wait uses its own 3000 ms.
     */
    var delay: Long = 2000

    /**
     * Assigned only by setupProgressDialog on the terms-not-accepted path; reading it on the other
     * path throws UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: ProgressDialog

    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    /**
     * Built in InitAppOpenAd and attached to the loaded ad before show, so a dismissal or a failed
     * show resumes routing.
     */
    var fullScreenContentCallback: FullScreenContentCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Check if terms are accepted
        val isTermsAccepted = PreferenceManager.getBooleanData(this, "terms")
        window.statusBarColor = ContextCompat.getColor(this, R.color.pure_white)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init wires the checkbox listener and the Get Started click before the branch below, so
        // both paths have them.
        init()


      
        val clarityConfig = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        Clarity.initialize(applicationContext, clarityConfig)


        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString("method", "example_method")
            bundle.putString("custom_param", "value123")
            firebaseAnalytics.logEvent("Splash_Activity", bundle)
            Log.d("FirebaseAnalytics", "Event logged: Startscreen")
        } catch (e: Exception) {
            Log.e("FirebaseAnalytics", "Failed to log event", e)
        }

        // Raised before any ad work starts; nothing in this class resets it.
        AppOpenManager.IS_SPLASH = true

        // First launch: only the terms view is visible, and routing waits for the Get Started
        // click.
        if (!isTermsAccepted) {

            binding.privacyview.visibility = View.VISIBLE
            binding.splash.visibility = View.GONE
            binding.tvGetStarted.isEnabled = true
            setupProgressDialog()
            // Show terms acceptance UI
        } else {


            binding.privacyview.visibility = View.GONE
            binding.splash.visibility = View.VISIBLE
            binding.tvGetStarted.isEnabled = false
            // With a network, the ad callbacks drive routing. Without one, a post on this thread's
            // looper does, and it is skipped if the activity is already finishing, for example
            // after back was pressed.
            if (AdsUtils.isNetworkAvailable(this)) {
                InitAppOpenAd()

            } else {
                Handler().postDelayed({ if (!isFinishing) continueExecution() }, 3000L)
            }



    }
        // This runs after init() attached the checked listener. If it changes the checkbox state,
        // that listener enables Get Started, including on the path where the else branch above
        // disabled it.
        binding.checkPrivacy.isChecked = true
    }


    private fun setupProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.please_wait))
        progressDialog.create()
    }
    private fun init() {

        val spannableString = SpannableString(resources.getString(R.string.get_started_privacy))
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://policy.example/apps/gallery.html")
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Makes characters 30 to 43 of get_started_privacy the clickable policy link; the resource
        // text must be at least 44 characters long or setSpan throws.
        spannableString.setSpan(clickableSpan, 30, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Get Started is enabled exactly while the box is checked.
        binding.checkPrivacy.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                binding.tvGetStarted.isEnabled = true
            } else {
                binding.tvGetStarted.isEnabled = false
            }
        }
        binding.tvPrivacyPolicy.text = spannableString
        // LinkMovementMethod delivers taps to the ClickableSpan, and the transparent highlight
        // hides the press colour.
        binding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPrivacyPolicy.highlightColor = Color.TRANSPARENT
        binding.tvGetStarted.setOnClickListener {

            // The flag is saved before routing, so the next launch skips the terms view.
            PreferenceManager.saveBooleanData(this, "terms", true)
            continueExecution()

        }
    }





    /**
     * Back closes the splash without routing; on the offline path the isFinishing check then skips
     * the delayed continueExecution.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()

    }


    private fun InitAppOpenAd() {
        fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.d("TAG", "onAdDismissedFullScreenContent: ")
                continueExecution()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d("TAG", "onAdFailedToShowFullScreenContent: ")
                continueExecution()
            }

            override fun onAdShowedFullScreenContent() {
            }
        }
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            // The ad is shown as soon as it loads, and routing continues only from the content
            // callback.
            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                ad.fullScreenContentCallback = fullScreenContentCallback
                ad.show(this@SplashActivity)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.d("TAG", "onAdFailedToLoad: " + loadAdError.message)
                continueExecution()
            }
        }
        // Each load asks for a portrait ad with a fresh request, because the adRequest getter
        // builds a new one on every access.
        AppOpenAd.load(
            this,
            getString(R.string.admob_app_open_ads_id),
            adRequest,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback as AppOpenAd.AppOpenAdLoadCallback
        )
    }



    private val adRequest: AdRequest
        get() = AdRequest.Builder().build()




    companion object {
        // A counter shared through the companion object; this class only resets it to 0.
        var oneClickAd = 0
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On RESULT_OK for request code 69, the counter is reset, routing runs again and this
        // activity finishes.
        if (requestCode == 69 && resultCode == RESULT_OK) {
            oneClickAd = 0
            continueExecution()
            finish()
        }

    }

    /**
     * A missing media permission wins first. Otherwise KEY_LANGUAGE_SET decides, and when it is
     * set, intro_shown (read from the app_prefs file, not PreferenceManager) picks Home or
     * Introduction. Every branch except the language one finishes this activity. For example, with
     * permission granted and KEY_LANGUAGE_SET false, it starts LanguageActivity with
     * isFromSplash=true and stays underneath.
     */
    private fun continueExecution() {
        Log.e("SplashActivity", "init: "+delay)
        val sharedPreferences = getSharedPreferences("app_prefs", MODE_PRIVATE)
        val isIntroductionShown = sharedPreferences.getBoolean("intro_shown", false)
        val language = PreferenceManager.getBooleanData(this, "KEY_LANGUAGE_SET")
        if (!checkPermission()) {
            startActivity(Intent(this, PermissionActivity::class.java))
            finish()
        } else if (language) {
            if (isIntroductionShown) {
                val intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                val intent = Intent(this, Introduction_Activity::class.java)
                startActivity(intent)
                finish()
            }
        } else {
            startActivity(Intent(this, LanguageActivity::class.java)
                .putExtra("isFromSplash", true))
        }
    }

    /**
     * On API 33 and up, either READ_MEDIA_IMAGES or READ_MEDIA_VIDEO is enough; below that, either
     * WRITE_EXTERNAL_STORAGE or READ_EXTERNAL_STORAGE returns true.
     */
    private fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val imageAccess = ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
            val videoAccess = ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.READ_MEDIA_VIDEO
            ) == PackageManager.PERMISSION_GRANTED
            (imageAccess || videoAccess)
        } else {
            val writeAccess =
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            val readAccess =
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            (writeAccess || readAccess)
        }
    }

    }
