/*
 * Lets the user pick an app language from a fixed list, saves it, applies it to this activity's
 * resources and opens the next screen. The list is shown through LanguageSelectionAdapter and
 * preselected from the saved KEY_LANGUAGE value, while a native ad loads into the ad container.
 * Tapping Done while online first loads an interstitial behind a blocking dialog, and the load and
 * content callback classes then call moveToNextScreen and clear isOpening. moveToNextScreen saves
 * the choice and flags, then mChangeLanguage maps the saved name to a locale code, updates the
 * configuration and starts the introduction or home screen.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.databinding.ActivityLanguageBinding
import com.lanbetec.photogallery.privategallery.aigallery.loadads.LoadAds
import com.lanbetec.photogallery.privategallery.aigallery.models.LanguageModel
import com.lanbetec.photogallery.privategallery.aigallery.ui.adapters.LanguageSelectionAdapter
import com.lanbetec.photogallery.privategallery.aigallery.ui.base.BaseActivity
import com.lanbetec.photogallery.privategallery.aigallery.utils.AdsUtils
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import java.util.Locale

class LanguageActivity : BaseActivity() {
    lateinit var binding: ActivityLanguageBinding
    /**
     * Ads helper; it must be assigned before loadNativeAD runs, because that method dereferences
     * it with !!.
     */
    var admobAdManager: AdsUtils? = null
    /**
     * Set while the Done flow runs so repeated taps don't start a second ad load; it is cleared
     * when the choice is applied offline, when the ad fails to load or show, or once a shown ad is
     * dismissed.
     */
    var isOpening: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this@LanguageActivity, R.color.setting_bg_color)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // firstTimeApp stays false until a language is confirmed, so on the first run there is no
        // back button and a choice must be made.
        if (!PreferenceManager.getBooleanData(this@LanguageActivity, "firstTimeApp")) {
            binding.imgBack.visibility = View.GONE
        }
        init()
        // Order matters: admobAdManager is assigned here, before loadNativeAD reads it.
        admobAdManager = AdsUtils.getInstance(this)
        loadNativeAD()

    }

    private fun init() {
        val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        Clarity.initialize(
            applicationContext,
            config
        )
        // Analytics failures are only logged, so the list below is still built.
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.METHOD, "example_method")
                putString("custom_param", "value123")
            }
            firebaseAnalytics.logEvent("Language_Activity", bundle)
            Log.d("FirebaseAnalytics", "Event logged: Startscreen")
        } catch (e: Exception) {
            Log.e("FirebaseAnalytics", "Failed to log event", e)
        }
        // Ids match list positions 0 to 6.
        val list = arrayListOf(
            LanguageModel(0, "English", R.drawable.english, "en"),
            LanguageModel(1, "Hindi", R.drawable.india, "hi"),
            LanguageModel(2, "Thai", R.drawable.thailand, "th"),
            LanguageModel(3, "Spanish", R.drawable.spanish, "es"),
            LanguageModel(4, "Russian", R.drawable.russian, "ru"),
            LanguageModel(5, "German", R.drawable.german, "de"),
            LanguageModel(6, "French", R.drawable.france, "fr"),
        )

        val adapter = LanguageSelectionAdapter(this@LanguageActivity, this@LanguageActivity, list)
        binding.rcvLanguages.adapter = adapter

        // Preselects the entry whose name equals the saved KEY_LANGUAGE value, ignoring case; a
        // saved "HINDI" matches "Hindi". If no entry matches, setDefaultData is never called.
        for (model in list) {
            if (
                PreferenceManager.getStringData(
                    this@LanguageActivity,
                    "KEY_LANGUAGE"
                ).equals(model.name, true)
            ) {
                adapter.setDefaultData(model)
            }
        }
        // Back returns RESULT_CANCELED and saves nothing.
        binding.imgBack.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        // Offline, the choice is applied at once; online, it waits until the interstitial fails to
        // load, fails to show, or is dismissed.
        binding.imgDone.setOnClickListener {
            if (!isOpening) {
                isOpening = true
                if (AdsUtils.isNetworkAvailable(this@LanguageActivity)) {
                    // A non-cancelable, untitled dialog with a transparent background blocks the
                    // screen while the ad loads; the ad callbacks dismiss it.
                    val progress = Dialog(this@LanguageActivity)
                    progress.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    progress.setCancelable(false)
                    progress.setContentView(R.layout.ads_loader_dialogue)
                    progress.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    progress.show()
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(
                        this@LanguageActivity,
                        getString(R.string.language_intertital_ads),
                        adRequest,
                        LanguageInterstitialLoadCallback(progress, this@LanguageActivity)
                    )
                } else {
                    // isOpening is cleared only after moveToNextScreen, which may already have
                    // finished this activity.
                    moveToNextScreen()
                    isOpening = false
                }
            }
        }
    }

    /**
     * The shimmer placeholder shows until an ad is displayed or the attempt ends, and every branch
     * below hides it again.
     */
    private fun loadNativeAD() {
        binding.shimmerContainerNative.shimmerContainerNative.visibility = View.VISIBLE
        binding.shimmerContainerNative.shimmerContainerNative.startShimmer()
        if (AdsUtils.isNetworkAvailable(this@LanguageActivity)) {
            // A native ad the AdsUtils instance already holds is shown at once instead of
            // requesting a new one.
            if (admobAdManager!!.languageNativeAd != null) {
                AdsUtils.getInstance(this@LanguageActivity)
                    .populateUnifiedNativeAdViewForLanguage(
                        this@LanguageActivity,
                        binding.adContainer,
                        admobAdManager!!.languageNativeAd,
                        true
                    )
                binding.shimmerContainerNative.shimmerContainerNative.visibility = View.GONE
                binding.shimmerContainerNative.shimmerContainerNative.stopShimmer()
            } else {
                // Otherwise a fresh ad is requested; the loaded, closed and error callbacks all
                // stop the shimmer, and only a successful load fills the container.
                AdsUtils.getInstance(this@LanguageActivity)
                    .LoadNativeLanguageAd(this@LanguageActivity,
                        getString(R.string.language_native_ads),
                        object : LoadAds.AdEventListener {
                            override fun onAdLoaded(data: Any?) {
                                AdsUtils.getInstance(this@LanguageActivity)
                                    .populateUnifiedNativeAdViewForLanguage(
                                        this@LanguageActivity,
                                        binding.adContainer,
                                        data as NativeAd,
                                        true
                                    )
                                binding.shimmerContainerNative.shimmerContainerNative.visibility =
                                    View.GONE
                                binding.shimmerContainerNative.shimmerContainerNative.stopShimmer()
                            }

                            override fun onAdClosed() {
                                binding.shimmerContainerNative.shimmerContainerNative.visibility =
                                    View.GONE
                                binding.shimmerContainerNative.shimmerContainerNative.stopShimmer()
                            }

                            override fun onLoadError(error: String?) {
                                binding.shimmerContainerNative.shimmerContainerNative.visibility =
                                    View.GONE
                                binding.shimmerContainerNative.shimmerContainerNative.stopShimmer()
                            }
                        })

            }
        } else {
            binding.shimmerContainerNative.shimmerContainerNative.visibility = View.GONE
            binding.shimmerContainerNative.shimmerContainerNative.stopShimmer()
        }
    }

    /**
     * Saves the adapter's current selection under KEY_LANGUAGE and marks both the language and the
     * first run as done, so later visits show the back button.
     */
    internal fun moveToNextScreen() {
        PreferenceManager.saveStringData(
            this@LanguageActivity,
            "KEY_LANGUAGE", LanguageSelectionAdapter.languageSelectedType.name
        )
        PreferenceManager.saveBooleanData(this@LanguageActivity, "KEY_LANGUAGE_SET", true)
        PreferenceManager.saveBooleanData(this@LanguageActivity, "firstTimeApp", true)
        mChangeLanguage(this@LanguageActivity)
    }

    /**
     * The saved value is compared exactly and case-sensitively with upper-case names: "SPANISH"
     * gives "es", and any other value falls back to "en".
     */
    private fun mChangeLanguage(activity: Activity) {
        val languageCode: String = when (PreferenceManager.getStringData(
            this@LanguageActivity,
            "KEY_LANGUAGE"
        ).toString()) {
            "ENGLISH" -> "en"
            "HINDI" -> "hi"
            "THAI" -> "th"
            "SPANISH" -> "es"
            "RUSSIAN" -> "ru"
            "GERMAN" -> "de"
            "FRENCH" -> "fr"
            else -> "en"
        }
        // Sets the default locale and pushes a configuration carrying only that locale into this
        // activity's resources, so strings loaded afterwards use the chosen language.
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config = Configuration()
        config.setLocale(locale)
        activity.resources.updateConfiguration(
            config,
            activity.resources.displayMetrics
        )
        // Coming from the splash screen, the introduction opens and this activity is neither
        // finished nor given a result; otherwise home opens and this screen closes.
        if (intent.getBooleanExtra("isFromSplash", false)) {
            startActivity(Intent(this@LanguageActivity, Introduction_Activity::class.java))
        } else {
            startActivity(
                Intent(
                    this@LanguageActivity,
                    HomeActivity::class.java,
                )
            )
            // Settings and the permission screen act on this result.
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * super.onBackPressed() runs first; on the first run, before a language is saved, the whole
     * task is then closed with finishAffinity, otherwise only this activity finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (!PreferenceManager.getBooleanData(
                this@LanguageActivity,
                "firstTimeApp"
            )
        ) {
            this@LanguageActivity.finishAffinity()
        } else {
            finish()
        }
    }
}
