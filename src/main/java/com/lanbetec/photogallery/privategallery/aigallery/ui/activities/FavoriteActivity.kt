/*
 * Shows the file paths saved under the "favourite" preference key in a RecyclerView, with an
 * empty-state view when there are none. Loading runs in main-thread coroutines at start-up and
 * again on every onResume, each time replacing favoriteList and building a fresh FavoriteAdapter.
 * Selection mode is tracked by FavoriteAdapter's class-level flags isSelected and isSelectAll, and
 * the activity mirrors them by swapping linSelect and linToolBar. Tapping an item copies every
 * favourite into Constants.imageDataListNew and opens PhotoViewerActivity at that position, while
 * removing favourites edits both the preference and the local list, then leaves selection mode
 * through the close button's handler.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.databinding.ActivityFavoriteBinding
import com.lanbetec.photogallery.privategallery.aigallery.interfaces.onItemClickInterface
import com.lanbetec.photogallery.privategallery.aigallery.interfaces.onItemSelectInterface
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel
import com.lanbetec.photogallery.privategallery.aigallery.ui.adapters.FavoriteAdapter
import com.lanbetec.photogallery.privategallery.aigallery.ui.base.BaseActivity
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FavoriteActivity : BaseActivity(), onItemClickInterface, onItemSelectInterface {
    lateinit var binding: ActivityFavoriteBinding
    /**
     * Holds the favourite paths in stored order, and adapter positions index into it; each load
     * replaces the whole list rather than editing it.
     */
    var favoriteList = ArrayList<String>()
    lateinit var favoriteAdapter: FavoriteAdapter
    /**
     * Launched blocks run on the main thread, so preference reads and view updates inside them
     * happen there too.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Set by a long press, but onItemClick's loop overwrites it with the last index, e.g. 4 for
     * five favourites.
     */
    var favPos = 0
    /**
     * Only used to pick the select-all icon.
     */
    private var isFavSelect = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.setting_bg_color)
        binding = ActivityFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        //clarity setup
        val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        Clarity.initialize(applicationContext, config)

        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)

            // Log a custom event
            val params = Bundle()
            params.putString("method", "example_method")
            params.putString("custom_param", "value123")

            firebaseAnalytics.logEvent("Favorite_Activity", params)

            Log.d("FirebaseAnalytics", "Event logged: Startscreen")
        }catch (e: Exception){
            Log.e("FirebaseAnalytics", "Failed to log event", e)
        }


        // onResume repeats this same load after onCreate, so on a first start the list is read and
        // the adapter built twice; an empty list shows binding.empty.
        coroutineScope.launch {
            try {

                favoriteList = PreferenceManager.getJsonValueFromPreference(this@FavoriteActivity, "favourite")
                Log.d("TAG", "init: ===> size : ${favoriteList.size}")
                if (favoriteList.size > 0) binding.empty.visibility = View.GONE else binding.empty.visibility = View.VISIBLE

                favoriteAdapter =
                    FavoriteAdapter(this@FavoriteActivity, favoriteList, this@FavoriteActivity, this@FavoriteActivity)
                binding.rcvPhotos.adapter = favoriteAdapter

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Both this button and system back finish with RESULT_OK.
        binding.imgBack.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }

        // Leaves selection mode: clears the adapter's selection and resets both class-level flags,
        // so a newly built adapter also starts unselected, then restores the toolbar and the
        // unformatted count text.
        binding.imgClose.setOnClickListener {
            favoriteAdapter.removeSelectAll()
            FavoriteAdapter.isSelectAll = false
            FavoriteAdapter.isSelected = false
            binding.linSelect.visibility = View.GONE
            binding.linToolBar.visibility = View.VISIBLE
            binding.txtSelectedCount.text = resources.getString(R.string.items_selected)
            binding.imgSelectAll.setImageResource(R.drawable.ic_round)
        }

        // Works as a toggle: if every row is already selected, it defers to the close handler;
        // otherwise it selects all rows and formats their count into items_selected.
        binding.imgSelectAll.setOnClickListener {
            if (FavoriteAdapter.isSelectAll) {
                binding.imgClose.performClick()
            } else {
                favoriteAdapter.selectAllImages()
                FavoriteAdapter.isSelectAll = true
                FavoriteAdapter.isSelected = true
                binding.linSelect.visibility = View.VISIBLE
                binding.linToolBar.visibility = View.GONE
                binding.txtSelectedCount.text =
                    String.format(resources.getString(R.string.items_selected), favoriteAdapter.selectedImagesSize())
                binding.imgSelectAll.setImageResource(R.drawable.ic_done)
            }
        }
        binding.imgUnFavAll.setOnClickListener {
            // This block never suspends, so each load queued by the onResume calls runs only after
            // the loop and the close click finish, then rebuilds the list from preferences.
            coroutineScope.launch {
                // Each pass removes one path from the stored "favourite" list and drops its row.
                for (index in favoriteAdapter.selectedImagesList.indices) {
                    val file = File(favoriteAdapter.selectedImagesList.get(index))
                    if (favoriteList.contains(file.absolutePath)) {
                        val path = file.absolutePath
                        PreferenceManager.removeJsonValueFromPreference(this@FavoriteActivity, path, "favourite")
                        onResume()
                        // The row's adapter position, not its index in the selection.
                        val position = favoriteList.indexOf(path)
                        // indexOf cannot return -1 here because contains was checked just above.
                        favoriteList.removeAt(position)
                        favoriteAdapter.notifyItemRemoved(position)
                    }
                }
                // Resets the selection flags and bars once every selected path has been processed.
                binding.imgClose.performClick()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        coroutineScope.launch {
            try {

                // A new adapter drops any selection held by the old one, while the class-level
                // flags keep their values.
                favoriteList = PreferenceManager.getJsonValueFromPreference(this@FavoriteActivity, "favourite")
                if (favoriteList.size > 0) binding.empty.visibility = View.GONE else binding.empty.visibility = View.VISIBLE

                favoriteAdapter =
                    FavoriteAdapter(this@FavoriteActivity, favoriteList, this@FavoriteActivity, this@FavoriteActivity)
                binding.rcvPhotos.adapter = favoriteAdapter

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onItemClick(pos: Int) {
        // Rebuilds the shared list the viewer reads from, using each file's last-modified time and
        // length as strings, so pos 1 in a three-item list opens the second favourite.
        Constants.imageDataListNew.clear()
        for (index in favoriteList.indices) {
            favPos = index
            val file = File(favoriteList[index])
            Constants.imageDataListNew.add(
                ImageVideoModel(
                    file.name, favoriteList[index],file.lastModified().toString(), file.length().toString(), 0
                )
            )
        }

        val intent = Intent(this, PhotoViewerActivity::class.java)
        intent.putExtra("position", pos)
        startActivityForResult(intent, 100)
    }

    /**
     * Reads the adapter's class-level isSelected flag to decide whether the selection bar with its
     * count or the normal toolbar is shown.
     */
    override fun onLongItemClick(pos: Int) {
        favPos = pos
        if (FavoriteAdapter.isSelected) {
            binding.linSelect.visibility = View.VISIBLE
            binding.linToolBar.visibility = View.GONE
            binding.txtSelectedCount.text =
                String.format(resources.getString(R.string.items_selected), favoriteAdapter.selectedImagesSize())
        } else {
            binding.linSelect.visibility = View.GONE
            binding.linToolBar.visibility = View.VISIBLE
            binding.txtSelectedCount.text = resources.getString(R.string.items_selected)
        }
    }

    /**
     * Matches the back button so callers always get RESULT_OK.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onItemSelect(isAllSelected: Boolean) {
        // true swaps in the done icon, false restores the round one.
        isFavSelect = isAllSelected
        if (isFavSelect) {
            binding.imgSelectAll.setImageResource(R.drawable.ic_done)
        } else {
            binding.imgSelectAll.setImageResource(R.drawable.ic_round)
        }

    }

}
