/*
 * Shows the Pictures tab and carries out the selection actions on it. loadData sorts the shared
 * Constants.imageDataList, interleaves header rows into lists and installs a new PhotoAdapter.
 * Selection lives in PhotoAdapter's static flags and its selectedImagesList, and imgClose's click
 * handler is the single reset that most actions end with. Delete, copy and move update
 * Constants.imageDataList and Constants.bucketHashMap in memory, then broadcast refreshes that
 * reload this tab through refreshReceiver. Steps that wait on another screen (delete consent 1000,
 * folder picker 300) keep their inputs in fields and finish in onActivityResult.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.databinding.FragmentPhotosLayoutBinding
import com.lanbetec.photogallery.privategallery.aigallery.interfaces.onItemClickInterface
import com.lanbetec.photogallery.privategallery.aigallery.interfaces.onItemSelectInterface
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.PhotoViewerActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.SettingsActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.adapters.PhotoAdapter
import com.lanbetec.photogallery.privategallery.aigallery.ui.base.BaseActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.base.BaseFragment
import com.lanbetec.photogallery.privategallery.aigallery.ui.base.CopyMoveBottomSheetFragment
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants
import com.lanbetec.photogallery.privategallery.aigallery.utils.Helper
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager
import com.lanbetec.photogallery.privategallery.aigallery.utils.RelativePopupWindow
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Pictures tab: every photo of Constants.imageDataList in a grid under one date header per
 * day, with the same select / share / delete / move / copy / favourite, sort and grid options as
 * AlbumItemActivity.
 */
class PhotosFragment : BaseFragment(), onItemClickInterface, onItemSelectInterface,
    CopyMoveBottomSheetFragment.OnSheetItemClick {
    lateinit var binding: FragmentPhotosLayoutBinding
    lateinit var photoAdapter: PhotoAdapter
    /**
     * Supplies the progress dialogs shown around delete, copy and move.
     */
    lateinit var baseActivity: BaseActivity

    /** Constants.imageDataList with a header row (viewType 1) before each day's photos. */
    var lists: ArrayList<ImageVideoModel> = ArrayList()

    /** Guards onItemClick against re-entry until the viewer has been launched. */
    var isOpening = false
    /**
     * True means copy and false means move, set by comparing the sheet title in
     * onItemClick(String, String).
     */
    var copyMove = false
    /**
     * Must be one of the strings sortDataList matches; any other value falls back to date order.
     */
    var sortByType = "Last Updated"
    var sortByOrder = "Descending"
    /**
     * Must be set by onItemClick(String, String) before copyFiles runs, including when that call
     * comes later from the request 300 result.
     */
    lateinit var mDestinationPath: String
    /**
     * Kept in a field so the request 300 result can choose between the tree-uri copy and the
     * file-path copy.
     */
    var copyOnSdCard = false

    /** The items of the running delete, kept apart from the adapter, which a reload replaces. */
    private var deleteList = ArrayList<ImageVideoModel>()
    /**
     * Coroutines start on the Main dispatcher, so their bodies can touch views and binding
     * directly.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

    /** Photo opens counted across Photos and Favourites; every fifth one tries an interstitial. */
    object AdClickCounter {
        // Lives in a Kotlin object, so the count survives re-creation of the fragment within the
        // process.
        var clickCount = 0
    }

    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Every BROADCAST_REFRESH_PHOTO reloads the grid, including the ones
            // sendRefreshBroadcasts sends from this fragment.
            loadData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPhotosLayoutBinding.inflate(layoutInflater, container, false)
        // The host activity must be a BaseActivity, or this cast throws.
        baseActivity = requireActivity() as BaseActivity
        init()
        val filter = IntentFilter("BROADCAST_REFRESH_PHOTO")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13, a runtime receiver must declare whether it is exported. Not
            // exported means only this app's broadcasts reach it.
            requireContext().registerReceiver(refreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireContext().registerReceiver(refreshReceiver, filter)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onCreateView, so the receiver lives only as long as the
        // view.
        requireContext().unregisterReceiver(refreshReceiver)
    }

    private fun init() {
        loadData()

        binding.imgClose.setOnClickListener {
            // Clears the current adapter's selection, the static flags shared by every
            // PhotoAdapter, and the selection bars.
            photoAdapter.removeSelectAll()
            PhotoAdapter.isSelectAll = false
            PhotoAdapter.isSelected = false
            binding.linBottom.visibility = View.GONE
            binding.linSelect.visibility = View.GONE
            binding.linToolBar.visibility = View.VISIBLE
            binding.txtSelectedCount.text = resources.getString(R.string.items_selected)
            binding.imgSelectAll.setImageResource(R.drawable.ic_round)
        }
        // A second tap on select-all clears the selection through the close button.
        binding.imgSelectAll.setOnClickListener {
            if (PhotoAdapter.isSelectAll) {
                binding.imgClose.performClick()
            } else {
                // Fills the adapter's selection, then shows the bottom bar with the new count.
                photoAdapter.selectAllImages()
                PhotoAdapter.isSelected = true
                showSelection()
                binding.imgSelectAll.setImageResource(R.drawable.ic_done)
            }
        }
        binding.imgMore.setOnClickListener {
            showMoreOption()
        }
        binding.imgCamera.setOnClickListener {
            try {
                // ActivityNotFoundException is thrown when no app handles image capture; it is
                // answered with a toast.
                startActivity(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), resources.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            }
        }
        binding.linMove.setOnClickListener {
            val sheet = CopyMoveBottomSheetFragment.newInstance()
            // The title passed here is what onItemClick(String, String) compares to tell copy from
            // move.
            sheet.setTitle(resources.getString(R.string.move_to), this)
            sheet.show(childFragmentManager, "CopyMoveBottomSheetFragment")
        }
        binding.linShare.setOnClickListener {
            shareSelectedImages()
        }
        binding.linDelete.setOnClickListener {
            deleteAllSelectedImages()
        }
        binding.linMore.setOnClickListener {
            showBottomMoreSheet()
        }
    }

    /**
     * Sorts Constants.imageDataList (headers have null fields, so this happens before they are
     * added), rebuilds lists with a header whenever the day changes and gives the grid a new
     * adapter. Any selection ends with the old adapter.
     */
    fun loadData() {
        // Ends the old adapter's selection before it is replaced; skipped on the first load, when
        // there is no adapter yet.
        if (::photoAdapter.isInitialized) binding.imgClose.performClick()
        sortDataList()
        lists = ArrayList()
        var lastDate: String? = null
        for (model in Constants.imageDataList) {
            // Headers follow changes of day in the sorted order. Photos dated A, A, B give header
            // A, p1, p2, header B, p3. Under a name or size sort the days alternate, so one day
            // can get several headers.
            val date = Constants.getDate(model.imageDate)
            if (date != lastDate) {
                lists.add(ImageVideoModel(null, null, null, null, 1, date))
                lastDate = date
            }
            lists.add(model)
        }
        // Headers are only added before a photo, so lists is empty exactly when there are no
        // photos.
        binding.empty.visibility = if (lists.isEmpty()) View.VISIBLE else View.GONE
        photoAdapter = PhotoAdapter(requireContext(), lists, this, this)
        val layoutManager =
            GridLayoutManager(requireContext(), PreferenceManager.getGridImageData(requireContext(), "gridImage"))
        layoutManager.spanSizeLookup = LoadDataSpanSizeLookup(this)
        binding.rcvPhotos.layoutManager = layoutManager
        binding.rcvPhotos.adapter = photoAdapter
    }

    private fun sortDataList() {
        // Any value other than "Ascending" sorts descending.
        val ascending = sortByOrder == "Ascending"
        when (sortByType) {
            "File name" -> Constants.imageDataList.sortWith(if (ascending) ImageNameAscending else ImageNameDescending)
            "File size" -> Constants.imageDataList.sortWith(if (ascending) ImageSizeAscending else ImageSizeDescending)
            else -> Constants.imageDataList.sortWith(if (ascending) ImageDateAscending else ImageDateDescending)
        }
    }

    /** The grid setting may have changed elsewhere; a new manager picks it up, the adapter stays. */
    override fun onResume() {
        super.onResume()
        // Skipped until loadData has created an adapter.
        if (::photoAdapter.isInitialized) {
            val layoutManager =
                GridLayoutManager(requireContext(), PreferenceManager.getGridImageData(requireContext(), "gridImage"))
            layoutManager.spanSizeLookup = OnResumeSpanSizeLookup(this)
            binding.rcvPhotos.layoutManager = layoutManager
        }
    }

    private fun showSelection() {
        binding.linBottom.visibility = View.VISIBLE
        binding.linSelect.visibility = View.VISIBLE
        binding.linToolBar.visibility = View.GONE
        binding.txtSelectedCount.text =
            String.format(resources.getString(R.string.items_selected), photoAdapter.selectedImagesSize())
    }

    private fun showMoreOption() {
        val popupWindow = RelativePopupWindow()
        // Inflated without a parent; the popup's size is set to WRAP_CONTENT below.
        val customView = layoutInflater.inflate(R.layout.item_menu_layout, null)
        popupWindow.contentView = customView
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.showOnAnchor(binding.imgMore, 2, 1, 50, 0)
        customView.findViewById<TextView>(R.id.txtSortBy).setOnClickListener {
            showSortingSheet()
            popupWindow.dismiss()
        }
        customView.findViewById<TextView>(R.id.txtGridValue).setOnClickListener {
            showGridSettingSheet()
            popupWindow.dismiss()
        }
        customView.findViewById<TextView>(R.id.txtSetting).setOnClickListener {
            popupWindow.dismiss()
            // Request 79: settings answers RESULT_OK after a language change.
            startActivityForResult(Intent(requireContext(), SettingsActivity::class.java), 79)
        }
    }

    /** Each option saves "gridImage" and installs its own span lookup; headers span the row. */
    private fun showGridSettingSheet() {
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(R.layout.item_grid_dialog_layout)
        val imgTwoGrid = dialog.findViewById<ImageView>(R.id.imgTwoGrid)
        val imgThreeGrid = dialog.findViewById<ImageView>(R.id.imgThreeGrid)
        val imgFourGrid = dialog.findViewById<ImageView>(R.id.imgFourGrid)
        val gridValue = PreferenceManager.getGridImageData(requireContext(), "gridImage")
        imgTwoGrid?.setImageResource(if (gridValue == 2) R.drawable.selected_radio_btn else R.drawable.ic_round)
        imgThreeGrid?.setImageResource(if (gridValue == 3) R.drawable.selected_radio_btn else R.drawable.ic_round)
        // Four is marked whenever the stored value is neither 2 nor 3, so an unexpected value
        // shows as four.
        imgFourGrid?.setImageResource(if (gridValue != 2 && gridValue != 3) R.drawable.selected_radio_btn else R.drawable.ic_round)

        dialog.findViewById<LinearLayout>(R.id.linTwoGrid)?.setOnClickListener {
            setGrid(2, GridSettingSheet1SpanSizeLookup(this))
            dialog.dismiss()
        }
        dialog.findViewById<LinearLayout>(R.id.linThreeGrid)?.setOnClickListener {
            setGrid(3, GridSettingSheet2SpanSizeLookup(this))
            dialog.dismiss()
        }
        dialog.findViewById<LinearLayout>(R.id.linFourGrid)?.setOnClickListener {
            setGrid(4, GridSettingSheet3SpanSizeLookup(this))
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun setGrid(gridValue: Int, spanSizeLookup: GridLayoutManager.SpanSizeLookup) {
        // Saved first, so onResume and loadData build later managers with the same span count.
        PreferenceManager.saveGridImageData(requireContext(), "gridImage", gridValue)
        // The span count is fixed at construction, so a new GridLayoutManager is needed.
        val layoutManager = GridLayoutManager(requireContext(), gridValue)
        layoutManager.spanSizeLookup = spanSizeLookup
        binding.rcvPhotos.layoutManager = layoutManager
        // Rebinds every row under the new manager.
        photoAdapter.notifyDataSetChanged()
    }

    /** The choices take effect on Done, which re-sorts and rebuilds the list. */
    private fun showSortingSheet() {
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(R.layout.item_sortby_dialog_layout)
        val typeIcons = mapOf(
            "File name" to dialog.findViewById<ImageView>(R.id.imgFileName),
            "File size" to dialog.findViewById<ImageView>(R.id.imgFileSize),
            "Last Updated" to dialog.findViewById<ImageView>(R.id.imgLastUpdate)
        )
        val orderIcons = mapOf(
            "Ascending" to dialog.findViewById<ImageView>(R.id.imgAscending),
            "Descending" to dialog.findViewById<ImageView>(R.id.imgDescending)
        )
        // The field changes as soon as an option is tapped. If the sheet is dismissed without
        // Done, the next loadData from any cause, such as a refresh broadcast, still uses the new
        // value.
        val markType = { type: String ->
            sortByType = type
            typeIcons.forEach { (t, icon) -> icon?.setImageResource(if (t == type) R.drawable.ic_done else R.drawable.ic_round) }
        }
        val markOrder = { order: String ->
            sortByOrder = order
            orderIcons.forEach { (o, icon) -> icon?.setImageResource(if (o == order) R.drawable.ic_done else R.drawable.ic_round) }
        }
        // Marks the current choices when the sheet opens.
        markType(sortByType)
        markOrder(sortByOrder)
        dialog.findViewById<LinearLayout>(R.id.linFileName)?.setOnClickListener { markType("File name") }
        dialog.findViewById<LinearLayout>(R.id.linFileSize)?.setOnClickListener { markType("File size") }
        dialog.findViewById<LinearLayout>(R.id.linLastUpdate)?.setOnClickListener { markType("Last Updated") }
        dialog.findViewById<LinearLayout>(R.id.linAscending)?.setOnClickListener { markOrder("Ascending") }
        dialog.findViewById<LinearLayout>(R.id.linDescending)?.setOnClickListener { markOrder("Descending") }
        dialog.findViewById<TextView>(R.id.txtDone)?.setOnClickListener {
            loadData()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showBottomMoreSheet() {
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(R.layout.item_other_more_sheet_layout)
        dialog.findViewById<TextView>(R.id.txtCopyTo)?.setOnClickListener {
            val sheet = CopyMoveBottomSheetFragment.newInstance()
            sheet.setTitle(resources.getString(R.string.copy_to), this)
            sheet.show(childFragmentManager, "CopyMoveBottomSheetFragment")
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.txtFavorite)?.setOnClickListener {
            addOrRemoveFavoriteList()
            dialog.dismiss()
            // The toggle reads selectedImagesList before this click clears it, so the order
            // matters.
            binding.imgClose.performClick()
        }
        dialog.show()
    }

    /** Toggles each selected path in the "favourite" list, with one toast per item. */
    private fun addOrRemoveFavoriteList() {
        // Read once before the loop and checked against the absolute path each time.
        val favouriteList = PreferenceManager.getJsonValueFromPreference(requireContext(), "favourite")
        for (selectedImage in photoAdapter.selectedImagesList) {
            val path = File(selectedImage.imagePath).absolutePath
            if (favouriteList.contains(path)) {
                PreferenceManager.removeJsonValueFromPreference(requireContext(), path, "favourite")
                Toast.makeText(requireContext(), resources.getString(R.string.remove_from_favourite), Toast.LENGTH_SHORT).show()
            } else {
                PreferenceManager.setJsonValueFromPreference(requireContext(), path, "favourite")
                Toast.makeText(requireContext(), resources.getString(R.string.added_to_favourite), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun shareSelectedImages() {
        val imageUris = ArrayList<Uri>()
        for (selectedImage in photoAdapter.selectedImagesList) {
            // A file that yields no uri is left out, so the share can carry fewer items than were
            // selected.
            Helper.getUriFromFile(requireContext(), selectedImage.imagePath)?.let { imageUris.add(it) }
        }
        val share = Intent(Intent.ACTION_SEND_MULTIPLE)
        // Every item is shared under the image/jpeg type.
        share.type = "image/jpeg"
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
        startActivity(share)
        binding.imgClose.performClick()
    }

    /**
     * On Android 11 and later the user confirms through MediaStore.createDeleteRequest (result
     * 1000); earlier versions confirm with an AlertDialog and delete through the DATA column.
     */
    fun deleteAllSelectedImages() {
        // A copy, because refreshes and imgClose clear the adapter's selection before the request
        // 1000 result arrives.
        deleteList = ArrayList(photoAdapter.selectedImagesList)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val imageUriList = ArrayList<Uri>()
            for (selectedImage in deleteList) {
                // Each path is turned into a media id and appended to the external images content
                // uri.
                val mediaId = Helper.getMediaID(File(selectedImage.imagePath).absolutePath, requireContext())
                imageUriList.add(ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), mediaId))
            }
            deleteFileAboveQVersion(imageUriList)
        } else {
            AlertDialog.Builder(requireContext())
                .setMessage(resources.getString(R.string.delete_message_for_dialog))
                .setCancelable(false)
                .setPositiveButton(resources.getString(R.string.yes)) { _, _ ->
                    baseActivity.showDeleteDialog()
                    for (selectedImage in deleteList) {
                        requireContext().contentResolver.delete(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.Media.DATA + "=?",
                            arrayOf(selectedImage.imagePath)
                        )
                        if (!File(selectedImage.imagePath).exists()) {
                            removeFromGallery(selectedImage.imagePath)
                        } else {
                            Toast.makeText(requireContext(), resources.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Runs after the loop even if some deletes failed.
                    onDeleteDone()
                }
                .setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
                .create()
                .show()
        }
    }

    private fun deleteFileAboveQVersion(urisList: List<Uri>) {
        try {
            // The system shows its own consent screen and reports back to onActivityResult with
            // request 1000. If sending fails, the error is only logged.
            val pendingIntent = MediaStore.createDeleteRequest(requireContext().contentResolver, urisList)
            startIntentSenderForResult(pendingIntent.intentSender, 1000, null, 0, 0, 0, null)
        } catch (intentSenderException: IntentSender.SendIntentException) {
            Log.e("TAG", "deleteFileAboveQVersion: $intentSenderException")
        }
    }

    /** Drops a deleted path from the photo list and its album; an emptied album goes too. */
    private fun removeFromGallery(path: String) {
        // Removes the first entry whose path matches exactly.
        Constants.imageDataList.find { it.imagePath == path }?.let { Constants.imageDataList.remove(it) }
        // The album key is the parent folder's name, the same key copyFiles uses with getOrPut.
        val folderName = File(path).parentFile?.name
        Constants.bucketHashMap[folderName]?.let { bucket ->
            bucket.find { it.imagePath == path }?.let { bucket.remove(it) }
            // An album whose last photo was removed is dropped from the map.
            if (bucket.isEmpty()) Constants.bucketHashMap.remove(folderName)
        }
    }

    private fun onDeleteDone() {
        // Clears the saved delete, ends the selection, then broadcasts so Albums, Photos and
        // Videos reload from the updated lists.
        deleteList.clear()
        binding.imgClose.performClick()
        sendRefreshBroadcasts()
        baseActivity.hideProgressWithDelay(700L)
    }

    private fun sendRefreshBroadcasts() {
        requireContext().sendBroadcast(Intent("BROADCAST_REFRESH_ALBUM"))
        requireContext().sendBroadcast(Intent("BROADCAST_REFRESH_PHOTO"))
        requireContext().sendBroadcast(Intent("BROADCAST_REFRESH_VIDEO"))
    }

    /**
     * A destination was picked in the copy/move sheet; its title tells copy from move. On Android
     * 11 and later a folder not yet granted through the tree picker opens it first (result 300).
     */
    override fun onItemClick(destinationPath: String, copyOrMoveOperation: String) {
        mDestinationPath = destinationPath
        // Exact equality with the copy_to string; any other title means move.
        copyMove = copyOrMoveOperation == resources.getString(R.string.copy_to)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The last path segment of each tree uri granted through request 300.
            val savedUris = PreferenceManager.getJsonValueFromPreference(requireContext(), "uris")
            copyOnSdCard = Helper.isOnRemovableStorage(destinationPath)
            val storageManager = requireContext().getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val intent: Intent = if (copyOnSdCard)
                // A removable destination opens the tree picker on the storage volume at index 1
                // of the list; otherwise it opens on primary storage.
                storageManager.storageVolumes[1].createOpenDocumentTreeIntent()
            else storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
            val uri = Uri.parse(Helper.getSAFDirectoryPath(destinationPath, intent, copyOnSdCard))
            // The key is the text after the last '/', as stored by the request-300 result.
            val baseRootUriName = uri.toString().substring(uri.toString().lastIndexOf("/") + 1)
            if (savedUris.contains(baseRootUriName)) {
                // On removable storage, the document uri is turned into a tree uri, so
                // ".../document/X" becomes ".../tree/X". Primary storage copies by file path.
                if (copyOnSdCard) copyFile(Uri.parse(uri.toString().replace("/document/", "/tree/"))) else copyFiles()
            } else {
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
                // The picker opens at the destination; its answer arrives as request 300.
                startActivityForResult(intent, 300)
            }
        } else {
            copyFiles()
        }
    }

    /** Copies through plain file paths and adds each copy to the photo list and its album. */
    private fun copyFiles() {
        // Holds only the result of the last item; items whose copy failed are collected in failed.
        var successful = false
        val failed = ArrayList<ImageVideoModel>()
        // copyMove true shows the copy dialog, false the move dialog.
        if (copyMove) baseActivity.showCopyDialog() else baseActivity.showMoveDialog()
        // The copies run in order on the Main dispatcher.
        coroutineScope.launch {
            for (selectedItem in photoAdapter.selectedImagesList) {
                val filePathString =
                    Helper.getCopyFileName(File(mDestinationPath, File(selectedItem.imagePath).name).path)
                // As in AlbumItemActivity, an item whose copy failed is kept out of the move's
                // delete.
                successful = Helper.copyFilesRecursively(
                    requireContext(), null, selectedItem.imagePath, mDestinationPath, true, filePathString
                )
                if (successful) {
                    val file = File(filePathString)
                    // New entries get viewType 0, with the modification time and length stored as
                    // strings.
                    val model = ImageVideoModel(file.name, filePathString, file.lastModified().toString(), file.length().toString(), 0)
                    // Added at the front of both lists; the next loadData sorts them into place.
                    Constants.imageDataList.add(0, model)
                    // The path was built inside mDestinationPath, so it has a parent. getOrPut
                    // creates the album if it is new.
                    Constants.bucketHashMap.getOrPut(file.parentFile!!.name) { ArrayList() }.add(0, model)
                } else failed.add(selectedItem)
            }
            // A move deletes the originals once copied; the delete ends the selection itself.
            photoAdapter.selectedImagesList.removeAll(failed)
            // A move of 3 items with 1 failure deletes the 2 copied originals. If every copy
            // fails, the list is empty and only the selection is closed.
            if (!copyMove && photoAdapter.selectedImagesList.isNotEmpty()) {
                // The progress dialog is hidden first, since the delete shows its own confirmation
                // and progress.
                baseActivity.hideProgressDialog()
                deleteAllSelectedImages()
            } else {
                binding.imgClose.performClick()
                baseActivity.hideProgressWithDelay(500L)
            }
            // Sent right away; for a move, onDeleteDone broadcasts again once the delete
            // completes.
            sendRefreshBroadcasts()
        }
    }

    /** Removable-storage variant: copySelectedFiles writes through the granted tree on IO. */
    private fun copyFile(treeUri: Uri) {
        if (copyMove) baseActivity.showCopyDialog() else baseActivity.showMoveDialog()
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                // The call runs on the IO dispatcher and is not awaited by anything shown here.
                copySelectedFiles(treeUri)
            }
        }
    }

    /**
     * The viewer opens at the tapped photo's index among the photos (headers left out). Every
     * fifth open tries an interstitial first; the viewer opens whatever the ad does.
     */
    override fun onItemClick(pos: Int) {
        // Rebuilt from lists on every tap, keeping only viewType 0 rows. For lists [H, a, b, H,
        // c], tapping position 4 opens c at index 2.
        Constants.imageDataListNew.clear()
        for (model in lists) {
            if (model.viewType == 0) Constants.imageDataListNew.add(model)
        }
        // Counts every tap, even one ignored while isOpening is set; so taps 5, 10, 15 try the ad.
        AdClickCounter.clickCount++

        if (!isOpening) {
            isOpening = true
            // No ad is attempted without a network; the viewer opens directly.
            if (AdClickCounter.clickCount % 5 == 0 && Helper.isNetworkAvailable(requireContext())) {
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    requireContext(),
                    getString(R.string.photo_click_intertital_ads), adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            // If the fragment detached while the ad loaded, the flag is reset and
                            // nothing opens.
                            if (!isAdded) {
                                isOpening = false
                                return
                            }
                            // The callback receives the fragment and the tapped position.
                            interstitialAd.fullScreenContentCallback = PhotoOpenAdCallback(this@PhotosFragment, pos)
                            interstitialAd.show(requireActivity())
                        }

                        // A failed load still opens the viewer.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            if (!isAdded) {
                                isOpening = false
                                return
                            }
                            openPhotoViewer(pos)
                        }
                    })
            } else {
                openPhotoViewer(pos)
            }
        }
    }

    private fun openPhotoViewer(pos: Int) {
        val intent = Intent(requireContext(), PhotoViewerActivity::class.java)
        // The position is found by equality of the tapped row within the header-free list.
        intent.putExtra("position", Constants.imageDataListNew.indexOf(lists[pos]))
        startActivityForResult(intent, 100)
        // Clears the guard once the viewer has been started.
        isOpening = false
    }

    override fun onLongItemClick(pos: Int) {
        // The static flag was set by the adapter during the long press.
        if (PhotoAdapter.isSelected) {
            showSelection()
        } else {
            binding.linBottom.visibility = View.GONE
            binding.linSelect.visibility = View.GONE
            binding.linToolBar.visibility = View.VISIBLE
            binding.txtSelectedCount.text = resources.getString(R.string.items_selected)
        }
    }

    override fun onItemSelect(isAllSelected: Boolean) {
        // Mirrors the adapter's report in the select-all icon.
        binding.imgSelectAll.setImageResource(if (isAllSelected) R.drawable.ic_done else R.drawable.ic_round)
    }

    /** A selection is cleared first (false: handled here); true lets HomeActivity go on to exit. */
    override fun onBackPressed(): Boolean {
        // Pending selection is cleared by the back press instead of leaving.
        if (::photoAdapter.isInitialized && photoAdapter.selectedImagesList.size > 0) {
            binding.imgClose.performClick()
            return false
        }
        return true
    }

    /**
     * Request codes: 1000 is the MediaStore delete consent, 300 the folder-tree picker for
     * copy/move and 79 settings. The viewer (100) reports its deletes by BROADCAST_REFRESH_PHOTO.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // The system has already deleted the files, so only the in-memory lists are updated;
            // onDeleteDone then hides this dialog.
            baseActivity.showDeleteDialog()
            for (selectedImage in deleteList) {
                removeFromGallery(selectedImage.imagePath)
            }
            onDeleteDone()
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            if (uri != null) {
                // The persistable grant keeps access to the tree across restarts. The stored key
                // is the same last segment that onItemClick(String, String) looks up.
                requireContext().contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                PreferenceManager.setJsonValueFromPreference(
                    requireContext(),
                    uri.toString().substring(uri.toString().lastIndexOf("/") + 1),
                    "uris"
                )
                // Removable storage writes through the tree uri; primary storage uses file paths.
                if (copyOnSdCard) copyFile(uri) else copyFiles()
            }
        } else if (requestCode == 79 && resultCode == Activity.RESULT_OK) {
            // Runs only when settings answers RESULT_OK.
            homeActivity.changeLanguage()
        }
    }
}
