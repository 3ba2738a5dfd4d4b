package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanbetec.photogallery.privategallery.aigallery.databinding.FragmentAlbumsLayoutBinding
import com.lanbetec.photogallery.privategallery.aigallery.databinding.ItemMenuLayoutBinding
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.AlbumItemActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.SettingsActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.adapters.AlbumAdapter
import com.lanbetec.photogallery.privategallery.aigallery.ui.base.BaseFragment
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants
import com.lanbetec.photogallery.privategallery.aigallery.utils.RelativePopupWindow

/**
 * Albums tab: one cell per folder of Constants.bucketHashMap (cover, name, count), searchable by
 * album name; a tap opens the album in AlbumItemActivity.
 */
class AlbumsFragment : BaseFragment(), AlbumAdapter.OnItemClickListener {
    lateinit var binding: FragmentAlbumsLayoutBinding
    lateinit var albumAdapter: AlbumAdapter

    /** Rebuilds the list whenever the shared albums change (load, delete, copy, move). */
    private val albumReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (::binding.isInitialized) loadAlbums()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver is registered in onCreate, before the view exists, which is why onReceive
        // checks that binding is initialized.
        val filter = IntentFilter("BROADCAST_REFRESH_ALBUM")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver on
            // Android 13 and later.
            requireContext().registerReceiver(albumReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireContext().registerReceiver(albumReceiver, filter)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAlbumsLayoutBinding.inflate(inflater, container, false)
        // This runs on every onCreateView, so the listeners are bound again to the new binding.
        init()
        return binding.root
    }

    private fun init() {
        loadAlbums()
        binding.imgSearch.setOnClickListener {
            binding.linToolBar.visibility = View.GONE
            binding.cardSearch.visibility = View.VISIBLE
            // Setting empty text runs the empty filter, so the search starts from the full list.
            binding.edtSearch.setText("")
            binding.edtSearch.requestFocus()
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // loadAlbums replaces albumAdapter, so the property is read on each change and the
                // filter goes to the current adapter.
                albumAdapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Clearing the text runs the empty filter, which brings every album back.
        binding.imgSearchClose.setOnClickListener {
            binding.linToolBar.visibility = View.VISIBLE
            binding.cardSearch.visibility = View.GONE
            binding.edtSearch.setText("")
            binding.edtSearch.clearFocus()
        }
        binding.imgMore.setOnClickListener {
            showMoreOption()
        }
    }

    /** A new adapter over the current map; an active search is applied again. */
    private fun loadAlbums() {
        albumAdapter = AlbumAdapter(requireContext(), Constants.bucketHashMap, this)
        binding.rcvPhotos.adapter = albumAdapter
        // With an empty search box the new adapter already shows every album.
        if (binding.edtSearch.text.isNotEmpty()) albumAdapter.filter.filter(binding.edtSearch.text)
    }

    /**
     * The popup of AlbumItemActivity.showMoreOption; albums have no sort order or grid setting, so
     * only Settings is offered.
     */
    private fun showMoreOption() {
        val popupWindow = RelativePopupWindow()
        val menu = ItemMenuLayoutBinding.inflate(layoutInflater)
        popupWindow.contentView = menu.root
        menu.txtSortBy.visibility = View.GONE
        menu.txtGridValue.visibility = View.GONE
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.showOnAnchor(binding.imgMore, 2, 1, 50, 0)
        menu.txtSetting.setOnClickListener {
            popupWindow.dismiss()
            startActivity(Intent(requireContext(), SettingsActivity::class.java))
        }
    }

    override fun onItemClick(data: String, title: String) {
        val intent = Intent(requireContext(), AlbumItemActivity::class.java)
        intent.putExtra("albumItems", data)
        intent.putExtra("albumName", title)
        // ALBUM_REQUEST lets onActivityResult tell this screen's result from others.
        startActivityForResult(intent, ALBUM_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The album screen answers RESULT_OK on back; its changes are already in Constants.
        if (requestCode == ALBUM_REQUEST && resultCode == Activity.RESULT_OK) loadAlbums()
    }

    /**
     * HomeActivity's contract: false when the back press was used here (an open search is
     * closed), true to let Home go on to its exit flow.
     */
    override fun onBackPressed(): Boolean {
        if (binding.cardSearch.visibility == View.VISIBLE) {
            // The close listener hides the search card and clears the filter.
            binding.imgSearchClose.performClick()
            return false
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate; moving either one to the view lifecycle
        // needs the other moved too.
        requireContext().unregisterReceiver(albumReceiver)
    }

    companion object {
        const val ALBUM_REQUEST = 200
    }
}
