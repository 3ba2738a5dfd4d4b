/*
 * Shows a full-screen pager over Constants.imageDataListNew, opening at the "position" extra, with
 * bars for delete, share, favourite, edit, details and a more sheet offering move, copy,
 * wallpaper, slideshow and print. Actions that remove or add files also edit the shared
 * Constants.imageDataList, videoDataList and bucketHashMap and send refresh broadcasts; removals
 * then finish with a result intent carrying "position" and "parentDir". On Android 11 and later,
 * deletion goes through a MediaStore delete request and folder access through a document-tree
 * picker, and both continue in onActivityResult under request codes 1000 and 300.
 * currentItemPosition, kept by the page callback, picks the item most actions work on.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import android.app.AlertDialog
import android.app.Dialog
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.app.WallpaperManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.print.PrintHelper
import androidx.viewpager2.widget.ViewPager2

import com.facebook.shimmer.ShimmerFrameLayout
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.databinding.ActivityPhotoViewerBinding
import com.lanbetec.photogallery.privategallery.aigallery.interfaces.onViewerItemClick
import com.lanbetec.photogallery.privategallery.aigallery.loadads.LoadAds
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel
import com.lanbetec.photogallery.privategallery.aigallery.ui.adapters.PhotoViewerAdapter
import com.lanbetec.photogallery.privategallery.aigallery.ui.base.BaseActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.base.CopyMoveBottomSheetFragment
import com.lanbetec.photogallery.privategallery.aigallery.utils.AdsUtils
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants
import com.lanbetec.photogallery.privategallery.aigallery.utils.Helper
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Serves as the pager's tap listener through onItemClick with no arguments. It is also the
 * listener of the copy/move sheet through onItemClick with a destination and an operation label,
 * so both overloads lead back here.
 */
class PhotoViewerActivity : BaseActivity(), onViewerItemClick,
    CopyMoveBottomSheetFragment.OnSheetItemClick {


    /**
     * Main dispatcher plus a plain Job, so every launch below runs on the UI thread, and copying
     * or decoding inside one still occupies that thread. The scope is cancelled in onDestroy,
     * which drops launches that have not yet started.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Built in init over Constants.imageDataListNew. Its getCurrentItemPath(index) supplies the
     * path used by share, edit, info, favourite, wallpaper and print.
     */
    lateinit var photoViewerAdapter: PhotoViewerAdapter

    /**
     * Index most actions act on. It starts at the "position" extra and is overwritten by every
     * onPageScrolled call, so during a swipe it holds the first visible page.
     */
    var currentItemPosition: Int = 0
    lateinit var binding: ActivityPhotoViewerBinding

    /**
     * Launch index, read once from the intent in init.
     */
    var mPosition: Int = 0

    /**
     * True while the slideshow runnable should keep advancing. The runnable clears it at the last
     * item, and a tap clears it in onItemClick().
     */
    private var isSlideshow = false

    /**
     * Absolute paths of favourite items. They are reloaded from the "favourite" preference by
     * loadFavoriteList, addOrRemoveFavoriteList and the delete result, and the page callback reads
     * them to pick the icon.
     */
    var favoriteList: ArrayList<String> = ArrayList()
    /**
     * Set only in onItemClick(destination, operation). copyFiles reads it, so copyFiles must run
     * after that call; both of its callers follow that order.
     */
    lateinit var mDestinationPath: String

    /**
     * Recreated every time setSlideTimerDialog runs.
     */
    private lateinit var transitionTimeDialog: Dialog

    /**
     * handler and timeCounter are assigned together in slideShow, so the single isInitialized
     * check on handler in onDestroy is enough for both.
     */
    private lateinit var handler: Handler
    /**
     * True for copy and false for move, derived from the operation label in onItemClick. copyFiles
     * uses it to choose the progress dialog and to decide whether the source is removed.
     */
    var copyMove: Boolean = false
    /**
     * Slideshow tick that reposts itself on handler, so stopping early requires removing it from
     * handler.
     */
    private lateinit var timeCounter: Runnable


    /**
     * Fetched in onCreate before showBanner, which dereferences it with !!.
     */
    var admobAdManager: AdsUtils? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor =
            ContextCompat.getColor(this, R.color.setting_bg_color)

        // The binding must be the content view before showBanner runs, because showBanner finds
        // the ad views through the activity's findViewById rather than the binding.
        binding = ActivityPhotoViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        admobAdManager = AdsUtils.getInstance(this)
        showBanner()
        init()
    }


    /**
     * Wires analytics, the pager, its page callback and every button listener, then loads
     * favourites. It runs once from onCreate after the binding exists.
     */
    private fun init() {

        // Clarity is initialised and a Firebase event is logged on every creation of this screen.
        // An analytics exception is only logged and never stops the rest of init.
        val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        Clarity.initialize(applicationContext, config)

        try {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString("method", "example_method")
            bundle.putString("custom_param", "value123")  // Extra parameter
            mFirebaseAnalytics.logEvent("Photo_Viewer_Activity", bundle)
            Log.d("FirebaseAnalytics", "Event logged: Startscreen")
        } catch (e: Exception) {
            Log.e("FirebaseAnalytics", "Failed to log event", e)
        }

        binding.imgBack.setOnClickListener { finish() }

        // A missing extra gives 0, the first item. Constants.imageDataListNew must already hold
        // the items and this index must lie inside it, because the title line below reads it
        // through the adapter before any page callback runs.
        mPosition = intent.getIntExtra("position", 0)
        currentItemPosition = mPosition


        photoViewerAdapter =
            PhotoViewerAdapter(this, Constants.imageDataListNew, this)
        binding.viewPager.adapter = photoViewerAdapter
        // Passing false skips the scroll animation, so the pager opens directly on the chosen
        // item.
        binding.viewPager.setCurrentItem(mPosition, false)


        // Sets the title for the opening item. After that, the page callback keeps the title in
        // step.
        binding.txtFileName.text =
            File((photoViewerAdapter.getCurrentItemPath(currentItemPosition))).name

        // Uses onPageScrolled rather than onPageSelected, so the favourite icon, edit button and
        // title are recomputed on each scroll frame from the position passed in.
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                currentItemPosition = position

                val itemFile =
                    File((photoViewerAdapter.getCurrentItemPath(position)))
                // Favourites are stored as absolute paths, so the comparison uses absolutePath and
                // not the raw adapter path.
                if (favoriteList.contains(itemFile.absolutePath)) {
                    binding.imgFavorite.setImageResource(R.drawable.ic_favorite_fill)
                } else {
                    binding.imgFavorite.setImageResource(R.drawable.ic_favorite_unfill)
                }

                // Edit is offered only for images. Throughout this class, isImage returning 0 is
                // treated as an image and any other value as a video.
                if (Helper.isImage(File(photoViewerAdapter.getCurrentItemPath(position))) == 0) {
                    binding.linEdit.visibility = View.VISIBLE
                } else {
                    binding.linEdit.visibility = View.GONE
                }

                binding.txtFileName.text = itemFile.name
            }

        })

        // Delete always acts on the pager's currentItem. On Android 11+ it only builds the content
        // URI and asks the system through deleteFileAboveQVersion; the list cleanup and finish
        // happen later in onActivityResult under code 1000. Below that version it confirms in an
        // app dialog and deletes directly.
        binding.linDelete.setOnClickListener {
            coroutineScope.launch {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val uriList: MutableList<Uri> = mutableListOf()
                    val sourceFileAbs =
                        File(Constants.imageDataListNew[binding.viewPager.currentItem].imagePath).absolutePath
                    // The media ID looked up from the absolute path is appended to the images or
                    // videos collection of the external volume, chosen by file type. This forms
                    // the URI that the delete request needs.
                    val mediaID = Helper.getMediaID(sourceFileAbs, this@PhotoViewerActivity)
                    if (Helper.isImage(File(Constants.imageDataListNew[binding.viewPager.currentItem].imagePath)) == 0) {
                        uriList.add(
                            ContentUris.withAppendedId(
                                MediaStore.Images.Media.getContentUri(
                                    MediaStore.VOLUME_EXTERNAL
                                ), mediaID
                            )
                        )
                    } else {
                        uriList.add(
                            ContentUris.withAppendedId(
                                MediaStore.Video.Media.getContentUri(
                                    MediaStore.VOLUME_EXTERNAL
                                ), mediaID
                            )
                        )
                    }
                    deleteFileAboveQVersion(uriList)
                } else {
                    val alertDialogBuilder = AlertDialog.Builder(this@PhotoViewerActivity)
                    alertDialogBuilder.setMessage(resources.getString(R.string.delete_message_for_dialog))
                        .setCancelable(false)
                        .setPositiveButton(resources.getString(R.string.yes)) { dialog, id ->
                            showDeleteDialog()

                            // The result intent tells the caller which index was removed and the
                            // name of its parent folder. A path with no parent gives an empty
                            // string.
                            val intent = Intent()
                            intent.putExtra("position", binding.viewPager.currentItem)
                            val currentAlbumNameAfterDelete =
                                File(Constants.imageDataListNew[binding.viewPager.currentItem].imagePath).parentFile?.name
                            intent.putExtra("parentDir", currentAlbumNameAfterDelete ?: "")

                            if (Helper.isImage(File(Constants.imageDataListNew[binding.viewPager.currentItem].imagePath)) == 0) {
                                // Deletes the MediaStore entry whose DATA column equals the path,
                                // in the images or videos collection according to file type.
                                contentResolver.delete(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    MediaStore.Images.ImageColumns.DATA + "=?",
                                    arrayOf(Constants.imageDataListNew[binding.viewPager.currentItem].imagePath)
                                )
                            } else {
                                contentResolver.delete(
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                    MediaStore.Video.Media.DATA + "=?",
                                    arrayOf(Constants.imageDataListNew[binding.viewPager.currentItem].imagePath)
                                )
                            }
                            // If the file is still on disk, the delete counts as failed. Progress
                            // is hidden and the lists, broadcasts and result are left untouched.
                            if (File(Constants.imageDataListNew[binding.viewPager.currentItem].imagePath).exists()) {
                                hideProgressDialog()
                                return@setPositiveButton
                            }
                            // The model with the same path is found in the master image or video
                            // list and removed. If none matches, remove(null) changes nothing. The
                            // matching refresh broadcast then tells listeners to reload.
                            var selectedModel: ImageVideoModel? = null
                            if (Helper.isImage(File(Constants.imageDataListNew[binding.viewPager.currentItem].imagePath)) == 0) {
                                for (image in Constants.imageDataList) {
                                    if (image.imagePath == Constants.imageDataListNew[binding.viewPager.currentItem].imagePath) {
                                        selectedModel = image
                                        break
                                    }
                                }
                                Constants.imageDataList.remove(selectedModel)
                                sendBroadcast(Intent("BROADCAST_REFRESH_PHOTO"))
                            } else {
                                for (video in Constants.videoDataList) {
                                    if (video.imagePath == Constants.imageDataListNew[binding.viewPager.currentItem].imagePath) {
                                        selectedModel = video
                                        break
                                    }
                                }
                                Constants.videoDataList.remove(selectedModel)
                                sendBroadcast(Intent("BROADCAST_REFRESH_VIDEO"))
                            }
                            // Waits 500 ms on the main looper, then hides progress, sets RESULT_OK
                            // with the intent and finishes.
                            Handler().postDelayed({
                                hideProgressDialog()
                                setResult(RESULT_OK, intent)
                                finish()
                            }, 500)
                        }
                        .setNegativeButton(resources.getString(R.string.cancel)) { dialog, id ->
                            dialog.cancel()
                        }

                    val alert = alertDialogBuilder.create()
                    alert.show()
                }
            }
        }

        binding.imgInfo.setOnClickListener {
            showItemInfoSheet()
        }

        binding.linShare.setOnClickListener {
            shareFile()
        }

        binding.linFavorite.setOnClickListener {
            addOrRemoveFavoriteList()
        }

        binding.linMore.setOnClickListener {
            showMoreSheet()
        }

        // Request code 786. A RESULT_OK from the editor makes this screen finish with RESULT_OK as
        // well; see onActivityResult.
        binding.linEdit.setOnClickListener {
            val selectedItemPath = photoViewerAdapter.getCurrentItemPath(currentItemPosition)
            val intent = Intent(this, ImageEditingActivity::class.java)
            intent.putExtra("imagePath", selectedItemPath)
            startActivityForResult(intent, 786)
        }

        // Favourites load after the adapter is set, so the icon reflects the opening item. The
        // edit check here handles the opening item on its own, separately from the page callback.
        loadFavoriteList()
        if (Helper.isImage(File(photoViewerAdapter.getCurrentItemPath(currentItemPosition))) == 1) {
            binding.linEdit.visibility = View.GONE
        }
    }

    /**
     * Shows a shimmer placeholder while an adaptive banner loads into fl_adplaceholder, and hides
     * it on load, close or error. With no network, the whole adLayout is hidden and no request is
     * made.
     */
    private fun showBanner() {
        val shimmerContainerNative: ShimmerFrameLayout =
            findViewById(R.id.shimmer_container_native)
        if (AdsUtils.isNetworkAvailable(this)) {


            val adContainer = findViewById<FrameLayout>(R.id.fl_adplaceholder)
            shimmerContainerNative.visibility = View.VISIBLE
            shimmerContainerNative.startShimmer()

            admobAdManager!!.LoadAdaptiveBanner(this,
                adContainer,
                this.getString(R.string.photo_view_page_banner),
                object : LoadAds.AdEventListener {
                    override fun onAdLoaded(adObject: Any?) {
                        shimmerContainerNative.stopShimmer()
                        shimmerContainerNative.visibility = View.GONE
                    }

                    override fun onAdClosed() {
                        shimmerContainerNative.stopShimmer()
                        shimmerContainerNative.visibility = View.GONE
                    }

                    override fun onLoadError(errorCode: String?) {
                        shimmerContainerNative.stopShimmer()
                        shimmerContainerNative.visibility = View.GONE
                    }

                })

        } else {
            findViewById<View>(R.id.adLayout).visibility = View.GONE
            shimmerContainerNative.stopShimmer()
            shimmerContainerNative.hideShimmer()
        }
    }


    /**
     * Shares the current item through a FileProvider content URI, so the authority string must
     * match the provider declared for the app. It sends ACTION_SEND_MULTIPLE with a one-element
     * list and sets image/jpeg or video/mp4 from isImage. It starts the target directly without a
     * chooser.
     */
    private fun shareFile() {
        coroutineScope.launch {
            val file: File = File(photoViewerAdapter.getCurrentItemPath(currentItemPosition))
            val uris = ArrayList<Uri>()
            val share = Intent()
            share.action = Intent.ACTION_SEND_MULTIPLE
            share.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.")

            if (Helper.isImage(file) == 0) {
                share.type = "image/jpeg";
            } else {
                share.type = "video/mp4";
            }
            uris.add(
                FileProvider.getUriForFile(
                    this@PhotoViewerActivity,
                    "com.lanbetec.photogallery.privategallery.aigallery.provider", file
                )
            );
            share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            startActivity(share);

        }
    }

    /**
     * Toggles the current item in the "favourite" preference by absolute path. It rereads the
     * preference first, so the toggle acts on the stored state. Example: stored [a, b] with
     * current item b removes b and unfills the icon; with current item c it adds c and fills the
     * icon. An empty stored list always leads to an add. Any exception is printed and ignored.
     */
    private fun addOrRemoveFavoriteList() {
        try {
            favoriteList = PreferenceManager.getJsonValueFromPreference(this, "favourite")

            val itemFile =
                File((photoViewerAdapter.getCurrentItemPath(currentItemPosition)))

            if (favoriteList.size > 0) {
                if (favoriteList.contains(itemFile.absolutePath)) {
                    favoriteList.remove(itemFile.absolutePath)
                    PreferenceManager.removeJsonValueFromPreference(
                        this,
                        itemFile.absolutePath,
                        "favourite"
                    )
                    binding.imgFavorite.setImageResource(R.drawable.ic_favorite_unfill)
                    Toast.makeText(
                        this,
                        resources.getString(R.string.remove_from_favourite),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    favoriteList.add(itemFile.absolutePath)
                    PreferenceManager.setJsonValueFromPreference(
                        this,
                        itemFile.absolutePath,
                        "favourite"
                    )
                    binding.imgFavorite.setImageResource(R.drawable.ic_favorite_fill)

                    Toast.makeText(
                        this,
                        resources.getString(R.string.added_to_favourite),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                favoriteList = ArrayList()
                favoriteList.add(itemFile.absolutePath)
                PreferenceManager.setJsonValueFromPreference(
                    this,
                    itemFile.absolutePath,
                    "favourite"
                )
                binding.imgFavorite.setImageResource(R.drawable.ic_favorite_fill)

                Toast.makeText(
                    this,
                    resources.getString(R.string.added_to_favourite),
                    Toast.LENGTH_SHORT
                ).show()

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the icon only when the stored list has entries. With none, the icon stays as the layout
     * defines it. Errors are printed and ignored.
     */
    private fun loadFavoriteList() {
        try {
            favoriteList = PreferenceManager.getJsonValueFromPreference(this, "favourite")

            if (favoriteList.size > 0) {
                val itemFile =
                    File((photoViewerAdapter.getCurrentItemPath(currentItemPosition)))

                if (favoriteList.contains(itemFile.absolutePath)) {
                    binding.imgFavorite.setImageResource(R.drawable.ic_favorite_fill)
                } else {
                    binding.imgFavorite.setImageResource(R.drawable.ic_favorite_unfill)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens a bottom sheet with the name, path, modification date, size and resolution of the
     * current item. The view lookups use !!, so the layout must contain each of these ids.
     */
    private fun showItemInfoSheet() {
        val detailsSheetDialog =
            BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        detailsSheetDialog.setContentView(R.layout.item_details_dialog_layout)
        val itemFile =
            File((photoViewerAdapter.getCurrentItemPath(currentItemPosition)))


        val txtFileName: TextView = detailsSheetDialog.findViewById(R.id.txtFileName)!!
        val txtFilePath: TextView = detailsSheetDialog.findViewById(R.id.txtFilePath)!!
        val txtFileDate: TextView = detailsSheetDialog.findViewById(R.id.txtFileDate)!!
        val txtFileSize: TextView = detailsSheetDialog.findViewById(R.id.txtFileSize)!!
        val txtFileResolution: TextView = detailsSheetDialog.findViewById(R.id.txtFileResolution)!!
        val txtClose: TextView = detailsSheetDialog.findViewById(R.id.txtClose)!!


        if (Helper.isImage(itemFile) == 0) {
            // inJustDecodeBounds makes decodeFile read only the header, return no bitmap and fill
            // outWidth and outHeight. For example, a 4000×3000 photo shows "4000 x 3000". If
            // decoding fails, BitmapFactory leaves both values at -1.
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(itemFile.absolutePath, options)
            val imgHeight: Int = options.outHeight
            val imgWidth: Int = options.outWidth
            txtFileResolution.text = "$imgWidth x $imgHeight"
        } else {
            // Video size comes from metadata strings. extractMetadata returns null for an absent
            // key, and that null is then shown as text. The retriever is released right after both
            // reads.
            val retriever = MediaMetadataRetriever().apply {
                setDataSource(itemFile.absolutePath)
            }
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val height =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            retriever.release()
            txtFileResolution.text = "$width x $height"
        }

        txtFileName.text = itemFile.name
        txtFilePath.text = itemFile.absolutePath
        // lastModified is passed as a millisecond string and length as a byte count to the
        // Constants formatters.
        txtFileDate.text = Constants.getDateTime(itemFile.lastModified().toString())
        txtFileSize.text = Constants.getStringSizeLengthFile(itemFile.length())

        txtClose.setOnClickListener {
            detailsSheetDialog.dismiss()
        }

        detailsSheetDialog.show()
    }


    /**
     * Builds the overflow sheet. For videos, the wallpaper, slideshow and print entries and their
     * icons are hidden, so those handlers only run for images. Move and copy open the destination
     * sheet with this activity as the listener.
     */
    private fun showMoreSheet() {

        val moreSheetDialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        moreSheetDialog.setContentView(R.layout.item_photo_more_sheet_layout)

        val txtMoveTo: TextView? = moreSheetDialog.findViewById(R.id.txtMoveTo)
        val txtCopyTo: TextView? = moreSheetDialog.findViewById(R.id.txtCopyTo)
        val txtSetWallpaper: TextView? = moreSheetDialog.findViewById(R.id.txtSetWallpaper)
        val txtSlideshow: TextView? = moreSheetDialog.findViewById(R.id.txtSlideshow)
        val txtDetails: TextView? = moreSheetDialog.findViewById(R.id.txtDetails)
        val txtPrint: TextView? = moreSheetDialog.findViewById(R.id.txtPrint)
        val ivPrint: ImageView? = moreSheetDialog.findViewById(R.id.ivPrint)
        val ivSetWallPaper: ImageView? = moreSheetDialog.findViewById(R.id.ivSetWallPaper)
        val ivSlideShow: ImageView? = moreSheetDialog.findViewById(R.id.ivSlideShow)

        if (Helper.isImage(File(photoViewerAdapter.getCurrentItemPath(currentItemPosition))) == 0) {
            txtSetWallpaper?.visibility = View.VISIBLE
            txtSlideshow?.visibility = View.VISIBLE
            txtPrint?.visibility = View.VISIBLE
        } else {
            txtSetWallpaper?.visibility = View.GONE
            txtSlideshow?.visibility = View.GONE
            txtPrint?.visibility = View.GONE
            ivPrint?.visibility = View.GONE
            ivSetWallPaper?.visibility = View.GONE
            ivSlideShow?.visibility = View.GONE
        }

        txtMoveTo?.setOnClickListener {
            val dialog = CopyMoveBottomSheetFragment.newInstance()
            dialog.setTitle(resources.getString(R.string.move_to), this)
            dialog.show(
                supportFragmentManager,
                "CopyMoveBottomSheetFragment"
            )
            moreSheetDialog.dismiss()
        }

        txtCopyTo?.setOnClickListener {

            val dialog = CopyMoveBottomSheetFragment.newInstance()
            dialog.setTitle(resources.getString(R.string.copy_to), this)
            dialog.show(
                supportFragmentManager,
                "CopyMoveBottomSheetFragment"
            )
            moreSheetDialog.dismiss()
        }

        // setWallPaperDialog is shown first, and both exit paths of the launch call
        // hideProgressDialog. Because the launch is dispatched, the sheet is dismissed before the
        // decode runs.
        txtSetWallpaper?.setOnClickListener {
            setWallPaperDialog()
            // The full-resolution bitmap is decoded on the main dispatcher. The success toast is
            // shown only when setBitmap does not throw.
            coroutineScope.launch {
                val bitmap = BitmapFactory.decodeFile(
                    photoViewerAdapter.getCurrentItemPath(
                        currentItemPosition
                    )
                )
                val myWallpaperManager = WallpaperManager.getInstance(this@PhotoViewerActivity)
                try {
                    myWallpaperManager.setBitmap(bitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                    hideProgressDialog()
                    Toast.makeText(
                        applicationContext,
                        resources.getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@launch
                }
                hideProgressDialog()
                Toast.makeText(
                    applicationContext,
                    resources.getText(R.string.set_as_wallpaper_successfully),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            moreSheetDialog.dismiss()
        }

        // The sheet is dismissed before the timer dialog opens, so the two never overlap.
        txtSlideshow?.setOnClickListener {
            moreSheetDialog.dismiss()
            setSlideTimerDialog()
        }

        txtDetails?.setOnClickListener {
            moreSheetDialog.dismiss()
            showItemInfoSheet()
        }

        // Decodes the full image and hands it to PrintHelper with SCALE_MODE_FIT, so it is scaled
        // to fit the page. The print job is named after the file.
        txtPrint?.setOnClickListener {
            moreSheetDialog.dismiss()
            val printHelper = PrintHelper(activity)
            printHelper.scaleMode = PrintHelper.SCALE_MODE_FIT
            val bitmap = BitmapFactory.decodeFile(photoViewerAdapter.getCurrentItemPath(currentItemPosition))
            printHelper.printBitmap(File(photoViewerAdapter.getCurrentItemPath(currentItemPosition)).name, bitmap)
        }

        moreSheetDialog.show()
    }

    /**
     * Receives the folder chosen in the copy/move sheet. copyMove is true only when the label
     * equals the localized copy_to string. On Android 11+ a granted document tree is needed: the
     * text after the last '/' of the SAF URI built for the destination (for ".../tree/xyz" it is
     * "xyz") is looked up in the saved "uris" list. If found, copying starts at once. Otherwise
     * the tree picker opens at that URI with code 300, and copying resumes in onActivityResult.
     */
    override fun onItemClick(destinationPath: String, copyOrMoveOperation: String) {
        Log.e("TAG", "onItemClick: $destinationPath for $copyOrMoveOperation")
        mDestinationPath = destinationPath
        copyMove = copyOrMoveOperation == resources.getString(R.string.copy_to)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val savedUris = PreferenceManager.getJsonValueFromPreference(this, "uris")
            val volumes = getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val volume = volumes.primaryStorageVolume
            val treeIntent = volume.createOpenDocumentTreeIntent()
            val uri = Uri.parse(Helper.getSAFDirectoryPath(destinationPath, treeIntent, false))
            val treeName = uri.toString().substring(uri.toString().lastIndexOf("/") + 1)
            if (savedUris.contains(treeName)) {
                copyFiles()
            } else {
                treeIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
                startActivityForResult(treeIntent, 300)
            }
        } else {
            copyFiles()
        }
    }

    /**
     * Copies the current item into mDestinationPath, registers the copy in the shared lists and,
     * for a move, removes the source. The progress dialog is chosen from copyMove before the
     * launch. On success, the new model goes first in imageDataList or videoDataList and first in
     * its folder's bucket.
     */
    private fun copyFiles() {
        if (copyMove) showCopyDialog() else showMoveDialog()
        coroutineScope.launch {
            val folderItem = photoViewerAdapter.getCurrentItem(currentItemPosition)
            // The target is mDestinationPath plus the source file name, passed through
            // getCopyFileName. copyFilesRecursively receives both the folder and this final path.
            val destFilePath =
                Helper.getCopyFileName(File(mDestinationPath, File(folderItem.imagePath).name).path)
            val success = Helper.copyFilesRecursively(
                this@PhotoViewerActivity,
                null,
                folderItem.imagePath,
                mDestinationPath,
                true,
                destFilePath
            )
            // The scan indexes the new copy at destFilePath.
            Helper.scanFile(
                this@PhotoViewerActivity,
                arrayOf(destFilePath), null
            )
            if (success) {
                val copiedItem: ImageVideoModel
                // The copy is classified by its own path. Video models carry over the source's
                // videoDuration.
                if (Helper.isImage(File(destFilePath)) == 0) {
                    copiedItem = ImageVideoModel(
                        File(destFilePath).name,
                        destFilePath,
                        File(destFilePath).lastModified().toString(),
                        File(destFilePath).length().toString(),
                        0
                    )
                    Constants.imageDataList.add(0, copiedItem)
                } else {
                    copiedItem = ImageVideoModel(
                        File(destFilePath).name,
                        destFilePath,
                        File(destFilePath).lastModified().toString(),
                        File(destFilePath).length().toString(),
                        0,
                        folderItem.videoDuration, null
                    )
                    Constants.videoDataList.add(0, copiedItem)
                }

                // bucketHashMap is keyed by the destination folder's name. An existing bucket gets
                // the copy at index 0; otherwise a one-item list is stored under that name.
                if (Constants.bucketHashMap.containsKey(File(copiedItem.imagePath).parentFile!!.name)) {
                    Constants.bucketHashMap[File(copiedItem.imagePath).parentFile!!.name]?.add(0, copiedItem)
                } else {
                    val newHashList = ArrayList<ImageVideoModel>()
                    newHashList.add(copiedItem)
                    Constants.bucketHashMap[File(copiedItem.imagePath).parentFile!!.name] =
                        newHashList
                }

                // Move path, with progress hidden first. On Android 11+ the source is removed
                // through a MediaStore delete request, and list cleanup and finish happen in
                // onActivityResult under code 1000, as for a plain delete.
                if (!copyMove && success) {
                    hideProgressDialog()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val uriList: MutableList<Uri> = mutableListOf()
                        val sourceFileAbs =
                            File(Constants.imageDataListNew[binding.viewPager.currentItem].imagePath).absolutePath
                        val mediaID = Helper.getMediaID(sourceFileAbs, this@PhotoViewerActivity)
                        if (Helper.isImage(File(Constants.imageDataListNew[binding.viewPager.currentItem].imagePath)) == 0) {
                            uriList.add(
                                ContentUris.withAppendedId(
                                    MediaStore.Images.Media.getContentUri(
                                        MediaStore.VOLUME_EXTERNAL
                                    ), mediaID
                                )
                            )
                        } else {
                            uriList.add(
                                ContentUris.withAppendedId(
                                    MediaStore.Video.Media.getContentUri(
                                        MediaStore.VOLUME_EXTERNAL
                                    ), mediaID
                                )
                            )
                        }

                        deleteFileAboveQVersion(uriList)

                    } else {
                        showDeleteDialog()
                        val intent = Intent()
                        intent.putExtra("position", binding.viewPager.currentItem)
                        val currentAlbumNameAfterDelete =
                            File(Constants.imageDataListNew[binding.viewPager.currentItem].imagePath)
                                .parentFile?.name
                        intent.putExtra("parentDir", currentAlbumNameAfterDelete ?: "")

                        // The source is deleted before the lists are updated and the broadcast is
                        // sent. A failed delete shows a toast and leaves the lists and the screen.
                        val sourceDeleted =
                            File(Constants.imageDataListNew[binding.viewPager.currentItem].imagePath).delete()
                        if (!sourceDeleted) {
                            hideProgressDialog()
                            Toast.makeText(
                                this@PhotoViewerActivity,
                                resources.getString(R.string.something_went_wrong),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@launch
                        }

                        if (Helper.isImage(File(Constants.imageDataListNew[binding.viewPager.currentItem].imagePath)) == 0) {
                            var selectedModel: ImageVideoModel? = null
                            for (image in Constants.imageDataList) {
                                if (image.imagePath.equals(Constants.imageDataListNew[binding.viewPager.currentItem].imagePath)) {
                                    selectedModel = image
                                    break
                                }
                            }
                            Constants.imageDataList.remove(selectedModel)
                            val refreshIntent = Intent("BROADCAST_REFRESH_PHOTO")
                            sendBroadcast(refreshIntent)
                        } else {
                            var selectedModel: ImageVideoModel? = null
                            for (video in Constants.videoDataList) {
                                if (video.imagePath.equals(Constants.imageDataListNew[binding.viewPager.currentItem].imagePath)) {
                                    selectedModel = video
                                    break
                                }
                            }
                            Constants.videoDataList.remove(selectedModel)
                            val refreshIntent = Intent("BROADCAST_REFRESH_VIDEO")
                            sendBroadcast(refreshIntent)
                        }

                        Handler().postDelayed({
                            hideProgressDialog()
                            setResult(RESULT_OK, intent)
                            finish()
                        }, 500)
                    }
                } else {
                    // Copy path: the source stays, so this screen remains open. All three refresh
                    // broadcasts are sent whatever the file type, and progress is hidden after 500
                    // ms.
                    var mIntent = Intent("BROADCAST_REFRESH_PHOTO")
                    sendBroadcast(mIntent)
                    mIntent = Intent("BROADCAST_REFRESH_ALBUM")
                    sendBroadcast(mIntent)
                    mIntent = Intent("BROADCAST_REFRESH_VIDEO")
                    sendBroadcast(mIntent)
                    activity.hideProgressWithDelay(500)
                }
            } else {
                // A failed copy shows a toast and changes no list. For a move, the source is not
                // touched.
                hideProgressDialog()
                Toast.makeText(
                    this@PhotoViewerActivity,
                    resources.getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Lets the user choose 1 to 5 seconds per slide, stored in milliseconds under
     * "slide_transform_time". Checking a radio saves at once, so the choice persists even if Close
     * is pressed. Apply hides both bars and starts slideShow from the pager's current item. The
     * dialog cannot be dismissed by back or an outside touch.
     */
    private fun setSlideTimerDialog() {
        transitionTimeDialog =
            Dialog(this, R.style.WideDialog)
        transitionTimeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        transitionTimeDialog.setContentView(R.layout.dialog_slideshow_time_layout)
        transitionTimeDialog.setCancelable(false)

        val radioGroup: RadioGroup =
            transitionTimeDialog.findViewById(R.id.rgTime)

        val rd1s: RadioButton = transitionTimeDialog.findViewById(R.id.rd1s)

        val rd2s: RadioButton = transitionTimeDialog.findViewById(R.id.rd2s)

        val rd3s: RadioButton = transitionTimeDialog.findViewById(R.id.rd3s)

        val rd4s: RadioButton = transitionTimeDialog.findViewById(R.id.rd4s)

        val rd5s: RadioButton = transitionTimeDialog.findViewById(R.id.rd5s)


        val txtApply: TextView = transitionTimeDialog.findViewById(R.id.txtApply)

        val txtClose: TextView = transitionTimeDialog.findViewById(R.id.txtClose)

        val savedSlideTime = PreferenceManager.getIntData(this, "slide_transform_time")

        // 0 is treated as never set and stored as 1000, the one-second default. A stored value
        // from 1000 to 5000 pre-checks its button, and any other value checks none.
        when (savedSlideTime) {
            0 -> {
                PreferenceManager.saveIntData(this, "slide_transform_time", 1000)
            }

            1000 -> {
                rd1s.isChecked = true
            }

            2000 -> {
                rd2s.isChecked = true
            }

            3000 -> {
                rd3s.isChecked = true
            }

            4000 -> {
                rd4s.isChecked = true
            }

            5000 -> {
                rd5s.isChecked = true
            }
        }


        // The mapping depends on each button's displayed text matching exactly; for example, "3
        // Second" saves 3000. Any other text saves nothing.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->

            val radio: RadioButton =
                radioGroup.getChildAt(radioGroup.indexOfChild(radioGroup.findViewById(checkedId))) as RadioButton
            radio.isChecked = true

            when (radio.text.toString()) {
                "1 Second" -> PreferenceManager.saveIntData(this, "slide_transform_time", 1000)
                "2 Second" -> PreferenceManager.saveIntData(this, "slide_transform_time", 2000)
                "3 Second" -> PreferenceManager.saveIntData(this, "slide_transform_time", 3000)
                "4 Second" -> PreferenceManager.saveIntData(this, "slide_transform_time", 4000)
                "5 Second" -> PreferenceManager.saveIntData(this, "slide_transform_time", 5000)
            }
        }
        txtApply.setOnClickListener {
            transitionTimeDialog.dismiss()
            isSlideshow = true
            binding.linBottom.visibility = View.INVISIBLE
            binding.linToolBar.visibility = View.INVISIBLE

            slideShow(binding.viewPager.currentItem)
        }

        txtClose.setOnClickListener {
            transitionTimeDialog.dismiss()
        }
        transitionTimeDialog.show()
    }

    /**
     * Moves the pager one item per tick and rereads the delay from preferences on each tick. The
     * first tick fires after 200 ms and shows the starting item itself. Example with 5 items,
     * start 3 and delay 2000: at 200 ms it shows 3; at 2200 ms it shows 4 and, since 4 is the last
     * index, clears isSlideshow; at 4200 ms the stop branch sets the pager to currentItemPosition
     * and shows the bars.
     */
    private fun slideShow(currentPosition: Int) {
        // A local var is needed because parameters are read-only, and the runnable increments this
        // value across ticks.
        var currentPosition = currentPosition
        // Handler() binds to the calling thread's looper, here the main thread, so the ticks run
        // on the UI thread.
        handler = Handler()
        timeCounter = Runnable {
            if (isSlideshow) {
                binding.viewPager.setCurrentItem(currentPosition, true)
                if (currentPosition == Constants.imageDataListNew.size - 1) {
                    isSlideshow = false
                }
                handler.postDelayed(
                    timeCounter,
                    PreferenceManager.getIntData(
                        this,
                        "slide_transform_time"
                    ).toLong()
                )
                currentPosition++
            } else {
                isSlideshow = false
                // This branch does not repost, so the tick chain ends here. The removeCallbacks
                // call clears anything still queued.
                handler.removeCallbacks(timeCounter)
                binding.viewPager.setCurrentItem(currentItemPosition)
                binding.linBottom.visibility = View.VISIBLE
                binding.linToolBar.visibility = View.VISIBLE
            }
        }
        handler.postDelayed(timeCounter, 200)
    }

    /**
     * Asks the system to confirm deletion of the given MediaStore URIs with request code 1000;
     * createDeleteRequest needs API 30. onActivityResult completes the removal on RESULT_OK. A
     * RecoverableSecurityException is answered by launching its user action under the same code.
     * Other SecurityExceptions and send failures are only logged.
     */
    fun deleteFileAboveQVersion(urisList: List<Uri>) {
        try {
            val intentSender = MediaStore.createDeleteRequest(this.contentResolver, urisList).intentSender
            startIntentSenderForResult(intentSender, 1000, null, 0, 0, 0, null)
        } catch (securityException: SecurityException) {
            Log.e("TAG", "deleteFileAboveQVersion: $securityException")
            securityException.printStackTrace()
            if (securityException is RecoverableSecurityException) {
                val intentSender = securityException.userAction.actionIntent.intentSender
                try {
                    startIntentSenderForResult(intentSender, 1000, null, 0, 0, 0, null)
                } catch (throwable: IntentSender.SendIntentException) {
                    Log.e("TAG", "deleteFileAboveQVersion: $throwable")
                    throwable.printStackTrace()
                }
            }
        } catch (e: IntentSender.SendIntentException) {
            Log.e("TAG", "deleteFileAboveQVersion: $e")
            e.printStackTrace()
        }
    }

    /**
     * Handles the three requests this screen starts: 1000 for delete confirmation, 300 for the
     * folder-tree grant and 786 for the editor. Any other code, or a result other than RESULT_OK,
     * does nothing beyond the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var treeUri: Uri? = null
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // On approval this mirrors the direct delete: it builds the result intent, removes the
            // favourite, removes the list entry, broadcasts, then finishes after 500 ms.
            showDeleteDialog()
            val intent = Intent()
            intent.putExtra("position", binding.viewPager.currentItem)
            val currentAlbumNameAfterDelete =
                File(Constants.imageDataListNew[binding.viewPager.currentItem].imagePath).parentFile?.name
            intent.putExtra("parentDir", currentAlbumNameAfterDelete ?: "")

            // The path is also dropped from the stored favourites, so later loads do not list it.
            favoriteList = PreferenceManager.getJsonValueFromPreference(this, "favourite")
            val itemFile =
                File((photoViewerAdapter.getCurrentItemPath(currentItemPosition)))
            if (favoriteList.size > 0) {
                if (favoriteList.contains(itemFile.absolutePath)) {
                    favoriteList.remove(itemFile.absolutePath)
                    PreferenceManager.removeJsonValueFromPreference(
                        this,
                        itemFile.absolutePath,
                        "favourite"
                    )
                }
            }


            if (Helper.isImage(File(Constants.imageDataListNew[binding.viewPager.currentItem].imagePath)) == 0) {
                var selectedModel: ImageVideoModel? = null
                for (image in Constants.imageDataList) {
                    if (image.imagePath.equals(Constants.imageDataListNew[binding.viewPager.currentItem].imagePath)) {
                        selectedModel = image
                        break
                    }
                }
                Constants.imageDataList.remove(selectedModel)
                val refreshIntent = Intent("BROADCAST_REFRESH_PHOTO")
                sendBroadcast(refreshIntent)
            } else {
                var selectedModel: ImageVideoModel? = null
                for (video in Constants.videoDataList) {
                    if (video.imagePath.equals(Constants.imageDataListNew[binding.viewPager.currentItem].imagePath)) {
                        selectedModel = video
                        break
                    }
                }
                Constants.videoDataList.remove(selectedModel)
                val refreshIntent = Intent("BROADCAST_REFRESH_VIDEO")
                sendBroadcast(refreshIntent)
            }

            Handler().postDelayed({
                hideProgressDialog()
                setResult(RESULT_OK, intent)
                finish()
            }, 500)
        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            // Only read permission is persisted for the tree. Its name, the text after the last
            // '/', is saved in "uris", the list onItemClick checks, so later copies into the same
            // tree skip the picker.
            if (data != null) treeUri = data.data
            if (treeUri != null) {
                val fullPath = treeUri.toString()
                val treeName = fullPath.substring(fullPath.lastIndexOf("/") + 1)
                contentResolver.takePersistableUriPermission(
                    treeUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )

                PreferenceManager.setJsonValueFromPreference(
                    this,
                    treeName,
                    "uris"
                )




                // mDestinationPath and copyMove still hold the values set in onItemClick before
                // the picker opened.
                copyFiles()
            }
        } else if (requestCode == 786 && resultCode == RESULT_OK) {
            // The editor saved its work, so this screen propagates RESULT_OK without extras and
            // closes.
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Removes a pending slideshow tick and cancels the scope. The isInitialized check covers
     * screens where no slideshow was ever started.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::handler.isInitialized) handler.removeCallbacks(timeCounter)
        coroutineScope.cancel()
    }

    /**
     * Handles a tap on a page. During a slideshow the tap stops it and restores both bars;
     * otherwise it toggles the two bars together, using INVISIBLE so the layout keeps their space.
     */
    override fun onItemClick() {
        if (isSlideshow) {
            isSlideshow = false
            // handler and timeCounter are lateinit and set only by slideShow. isSlideshow is true
            // only after slideShow has been set up, so this removal never touches an uninitialised
            // field.
            handler.removeCallbacks(timeCounter)
            binding.linBottom.visibility = View.VISIBLE
            binding.linToolBar.visibility = View.VISIBLE
        } else {
            if (binding.linBottom.visibility == View.INVISIBLE) {
                binding.linBottom.visibility = View.VISIBLE
                binding.linToolBar.visibility = View.VISIBLE
            } else {
                binding.linBottom.visibility = View.INVISIBLE
                binding.linToolBar.visibility = View.INVISIBLE
            }
        }
    }
}
