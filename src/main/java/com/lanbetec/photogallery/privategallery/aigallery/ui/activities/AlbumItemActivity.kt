/*
 * Shows one album's photos and videos in a grid, built from a JSON list passed in the launching
 * intent, and lets the user sort it, change the column count, search it, and select items to copy,
 * move, share, delete or mark as favourite. The adapter's selectedImagesList is the working set
 * for every bulk action, and the static flags on AlbumPhotoAdapter record whether the selection
 * bar is showing. A copy or move starts in onItemClick(String, String). On newer systems it may
 * first open the document-tree picker and then finish in onActivityResult with code 300. Deletes
 * either go through a system confirmation that returns code 1000, or, on older systems, through an
 * in-app dialog. Each finished operation updates the shared lists in Constants and sends refresh
 * broadcasts.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import android.app.Activity
import android.app.AlertDialog
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.databinding.ActivityAlbumItemBinding
import com.lanbetec.photogallery.privategallery.aigallery.interfaces.onItemClickInterface
import com.lanbetec.photogallery.privategallery.aigallery.interfaces.onItemSelectInterface
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel
import com.lanbetec.photogallery.privategallery.aigallery.ui.adapters.AlbumPhotoAdapter
import com.lanbetec.photogallery.privategallery.aigallery.ui.base.BaseActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.base.CopyMoveBottomSheetFragment
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants
import com.lanbetec.photogallery.privategallery.aigallery.utils.Helper
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager
import com.lanbetec.photogallery.privategallery.aigallery.utils.RelativePopupWindow
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Two onItemClick overloads live here. The one taking (String, String) receives a destination path
 * and an operation title. The one taking Int receives a tap on a grid position.
 */
class AlbumItemActivity : BaseActivity(), onItemClickInterface,
    CopyMoveBottomSheetFragment.OnSheetItemClick, onItemSelectInterface {
    lateinit var binding: ActivityAlbumItemBinding
    /**
     * Holds the album's items in display order. sortDataList sorts it in place and passes it to
     * the adapter. Every removal here is paired with notifyItemRemoved at the same index.
     */
    lateinit var imagesList: ArrayList<ImageVideoModel>
    /**
     * Number of grid columns. The grid sheet sets it to 2, 3 or 4, and any value other than 2 or 3
     * is shown with the four-column option ticked.
     */
    var gridValue = 3
    /**
     * Compared against the literal strings "File name", "File size" and "Last Updated". A value
     * matching none of them leaves the list in its current order.
     */
    var sortByType = ""
    /**
     * Only "Ascending" gives ascending order; any other value sorts descending.
     */
    var sortByOrder = ""
    lateinit var albumPhotoAdapter: AlbumPhotoAdapter
    /**
     * Coroutines launched from this scope run on the main thread unless a block switches
     * dispatcher with withContext. onDestroy cancels the scope's Job.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Set in onItemClick before any copy path reads it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDestinationPath: String
    /**
     * Chooses between copyFile (through a granted tree URI) and copyFiles once permission is
     * settled. It is only assigned on Android R and above, so on older systems it stays false.
     */
    var copyOnSdCard = false
    /**
     * Assigned only when the tree picker returns with request code 300.
     */
    lateinit var copyTreeUri: Uri
    /**
     * True when the operation title equals the copy_to string, so a copy is done; false means a
     * move, which deletes the sources afterwards.
     */
    var copyMove = false
    /**
     * The binding must be inflated and set before init, because init attaches listeners to the
     * binding's views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.setting_bg_color)
        binding = ActivityAlbumItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * Sets the sort defaults, decodes the album from the intent, builds the adapter through
     * sortDataList, then wires every toolbar, search and selection-bar listener. The listeners
     * dereference albumPhotoAdapter, which exists only after sortDataList has run.
     */
    private fun init() {
        val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        Clarity.initialize(applicationContext, config)

        // Any exception while logging the analytics event is caught and logged, so the screen
        // still opens.
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString("method", "example_method")
            bundle.putString("custom_param", "value123")

            firebaseAnalytics.logEvent("Album_Activity", bundle)
            Log.d("FirebaseAnalytics", "Event logged: Startscreen")
        } catch (e: Exception) {
            Log.e("FirebaseAnalytics", "Failed to log event", e)
        }

        // With these defaults the first display shows the most recently modified files first.
        sortByType = "Last Updated"
        sortByOrder = "Descending"
        binding.imgBack.setOnClickListener {
            finish()
        }

        // The "albumItems" extra must be present and hold a JSON array of ImageVideoModel; if it
        // is missing, the !! throws a NullPointerException.
        imagesList =
            Gson().fromJson(
                intent.getStringExtra("albumItems")!!,
                object : TypeToken<List<ImageVideoModel>>() {}.type
            )
        Log.e("TAG", "imageList===> " + imagesList.size);
        binding.txtAlbumName.text = intent.getStringExtra("albumName")
        // Besides sorting, this creates albumPhotoAdapter and attaches it to the grid.
        sortDataList()

        // Resets selection mode: the adapter's selection and both static flags are cleared, and
        // the toolbar replaces the selection bars. Other methods call performClick on this view to
        // reuse the same reset after an action.
        binding.imgClose.setOnClickListener {
            albumPhotoAdapter.removeSelectAll()
            AlbumPhotoAdapter.isSelectAllAlbum = false
            AlbumPhotoAdapter.isSelectedAlbum = false
            binding.linBottom.visibility = View.GONE
            binding.linSelect.visibility = View.GONE
            binding.linToolBar.visibility = View.VISIBLE
            binding.txtSelectedCount.text = resources.getString(R.string.items_selected)
            binding.imgSelectAll.setImageResource(R.drawable.ic_round)
        }
        // Toggles select-all. When everything is already selected it delegates to the close
        // button's reset; otherwise it selects all items. The count text uses the items_selected
        // string as a format with the adapter's selected count.
        binding.imgSelectAll.setOnClickListener {
            if (AlbumPhotoAdapter.isSelectAllAlbum) {
                binding.imgClose.performClick()
            } else {
                albumPhotoAdapter.selectAllImages()
                AlbumPhotoAdapter.isSelectAllAlbum = true
                AlbumPhotoAdapter.isSelectedAlbum = true
                binding.linBottom.visibility = View.VISIBLE
                binding.linSelect.visibility = View.VISIBLE
                binding.linToolBar.visibility = View.GONE
                binding.txtSelectedCount.text =
                    String.format(resources.getString(R.string.items_selected),albumPhotoAdapter.selectedImagesSize())
                binding.imgSelectAll.setImageResource(R.drawable.ic_done)
            }
        }
        binding.imgMore.setOnClickListener {
            showMoreOption()
        }
        // Calling setText("") fires onTextChanged, so opening search runs the adapter filter with
        // an empty string.
        binding.imgSearch.setOnClickListener {
            binding.linToolBar.visibility = View.GONE
            binding.cardSearch.visibility = View.VISIBLE
            binding.edtSearch.setText("")
            binding.edtSearch.requestFocus()
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // The adapter filter is re-run with the full current text on every change.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                albumPhotoAdapter.getFilter().filter(s)
            }

            override fun afterTextChanged(s: Editable) {

            }
        })


        // Clearing the text here runs the filter again with an empty string before the search card
        // is gone.
        binding.imgSearchClose.setOnClickListener {
            binding.linToolBar.visibility = View.VISIBLE
            binding.cardSearch.visibility = View.GONE
            binding.edtSearch.setText("")
            binding.edtSearch.clearFocus()
        }

        // The title passed to the sheet comes back in onItemClick as the operation name; move_to
        // makes copyMove false.
        binding.linMove.setOnClickListener {
            var sheet = CopyMoveBottomSheetFragment.newInstance()
            sheet.setTitle(resources.getString(R.string.move_to), this)
            sheet.show(supportFragmentManager, "CopyMoveBottomSheetFragment")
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
     * Sorts imagesList in place, then builds a new GridLayoutManager with gridValue columns and a
     * new adapter over the list. The adapter is always replaced, even when sortByType matches no
     * branch. File size and date are read from disk for every comparison, and java.io.File returns
     * 0 for a missing file.
     */
    private fun sortDataList() {
        if (sortByType.equals("File name")) {
            if (sortByOrder.equals("Ascending")) {
                // String.compareTo is case-sensitive, so "Zoo.jpg" sorts before "apple.jpg" in
                // ascending order.
                imagesList.sortWith { o1, o2 -> File(o1.imagePath).name.compareTo(File(o2.imagePath).name) }
            } else {
                imagesList.sortWith { o1, o2 -> File(o2.imagePath).name.compareTo(File(o1.imagePath).name) }
            }
        } else if (sortByType.equals("File size")) {
            if (sortByOrder.equals("Ascending")) {
                // Example: files of 300, 100 and 200 bytes sort ascending to 100, 200, 300; the
                // descending branch gives 300, 200, 100.
                imagesList.sortWith { o1, o2 -> File(o1.imagePath).length().compareTo(File(o2.imagePath).length()) }
            } else {
                imagesList.sortWith { o1, o2 -> File(o2.imagePath).length().compareTo(File(o1.imagePath).length()) }
            }
        } else if (sortByType.equals("Last Updated")) {
            if (sortByOrder.equals("Ascending")) {
                imagesList.sortWith { o1, o2 -> File(o1.imagePath).lastModified().compareTo(File(o2.imagePath).lastModified()) }
            } else {
                imagesList.sortWith { o1, o2 -> File(o2.imagePath).lastModified().compareTo(File(o1.imagePath).lastModified()) }
            }
        }
        binding.rcvPhotos.layoutManager = GridLayoutManager(this, gridValue)
        albumPhotoAdapter = AlbumPhotoAdapter(this, imagesList, this, this)
        binding.rcvPhotos.adapter = albumPhotoAdapter
    }

    /**
     * Offers two extra actions for the current selection: copying, which opens the destination
     * sheet with the copy_to title, or toggling favourites.
     */
    private fun showBottomMoreSheet() {
        val dialog = BottomSheetDialog(this,R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView( R.layout.item_other_more_sheet_layout)
        val txtCopyTo = dialog.findViewById<TextView>(R.id.txtCopyTo);
        val txtFavorite = dialog.findViewById<TextView>(R.id.txtFavorite);
        txtCopyTo?.setOnClickListener {
            var sheet = CopyMoveBottomSheetFragment.newInstance()
            sheet.setTitle(resources.getString(R.string.copy_to), this)
            sheet.show(supportFragmentManager, "CopyMoveBottomSheetFragment")
            dialog.dismiss()
        }
        txtFavorite?.setOnClickListener {
            addOrRemoveFavoriteList()
            dialog.dismiss()
            // The selection is emptied before the close button's reset clears the adapter state
            // and hides the selection bars.
            albumPhotoAdapter.selectedImagesList.clear()
            binding.imgClose.performClick()
        }
        dialog.show();
    }

    /**
     * On Android R and above the code checks whether a tree permission for the destination root
     * was saved earlier. The key is the text after the last "/" of the SAF URI from
     * Helper.getSAFDirectoryPath; for a URI ending in "/document/ABCD" the key is "ABCD". With a
     * saved key the copy starts at once. Otherwise the tree picker opens at that location, and the
     * copy resumes from onActivityResult code 300. Below R, copyFiles runs directly.
     */
    override fun onItemClick(destinationPath: String, copyOrMoveOperation: String) {
        Log.e("TAG", "onItemClick: " + destinationPath + " for " + copyOrMoveOperation)
        mDestinationPath = destinationPath;
        copyMove = copyOrMoveOperation.equals(resources.getString(R.string.copy_to))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            var savedUris = PreferenceManager.getJsonValueFromPreference(
                this,
                "uris"
            )
            copyOnSdCard = Helper.isOnRemovableStorage(destinationPath)

            val storageManager = getSystemService(STORAGE_SERVICE) as StorageManager
            // Removable destinations use the element at index 1 of storageVolumes, so that list
            // must hold at least two volumes or get(1) throws IndexOutOfBoundsException.
            val intent: Intent = if (copyOnSdCard)
                storageManager.storageVolumes.get(1).createOpenDocumentTreeIntent()
            else storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()

            val uri = Uri.parse(
                Helper.getSAFDirectoryPath(
                    destinationPath,
                    intent,
                    copyOnSdCard
                )
            )
            var baseRootUriName = uri.toString().substring(
                uri.toString().lastIndexOf("/") + 1,
                uri.toString().length
            )
            if (savedUris.contains(baseRootUriName)) {
                // The same location is turned into a tree URI by swapping the "/document/" segment
                // for "/tree/", which is the form copyFile hands to Helper.copyFilesRecursively.
                if (copyOnSdCard) copyFile(Uri.parse(uri.toString().replace("/document/", "/tree/")))
                else copyFiles();
            } else {
                // Request code 300 routes the picker's result back to the branch that saves the
                // permission and runs the copy.
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
                startActivityForResult(intent, 300)
            }
        } else {
            copyFiles();
        }
    }

    /**
     * Copies every selected item into mDestinationPath without a tree URI. The target name comes
     * from Helper.getCopyFileName applied to destination plus source file name. Each success is
     * recorded in the global lists so other screens can show it without a rescan. The loop runs
     * inside a coroutine on the scope's main dispatcher.
     */
    private fun copyFiles() {
        var successful = false
        val failed = ArrayList<ImageVideoModel>()
        if (copyMove) showCopyDialog();
        else showMoveDialog();
        coroutineScope.launch {
            for (selectedItem in albumPhotoAdapter.selectedImagesList) {
                val filePathString =
                    Helper.getCopyFileName(
                        File(
                            mDestinationPath,
                            File(selectedItem.imagePath).name
                        ).path
                    )
                // An item whose copy failed is kept out of the move's delete below.
                successful =
                    Helper.copyFilesRecursively(
                        this@AlbumItemActivity,
                        null,
                        selectedItem.imagePath,
                        mDestinationPath,
                        true,
                        filePathString
                    )
                if (successful) {
                    var model: ImageVideoModel? = null
                    // Helper.isImage returning 0 is treated as an image; any other value builds a
                    // video model carrying the source's videoDuration.
                    if (Helper.isImage(File(filePathString)) == 0) {
                        model = ImageVideoModel(
                            File(filePathString).name,
                            filePathString,
                            File(filePathString).lastModified().toString(),
                            File(filePathString).length().toString(),
                            0
                        )
                        // New items are inserted at index 0, so they lead the global lists.
                        Constants.imageDataList.add(0, model)
                    } else {
                        model = ImageVideoModel(
                            File(filePathString).name,
                            filePathString,
                            File(filePathString).lastModified().toString(),
                            File(filePathString).length().toString(),
                            0,
                            selectedItem.videoDuration,
                            null
                        )
                        Constants.videoDataList.add(0, model)
                    }

                    // Buckets are keyed by the destination folder's name, not its full path, so
                    // two folders with the same name map to the same key. A missing key gets a new
                    // bucket holding just this model.
                    if (Constants.bucketHashMap.containsKey(File(model!!.imagePath).parentFile!!.name)) {
                        Constants.bucketHashMap[File(model.imagePath).parentFile?.name]?.add(
                            0,
                            model
                        )
                    } else {
                        var newBucket = ArrayList<ImageVideoModel>()
                        newBucket.add(model)
                        Constants.bucketHashMap[File(model.imagePath).parentFile!!.name] =
                            newBucket
                    }
                } else failed.add(selectedItem)
            }

            // For a move, only the sources whose copy succeeded are deleted. The delete path clears
            // the selection itself, so the selection is cleared here only in the other cases.
            albumPhotoAdapter.selectedImagesList.removeAll(failed)
            // A move with at least one successful copy hides the progress dialog and hands over to
            // deleteAllSelectedImages. On R and above that raises the system delete confirmation
            // for the copied sources.
            if (!copyMove && albumPhotoAdapter.selectedImagesList.isNotEmpty()) {
                hideProgressDialog()
                deleteAllSelectedImages()
            } else {
                albumPhotoAdapter.selectedImagesList.clear();
                binding.imgClose.performClick()
                // For a copy, or a move where every copy failed, the progress dialog is hidden
                // after 500 ms.
                activity.hideProgressWithDelay(500L)
            }
            // These broadcasts prompt the photo, album and video screens to reload.
            sendBroadcast(Intent("BROADCAST_REFRESH_PHOTO"));
            sendBroadcast(Intent("BROADCAST_REFRESH_ALBUM"));
            sendBroadcast(Intent("BROADCAST_REFRESH_VIDEO"));
        }
    }

    /**
     * Same per-item copy as copyFiles, but it passes the granted tree URI and runs on the IO
     * dispatcher. Unlike copyFiles, it adds nothing to Constants.imageDataList, videoDataList or
     * bucketHashMap; other screens learn of the new files only through the refresh broadcasts.
     */
    private fun copyFile(treeUri: Uri) {
        var successful = false
        val failed = ArrayList<ImageVideoModel>()
        if (copyMove) activity.showCopyDialog();
        else activity.showMoveDialog();
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                // Copies through the granted SAF tree, then finishes on the main thread
                for (selectedItem in albumPhotoAdapter.selectedImagesList) {
                    val filePathString =
                        Helper.getCopyFileName(
                            File(
                                mDestinationPath,
                                File(selectedItem.imagePath).name
                            ).path
                        )
                    successful =
                        Helper.copyFilesRecursively(
                            this@AlbumItemActivity,
                            treeUri,
                            selectedItem.imagePath,
                            mDestinationPath,
                            true,
                            filePathString
                        )
                    if (!successful) failed.add(selectedItem)
                }
                // The selection list, views and the delete hand-off are touched only after
                // switching back to the main dispatcher.
                withContext(Dispatchers.Main) {
                    albumPhotoAdapter.selectedImagesList.removeAll(failed)
                    if (!copyMove && albumPhotoAdapter.selectedImagesList.isNotEmpty()) {
                        hideProgressDialog()
                        deleteAllSelectedImages()
                    } else {
                        albumPhotoAdapter.selectedImagesList.clear()
                        binding.imgClose.performClick()
                        activity.hideProgressWithDelay(500L)
                    }
                    sendBroadcast(Intent("BROADCAST_REFRESH_PHOTO"))
                    sendBroadcast(Intent("BROADCAST_REFRESH_ALBUM"))
                    sendBroadcast(Intent("BROADCAST_REFRESH_VIDEO"))
                }
            }
        }
    }

    /**
     * Toggles each selected path in the saved "favourite" list. A path already present is removed
     * from both the local copy and the preference; an absent one is added. Example: stored [A]
     * with A and B selected removes A and adds B. One toast is shown per item. An exception stops
     * the loop, and items already handled keep their change.
     */
    private fun addOrRemoveFavoriteList() {
        try {
            var favouriteList = PreferenceManager.getJsonValueFromPreference(this, "favourite")
            // With no selection the range is 0..-1, so the loop body never runs.
            for (i in 0..albumPhotoAdapter.selectedImagesList.size - 1) {
                val selectedImage = File(albumPhotoAdapter.selectedImagesList[i].imagePath)
                if (favouriteList.size > 0) {
                    if (favouriteList.contains(selectedImage.absolutePath)) {
                        favouriteList.remove(selectedImage.absolutePath)
                        PreferenceManager.removeJsonValueFromPreference(
                            this,
                            selectedImage.absolutePath,
                            "favourite"
                        )
                        Toast.makeText(this, resources.getString(R.string.remove_from_favourite),Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        favouriteList.add(selectedImage.absolutePath)
                        PreferenceManager.setJsonValueFromPreference(
                            this,
                            selectedImage.absolutePath,
                            "favourite"
                        )
                        Toast.makeText(this, resources.getString(R.string.added_to_favourite),Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    // An empty stored list makes every selected path an add.
                    favouriteList = ArrayList()
                    favouriteList.add(selectedImage.absolutePath)
                    PreferenceManager.setJsonValueFromPreference(
                        this,
                        selectedImage.absolutePath,
                        "favourite"
                    )
                    Toast.makeText(this, resources.getString(R.string.added_to_favourite),Toast.LENGTH_SHORT)
                        .show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the overflow popup next to imgMore. Each entry dismisses the popup and opens its own
     * sheet or screen.
     */
    private fun showMoreOption() {
        val layoutInflater =
            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupWindow = RelativePopupWindow()


        val customView = layoutInflater.inflate(R.layout.item_menu_layout, null)
        popupWindow.contentView = customView
        val txtSortBy = customView.findViewById<TextView>(R.id.txtSortBy)
        val txtGridValue = customView.findViewById<TextView>(R.id.txtGridValue)
        val txtSetting = customView.findViewById<TextView>(R.id.txtSetting)

        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.showOnAnchor(
            binding.imgMore,
            2,
            1,
            50,
            0
        );
        txtSortBy.setOnClickListener({
            showSortingSheet()
            popupWindow.dismiss()
        })
        txtGridValue.setOnClickListener({
            showGridSettingSheet()
            popupWindow.dismiss()
        })
        txtSetting.setOnClickListener({
            popupWindow.dismiss()
            // Request code 79 brings the settings result back, and RESULT_OK then starts
            // HomeActivity.
            startActivityForResult(Intent(this, SettingsActivity::class.java), 79)

        })

    }
    /**
     * Marks the current column count, then applies a new count by replacing the layout manager and
     * redrawing the adapter. Dialog.findViewById can return null, which is why each view is used
     * through ?.
     */
    private fun showGridSettingSheet() {
        val dialog = BottomSheetDialog(this,R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(R.layout.item_grid_dialog_layout)
        val linTwoGrid = dialog.findViewById<LinearLayout>(R.id.linTwoGrid)
        val linThreeGrid = dialog.findViewById<LinearLayout>(R.id.linThreeGrid)
        val linFourGrid = dialog.findViewById<LinearLayout>(R.id.linFourGrid)
        val imgTwoGrid = dialog.findViewById<ImageView>(R.id.imgTwoGrid)
        val imgThreeGrid = dialog.findViewById<ImageView>(R.id.imgThreeGrid)
        val imgFourGrid = dialog.findViewById<ImageView>(R.id.imgFourGrid)

        when (gridValue) {
            2 -> {
                imgTwoGrid?.setImageResource(R.drawable.selected_radio_btn)
                imgThreeGrid?.setImageResource(R.drawable.ic_round)
                imgFourGrid?.setImageResource(R.drawable.ic_round)
            }

            3 -> {
                imgTwoGrid?.setImageResource(R.drawable.ic_round)
                imgThreeGrid?.setImageResource(R.drawable.selected_radio_btn)
                imgFourGrid?.setImageResource(R.drawable.ic_round)
            }

            else -> {
                imgTwoGrid?.setImageResource(R.drawable.ic_round)
                imgThreeGrid?.setImageResource(R.drawable.ic_round)
                imgFourGrid?.setImageResource(R.drawable.selected_radio_btn)
            }
        }

        linTwoGrid?.setOnClickListener {
            gridValue = 2
            binding.rcvPhotos.layoutManager = GridLayoutManager(this, gridValue)
            albumPhotoAdapter.notifyDataSetChanged()
            dialog.dismiss()
        }
        linThreeGrid?.setOnClickListener {
            gridValue = 3
            binding.rcvPhotos.layoutManager = GridLayoutManager(this, gridValue)
            albumPhotoAdapter.notifyDataSetChanged()
            dialog.dismiss()
        }
        linFourGrid?.setOnClickListener {
            gridValue = 4
            binding.rcvPhotos.layoutManager = GridLayoutManager(this, gridValue)
            albumPhotoAdapter.notifyDataSetChanged()
            dialog.dismiss()
        }

        dialog.show();
    }
    /**
     * Taps store the chosen type and order straight into sortByType and sortByOrder, and only Done
     * re-sorts through sortDataList. Closing the sheet without Done keeps the new values, but the
     * grid keeps its old order until sortDataList runs again.
     */
    private fun showSortingSheet() {
        val dialog = BottomSheetDialog(this,R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(R.layout.item_sortby_dialog_layout)
        val linFileName = dialog.findViewById<LinearLayout>(R.id.linFileName)
        val linFileSize = dialog.findViewById<LinearLayout>(R.id.linFileSize)
        val linLastUpdate = dialog.findViewById<LinearLayout>(R.id.linLastUpdate)
        val linAscending = dialog.findViewById<LinearLayout>(R.id.linAscending)
        val linDescending = dialog.findViewById<LinearLayout>(R.id.linDescending)
        val imgFileName = dialog.findViewById<ImageView>(R.id.imgFileName)
        val imgFileSize = dialog.findViewById<ImageView>(R.id.imgFileSize)
        val imgLastUpdate = dialog.findViewById<ImageView>(R.id.imgLastUpdate)
        val imgAscending = dialog.findViewById<ImageView>(R.id.imgAscending)
        val imgDescending = dialog.findViewById<ImageView>(R.id.imgDescending)
        val txtDone = dialog.findViewById<TextView>(R.id.txtDone)

        // Any type other than file name or file size ticks "Last Updated", matching the last
        // branch in sortDataList.
        when (sortByType) {
            "File name" -> {
                imgFileName?.setImageResource(R.drawable.ic_done)
                imgFileSize?.setImageResource(R.drawable.ic_round)
                imgLastUpdate?.setImageResource(R.drawable.ic_round)
            }

            "File size" -> {
                imgFileName?.setImageResource(R.drawable.ic_round)
                imgFileSize?.setImageResource(R.drawable.ic_done)
                imgLastUpdate?.setImageResource(R.drawable.ic_round)
            }

            else -> {
                imgFileName?.setImageResource(R.drawable.ic_round)
                imgFileSize?.setImageResource(R.drawable.ic_round)
                imgLastUpdate?.setImageResource(R.drawable.ic_done)
            }
        }
        // An order other than the two literals ticks neither option.
        when (sortByOrder) {
            "Ascending" -> {
                imgAscending?.setImageResource(R.drawable.ic_done)
                imgDescending?.setImageResource(R.drawable.ic_round)
            }

            "Descending" -> {
                imgAscending?.setImageResource(R.drawable.ic_round)
                imgDescending?.setImageResource(R.drawable.ic_done)
            }
        }

        linFileName?.setOnClickListener {
            imgFileName?.setImageResource(R.drawable.ic_done)
            imgFileSize?.setImageResource(R.drawable.ic_round)
            imgLastUpdate?.setImageResource(R.drawable.ic_round)
            sortByType = "File name"
        }
        linFileSize?.setOnClickListener {
            imgFileName?.setImageResource(R.drawable.ic_round)
            imgFileSize?.setImageResource(R.drawable.ic_done)
            imgLastUpdate?.setImageResource(R.drawable.ic_round)
            sortByType = "File size"
        }
        linLastUpdate?.setOnClickListener {
            imgFileName?.setImageResource(R.drawable.ic_round)
            imgFileSize?.setImageResource(R.drawable.ic_round)
            imgLastUpdate?.setImageResource(R.drawable.ic_done)
            sortByType = "Last Updated"
        }
        linAscending?.setOnClickListener {
            imgAscending?.setImageResource(R.drawable.ic_done)
            imgDescending?.setImageResource(R.drawable.ic_round)
            sortByOrder = "Ascending"
        }
        linDescending?.setOnClickListener {
            imgAscending?.setImageResource(R.drawable.ic_round)
            imgDescending?.setImageResource(R.drawable.ic_done)
            sortByOrder = "Descending"
        }
        txtDone?.setOnClickListener {
            sortDataList()
            dialog.dismiss()
        }
        dialog.show();
    }
    /**
     * Every selected file is shared through a FileProvider URI. The authority string must match
     * the provider declared for this package. The MIME type is image/jpeg for photos only,
     * video/* for videos only and */* for a mix.
     */
    private fun shareSelectedImages() {
        coroutineScope.launch {
            var imageUris = ArrayList<Uri>();
            val share = Intent()
            share.action = Intent.ACTION_SEND_MULTIPLE;
            share.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.")
            val kinds = albumPhotoAdapter.selectedImagesList.map { Helper.isImage(File(it.imagePath)) }.toSet()
            share.type = if (kinds == setOf(0)) "image/jpeg" else if (kinds == setOf(1)) "video/*" else "*/*"
            for (i in 0..albumPhotoAdapter.selectedImagesList.size - 1) {
                if (albumPhotoAdapter.selectedImagesList == null || albumPhotoAdapter.selectedImagesList.size <= 0) {
                    Toast.makeText(this@AlbumItemActivity, "Select Photos", Toast.LENGTH_SHORT)
                        .show()
                    continue
                }
                val file = File(albumPhotoAdapter.selectedImagesList.get(i).imagePath)
                // FileProvider.getUriForFile throws IllegalArgumentException if the file lies
                // outside the paths configured for that provider.
                val uri = FileProvider.getUriForFile(
                    this@AlbumItemActivity,
                    "com.lanbetec.photogallery.privategallery.aigallery.provider",
                    file
                );
                imageUris.add(uri);
            }
            share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
            startActivity(share)
            // The selection is reset right after the share intent is launched, not when sharing
            // finishes.
            binding.imgClose.performClick()
        }
    }
    /**
     * Deletes every item in the adapter's selection. It is not private because copyFiles and
     * copyFile call it to finish a move. On R and above it turns each path into a content URI and
     * asks the system to confirm; the removal from local lists happens in onActivityResult with
     * code 1000. Below R an in-app dialog confirms, and rows are deleted by their DATA column.
     */
    fun deleteAllSelectedImages() {
        coroutineScope.launch()
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val imageUriList = ArrayList<Uri>()
                for (i in 0 until albumPhotoAdapter.selectedImagesList.size) {
                    val filePath =
                        File(albumPhotoAdapter.selectedImagesList[i].imagePath).absolutePath
                    // Each path must resolve to a MediaStore id.
                    val mediaId = Helper.getMediaID(filePath,this@AlbumItemActivity)
                    var mediaUri: Uri? = null
                    // Images go under the external Images collection and everything else under the
                    // Video collection, each appended with the id from Helper.getMediaID.
                    if (Helper.isImage(File(albumPhotoAdapter.selectedImagesList[i].imagePath)) == 0) {
                        mediaUri =
                            ContentUris.withAppendedId(
                                MediaStore.Images.Media.getContentUri("external"),
                                mediaId
                            )
                    } else {
                        mediaUri =
                            ContentUris.withAppendedId(
                                MediaStore.Video.Media.getContentUri("external"),
                                mediaId
                            )
                    }
                    imageUriList.add(mediaUri)
                }
                deleteFileAboveQVersion(imageUriList)
            } else {
                val builder = AlertDialog.Builder(this@AlbumItemActivity)
                builder.setMessage(this@AlbumItemActivity.resources.getString(R.string.delete_message_for_dialog))
                    .setCancelable(false)
                    .setPositiveButton(this@AlbumItemActivity.resources.getString(R.string.yes)) { _, _ ->

                        showDeleteDialog()
                        // Each item is removed from imagesList, its bucket and the image and video
                        // lists only if the file is gone after the delete call. Otherwise a toast is shown
                        // for that item.
                        for (i in 0 until albumPhotoAdapter.selectedImagesList.size) {
                            val contentResolver = this@AlbumItemActivity.contentResolver
                            if (Helper.isImage(File(albumPhotoAdapter.selectedImagesList[i].imagePath)) == 0) {
                                val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                val selection = MediaStore.Images.Media.DATA + "=?"
                                val selectionArgs = arrayOf(albumPhotoAdapter.selectedImagesList[i].imagePath)
                                contentResolver.delete(uri, selection, selectionArgs)
                            } else {
                                val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                val selection = MediaStore.Video.Media.DATA + "=?"
                                val selectionArgs = arrayOf(albumPhotoAdapter.selectedImagesList[i].imagePath)
                                contentResolver.delete(uri, selection, selectionArgs)
                            }
                            if (!File(albumPhotoAdapter.selectedImagesList[i].imagePath).exists()) {
                                // Each selected item must be an element of imagesList, because the
                                // index found here is passed straight to removeAt.
                                val index = imagesList.indexOf(albumPhotoAdapter.selectedImagesList[i])
                                val folderName = File(albumPhotoAdapter.selectedImagesList[i].imagePath).parentFile?.name
                                albumPhotoAdapter.selectedImagesList[i].imagePath?.let { path ->
                                    Constants.bucketHashMap[folderName]?.find { it.imagePath == path }
                                }?.let { found ->
                                    Constants.bucketHashMap[folderName]?.remove(found)
                                }
                                // A bucket emptied by this delete is dropped from the map.
                                if (Constants.bucketHashMap[folderName]?.size == 0) {
                                    Constants.bucketHashMap.remove(folderName)
                                }
                                imagesList.removeAt(index)
                                albumPhotoAdapter.notifyItemRemoved(index)
                                albumPhotoAdapter.selectedImagesList[i].imagePath?.let { path ->
                                    Constants.imageDataList.find { it.imagePath == path }
                                }
                                    ?.let { found -> Constants.imageDataList.remove(found) }
                                Constants.videoDataList.removeAll { it.imagePath == albumPhotoAdapter.selectedImagesList[i].imagePath }
                            } else {
                                Toast.makeText(
                                    this@AlbumItemActivity,
                                    this@AlbumItemActivity.resources.getString(R.string.something_went_wrong),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        // Selection state, broadcasts and the delayed hide of the progress dialog
                        // run once after the loop, whatever the per-item outcome.
                        albumPhotoAdapter.selectedImagesList!!.clear()
                        binding.imgClose.performClick()
                        sendBroadcast(Intent("BROADCAST_REFRESH_ALBUM"))
                        sendBroadcast(Intent("BROADCAST_REFRESH_PHOTO"))
                        sendBroadcast(Intent("BROADCAST_REFRESH_VIDEO"))
                        hideProgressWithDelay(700L)
                    }
                    .setNegativeButton(this@AlbumItemActivity.resources.getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
                val alert = builder.create()
                alert.show()
            }
        }

    }
    /**
     * MediaStore.createDeleteRequest builds a system prompt for the given URIs, and launching it
     * with code 1000 routes the user's answer to onActivityResult. If a
     * RecoverableSecurityException is thrown instead, its own action intent is launched with the
     * same code. Other SecurityExceptions and send failures are only logged.
     */
    private fun deleteFileAboveQVersion(urisList: List<Uri>) {
        try {
            val pendingIntent = MediaStore.createDeleteRequest(getContentResolver(), urisList)
            val intentSender = pendingIntent.intentSender
            startIntentSenderForResult(intentSender, 1000, null, 0, 0, 0, null)
        } catch (securityException: SecurityException) {
            Log.e("TAG", "deleteFileAboveQVersion: $securityException")
            securityException.printStackTrace()
            if (securityException is RecoverableSecurityException) {
                val intentSender =
                    securityException.userAction.actionIntent.intentSender
                try {
                    startIntentSenderForResult(intentSender, 1000, null, 0, 0, 0, null)
                } catch (intentSenderException: IntentSender.SendIntentException) {
                    Log.e("TAG", "deleteFileAboveQVersion: $intentSenderException")
                    intentSenderException.printStackTrace()
                }
            }
        } catch (intentSenderException: IntentSender.SendIntentException) {
            Log.e("TAG", "deleteFileAboveQVersion: $intentSenderException")
            intentSenderException.printStackTrace()
        }
    }

    /**
     * Builds Constants.imageDataListNew from the items in imagesList with viewType 0, keeping
     * album order. The tapped item's index in that list is sent to the viewer. pos is an adapter
     * position resolved through getItem. Example: X(0), Y(1), Z(0) with Z tapped gives [X, Z] and
     * position 1. An item not in the new list gives -1.
     */
    override fun onItemClick(pos: Int) {
        Constants.imageDataListNew.clear();
        for (i in 0..imagesList.size - 1) {
            try {
                if (imagesList[i].viewType == 0) {
                    Constants.imageDataListNew.add(imagesList[i])
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val newIndex = Constants.imageDataListNew.indexOf(albumPhotoAdapter.getItem(pos))
        var intent = Intent(this, PhotoViewerActivity::class.java)
        intent.putExtra("position", newIndex)
        startActivityForResult(intent, 100)
    }

    /**
     * Syncs the toolbar and selection bar with AlbumPhotoAdapter.isSelectedAlbum, which the
     * adapter sets before this callback. The count uses the same format as select-all.
     */
    override fun onLongItemClick(pos: Int) {
        if (AlbumPhotoAdapter.isSelectedAlbum) {
            binding.linBottom.visibility = View.VISIBLE
            binding.linSelect.visibility = View.VISIBLE
            binding.linToolBar.visibility = View.GONE
            binding.txtSelectedCount.text =
                String.format(resources.getString(R.string.items_selected), albumPhotoAdapter.selectedImagesSize())
        } else {
            binding.linBottom.visibility = View.GONE
            binding.linSelect.visibility = View.GONE
            binding.linToolBar.visibility = View.VISIBLE
            binding.txtSelectedCount.text = resources.getString(R.string.items_selected)
        }
    }

    /**
     * Code 100 is the viewer returning a removed item. Its position indexes
     * Constants.imageDataListNew as built in onItemClick(Int), so that list must be unchanged
     * since the viewer was launched. Code 1000 is the system delete confirmation. Code 300 is the
     * tree picker. Code 79 is settings.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            val position = data.getIntExtra("position", 0)
            val folderName = data.getStringExtra("parentDir")
            // Without a "position" extra, position defaults to 0.
            val index = imagesList.indexOf(Constants.imageDataListNew.get(position))
            Constants.bucketHashMap[folderName]?.find { it.imagePath == Constants.imageDataListNew[position].imagePath }
                ?.let { Constants.bucketHashMap[folderName]?.remove(it) }
            if (Constants.bucketHashMap[folderName]?.size == 0) {
                Constants.bucketHashMap.remove(folderName)
            }

            sendBroadcast(Intent("BROADCAST_REFRESH_ALBUM"))
            imagesList.removeAt(index)
            albumPhotoAdapter.notifyItemRemoved(index)
        } else if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            showDeleteDialog()
            for (i in 0 until albumPhotoAdapter.selectedImagesList.size) {
                val index = imagesList.indexOf(albumPhotoAdapter.selectedImagesList[i])
                val folderName = File(albumPhotoAdapter.selectedImagesList[i].imagePath).parentFile?.name
                // The !! requires a bucket keyed by the item's parent folder name to exist.
                var model = Constants.bucketHashMap[folderName]!!.find { it.imagePath == albumPhotoAdapter.selectedImagesList[i].imagePath }
                Constants.bucketHashMap[folderName]?.remove(model)
                if (Constants.bucketHashMap[folderName]?.isEmpty() == true) {
                    Constants.bucketHashMap.remove(folderName)
                }
                imagesList.removeAt(index)
                albumPhotoAdapter.notifyItemRemoved(index)
                val matchingImage =
                    Constants.imageDataList.find { it.imagePath == albumPhotoAdapter.selectedImagesList[i].imagePath }
                matchingImage?.let { Constants.imageDataList.remove(it) }
                Constants.videoDataList.removeAll { it.imagePath == albumPhotoAdapter.selectedImagesList[i].imagePath }
            }
            albumPhotoAdapter.selectedImagesList.clear()
            binding.imgClose.performClick()
            sendBroadcast(Intent("BROADCAST_REFRESH_ALBUM"))
            sendBroadcast(Intent("BROADCAST_REFRESH_PHOTO"))
            sendBroadcast(Intent("BROADCAST_REFRESH_VIDEO"))
            hideProgressWithDelay(700L)
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            if (uri != null) {
                // The persisted permission survives restarts. The saved key is built the same way
                // as in onItemClick, so the next copy to this root skips the picker.
                copyTreeUri = uri
                var baseRootUriName = copyTreeUri.toString().substring(
                    copyTreeUri.toString().lastIndexOf("/") + 1,
                    copyTreeUri.toString().length
                )
                contentResolver.takePersistableUriPermission(
                    copyTreeUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                PreferenceManager.setJsonValueFromPreference(
                    this,
                    baseRootUriName,
                    "uris"
                )

                // copyOnSdCard still holds the value chosen before the picker opened, so the same
                // copy path resumes.
                if (copyOnSdCard) {
                    copyFile(copyTreeUri)
                } else {
                    copyFiles()
                }
            }
        } else if (requestCode == 79 && resultCode == Activity.RESULT_OK) {
            startActivity(Intent(this,HomeActivity::class.java))
        }
    }

    /**
     * The result is set before super.onBackPressed finishes the screen.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK);
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the Job cancels coroutines launched from this scope; work inside them stops
        // at their next suspension point, such as the withContext calls in copyFile.
        coroutineScope.cancel()
    }

    /**
     * Only the select-all icon is updated here; AlbumPhotoAdapter.isSelectAllAlbum is left
     * unchanged.
     */
    override fun onItemSelect(isAllSelected: Boolean) {
        if (isAllSelected){
            binding.imgSelectAll.setImageResource(R.drawable.ic_done)
        }else{
            binding.imgSelectAll.setImageResource(R.drawable.ic_round)
        }
    }
}
