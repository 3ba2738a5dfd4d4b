/*
 * Shows the favourite file paths stored under the "favourite" preference key, lets the user select
 * rows to unfavourite them, and opens a viewer when a row is tapped. The path list is read from
 * preferences in a main-thread coroutine when the view is created, and again on every resume; each
 * read builds a fresh FavoriteAdapter for binding.rcvPhotos. Selection state lives partly in
 * FavoriteAdapter's companion flags isSelectAll and isSelected, and the click handlers,
 * onLongItemClick and onItemSelect keep these in step with the toolbar and selection-bar
 * visibility. A tap copies every favourite into Constants.imageDataListNew, advances a click
 * counter shared with PhotosFragment, and starts PhotoViewerActivity, showing an interstitial
 * first on every fifth tap when the network is available.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.databinding.FragmentFavoriteBinding
import com.lanbetec.photogallery.privategallery.aigallery.interfaces.onItemClickInterface
import com.lanbetec.photogallery.privategallery.aigallery.interfaces.onItemSelectInterface
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.PhotoViewerActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.adapters.FavoriteAdapter
import com.lanbetec.photogallery.privategallery.aigallery.ui.base.BaseFragment
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants
import com.lanbetec.photogallery.privategallery.aigallery.utils.Helper
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FavoriteFragment : BaseFragment(), onItemClickInterface, onItemSelectInterface {
    lateinit var binding: FragmentFavoriteBinding
    /**
     * Written by onItemClick, where it ends as the last list index (3 for four favourites), and by
     * onLongItemClick with the pressed position.
     */
    var favPos: Int = 0
    /**
     * Replaced by a new instance on each load in init and onResume; handlers use whichever
     * instance was assigned last.
     */
    lateinit var favoriteAdapter: FavoriteAdapter
    private var isFavSelect = false

    /**
     * While true, onItemClick ignores taps, so a pending ad load or viewer launch is not started
     * twice.
     */
    var isOpening = false

    /**
     * Absolute file paths; reassigned wholesale on each load and trimmed in place by the
     * unfavourite handler, so an index here matches a row position.
     */
    var favoriteList = ArrayList<String>()

    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater; attachToParent is false because the
        // fragment manager attaches the returned root.
        binding = FragmentFavoriteBinding.inflate(layoutInflater, container, false)
        init()
        // Replaces the process-wide VM policy with one that enables no detections, and does so on
        // every view creation.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        return binding.getRoot()
    }

    private fun init() {

        // Session analytics are initialised with the application context each time the view is
        // created.
        val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        Clarity.initialize(requireActivity().applicationContext, config)

        // Any exception from event logging is only logged, so the rest of init still runs.
        try {

            val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
            val params = Bundle().apply {
                putString("method", "example_method")
                putString("custom_param", "value123")
            }
            firebaseAnalytics.logEvent("Favorite_Fragment", params)
            Log.d("FirebaseAnalytics", "Event logged: Startscreen")
        } catch (e: Exception) {
            Log.e("FirebaseAnalytics", "Failed to log event", e)
        }

        // Dispatchers.Main posts the body for later, so the listeners below are attached before
        // the favourites are read.
        coroutineScope.launch {

            try {
                favoriteList =
                    PreferenceManager.getJsonValueFromPreference(
                        activity,
                        "favourite"
                    )

                Log.d("TAG", "init: ===> size : "+favoriteList.size)

                // The empty placeholder shows only when no paths are stored, e.g. size 0 gives
                // VISIBLE.
                if (favoriteList.size > 0) {
                    binding.empty.visibility = View.GONE
                } else {
                    binding.empty.visibility = View.VISIBLE
                }

                // The fragment is passed twice, as the click listener and as the select listener.
                favoriteAdapter =
                    FavoriteAdapter(requireContext(), favoriteList, this@FavoriteFragment, this@FavoriteFragment)

                binding.rcvPhotos.adapter = favoriteAdapter

            } catch (e: Exception) {
                e.printStackTrace()
            }


        }




        // Reports RESULT_OK to the caller before closing the host activity.
        binding.imgBack.setOnClickListener {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }

        // Leaves selection mode: clears the adapter's selection and both static flags and restores
        // the normal toolbar; select-all and unfavourite reuse this via performClick.
        binding.imgClose.setOnClickListener {
            favoriteAdapter.removeSelectAll()
            FavoriteAdapter.isSelectAll = false
            FavoriteAdapter.isSelected = false
            binding.linSelect.visibility = View.GONE
            binding.linToolBar.visibility = View.VISIBLE
            // Resets the count text to the unformatted string resource, with no count filled in.
            binding.txtSelectedCount.text = resources.getString(R.string.items_selected)
            binding.imgSelectAll.setImageResource(R.drawable.ic_round)

        }

        binding.imgSelectAll.setOnClickListener {

            // Acts as a toggle: a tap while everything is selected behaves like close.
            if (FavoriteAdapter.isSelectAll) {
                binding.imgClose.performClick()
            } else {
                favoriteAdapter.selectAllImages()
                FavoriteAdapter.isSelectAll = true
                FavoriteAdapter.isSelected = true
                binding.linSelect.visibility = View.VISIBLE
                binding.linToolBar.visibility = View.GONE
                // The count is read after selectAllImages, e.g. seven favourites formats
                // items_selected with 7.
                binding.txtSelectedCount.text =
                    String.format(
                        resources.getString(R.string.items_selected),
                        favoriteAdapter.selectedImagesSize()
                    )

                binding.imgSelectAll.setImageResource(R.drawable.ic_done)
            }
        }

        // Unfavourites each selected path still present in favoriteList, removing it from
        // preferences and from the list, then leaves selection mode.
        binding.imgUnFavAll.setOnClickListener {
            coroutineScope.launch {
                for (i in 0..<favoriteAdapter.selectedImagesList.size) {

                    val file = File(favoriteAdapter.selectedImagesList[i])

                    // Paths no longer in the list are skipped, so a path selected twice is removed
                    // once.
                    if (favoriteList.contains(file.absolutePath)) {
                        PreferenceManager.removeJsonValueFromPreference(
                            activity,
                            file.absolutePath,
                            "favourite"
                        )

                        // onResume launches another main-thread coroutine that reloads preferences
                        // and installs a new adapter; since this loop never suspends, that reload
                        // runs only after the loop and the close click finish.
                        onResume()

                        // The row's adapter position, not its index in the selection.
                        val position = favoriteList.indexOf(file.absolutePath)
                        favoriteList.removeAt(position)
                        favoriteAdapter.notifyItemRemoved(position)
                    }
                }

                // Clears the selection and restores the toolbar once every selected path has been
                // handled.
                binding.imgClose.performClick()
            }

        }
    }

    /**
     * Reloads favourites from preferences whenever the fragment resumes, replacing both the list
     * and the adapter, so stored changes appear after returning from the viewer.
     */
    override fun onResume() {
        super.onResume()
        coroutineScope.launch {

            try {
                favoriteList =
                    PreferenceManager.getJsonValueFromPreference(
                        activity,
                        "favourite"
                    )

                if (favoriteList.size > 0) {
                    binding.empty.visibility = View.GONE
                } else {
                    binding.empty.visibility = View.VISIBLE
                }

                // Unlike init, this passes activity, which is null when the fragment is detached.
                favoriteAdapter =
                    FavoriteAdapter(activity, favoriteList, this@FavoriteFragment, this@FavoriteFragment)

                binding.rcvPhotos.adapter = favoriteAdapter

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * When anything is selected, exits selection mode and returns false; with an empty selection
     * it returns true, and BaseFragment's caller decides what each result means.
     */
    override fun onBackPressed(): Boolean {

        if (favoriteAdapter.selectedImagesList.size > 0) {
            binding.imgClose.performClick()
            return false
        } else {
            return true
        }
    }

    override fun onItemClick(pos: Int) {

        // Rebuilds the shared list from all favourites in list order on every tap, so pos indexes
        // both this list and the adapter rows.
        Constants.imageDataListNew.clear()
        for (i in 0..favoriteList.size - 1){
            favPos = i
            val file = File(favoriteList.get(i))
            // Each entry holds the file name, the path, the modification time in milliseconds and
            // the size in bytes as strings, and 0.
            Constants.imageDataListNew.add(ImageVideoModel(file.name, favoriteList.get(i),
                file.lastModified().toString(),
                file.length().toString(), 0))
        }

        // The counter is shared with PhotosFragment, so taps in either screen count toward the ad
        // cadence; it advances even when isOpening makes this tap ignored.
        PhotosFragment.AdClickCounter.clickCount++


        if (!isOpening) {
            isOpening = true
            // An interstitial ad is tried on every fifth click
            if (PhotosFragment.AdClickCounter.clickCount % 5 == 0) {
                // Without a network, the viewer opens directly and no ad is requested.
                if (Helper.isNetworkAvailable(requireContext())) {

                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(
                        requireContext(),
                        getString(R.string.photo_click_intertital_ads), adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                // If the fragment is detached when the ad arrives, no viewer is
                                // opened and the guard is released.
                                if (!isAdded) {
                                    isOpening = false
                                    return
                                }
                                // The content callback is assigned before show() is called, so the
                                // dismiss and fail handlers below are attached in time.
                                interstitialAd.fullScreenContentCallback =
                                    object : FullScreenContentCallback() {
                                        override fun onAdDismissedFullScreenContent() {
                                            val intent = Intent(
                                                requireContext(),
                                                PhotoViewerActivity::class.java
                                            )
                                            intent.putExtra("position", pos)
                                            // Every path opens the viewer with request code 100
                                            // and the tapped position as the "position" extra.
                                            startActivityForResult(intent, 100)
                                            // Resetting here reopens clicks; a path that never
                                            // reaches one of these resets leaves isOpening true and
                                            // every later click ignored.
                                            isOpening = false
                                        }

                                        // A failure to show falls back to opening the viewer, as
                                        // dismissal does.
                                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                            val intent = Intent(
                                                requireContext(),
                                                PhotoViewerActivity::class.java
                                            )
                                            intent.putExtra("position", pos)
                                            startActivityForResult(intent, 100)
                                            isOpening = false
                                        }

                                        override fun onAdShowedFullScreenContent() {
                                            Log.d("TAG", "The ad was shown.")
                                        }
                                    }
                                interstitialAd.show(requireActivity())
                            }

                            // A failed load opens the viewer without an ad, provided the fragment
                            // is still attached.
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                if (!isAdded) {
                                    isOpening = false
                                    return
                                }
                                val intent = Intent(requireContext(), PhotoViewerActivity::class.java)
                                intent.putExtra("position", pos)
                                startActivityForResult(intent, 100)
                                isOpening = false
                            }
                        })
                } else {
                    val intent = Intent(requireContext(), PhotoViewerActivity::class.java)
                    intent.putExtra("position", pos)
                    startActivityForResult(intent, 100)
                    isOpening = false
                }
            } else {
                // Taps whose count is not a multiple of five, e.g. counts 1 to 4 and 6 to 9, open
                // the viewer at once.
                val intent = Intent(requireContext(), PhotoViewerActivity::class.java)
                intent.putExtra("position", pos)
                startActivityForResult(intent, 100)
                isOpening = false
            }
        }

    }

    /**
     * Runs after a long press; FavoriteAdapter.isSelected decides between showing the selection
     * bar with the current count and restoring the toolbar.
     */
    override fun onLongItemClick(pos: Int) {
        favPos = pos
        if (FavoriteAdapter.isSelected) {
            binding.linSelect.visibility = View.VISIBLE
            binding.linToolBar.visibility = View.GONE
            binding.txtSelectedCount.text =
                String.format(
                    resources.getString(R.string.items_selected),
                    favoriteAdapter.selectedImagesSize()
                )
        } else {
            binding.linSelect.visibility = View.GONE
            binding.linToolBar.visibility = View.VISIBLE
            binding.txtSelectedCount.text = resources.getString(R.string.items_selected)
        }
    }

    /**
     * The adapter reports whether every row is selected; only the select-all icon changes, and
     * FavoriteAdapter.isSelectAll is left as it was.
     */
    override fun onItemSelect(isAllSelected: Boolean) {
        isFavSelect = isAllSelected
        if (isAllSelected) {
            binding.imgSelectAll.setImageResource(R.drawable.ic_done)
        } else {
            binding.imgSelectAll.setImageResource(R.drawable.ic_round)
        }
    }
}
