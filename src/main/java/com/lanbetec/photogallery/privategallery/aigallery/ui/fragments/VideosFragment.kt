/*
 * Shows every video as a grid grouped under date headers and runs the selection actions on the
 * chosen videos. loadData sorts the shared Constants.videoDataList in place, rebuilds lists with
 * header rows and feeds one VideoAdapter. The selection is split between the adapter's
 * selectedVideosList and VideoAdapter's static flags, and every action reads selectedVideosList.
 * Delete and copy/move update Constants.videoDataList and Constants.bucketHashMap, then broadcast
 * BROADCAST_REFRESH_VIDEO, which this fragment's own receiver turns back into loadData. System
 * consent screens and pickers return through onActivityResult, which resumes the pending delete or
 * copy; a move is a copy followed by the delete flow on the sources that copied.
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.databinding.FragmentVideosLayoutBinding
import com.lanbetec.photogallery.privategallery.aigallery.databinding.ItemGridDialogLayoutBinding
import com.lanbetec.photogallery.privategallery.aigallery.databinding.ItemMenuLayoutBinding
import com.lanbetec.photogallery.privategallery.aigallery.databinding.ItemOtherMoreSheetLayoutBinding
import com.lanbetec.photogallery.privategallery.aigallery.databinding.ItemSortbyDialogLayoutBinding
import com.lanbetec.photogallery.privategallery.aigallery.interfaces.onItemClickInterface
import com.lanbetec.photogallery.privategallery.aigallery.interfaces.onItemSelectInterface
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.PhotoViewerActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.SettingsActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.adapters.VideoAdapter
import com.lanbetec.photogallery.privategallery.aigallery.ui.base.BaseActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.base.BaseFragment
import com.lanbetec.photogallery.privategallery.aigallery.ui.base.CopyMoveBottomSheetFragment
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants
import com.lanbetec.photogallery.privategallery.aigallery.utils.Helper
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager
import com.lanbetec.photogallery.privategallery.aigallery.utils.RelativePopupWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The Videos tab: every video under its date header with its duration, sorted and laid out in the
 * chosen grid, with the same selection actions as an album (share, delete, move/copy, favourite).
 * Request codes: 100 viewer, 1000 delete consent, 300 folder-tree grant for copy/move, 79 settings.
 */
class VideosFragment : BaseFragment(), onItemClickInterface, onItemSelectInterface,
    CopyMoveBottomSheetFragment.OnSheetItemClick {
    /**
     * Inflated in onCreateView; touching it earlier throws.
     */
    lateinit var binding: FragmentVideosLayoutBinding
    /**
     * Assigned only inside loadData, so the click handlers and onBackPressed rely on loadData
     * having run from init first.
     */
    lateinit var videoAdapter: VideoAdapter
    /**
     * Cast in onCreateView, so the host activity must extend BaseActivity or the cast throws;
     * supplies the progress dialogs and recreateActivity.
     */
    lateinit var baseActivity: BaseActivity

    /** Constants.videoDataList with a header row (viewType 1) before each date's videos. */
    var lists: ArrayList<ImageVideoModel> = ArrayList()

    /** Guards onItemClick against opening the viewer twice. */
    var isOpening = false
    /**
     * True for copy and false for move; set in onItemClick(String, String) and read later by
     * copyFiles and copyFile, possibly after a folder-picker round trip.
     */
    var copyMove = false
    /**
     * Compared as plain strings in loadData: any value other than "File name" or "File size" falls
     * back to the date comparators.
     */
    var sortByType = "Last Updated"
    /**
     * Any value other than "Ascending" counts as descending.
     */
    var sortByOrder = "Descending"
    /**
     * Written by onItemClick(String, String) before copyFiles can read it.
     */
    lateinit var mDestinationPath: String
    /**
     * Decides, after the folder grant, whether the copy goes through the tree URI (copyFile) or
     * through file paths (copyFiles).
     */
    var copyOnSdCard = false
    /**
     * Launches run on the main thread unless another dispatcher is passed, as copyFile does with
     * IO.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Fires for every BROADCAST_REFRESH_VIDEO, including the ones this fragment sends after a
     * delete or copy, so those paths reload the list here.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            loadData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideosLayoutBinding.inflate(inflater, container, false)
        baseActivity = requireActivity() as BaseActivity
        // init calls loadData, so the first list is built before the receiver is registered.
        init()
        val filter = IntentFilter("BROADCAST_REFRESH_VIDEO")
        // From Android 13 a receiver must declare whether it is exported; RECEIVER_NOT_EXPORTED
        // limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(refreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireContext().registerReceiver(refreshReceiver, filter)
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with the registration in onCreateView, so each view holds exactly one
        // registration.
        requireContext().unregisterReceiver(refreshReceiver)
        super.onDestroyView()
    }

    private fun init() {
        loadData()
        binding.imgMore.setOnClickListener { showMoreOption() }
        binding.imgCamera.setOnClickListener {
            try {
                // Started without a request code, so nothing here reloads the list when the camera
                // returns.
                startActivity(Intent(MediaStore.ACTION_VIDEO_CAPTURE))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), resources.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            }
        }
        // The single reset path for the selection: other handlers call performClick on it to leave
        // selection mode. The adapter is cleared before the static flags are reset.
        binding.imgClose.setOnClickListener {
            videoAdapter.removeSelectAll()
            VideoAdapter.isSelectAllVideo = false
            VideoAdapter.isSelectedVideo = false
            showSelectionBar(false)
            binding.imgSelectAll.setImageResource(R.drawable.ic_round)
        }
        // A second tap while everything is selected clears the selection.
        binding.imgSelectAll.setOnClickListener {
            // isSelectAllVideo is static on VideoAdapter, so it reflects the adapter's last
            // select-all state.
            if (VideoAdapter.isSelectAllVideo) {
                binding.imgClose.performClick()
            } else {
                videoAdapter.selectAllImages()
                VideoAdapter.isSelectedVideo = true
                showSelectionBar(true)
                binding.imgSelectAll.setImageResource(R.drawable.ic_done)
            }
        }
        // Share, delete and move act on videoAdapter.selectedVideosList; copy is reached through
        // the More sheet.
        binding.linShare.setOnClickListener { shareSelectedVideos() }
        binding.linDelete.setOnClickListener { deleteAllSelectedImages() }
        binding.linMove.setOnClickListener { showCopyMoveSheet(R.string.move_to) }
        binding.linMore.setOnClickListener { showBottomMoreSheet() }
    }

    /**
     * Sorts Constants.videoDataList by the chosen order, then rebuilds lists with a date header
     * wherever the date changes. The adapter keeps lists and its selection across reloads of one view.
     */
    fun loadData() {
        // Example: sortByType "File size" with "Ascending" picks SizeAscComparator, and "Last
        // Updated" with "Descending" picks DateDescComparator.
        val ascending = sortByOrder == "Ascending"
        // Sorts the shared list in place, so every other reader of Constants.videoDataList sees
        // the new order as well.
        Constants.videoDataList.sortWith(
            when (sortByType) {
                "File name" -> if (ascending) NameAscComparator else NameDescComparator
                "File size" -> if (ascending) SizeAscComparator else SizeDescComparator
                else -> if (ascending) DateAscComparator else DateDescComparator
            }
        )
        // lists is the same instance the adapter holds, so it is cleared and refilled rather than
        // replaced.
        lists.clear()
        // Only a change from the previous item's date adds a header. Dates A, A, B give [header A,
        // v1, v2, header B, v3]. Under a name or size sort, one date can recur out of order and
        // then gets a second header.
        var lastDate: String? = null
        for (video in Constants.videoDataList) {
            val date = Constants.getDate(video.imageDate)
            // Header rows carry viewType 1 and the date in the last field, with no path; the
            // viewer list later filters them out by viewType.
            if (date != lastDate) lists.add(ImageVideoModel(null, null, null, null, 1, null, date))
            lastDate = date
            lists.add(video)
        }
        // The empty view shows only when there is no video, since any video also brings its
        // header.
        binding.empty.visibility = if (lists.isEmpty()) View.VISIBLE else View.GONE
        // The adapter is null only on a fresh view, for example after recreateActivity. Later
        // calls reuse the adapter over the refilled lists, so notifyDataSetChanged is enough.
        if (binding.rcvPhotos.adapter == null) {
            // A new view (also after Home is recreated) gets a new adapter; the selection flags are
            // static, and a new adapter starts with nothing selected.
            VideoAdapter.isSelectedVideo = false
            VideoAdapter.isSelectAllVideo = false
            videoAdapter = VideoAdapter(requireContext(), lists, this, this)
        }
        // Rebuilds the layout manager on every load so the current saved column count applies.
        applyGrid(LoadDataSpanLookup(this))
        binding.rcvPhotos.adapter = videoAdapter
        videoAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the grid on every resume, so a column count saved while away shows on return.
        applyGrid(OnResumeSpanLookup(this))
    }

    /** A new GridLayoutManager with the "gridVideo" column count; headers span the whole row. */
    private fun applyGrid(lookup: GridLayoutManager.SpanSizeLookup) {
        // The stored value is used directly as the span count.
        val manager = GridLayoutManager(requireContext(), PreferenceManager.getGridImageData(requireContext(), "gridVideo"))
        manager.spanSizeLookup = lookup
        binding.rcvPhotos.layoutManager = manager
    }

    private fun showSelectionBar(show: Boolean) {
        binding.linBottom.visibility = if (show) View.VISIBLE else View.GONE
        binding.linSelect.visibility = if (show) View.VISIBLE else View.GONE
        binding.linToolBar.visibility = if (show) View.GONE else View.VISIBLE
        // The count is read from the adapter when the bar opens; on hiding, the raw template
        // string is set.
        binding.txtSelectedCount.text = if (show) String.format(resources.getString(R.string.items_selected), videoAdapter.selectedVideosSize())
        else resources.getString(R.string.items_selected)
    }

    private fun showMoreOption() {
        val menu = ItemMenuLayoutBinding.inflate(layoutInflater)
        val popupWindow = RelativePopupWindow()
        popupWindow.contentView = menu.root
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.showOnAnchor(binding.imgMore, 2, 1, 50, 0)
        menu.txtSortBy.setOnClickListener {
            showSortingSheet()
            popupWindow.dismiss()
        }
        menu.txtGridValue.setOnClickListener {
            showGridSettingSheet()
            popupWindow.dismiss()
        }
        menu.txtSetting.setOnClickListener {
            popupWindow.dismiss()
            // Request code 79; only a RESULT_OK return recreates the activity in onActivityResult.
            startActivityForResult(Intent(requireContext(), SettingsActivity::class.java), 79)
        }
    }

    /** Two, three or four columns, saved under "gridVideo". */
    private fun showGridSettingSheet() {
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        val sheet = ItemGridDialogLayoutBinding.inflate(layoutInflater)
        dialog.setContentView(sheet.root)
        val grid = PreferenceManager.getGridImageData(requireContext(), "gridVideo")
        sheet.imgTwoGrid.setImageResource(if (grid == 2) R.drawable.selected_radio_btn else R.drawable.ic_round)
        sheet.imgThreeGrid.setImageResource(if (grid == 3) R.drawable.selected_radio_btn else R.drawable.ic_round)
        // Any stored value other than 2 or 3 marks the four-column row.
        sheet.imgFourGrid.setImageResource(if (grid != 2 && grid != 3) R.drawable.selected_radio_btn else R.drawable.ic_round)
        // Each row carries its column count and a span lookup of its own class, so the one loop
        // below wires all three rows.
        val choices = listOf(
            Triple(sheet.linTwoGrid, 2, ShowGridSettingSheetSpanLookup1(this)),
            Triple(sheet.linThreeGrid, 3, ShowGridSettingSheetSpanLookup2(this)),
            Triple(sheet.linFourGrid, 4, ShowGridSettingSheetSpanLookup3(this))
        )
        for ((row, columns, lookup) in choices) {
            row.setOnClickListener {
                // Saved before the grid is rebuilt, and applyGrid then reads that same value back.
                PreferenceManager.saveGridImageData(requireContext(), "gridVideo", columns)
                applyGrid(lookup)
                // The items stay the same; only their layout changes.
                videoAdapter.notifyDataSetChanged()
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /** The choice takes effect on Done. */
    private fun showSortingSheet() {
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        val sheet = ItemSortbyDialogLayoutBinding.inflate(layoutInflater)
        dialog.setContentView(sheet.root)
        // Local copies: closing the sheet without Done leaves sortByType and sortByOrder
        // unchanged.
        var type = sortByType
        var order = sortByOrder
        val types = mapOf("File name" to sheet.imgFileName, "File size" to sheet.imgFileSize, "Last Updated" to sheet.imgLastUpdate)
        val orders = mapOf("Ascending" to sheet.imgAscending, "Descending" to sheet.imgDescending)
        // Ticks the entry whose name equals chosen and resets every other entry to the round icon.
        fun mark(marks: Map<String, ImageView>, chosen: String) =
            marks.forEach { (name, img) -> img.setImageResource(if (name == chosen) R.drawable.ic_done else R.drawable.ic_round) }
        mark(types, type)
        mark(orders, order)
        sheet.linFileName.setOnClickListener { type = "File name"; mark(types, type) }
        sheet.linFileSize.setOnClickListener { type = "File size"; mark(types, type) }
        sheet.linLastUpdate.setOnClickListener { type = "Last Updated"; mark(types, type) }
        sheet.linAscending.setOnClickListener { order = "Ascending"; mark(orders, order) }
        sheet.linDescending.setOnClickListener { order = "Descending"; mark(orders, order) }
        sheet.txtDone.setOnClickListener {
            // Both fields are committed before loadData, which re-sorts and rebuilds the headers.
            sortByType = type
            sortByOrder = order
            loadData()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showBottomMoreSheet() {
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        val sheet = ItemOtherMoreSheetLayoutBinding.inflate(layoutInflater)
        dialog.setContentView(sheet.root)
        sheet.txtCopyTo.setOnClickListener {
            showCopyMoveSheet(R.string.copy_to)
            dialog.dismiss()
        }
        sheet.txtFavorite.setOnClickListener {
            // Must run before imgClose clears the selection it reads.
            addOrRemoveFavoriteList()
            dialog.dismiss()
            binding.imgClose.performClick()
        }
        dialog.show()
    }

    private fun showCopyMoveSheet(title: Int) {
        val sheet = CopyMoveBottomSheetFragment.newInstance()
        sheet.setTitle(resources.getString(title), this)
        sheet.show(childFragmentManager, "CopyMoveBottomSheetFragment")
    }

    /** Each selected path is added to, or when already there removed from, "favourite". */
    private fun addOrRemoveFavoriteList() {
        // Read once before the loop, so each decision uses the favourites as they were before this
        // call; a path selected twice is judged twice against that same snapshot.
        val favouriteList = PreferenceManager.getJsonValueFromPreference(requireContext(), "favourite")
        for (video in videoAdapter.selectedVideosList) {
            // absolutePath gives the form in which paths are stored and compared under
            // "favourite".
            val path = File(video.imagePath).absolutePath
            if (favouriteList.contains(path)) {
                PreferenceManager.removeJsonValueFromPreference(requireContext(), path, "favourite")
                // One toast per selected item.
                Toast.makeText(requireContext(), R.string.remove_from_favourite, Toast.LENGTH_SHORT).show()
            } else {
                PreferenceManager.setJsonValueFromPreference(requireContext(), path, "favourite")
                Toast.makeText(requireContext(), R.string.added_to_favourite, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun shareSelectedVideos() {
        val videoUris = ArrayList<Uri>()
        for (video in videoAdapter.selectedVideosList) {
            // FileProvider throws IllegalArgumentException for a file outside the provider's
            // configured paths.
            videoUris.add(
                FileProvider.getUriForFile(
                    requireContext(), "com.lanbetec.photogallery.privategallery.aigallery.provider", File(video.imagePath)
                )
            )
        }
        val share = Intent(Intent.ACTION_SEND_MULTIPLE)
        share.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.")
        share.type = "video/*"
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, videoUris)
        // Grants the receiving app read access to the content URIs in EXTRA_STREAM.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(share)
        // The selection is cleared right after the chooser starts.
        binding.imgClose.performClick()
    }

    /**
     * Android 11 and later ask the user through MediaStore.createDeleteRequest (result 1000);
     * earlier versions confirm with a dialog and delete through the resolver.
     */
    fun deleteAllSelectedImages() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Each path is mapped to a MediaStore id through Helper.getMediaID, then to a content
            // URI under the external video collection.
            val uris = videoAdapter.selectedVideosList.map {
                ContentUris.withAppendedId(
                    MediaStore.Video.Media.getContentUri("external"), Helper.getMediaID(it.imagePath, requireContext())
                )
            }
            try {
                val request = MediaStore.createDeleteRequest(requireContext().contentResolver, uris)
                // The consent screen's result comes back as request code 1000; only RESULT_OK
                // leads to removeDeletedVideos.
                startIntentSenderForResult(request.intentSender, 1000, null, 0, 0, 0, null)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        } else {
            // Not cancellable, so the dialog closes only through Yes or Cancel.
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.delete_message_for_dialog)
                .setCancelable(false)
                .setPositiveButton(R.string.yes) { _, _ ->
                    for (video in videoAdapter.selectedVideosList) {
                        // Deletes MediaStore rows whose DATA column equals the stored path.
                        requireContext().contentResolver.delete(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", arrayOf(video.imagePath)
                        )
                    }
                    // Runs after the loop; removeDeletedVideos then judges each item by whether
                    // its file still exists.
                    removeDeletedVideos()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
                .show()
        }
    }

    /** Drops the deleted files from the video list and their albums, then reloads the tabs. */
    private fun removeDeletedVideos() {
        // The progress dialog shown here is hidden after a 700 ms delay at the end.
        baseActivity.showDeleteDialog()
        for (video in videoAdapter.selectedVideosList) {
            // A file that still exists counts as not deleted: a toast is shown and the item stays
            // in the shared lists.
            if (File(video.imagePath).exists()) {
                Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                continue
            }
            Constants.videoDataList.removeAll { it.imagePath == video.imagePath }
            // Buckets are keyed by parent folder name only, so two folders with the same name
            // share one bucket.
            val folderName = File(video.imagePath).parentFile?.name
            Constants.bucketHashMap[folderName]?.let { bucket ->
                bucket.removeAll { it.imagePath == video.imagePath }
                // An album left without items is dropped from the map.
                if (bucket.isEmpty()) Constants.bucketHashMap.remove(folderName)
            }
        }
        // Runs after the loop, because clearing the selection first would leave nothing to remove.
        binding.imgClose.performClick()
        requireContext().sendBroadcast(Intent("BROADCAST_REFRESH_ALBUM"))
        // This broadcast reaches refreshReceiver, which reloads this list.
        requireContext().sendBroadcast(Intent("BROADCAST_REFRESH_VIDEO"))
        baseActivity.hideProgressWithDelay(700L)
    }

    /**
     * The album picked in the copy/move sheet. On Android 11 and later the copy needs a folder-tree
     * grant: a folder already granted (saved under "uris") copies at once, otherwise the picker
     * opens and the copy goes on in onActivityResult(300).
     */
    override fun onItemClick(destinationPath: String, copyOrMoveOperation: String) {
        mDestinationPath = destinationPath
        // Any title other than the copy string counts as a move.
        copyMove = copyOrMoveOperation == resources.getString(R.string.copy_to)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The picker intent is built even when a grant exists, because getSAFDirectoryPath
            // takes it to derive the folder URI.
            copyOnSdCard = Helper.isOnRemovableStorage(destinationPath)
            val storageManager = requireContext().getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val intent = if (copyOnSdCard) storageManager.storageVolumes[1].createOpenDocumentTreeIntent()
            else storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
            val uri = Uri.parse(Helper.getSAFDirectoryPath(destinationPath, intent, copyOnSdCard))
            // A grant is matched by the text after the last "/" of the URI, the same form saved in
            // onActivityResult for request 300.
            if (PreferenceManager.getJsonValueFromPreference(requireContext(), "uris").contains(uri.toString().substringAfterLast("/"))) {
                // For removable storage, the document URI is turned into a tree URI by replacing
                // "/document/" with "/tree/".
                if (copyOnSdCard) copyFile(Uri.parse(uri.toString().replace("/document/", "/tree/"))) else copyFiles()
            } else {
                // The picker opens at the destination folder, so the user only has to confirm it.
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
                startActivityForResult(intent, 300)
            }
        } else {
            // Before Android 11 the copy goes straight through file paths with no grant.
            copyFiles()
        }
    }

    /** Copies through file paths; a move deletes the sources whose copy succeeded. */
    private fun copyFiles() {
        // The progress dialog matches the pending operation.
        if (copyMove) baseActivity.showCopyDialog() else baseActivity.showMoveDialog()
        coroutineScope.launch {
            var successful = false
            val failed = ArrayList<ImageVideoModel>()
            for (video in videoAdapter.selectedVideosList) {
                // Helper.getCopyFileName receives the intended path in the destination; its result
                // is both the copy target and the new model's path.
                val target = Helper.getCopyFileName(File(mDestinationPath, File(video.imagePath).name).path)
                // Reassigned on each pass, so each item's outcome is decided on its own.
                successful = Helper.copyFilesRecursively(requireContext(), null, video.imagePath, mDestinationPath, true, target)
                if (successful) {
                    val copy = File(target)
                    // The model is built from the copy on disk: its name, path, modification time
                    // and length, with viewType 0 and the source's duration.
                    val model = ImageVideoModel(
                        copy.name, target, copy.lastModified().toString(), copy.length().toString(), 0, video.videoDuration, null
                    )
                    Constants.videoDataList.add(0, model)
                    // Prepended to the album named after the copy's parent folder, creating that
                    // album when it is missing.
                    Constants.bucketHashMap.getOrPut(copy.parentFile!!.name) { ArrayList() }.add(0, model)
                } else failed.add(video)
            }
            // Removing failures from the selection means a move deletes only the sources that were
            // copied.
            videoAdapter.selectedVideosList.removeAll(failed)
            // A move hands the remaining sources to the delete flow; on Android 11 and later it
            // waits for consent, and removeDeletedVideos clears the selection afterwards.
            if (!copyMove && videoAdapter.selectedVideosList.isNotEmpty()) {
                baseActivity.hideProgressDialog()
                deleteAllSelectedImages()
            } else {
                // A copy, or a move where every item failed, simply ends selection mode.
                videoAdapter.selectedVideosList.clear()
                binding.imgClose.performClick()
                baseActivity.hideProgressWithDelay(500L)
            }
            // Sent as soon as the copying ends, before a move's delete has finished.
            requireContext().sendBroadcast(Intent("BROADCAST_REFRESH_ALBUM"))
            requireContext().sendBroadcast(Intent("BROADCAST_REFRESH_VIDEO"))
        }
    }

    /** Removable storage: copies through the granted tree on the IO dispatcher. */
    private fun copyFile(treeUri: Uri) {
        if (copyMove) baseActivity.showCopyDialog() else baseActivity.showMoveDialog()
        coroutineScope.launch(Dispatchers.IO) {
            // CopyFileCoroutine is given this fragment, the tree URI and a fresh Ref.BooleanRef,
            // and is invoked on the IO dispatcher.
            CopyFileCoroutine(this@VideosFragment, treeUri, Ref.BooleanRef())()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK is dropped for every request code, so a refused delete keeps
        // the selection and a settings return with another result does not recreate.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 1000) {
            removeDeletedVideos()
        } else if (requestCode == 300) {
            // With no URI returned, the copy stops here.
            val uri = data?.data ?: return
            // A persistable read/write grant keeps access after restarts; the key saved next is
            // what the check in onItemClick(String, String) looks for.
            requireContext().contentResolver.takePersistableUriPermission(
                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            PreferenceManager.setJsonValueFromPreference(requireContext(), uri.toString().substringAfterLast("/"), "uris")
            // Resumes the operation chosen before the picker opened, using copyOnSdCard, copyMove
            // and mDestinationPath set then.
            if (copyOnSdCard) copyFile(uri) else copyFiles()
        } else if (requestCode == 79) {
            // Recreating the activity gives a new view, where loadData builds a new adapter.
            baseActivity.recreateActivity()
        }
    }

    /** HomeActivity's contract: false when back only cleared the selection, true to go on exiting. */
    override fun onBackPressed(): Boolean {
        // Any selected video means back only clears the selection.
        if (videoAdapter.selectedVideosSize() > 0) {
            binding.imgClose.performClick()
            return false
        }
        return true
    }

    /** Opens the viewer over every video; every fifth open (counted with the Photos tab) tries an interstitial first. */
    override fun onItemClick(pos: Int) {
        // Rebuilt on every tap from lists without headers, so the viewer gets the videos in
        // on-screen order.
        Constants.imageDataListNew.clear()
        lists.filterTo(Constants.imageDataListNew) { it.viewType == 0 }
        // Counted even when a tap is ignored below; the counter is shared with PhotosFragment.
        PhotosFragment.AdClickCounter.clickCount++
        if (isOpening) return
        isOpening = true
        // Example: counts 5 and 10 try an ad when the network is up, while counts 6 to 9 open the
        // viewer directly.
        if (PhotosFragment.AdClickCounter.clickCount % 5 == 0 && Helper.isNetworkAvailable(requireContext())) {
            InterstitialAd.load(
                requireContext(), getString(R.string.photo_click_intertital_ads), AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        // When the fragment is detached by load time, the guard is released and
                        // nothing opens.
                        if (!isAdded) {
                            isOpening = false
                            return
                        }
                        // VideoOpenAdCallback receives this fragment and pos.
                        interstitialAd.fullScreenContentCallback = VideoOpenAdCallback(this@VideosFragment, pos)
                        interstitialAd.show(requireActivity())
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        if (!isAdded) {
                            isOpening = false
                            return
                        }
                        // A failed ad load falls back to opening the viewer.
                        openViewer(pos)
                    }
                })
        } else {
            openViewer(pos)
        }
    }

    private fun openViewer(pos: Int) {
        val intent = Intent(requireContext(), PhotoViewerActivity::class.java)
        // Maps the adapter position to the header-free list. For lists [header, v1, v2, header,
        // v3], pos 4 is v3, which becomes index 2.
        intent.putExtra("position", Constants.imageDataListNew.indexOf(lists[pos]))
        // Request code 100 has no branch in onActivityResult.
        startActivityForResult(intent, 100)
        // Released as soon as the viewer starts, so the guard only covers the time while an ad
        // loads.
        isOpening = false
    }

    override fun onLongItemClick(pos: Int) {
        // The bar follows the static flag that the adapter sets on a long press.
        showSelectionBar(VideoAdapter.isSelectedVideo)
    }

    override fun onItemSelect(isAllSelected: Boolean) {
        // Mirrors the adapter's report of whether every video is selected.
        binding.imgSelectAll.setImageResource(if (isAllSelected) R.drawable.ic_done else R.drawable.ic_round)
    }
}
