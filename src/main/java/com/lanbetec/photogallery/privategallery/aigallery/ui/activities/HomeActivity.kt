/*
 * Runs the main gallery screen: a four-tab strip kept in step with a ViewPager2 of photo, album,
 * video and favourite fragments, plus a banner ad, analytics and notification setup, and the exit
 * flow. onCreate inflates the binding, starts the SDKs, shows the banner, then calls init(), which
 * builds the tabs and pager and then loadData(). loadData observes GalleryViewModel and sends
 * refresh broadcasts. Tab selection writes the shared currentFragment index, and onBackPressed
 * reads it to choose which fragment handles back. Only when that fragment allows exit does the
 * activity show the rating dialog (not yet rated) or the exit confirmation.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2

import com.facebook.shimmer.ShimmerFrameLayout
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.databinding.ActivityHomeBinding
import com.lanbetec.photogallery.privategallery.aigallery.interfaces.OnSheetItemClick
import com.lanbetec.photogallery.privategallery.aigallery.loadads.AppOpenManager
import com.lanbetec.photogallery.privategallery.aigallery.loadads.LoadAds
import com.lanbetec.photogallery.privategallery.aigallery.ui.adapters.PageStateAdapter
import com.lanbetec.photogallery.privategallery.aigallery.ui.base.BaseActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.base.BaseFragment
import com.lanbetec.photogallery.privategallery.aigallery.ui.fragments.AlbumsFragment
import com.lanbetec.photogallery.privategallery.aigallery.ui.fragments.FavoriteFragment
import com.lanbetec.photogallery.privategallery.aigallery.ui.fragments.PhotosFragment
import com.lanbetec.photogallery.privategallery.aigallery.ui.fragments.VideosFragment
import com.lanbetec.photogallery.privategallery.aigallery.utils.AdsUtils
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager
import com.lanbetec.photogallery.privategallery.aigallery.viewModel.GalleryViewModel
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

/**
 * Implements OnSheetItemClick with an empty onItemClick, so sheet clicks routed to this activity
 * have no effect.
 */
class HomeActivity : BaseActivity(), OnSheetItemClick {
    lateinit var viewModel: GalleryViewModel
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private lateinit var pagerAdapter: PageStateAdapter<BaseFragment>
    lateinit var binding: ActivityHomeBinding
    private var firebaseCrashlytics: FirebaseCrashlytics? = null

    /**
     * Companion state is shared by every instance and outlives recreate(). linNavigation is
     * assigned in init(). currentFragment holds the selected tab index, 0 to 3.
     */
    companion object {
        lateinit var linNavigation: LinearLayout
        var currentFragment = 0
    }

    /**
     * Nullable, but onCreate assigns it before showBanner runs, and showBanner dereferences it
     * with !!.
     */
    var admobAdManager: AdsUtils? = null
    /**
     * One retriever per activity instance, released in onDestroy.
     */
    val retriever = MediaMetadataRetriever()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.setting_bg_color)
        binding = ActivityHomeBinding.inflate(layoutInflater)

        setContentView(binding.root)
        val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        Clarity.initialize(applicationContext, config)

        // Analytics logging is wrapped so that any exception is only logged and never stops
        // onCreate.
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)

            val eventBundle = Bundle().apply {
                putString("method", "example_method")
                putString("custom_param", "value123")
            }
            // Log your event here
            firebaseAnalytics.logEvent("Main_Activity", eventBundle)
            Log.d("FirebaseAnalytics", "Event logged: Startscreen")
        } catch (e: Exception) {
            Log.e("FirebaseAnalytics", "Failed to log event", e)
        }

        AppOpenManager.IS_SPLASH = false
        // Must be assigned before showBanner(), because the banner load dereferences
        // admobAdManager with !!.
        admobAdManager = AdsUtils.getInstance(this)

        showBanner()

        // Runs after setContentView because init() looks up linNavigation with findViewById.
        init()

        OneSignal.Debug.logLevel = LogLevel.VERBOSE
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID")
        // This scope is not tied to the activity lifecycle, so the permission request is not
        // cancelled if the activity is destroyed first.
        CoroutineScope(Dispatchers.IO).launch {
            OneSignal.Notifications.requestPermission(false)
        }
    }

    /**
     * Shows a shimmer placeholder while an adaptive banner loads, and hides it on load, close or
     * error. With no network, the whole ad layout is hidden instead. If either container view is
     * missing, the method only logs.
     */
    private fun showBanner() {
        val shimmerContainerBanner = findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)
        val adContainer = findViewById<FrameLayout>(R.id.fl_adplaceholder)

        if (shimmerContainerBanner != null && adContainer != null) {
            if (AdsUtils.isNetworkAvailable(this)) {

                shimmerContainerBanner.visibility = View.VISIBLE
                shimmerContainerBanner.startShimmer()
                admobAdManager!!.LoadAdaptiveBanner(
                    this,
                    adContainer,
                    getString(R.string.main_page_banner),
                    object : LoadAds.AdEventListener {
                        override fun onAdLoaded(adObject: Any?) {
                            shimmerContainerBanner.stopShimmer()
                            shimmerContainerBanner.visibility = View.GONE
                        }

                        override fun onAdClosed() {
                            shimmerContainerBanner.stopShimmer()
                            shimmerContainerBanner.visibility = View.GONE

                        }

                        override fun onLoadError(errorCode: String?) {
                            shimmerContainerBanner.stopShimmer()
                            shimmerContainerBanner.visibility = View.GONE
                        }
                    })
            }
            else
            {

                // Offline, the entire ad area is collapsed rather than left empty.
                findViewById<View>(R.id.adLayout).visibility = View.GONE
                shimmerContainerBanner.stopShimmer()
                shimmerContainerBanner.hideShimmer()

            }
        } else {
            Log.e("ShowBanner", "Required views are not found.")
        }
    }

    /**
     * Tab order must match getFragmentList(), because a tab's position is used directly as the
     * pager index and as currentFragment.
     */
    private fun init() {
        val pictures = binding.tabLayout.newTab()
            .setText(resources.getString(R.string.pictures))
        val album = binding.tabLayout.newTab().setText(resources.getString(R.string.albums))
        val video = binding.tabLayout.newTab().setText(resources.getString(R.string.videos))
        val favorite = binding.tabLayout.newTab().setText(resources.getString(R.string.favourite))

        // After the tabs are added, the first tab's label is bolded. Child 1 of the tab view is
        // taken as its TextView, and the safe cast makes this a no-op if it is not one.
        binding.tabLayout.addTab(pictures)
        binding.tabLayout.addTab(album)
        binding.tabLayout.addTab(video)
        binding.tabLayout.addTab(favorite)

        (pictures.view.getChildAt(1) as? TextView)?.setTypeface(null, Typeface.BOLD)

        linNavigation = findViewById(R.id.linNavigation)
        pagerAdapter = PageStateAdapter(this, getFragmentList())
        binding.viewPager.adapter = pagerAdapter
        // With four pages, a limit of 3 keeps every fragment alive once created, so switching tabs
        // does not rebuild them.
        binding.viewPager.offscreenPageLimit = 3
        // Swiping is disabled, so pages change only through tab selection or code that sets
        // currentItem.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.currentItem = 0

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Keeps the tab strip in step when currentItem is set from code. Selecting a tab that
            // is already selected goes to the empty onTabReselected, so the two listeners do not
            // loop.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val tab = binding.tabLayout.getTabAt(position)
                tab?.select()
            }
        })

        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // For example, tapping Videos gives position 2: its label turns bold, the pager shows
            // VideosFragment, and currentFragment becomes 2, so back presses go to that fragment.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    (view.getChildAt(1) as? TextView)?.setTypeface(null, Typeface.BOLD)
                    binding.viewPager.currentItem = tab.position
                    currentFragment = tab.position
                }
            }

            // Restores the normal weight on the tab that lost selection, so only one label is
            // bold.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.apply {
                    (view.getChildAt(1) as? TextView)?.setTypeface(null, Typeface.NORMAL)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Called last, once the adapter and both listeners are in place.
        loadData()
    }


    /**
     * Builds new fragment instances on each call. The order fixes indices 0 to 3, which
     * onBackPressed matches against currentFragment.
     */
    private fun getFragmentList(): ArrayList<BaseFragment> {
        return ArrayList<BaseFragment>().apply {
            add(PhotosFragment())
            add(AlbumsFragment())
            add(VideosFragment())
            add(FavoriteFragment())
        }
    }
    private fun loadData() {
        // Runs a MediaStore query synchronously on the calling thread before the view model is
        // obtained. Its result is only logged.
        getAllData()
        // Returns the activity-scoped instance, which is retained across configuration changes.
        viewModel = ViewModelProviders.of(this).get(GalleryViewModel::class.java)

        // Each non-null emission of allList sends three broadcasts, one per refresh action. A null
        // emission sends nothing.
        viewModel.allList.observe(this) { photos ->
            if (photos != null) {
                sendBroadcast(Intent("BROADCAST_REFRESH_PHOTO"))
                sendBroadcast(Intent("BROADCAST_REFRESH_VIDEO"))
                sendBroadcast(Intent("BROADCAST_REFRESH_ALBUM"))
            }
        }
    }
    private fun getAllData() {
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        val projection = arrayOf(

            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            )
        // Queries the video collection sorted by display name, ascending. If the query returns
        // null, the use block is skipped, and use closes the cursor when iteration ends.
        applicationContext.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            MediaStore.Video.Media.DISPLAY_NAME + " ASC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val nameColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val name = cursor.getString(nameColumn)
                // Reads the bucket (folder) display name for each row. Each row is only written to
                // the log.
                val album= cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME))
                Log.e("TAG", "getAllData:>> $album === $name")
            }

        }
    }
    /**
     * Only the fragment whose type matches currentFragment is asked, and its onBackPressed result
     * decides whether the activity may exit. super is never called, so back never finishes the
     * activity directly; leaving goes through the dialogs.
     */
    override fun onBackPressed() {
        var canExit = false
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is PhotosFragment && currentFragment == 0) {
                canExit = fragment.onBackPressed()
                if (canExit) break
            } else if (fragment is VideosFragment && currentFragment == 2) {
                canExit = fragment.onBackPressed()
                if (canExit) break
            } else if (fragment is AlbumsFragment && currentFragment == 1) {
                canExit = fragment.onBackPressed()
                if (canExit) break
            } else if (fragment is FavoriteFragment && currentFragment == 3) {
                canExit = fragment.onBackPressed()
                if (canExit) break
            }
        }
        Log.d("TAG", "onBackPressed: ====> $canExit")
        // The "rated" flag lives in the "MyPrefs" preferences. If it is unset or false, the rating
        // dialog appears. Otherwise firstTimeApp is saved as true and the exit confirmation opens.
        if (canExit) {
            val sharedPref = getSharedPreferences("MyPrefs", MODE_PRIVATE)
            val isRated = sharedPref.getBoolean("rated", false)
            if (!isRated)
                ratingDialog()
            else {
                PreferenceManager.saveBooleanData(this, "firstTimeApp", true)
                openExitDialog()
            }
        }
    }
    /**
     * Builds a non-cancelable rating dialog whose image and texts follow the stored language code.
     * Its buttons either close the app or mark the app as rated and hand off to the store page or
     * to email feedback.
     */
    private fun ratingDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.lib_material_rate_dialog)

        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val crossBtn = dialog.findViewById<AppCompatImageView>(R.id.bt_maybeLater)
        val sendButton = dialog.findViewById<TextView>(R.id.bt_ratingSend)
        val ratingBar = dialog.findViewById<RatingBar>(R.id.bt_ratingBar)
        val emojiImageView = dialog.findViewById<AppCompatImageView>(R.id.emojiImageView)
        val titleView = dialog.findViewById<AppCompatTextView>(R.id.tvTitle) // Make sure this ID is present in your XML layout
        val rateImage = dialog.findViewById<ImageView>(R.id.rateImg)

        // If the stored value is null, toString yields "null", which matches no branch below. The
        // layout's default image and the English texts then stay in place.
        val lanCode = PreferenceManager.getStringData(this, "KEY_LANGUAGE").toString()
        if (lanCode == "HINDI")
        {
            rateImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.rate_imghindi))

        }
        if (lanCode=="ENGLISH"){
            rateImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.rate_img))

        }

        if (lanCode=="THAI"){
            rateImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.thai))

        }
        if (lanCode=="SPANISH"){
            rateImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.spanish_img))

        }
        if (lanCode=="RUSSIAN"){
            rateImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.rate_imgrusiian))

        }
        if (lanCode=="GERMAN"){
            rateImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.german_img))

        }
        if (lanCode=="FRENCH"){
            rateImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.french_img))

        }

        // "Maybe later" stores rated = false and closes every activity in the task, so the app
        // closes without the exit confirmation.
        crossBtn.setOnClickListener {
            val sharedPref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            editor.putBoolean("rated", false)
            editor.apply()
            dialog.dismiss()
            finishAffinity()
        }
        // The title is shown for low ratings (1 to 3) and the message for high ones. Each falls
        // back to English when the language code is not listed.
        var title = "Oh, No!"
        when (lanCode) {
            "HINDI" -> title = "ओह, नहीं!"
            "ENGLISH" -> title = "Oh, No!"
            "THAI" -> title = "ไม่นะ!"
            "SPANISH" -> title = "¡Oh, no!"
            "RUSSIAN" -> title = "О, нет!"
            "GERMAN" -> title = "Ach nein!"
            "FRENCH" -> title = "Oh non!"
        }
        var message = "We like you too!"
        when (lanCode) {
            "HINDI" -> message = "हम भी आपको पसंद करते हैं!"
            "ENGLISH" -> message = "We like you too!"
            "THAI" -> message = "เราก็ชอบคุณเหมือนกัน!"
            "SPANISH" -> message = "Nosotras tambien nos gustas"
            "RUSSIAN" -> message = "Ты нам тоже нравишься!"
            "GERMAN" -> message = "Wir mögen dich auch!"
            "FRENCH" -> message = "Nous vous aimons aussi!"
        }
        // The message is set at start to match the default rating of 5 set below.
        titleView.text = message

        // Set the OnClickListener for the sendButton
        sendButton.setOnClickListener {
            // A rating of at least 1 marks the app rated. A rating of 4 or more opens the store
            // page; otherwise a feedback email is started. For example, 3.5 is below 4, so it goes
            // to email. A rating of 0 only shows a toast and leaves the dialog open.
            val rating = ratingBar.rating
            if (rating >= 1) {
                val sharedPref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                val editor = sharedPref.edit()
                editor.putBoolean("rated", true)
                editor.apply()

                if (rating >= 4) {
                    // Open Play Store for high rating
                    openPlayStoreForRating()
                } else {
                    // Send feedback email for low rating
                    sendFeedbackEmail()
                }
                dialog.dismiss()
            } else {
                Toast.makeText(this, "Please select a rating.", Toast.LENGTH_SHORT).show()
            }
        }

        // Initialize default rating to 5
        ratingBar.rating = 5f

        // Set the OnRatingBarChangeListener for the ratingBar
        ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
            val emojiResource = when (rating.toInt()) {
                1 -> R.drawable.ic_emoji_1
                2 -> R.drawable.ic_emoji_2
                3 -> R.drawable.ic_emoji_3
                4 -> R.drawable.ic_emoji_4
                5 -> R.drawable.ic_emoji_5
                else -> R.drawable.ic_emoji_5
            }
            emojiImageView.setImageResource(emojiResource)
            when (rating.toInt()) {
                1, 2, 3 -> {
                    sendButton.text = getString(R.string.feedback)
                    titleView.text = title
                }

                else -> {
                    sendButton.text = getString(R.string.rate_us)

                    titleView.text = message
                }
            }
        }

        dialog.show()
    }

    private fun openPlayStoreForRating() {
        // Builds the store details link from this app's own package name.
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * Sends to the feedback address as both recipient and CC, with subject "Feedback", restricted
     * to the Gmail app package. Any exception while starting it shows the "not installed" toast.
     */
    private fun sendFeedbackEmail() {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(
                Intent.EXTRA_EMAIL, arrayOf(
                    resources.getString(R.string.feedback_email)
                )
            )
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback")
            intent.putExtra(Intent.EXTRA_CC, arrayOf(resources.getString(R.string.feedback_email)))
            intent.type = "text/html"
            intent.setPackage("com.google.android.gm")
            startActivity(intent)
        } catch (ex: Exception) {
            Toast.makeText(this, getString(R.string.gmail_not_install), Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * The dialog cannot be dismissed by back or outside taps. Exit finishes every activity in the
     * task and ends the process with status 0. Cancel only closes the dialog.
     */
    private fun openExitDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this@HomeActivity, R.style.AlertDialogCustom)
        alertDialogBuilder.setMessage(resources.getString(R.string.are_you_sure_you_want_to_exit))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.exit)) { _: DialogInterface?, _: Int ->
                finishAffinity()
                exitProcess(0)
            }
            .setNegativeButton(resources.getString(R.string.cancel)) { dialog: DialogInterface, _: Int -> dialog.cancel() }
        val alert = alertDialogBuilder.create()
        alert.show()
    }

    override fun onItemClick(directoryName: String) {

    }
    fun changeLanguage() {
        // When another page was showing, moving to page 0 fires onPageSelected. That selects the
        // first tab, which resets currentFragment to 0 before the activity is recreated.
        binding.viewPager.currentItem=0
        recreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the native resources held by the metadata retriever when the activity is
        // destroyed.
        retriever.release()
    }

}
