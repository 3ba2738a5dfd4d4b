/*
 * Runs a photo editor for one image: it loads the file path passed in the launching Intent into a
 * Bitmap, shows it in a GPUImage view, and offers filters, crop, brightness, contrast, saturation,
 * hue, sharpness, text overlays and painting. The filter, adjust, text and paint tools all start
 * from the shared originalBitmap. Each of their Done handlers writes its result back into
 * originalBitmap, and their Cancel handlers leave it as it was, so edits stack in the order panels
 * are committed. The panels are plain views switched between VISIBLE and GONE by click listeners
 * that init() wires once. Image loading, filter rendering, slider changes and saving run in
 * coroutines on the main dispatcher. Crop and the save screen report back through
 * onActivityResult, and back navigation always goes through a discard dialog.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.databinding.ActivityImageEditingBinding
import com.lanbetec.photogallery.privategallery.aigallery.stickerHelper.TextLibHelper
import com.lanbetec.photogallery.privategallery.aigallery.ui.adapters.FilterAdapter
import com.lanbetec.photogallery.privategallery.aigallery.ui.base.BaseActivity
import com.lanbetec.photogallery.privategallery.aigallery.utils.Helper
import com.lanbetec.photogallery.privategallery.aigallery.utils.RealPathUtil
import com.google.android.material.slider.Slider
import com.google.firebase.analytics.FirebaseAnalytics
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.elvalia.croppylib.Croppy
import com.elvalia.croppylib.main.CropRequest
import com.elvalia.croppylib.main.CroppyTheme
import com.elvalia.croppylib.util.file.FileCreator
import com.elvalia.croppylib.util.file.FileOperationRequest
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAlphaBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBDilationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ImageEditingActivity : BaseActivity() {
    private val TAG = "ImageEditingActivity"
    lateinit var binding: ActivityImageEditingBinding
    /**
     * The working image. Being lateinit, it must not be read before the loading block in init()
     * assigns it; a read before then throws UninitializedPropertyAccessException.
     */
    lateinit var originalBitmap: Bitmap
    /**
     * Holds the filtered preview while the Filter panel is open. It starts as originalBitmap and
     * only becomes the working image when the filter Done button is tapped.
     */
    lateinit var filterBitmap: Bitmap
    /**
     * Blocks launched here run on the main thread, so they may touch views directly.
     * Dispatchers.Main posts each block, so it runs after the current call returns, not inline.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Main + Job())
    var filters = ArrayList<GPUImageFilter>()
    /**
     * Rendered from a 200 by 200 resize of the working image, one per entry in filters and in the
     * same order.
     */
    var filterThumbnails = ArrayList<Bitmap>()
    lateinit var filterAdapter: FilterAdapter
    /**
     * The activity itself, typed as FragmentActivity; this is what TextLibHelper.addCanvasText
     * receives together with the fragment container id.
     */
    var activityFragment: FragmentActivity = this@ImageEditingActivity
    /**
     * Created on the first Text tap and reused after that, so every text session in this activity
     * shares one helper.
     */
    var textLibHelper: TextLibHelper? = null
    /**
     * Filled once by drawClicks with the five paint tool icons; selectIconTint walks it to tint
     * the chosen icon differently from the rest.
     */
    val iconList = ArrayList<ImageView>()
    /**
     * Taken from the required Intent extra; it is also the source file handed to the crop screen.
     */
    lateinit var imagePath: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /*Set full safe screen*/
        val window: Window = window
        // Clearing the translucent flag and adding the bar-background flag is what lets
        // statusBarColor below take effect. The light-status-bar flag switches the status icons to
        // dark so they stay visible on the white bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.parseColor("#FFFFFF")
        binding = ActivityImageEditingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must run after setContentView, because it reads and wires views of the inflated
        // binding.
        init()
    }

    private fun init() {
        val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        Clarity.initialize(applicationContext, config)

        // Analytics failures are caught and only logged, so an exception from logEvent cannot stop
        // the editor from opening.
        try {
            val bundle = Bundle().apply {
                putString("method", "example_method")
                putString("custom_param", "value123")
            }

            // Log the event with a custom event name
            FirebaseAnalytics.getInstance(this).logEvent("Image_Aditing_Activity", bundle)

            Log.d("FirebaseAnalytics", "Event logged: Startscreen")
        } catch (e: Exception) {
            Log.e("FirebaseAnalytics", "Failed to log event", e)
        }

        // Resets FilterAdapter.filterPos to 0, the slot of the pass-through GPUImageFilter in the
        // list built by setFilterOnBitmap. It is reached through the class rather than an
        // instance, so a value left by an earlier session would otherwise carry over.
        FilterAdapter.filterPos = 0
        // The !! makes the "imagePath" extra mandatory: without it, this line throws
        // NullPointerException before any view is wired.
        imagePath = intent.getStringExtra("imagePath")!!

        /*SET IMAGE BITMAP TO EDIT IMAGE*/
        coroutineScope.launch {
            // This block is dispatched after init() returns, so every click listener below is
            // already set by the time the image arrives. On a null result, the user gets a toast
            // and the activity finishes.
            val bitmapFromUri: Bitmap? = Helper.getBitmapFromPath(imagePath)

            if (bitmapFromUri != null) {
                originalBitmap = bitmapFromUri
                // Uses center-crop scaling, and passes the same R.integer.white_bg value for the
                // red, green and blue background channels.
                binding.imgEdit.setScaleType(GPUImage.ScaleType.CENTER_CROP)
                binding.imgEdit.setBackgroundColor(
                    getResources().getInteger(R.integer.white_bg).toFloat(),
                    getResources().getInteger(R.integer.white_bg).toFloat(),
                    getResources().getInteger(R.integer.white_bg).toFloat()
                )
                // post waits until the view has been laid out; before that its width and height
                // are 0. The bitmap is resized against the view's size, and the view is then
                // shrunk to the resized bitmap.
                binding.imgEdit.post {
                    originalBitmap = Helper.bitmapResize(
                        originalBitmap,
                        binding.imgEdit.width,
                        binding.imgEdit.height
                    )!!
                    // One params object gives imgEdit and textViewContainer the same width and
                    // height as the bitmap. createBitmapFromLayout later draws that container at
                    // its own size and merges it onto originalBitmap, which relies on the two
                    // sizes matching.
                    val params = binding.imgEdit.layoutParams as FrameLayout.LayoutParams
                    params.width = originalBitmap.width
                    params.height = originalBitmap.height

                    /*set text layout to same size as of image*/
                    binding.imgEdit.layoutParams = params
                    binding.textViewContainer.layoutParams = params

                    binding.imgEdit.setImage(originalBitmap)
                    }
            } else {
                Toast.makeText(this@ImageEditingActivity, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        // Both the cancel text and the back arrow go through onBackPressed, so they show the same
        // discard dialog instead of closing at once.
        binding.txtCancel.setOnClickListener {
            onBackPressed()
        }
        binding.imgBack.setOnClickListener { onBackPressed() }

        // Runs once at setup against the layout's initial visibility of llAdjust, so the
        // save/cancel bar starts hidden whenever the Adjust panel starts visible. Each panel's
        // open handler repeats this choice for itself.
        if (binding.llAdjust.getVisibility() == View.VISIBLE) {
            binding.linSaveCancel.setVisibility(View.GONE)
        } else {
            binding.linSaveCancel.setVisibility(View.VISIBLE)
        }

        // These register the panel listeners, and drawClicks also fills iconList. None of them
        // reads originalBitmap until a tap happens.
        filterClicks()
        cropClicks()
        adjustClicks()
        textClicks()
        drawClicks()
        saveClicks()
    }

    /**
     * Redisplays originalBitmap and sizes imgEdit and textViewContainer to it, like the load path
     * in init() but without the resize. Any code that replaces originalBitmap with an image of
     * another size needs this, so that the view and the text overlay follow the new size.
     */
    internal fun setBitmap() {
        coroutineScope.launch {
            binding.imgEdit.setScaleType(GPUImage.ScaleType.CENTER_CROP)
            binding.imgEdit.setBackgroundColor(
                getResources().getInteger(R.integer.white_bg).toFloat(),
                getResources().getInteger(R.integer.white_bg).toFloat(),
                getResources().getInteger(R.integer.white_bg).toFloat()
            )
            binding.imgEdit.post {
                val params = binding.imgEdit.getLayoutParams() as FrameLayout.LayoutParams
                params.width = originalBitmap.getWidth()
                params.height = originalBitmap.getHeight()
                /*set text layout to same size as of image*/
                binding.imgEdit.setLayoutParams(params)
                binding.textViewContainer.setLayoutParams(params)
                binding.imgEdit.setImage(originalBitmap)
            }
        }
    }

    /** Cropping **/
    private fun cropClicks() {
        // Opening Crop hides every other panel and slider row and highlights only the Crop tab. It
        // then starts the crop screen at once instead of showing a panel of its own.
        binding.linCrop.setOnClickListener {
            binding.linAdjustOptions.setVisibility(View.GONE)
            binding.linFilterRecycler.setVisibility(View.GONE)
            binding.linPaintOptions.setVisibility(View.GONE)

            binding.linHueSeekLayout.setVisibility(View.GONE)
            binding.linSaturationSeekLayout.setVisibility(View.GONE)
            binding.linContrastSeekLayout.setVisibility(View.GONE)
            binding.linBrightnessSeekLayout.setVisibility(View.GONE)
            binding.linSharpenSeekLayout.setVisibility(View.GONE)

            binding.linTextOptions.setVisibility(View.GONE)

            binding.tvCrop.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))
            binding.tvFilter.setBackground(null)
            binding.tvDraw.setBackground(null)
            binding.tvAdjust.setBackground(null)
            binding.tvText.setBackground(null)

            /**Cropping Library**/
            val sourceUri = Uri.Builder().scheme(ContentResolver.SCHEME_FILE).path(imagePath).authority(packageName).build()
            val destinationUri = Uri.fromFile(FileCreator.createFile(FileOperationRequest.createRandom(), this))
            Croppy.start(this, CropRequest.Manual(sourceUri, destinationUri, 90, arrayListOf(AspectRatio.ASPECT_INS_STORY, AspectRatio.ASPECT_4_3, AspectRatio.ASPECT_FACE_POST, AspectRatio.ASPECT_FACE_COVER, AspectRatio.ASPECT_1_2, AspectRatio.ASPECT_YOU_COVER, AspectRatio.ASPECT_TWIT_POST, AspectRatio.ASPECT_TWIT_HEADER, AspectRatio.ASPECT_A_4, AspectRatio.ASPECT_A_5), CroppyTheme(R.color.purple_700)), originalBitmap)
        }
    }

    private fun filterClicks() {
        // Opening Filter seeds filterBitmap with originalBitmap, so tapping Done without choosing
        // a filter commits the image unchanged.
        binding.linFilter.setOnClickListener {
            filterBitmap = originalBitmap

            binding.linHueSeekLayout.setVisibility(View.GONE)
            binding.linSaturationSeekLayout.setVisibility(View.GONE)
            binding.linContrastSeekLayout.setVisibility(View.GONE)
            binding.linBrightnessSeekLayout.setVisibility(View.GONE)
            binding.linSharpenSeekLayout.setVisibility(View.GONE)
            binding.llFilter.setVisibility(View.VISIBLE)
            binding.llAdjust.setVisibility(View.GONE)
            binding.llPaint.setVisibility(View.GONE)
            binding.llAddText.setVisibility(View.GONE)

            // llFilter was made visible just above, so this always hides the save/cancel bar while
            // the panel is open.
            if (binding.llFilter.getVisibility() == View.VISIBLE) {
                binding.linSaveCancel.setVisibility(View.GONE)
            } else {
                binding.linSaveCancel.setVisibility(View.VISIBLE)
            }

            binding.tvFilter.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))
            binding.tvAdjust.setBackground(null)
            binding.tvCrop.setBackground(null)
            binding.tvText.setBackground(null)
            binding.tvDraw.setBackground(null)

            binding.linTextOptions.setVisibility(View.GONE)
            binding.linOptions.setVisibility(View.VISIBLE)
            binding.linAdjustOptions.setVisibility(View.GONE)
            binding.linPaintOptions.setVisibility(View.GONE)
            binding.linFilterRecycler.setVisibility(View.VISIBLE)
            // Rebuilds the filters, thumbnails and adapter from the current originalBitmap on
            // every opening, so earlier commits appear in the previews.
            setFilterOnBitmap()
        }

        // Done commits the preview: originalBitmap becomes the filtered image, and the next tool
        // works from it.
        binding.imgDoneFilter.setOnClickListener {
            binding.llFilter.setVisibility(View.GONE)
            binding.linSaveCancel.setVisibility(View.VISIBLE)
            originalBitmap = filterBitmap
            binding.imgEdit.setImage(originalBitmap)
            binding.linOptions.visibility = View.VISIBLE
            binding.linFilterRecycler.visibility = View.GONE
        }

        // Cancel drops the preview by redisplaying originalBitmap. It also sets filterPos back to
        // 0 and notifies the adapter, so every row is rebound with the reset value.
        binding.imgCancelFilter.setOnClickListener {
            binding.llFilter.setVisibility(View.GONE)
            binding.linSaveCancel.setVisibility(View.VISIBLE)
            FilterAdapter.filterPos = 0
            filterAdapter.notifyDataSetChanged()
            binding.imgEdit.setImage(originalBitmap)
            binding.linOptions.visibility = View.VISIBLE
            binding.linFilterRecycler.visibility = View.GONE
        }
    }

    private fun adjustClicks() {
        // Shared with the seek listeners: it holds the image captured when the Adjust panel opens,
        // then the adjusted image of the last slider moved, which Done commits. It is null until
        // Adjust is opened and again after cancel.
        val adjustBitmap = Ref.ObjectRef<Bitmap>()
        // Opening Adjust shows its panel and hides Filter, Paint and Text. It stores the current
        // base in the shared ref, puts every slider at its starting position and resets the five
        // icon tints.
        binding.linAdjust.setOnClickListener {
            binding.llAdjust.setVisibility(View.VISIBLE)
            binding.llFilter.setVisibility(View.GONE)
            binding.llPaint.setVisibility(View.GONE)
            binding.llAddText.setVisibility(View.GONE)

            if (binding.llAdjust.getVisibility() == View.VISIBLE) {
                binding.linSaveCancel.setVisibility(View.GONE)
            } else {
                binding.linSaveCancel.setVisibility(View.VISIBLE)
            }

            binding.tvAdjust.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))
            binding.tvFilter.setBackground(null)
            binding.tvCrop.setBackground(null)
            binding.tvDraw.setBackground(null)
            binding.tvText.setBackground(null)

            binding.linTextOptions.setVisibility(View.GONE)

            binding.linAdjustOptions.setVisibility(View.VISIBLE)
            binding.linFilterRecycler.setVisibility(View.GONE)
            binding.linPaintOptions.setVisibility(View.GONE)
            // The base must be stored before the setProgress calls. setProgress fires
            // onProgressChanged when the value changes, and the listeners read the ref as it is at
            // that moment.
            adjustBitmap.element = originalBitmap
            // The starting positions are 100 for brightness, contrast and saturation, 0 for hue
            // and 50 for sharpness. A listener sees these resets with fromUser false, and the
            // saturation and hue listeners pass that flag on to their apply functions.
            binding.seekBrightness.setProgress(100)
            binding.seekContrast.setProgress(100)
            binding.seekSaturation.setProgress(100)
            binding.seekHue.setProgress(0)
            binding.seekSharpen.setProgress(50)

            binding.imgBrightness.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.imgContrast.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.imgSaturation.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.imgHue.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.imgSharpen.setColorFilter(ContextCompat.getColor(this, R.color.white))
        }

        // Each of the five tool buttons shows only its own slider row. It marks its own tile with
        // bg_round_selected and puts bg_edit_item on the other four.
        binding.linBrightness.setOnClickListener {
            binding.linBrightnessSeekLayout.setVisibility(View.VISIBLE)
            binding.linContrastSeekLayout.setVisibility(View.GONE)
            binding.linSaturationSeekLayout.setVisibility(View.GONE)
            binding.linHueSeekLayout.setVisibility(View.GONE)
            binding.linSharpenSeekLayout.setVisibility(View.GONE)

            binding.imgBrightness.setColorFilter(Color.parseColor("#ffffff"))
            binding.imgContrast.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.imgSaturation.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.imgHue.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.imgSharpen.setColorFilter(ContextCompat.getColor(this, R.color.white))

            binding.llBrighte.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_selected))

            binding.llContrast.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))
            binding.llSaturation.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))
            binding.llHue.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))
            binding.llSharpen.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))
        }

        binding.linContrast.setOnClickListener {
            binding.linContrastSeekLayout.setVisibility(View.VISIBLE)
            binding.linBrightnessSeekLayout.setVisibility(View.GONE)
            binding.linSaturationSeekLayout.setVisibility(View.GONE)
            binding.linHueSeekLayout.setVisibility(View.GONE)
            binding.linSharpenSeekLayout.setVisibility(View.GONE)

            binding.imgBrightness.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.imgContrast.setColorFilter(Color.parseColor("#ffffff"))
            binding.imgSaturation.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.imgHue.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.imgSharpen.setColorFilter(ContextCompat.getColor(this, R.color.white))

            binding.llBrighte.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))

            binding.llContrast.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_selected))
            binding.llSaturation.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))
            binding.llHue.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))
            binding.llSharpen.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))
        }

        binding.linSaturation.setOnClickListener {
            binding.linSaturationSeekLayout.setVisibility(View.VISIBLE)
            binding.linContrastSeekLayout.setVisibility(View.GONE)
            binding.linBrightnessSeekLayout.setVisibility(View.GONE)
            binding.linHueSeekLayout.setVisibility(View.GONE)
            binding.linSharpenSeekLayout.setVisibility(View.GONE)

            binding.imgBrightness.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.imgContrast.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.imgSaturation.setColorFilter(Color.parseColor("#ffffff"))
            binding.imgHue.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.imgSharpen.setColorFilter(ContextCompat.getColor(this, R.color.white))

            binding.llBrighte.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))
            binding.llContrast.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))

            binding.llSaturation.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_selected))
            binding.llHue.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))
            binding.llSharpen.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))
        }

        binding.linHue.setOnClickListener {
            binding.linHueSeekLayout.setVisibility(View.VISIBLE)
            binding.linSaturationSeekLayout.setVisibility(View.GONE)
            binding.linContrastSeekLayout.setVisibility(View.GONE)
            binding.linBrightnessSeekLayout.setVisibility(View.GONE)
            binding.linSharpenSeekLayout.setVisibility(View.GONE)

            binding.imgBrightness.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.imgContrast.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.imgSaturation.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.imgHue.setColorFilter(Color.parseColor("#ffffff"))
            binding.imgSharpen.setColorFilter(ContextCompat.getColor(this, R.color.white))

            binding.llBrighte.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))
            binding.llContrast.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))
            binding.llSaturation.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))

            binding.llHue.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_selected))
            binding.llSharpen.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))
        }

        binding.linSharpen.setOnClickListener {
            binding.linSharpenSeekLayout.setVisibility(View.VISIBLE)
            binding.linHueSeekLayout.setVisibility(View.GONE)
            binding.linSaturationSeekLayout.setVisibility(View.GONE)
            binding.linContrastSeekLayout.setVisibility(View.GONE)
            binding.linBrightnessSeekLayout.setVisibility(View.GONE)

            binding.imgBrightness.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.imgContrast.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.imgSaturation.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.imgHue.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.imgSharpen.setColorFilter(Color.parseColor("#ffffff"))

            binding.llBrighte.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))
            binding.llContrast.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))
            binding.llSaturation.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))
            binding.llHue.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))

            binding.llSharpen.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_selected))
        }

        // Brightness, contrast and sharpness use listener classes that receive this activity and
        // the shared ref. Saturation and hue use inline listeners instead.
        binding.seekBrightness.setOnSeekBarChangeListener(BrightnessSeekListener(this, adjustBitmap))

        binding.seekContrast.setOnSeekBarChangeListener(ContrastSeekListener(this, adjustBitmap))

        binding.seekSaturation.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // A new coroutine is launched for each progress change. Each one runs on the main
                // thread with that change's progress and fromUser values and the shared ref.
                coroutineScope.launch {
                    applySaturationProgress(fromUser, adjustBitmap, this@ImageEditingActivity, progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.seekHue.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                coroutineScope.launch {
                    applyTintProgress(fromUser, adjustBitmap, this@ImageEditingActivity, progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.seekSharpen.setOnSeekBarChangeListener(SharpenSeekListener(this, adjustBitmap))

        binding.imgCancelAdjust.setOnClickListener {
            binding.llAdjust.setVisibility(View.GONE)
            binding.linSaveCancel.setVisibility(View.VISIBLE)
            binding.linAdjustOptions.setVisibility(View.GONE)

            binding.linHueSeekLayout.setVisibility(View.GONE)
            binding.linSaturationSeekLayout.setVisibility(View.GONE)
            binding.linContrastSeekLayout.setVisibility(View.GONE)
            binding.linBrightnessSeekLayout.setVisibility(View.GONE)
            binding.linSharpenSeekLayout.setVisibility(View.GONE)
            binding.linOptions.setVisibility(View.VISIBLE)

            // Cancel redisplays the working image and hides every slider row, bringing back the
            // main tool bar.
            binding.imgEdit.setImage(originalBitmap)
            adjustBitmap.element = null
        }

        // Done hides the panel and every slider row, whether or not anything was committed.
        binding.imgDoneAdjust.setOnClickListener {
            binding.llAdjust.setVisibility(View.GONE)
            binding.linSaveCancel.setVisibility(View.VISIBLE)
            // Done commits adjustBitmap: the adjusted image, or the base if no slider was moved.
            if (adjustBitmap.element != null) {
                originalBitmap = adjustBitmap.element
                binding.imgEdit.setImage(originalBitmap)
            }
            binding.linHueSeekLayout.setVisibility(View.GONE)
            binding.linSaturationSeekLayout.setVisibility(View.GONE)
            binding.linContrastSeekLayout.setVisibility(View.GONE)
            binding.linBrightnessSeekLayout.setVisibility(View.GONE)
            binding.linSharpenSeekLayout.setVisibility(View.GONE)
            binding.linAdjustOptions.setVisibility(View.GONE)
            binding.linOptions.setVisibility(View.VISIBLE)
        }
    }

    private fun textClicks() {
        // Opening Text hides the other panels and the save/cancel bar, and makes cnsTextLayout
        // visible if it was gone. It then calls setTextStickerView, which calls addCanvasText
        // again on every tap.
        binding.linText.setOnClickListener {
            binding.linHueSeekLayout.setVisibility(View.GONE)
            binding.linSaturationSeekLayout.setVisibility(View.GONE)
            binding.linContrastSeekLayout.setVisibility(View.GONE)
            binding.linBrightnessSeekLayout.setVisibility(View.GONE)
            binding.linSharpenSeekLayout.setVisibility(View.GONE)

            binding.linSaveCancel.setVisibility(View.GONE)


            binding.llAddText.setVisibility(View.VISIBLE)
            binding.llFilter.setVisibility(View.GONE)
            binding.llPaint.setVisibility(View.GONE)
            binding.llAdjust.setVisibility(View.GONE)
            binding.tvText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))
            binding.tvFilter.setBackground(null)
            binding.tvCrop.setBackground(null)
            binding.tvAdjust.setBackground(null)
            binding.tvDraw.setBackground(null)
            binding.linAdjustOptions.setVisibility(View.GONE)
            binding.linPaintOptions.setVisibility(View.GONE)
            binding.linFilterRecycler.setVisibility(View.GONE)
            if (binding.cnsTextLayout.visibility == View.GONE) {
                 binding.cnsTextLayout.visibility = View.VISIBLE
            }
            binding.linTextOptions.setVisibility(View.VISIBLE)
            setTextStickerView()
        }

        binding.imgCancelText.setOnClickListener {
            binding.llAddText.setVisibility(View.GONE)
            binding.linSaveCancel.setVisibility(View.VISIBLE)

            // Cancel asks the helper to remove the views in textViewContainer, so no text reaches
            // the image. If no Text tap ever created the helper, this step is skipped.
            if (textLibHelper != null) {
                textLibHelper!!.onBackPressedForRemoveView(binding.textViewContainer)
            }

            binding.linTextOptions.setVisibility(View.GONE)
            binding.linOptions.setVisibility(View.VISIBLE)
        }

        binding.imgDoneText.setOnClickListener {
            binding.llAddText.setVisibility(View.GONE)
            binding.linSaveCancel.setVisibility(View.VISIBLE)

            // The helper's decorate-selection step runs before the container is drawn, and its
            // remove step runs after. The order matters because createBitmapFromLayout captures
            // whatever the container shows at that moment.
            if (textLibHelper != null) {
                textLibHelper!!.onBackPressedForDecorateViewSelection(binding.textViewContainer)
            }

            binding.linTextOptions.setVisibility(View.GONE)
            binding.linOptions.setVisibility(View.VISIBLE)

            // The container is drawn into a bitmap of its own size and merged with originalBitmap
            // by Helper.createFromMultipleImages. The result becomes the new working image and is
            // redisplayed.
            val textBitmap = createBitmapFromLayout(binding.textViewContainer)
            originalBitmap = Helper.createFromMultipleImages(originalBitmap, textBitmap)
            binding.imgEdit.setImage(originalBitmap)

            // The text now lives inside originalBitmap, so the live views are removed from the
            // container rather than left on top of the merged image.
            if (textLibHelper != null) {
                textLibHelper!!.onBackPressedForRemoveView(binding.textViewContainer)
            }
        }
    }

    /**
     * Saving runs through saveImageAndNotify in a coroutine on the main dispatcher; each tap
     * launches one more run.
     */
    private fun saveClicks() {
        binding.txtSave.setOnClickListener {
            coroutineScope.launch {
                saveImageAndNotify()
            }
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap, which starts fully transparent, so only what the
     * view paints covers the image when merged. Bitmap.createBitmap throws
     * IllegalArgumentException if the view's width or height is 0, so this must be called after
     * layout. The final resize targets the same width and height.
     */
    private fun createBitmapFromLayout(viewGroup: View): Bitmap {
        val bitmap =
            Bitmap.createBitmap(viewGroup.width, viewGroup.height, Bitmap.Config.ARGB_8888)
        viewGroup.draw(Canvas(bitmap))
        return Helper.bitmapResize(bitmap, viewGroup.width, viewGroup.height)!!
    }

    /**
     * Creates the TextLibHelper on first use and reuses it after that. It then has the helper add
     * canvas text into textViewContainer, passing textFragmentContainer's id.
     */
    private fun setTextStickerView() {
        if (textLibHelper == null) {
            textLibHelper = TextLibHelper()
        }
        textLibHelper!!.addCanvasText(
            activityFragment, binding.textViewContainer,
            binding.textFragmentContainer.id
        )
    }

    private fun drawClicks() {
        // The icons are registered here once, in the order color, circle, line, rectangle, pencil.
        iconList.add(binding.ivColor)
        iconList.add(binding.ivCircle)
        iconList.add(binding.ivLine)
        iconList.add(binding.ivRect)
        iconList.add(binding.ivPencil)
        // Opening Draw selects the color tile, hides every other panel and the save/cancel bar,
        // and shows the paint layer. It resets that layer to black with a stroke width of 8, sizes
        // it to imgEdit's current width and height, and hands it originalBitmap.
        binding.linDraw.setOnClickListener {
            selectIconTint(binding.ivColor)
            binding.llColor.background = ContextCompat.getDrawable(this, R.drawable.bg_round_selected)
            binding.llCircle.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)
            binding.llLine.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)
            binding.llRectangle.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)
            binding.llPencil.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)

            binding.linHueSeekLayout.setVisibility(View.GONE)
            binding.linSaturationSeekLayout.setVisibility(View.GONE)
            binding.linContrastSeekLayout.setVisibility(View.GONE)
            binding.linBrightnessSeekLayout.setVisibility(View.GONE)
            binding.linSharpenSeekLayout.setVisibility(View.GONE)

            binding.linSaveCancel.setVisibility(View.GONE)

            binding.llPaint.setVisibility(View.VISIBLE)
            binding.llFilter.setVisibility(View.GONE)
            binding.llAdjust.setVisibility(View.GONE)
            binding.llAddText.setVisibility(View.GONE)
            binding.tvDraw.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_item))
            binding.tvFilter.setBackground(null)
            binding.tvCrop.setBackground(null)
            binding.tvAdjust.setBackground(null)
            binding.tvText.setBackground(null)
            binding.linTextOptions.setVisibility(View.GONE)
            binding.linPaintOptions.setVisibility(View.VISIBLE)
            binding.linAdjustOptions.setVisibility(View.GONE)
            binding.linFilterRecycler.setVisibility(View.GONE)

            binding.paintView.setVisibility(View.VISIBLE)
            binding.paintView.setColor(Color.parseColor("#000000"))
            binding.paintView.setStrokeWidth(8f)
            // Kept in step with the stroke width set just above, so the Pencil dialog opens at the
            // width in use.
            previousSliderValue = 8f

            val params = binding.paintView.layoutParams as FrameLayout.LayoutParams
            params.width = binding.imgEdit.width
            params.height = binding.imgEdit.height
            binding.paintView.layoutParams = params
            // init receives the height first, then the width.
            binding.paintView.init(params.height, params.width)
            binding.paintView.setBitmap(originalBitmap)
        }

        // The color tile highlights itself and opens a flower-style color wheel with density 12,
        // seeded with paintView's current color. The color is applied as soon as it is chosen in
        // the wheel, and again on OK.
        binding.linColor.setOnClickListener {
            selectIconTint(binding.ivColor)
            binding.llColor.background = ContextCompat.getDrawable(this, R.drawable.bg_round_selected)
            binding.llCircle.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)
            binding.llLine.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)
            binding.llRectangle.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)
            binding.llPencil.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)
            ColorPickerDialogBuilder.with(this).setTitle(resources.getString(R.string.choose_color))
                .initialColor(binding.paintView.getColor())
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12)
                .setOnColorSelectedListener { selectedColor -> binding.paintView.setColor(selectedColor) }.setPositiveButton(
                    resources
                        .getString(R.string.ok_button)
                ) { _, selectedColor, _ -> binding.paintView.setColor(selectedColor) }
                .setNegativeButton(resources.getString(R.string.cancel))
                { _, _-> }
                .build().show()
        }

        // Undo and redo are handed straight to paintView.
        binding.linUndo.setOnClickListener {
            binding.paintView.undo()
        }

        binding.linRedo.setOnClickListener {
            binding.paintView.redo()
        }

        // Each shape button highlights its own tile and sets its own mode on paintView. It passes
        // false for the other four mode flags.
        binding.linCircle.setOnClickListener {
            selectIconTint(binding.ivCircle)
            binding.llColor.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)
            binding.llCircle.background = ContextCompat.getDrawable(this, R.drawable.bg_round_selected)
            binding.llLine.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)
            binding.llRectangle.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)
            binding.llPencil.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)

            binding.paintView.setLineMode(false)
            binding.paintView.setCircleMode(true)
            binding.paintView.setEraseMode(false)
            binding.paintView.setColorFillMode(false)
            binding.paintView.setRectangleMode(false)

        }

        binding.linLine.setOnClickListener {
            selectIconTint(binding.ivLine)

            binding.llColor.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)
            binding.llCircle.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)
            binding.llLine.background = ContextCompat.getDrawable(this, R.drawable.bg_round_selected)
            binding.llRectangle.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)
            binding.llPencil.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)

            binding.paintView.setCircleMode(false)
            binding.paintView.setLineMode(true)
            binding.paintView.setEraseMode(false)
            binding.paintView.setColorFillMode(false)
            binding.paintView.setRectangleMode(false)

        }

        binding.linSquare.setOnClickListener {
            selectIconTint(binding.ivRect)
            binding.llColor.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)
            binding.llCircle.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)
            binding.llLine.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)
            binding.llRectangle.background = ContextCompat.getDrawable(this, R.drawable.bg_round_selected)
            binding.llPencil.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)

            binding.paintView.setColorFillMode(false)
            binding.paintView.setLineMode(false)
            binding.paintView.setEraseMode(false)
            binding.paintView.setCircleMode(false)
            binding.paintView.setRectangleMode(true)
        }

        // Pencil highlights its tile and passes false for all five mode flags. It then opens a
        // stroke width dialog whose slider starts at previousSliderValue.
        binding.linPencil.setOnClickListener {
            selectIconTint(binding.ivPencil)
            binding.llColor.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)
            binding.llCircle.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)
            binding.llLine.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)
            binding.llRectangle.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_item)
            binding.llPencil.background = ContextCompat.getDrawable(this, R.drawable.bg_round_selected)


            binding.paintView.setEraseMode(false)
            binding.paintView.setCircleMode(false)
            binding.paintView.setColorFillMode(false)
            binding.paintView.setLineMode(false)
            binding.paintView.setRectangleMode(false)

            val inflater = layoutInflater
            val dialogView = inflater.inflate(R.layout.paint_stroke_width_alert_layout, null)

            val builder = AlertDialog.Builder(this)
            builder.setTitle(resources.getString(R.string.stroke_width))
            builder.setView(dialogView)

            val strokeWidthSlider: Slider = dialogView.findViewById(R.id.sliderStrokeWidth)
            strokeWidthSlider.value = previousSliderValue
            // OK applies the slider value and remembers it for the next time the dialog opens.
            // Cancel changes neither.
            builder.setPositiveButton(resources.getString(R.string.ok_button))
            { _, _ ->
                binding.paintView.setStrokeWidth(strokeWidthSlider.value)
                previousSliderValue = strokeWidthSlider.value
            }
            builder.setNegativeButton(resources.getString(R.string.cancel))
            { _, _ -> }
            val alertDialog = builder.create()
            alertDialog.show()
        }

        // Done takes the Bitmap returned by paintView.save() as the new working image. It then
        // clears the paths, hides the paint layer and redisplays the image.
        binding.imgDonePaint.setOnClickListener {
            binding.llPaint.setVisibility(View.GONE)
            binding.linSaveCancel.setVisibility(View.VISIBLE)

            originalBitmap = binding.paintView.save()

            binding.paintView.clearPathOnDone()
            binding.linOptions.setVisibility(View.VISIBLE)
            binding.linPaintOptions.setVisibility(View.GONE)
            binding.paintView.setVisibility(View.GONE)

            binding.imgEdit.setImage(originalBitmap)
        }

        // Cancel only hides the paint layer and restores the tool bar; originalBitmap is
        // untouched, so the strokes are not committed. The paths are not cleared here; the next
        // Draw tap calls init and setBitmap on paintView again.
        binding.imgCancelPaint.setOnClickListener {
            binding.llPaint.setVisibility(View.GONE)
            binding.linSaveCancel.setVisibility(View.VISIBLE)
            binding.linOptions.setVisibility(View.VISIBLE)
            binding.linPaintOptions.setVisibility(View.GONE)
            binding.linAdjustOptions.setVisibility(View.GONE)
            binding.linFilterRecycler.setVisibility(View.GONE)
            binding.paintView.setVisibility(View.GONE)
        }
    }

    // reset all icons tint
    private fun selectIconTint(selectedIcon: ImageView) {
        // The icon whose view id matches selectedIcon gets the "#ffffff" filter, and every other
        // icon gets R.color.white. Matching is by id, not by instance.
        for (i in 0 until iconList.size) {
            if (iconList[i].id == selectedIcon.id) {
                iconList[i].setColorFilter(Color.parseColor("#ffffff"))
            } else {
                iconList[i].setColorFilter(ContextCompat.getColor(this, R.color.white))
            }
        }
    }

    /*SETUP FILTERS*/
    private fun setFilterOnBitmap() {
        // The filter list and its thumbnails are rebuilt on every visit from the current
        // originalBitmap, so earlier edits show in the previews. The positions in filters must
        // match those in filterThumbnails, because forImageFilters looks a filter up by the adapter
        // position.
        coroutineScope.launch {
            filters.clear()
            // Twenty filters are built; slot 0 is a plain GPUImageFilter, which matches the
            // filterPos reset to 0 elsewhere in this class. Slots 1 to 7 are hue shifts, using the
            // default and then 180, 270, 45, 135, 225 and 315.
            filters.add(GPUImageFilter())
            filters.add(GPUImageHueFilter())
            filters.add(GPUImageHueFilter(180f))
            filters.add(GPUImageHueFilter(270f))
            filters.add(GPUImageHueFilter(45f))
            filters.add(GPUImageHueFilter(135f))
            filters.add(GPUImageHueFilter(225f))
            filters.add(GPUImageHueFilter(315f))
            filters.add(GPUImageAlphaBlendFilter())
            filters.add(GPUImageWhiteBalanceFilter(0.0f, 0.0f))
            filters.add(GPUImageToonFilter(0.5f, 20f))
            filters.add(GPUImageSaturationFilter(0.0f))
            filters.add(GPUImageSaturationFilter(1.5f))
            filters.add(GPUImagePosterizeFilter())
            filters.add(GPUImageMonochromeFilter())
            filters.add(GPUImageLookupFilter(0.25f))
            filters.add(GPUImageHazeFilter())
            filters.add(GPUImageRGBDilationFilter())
            filters.add(GPUImageExposureFilter())
            filters.add(GPUImageEmbossFilter())
            // Thumbnails are rendered from a 200 by 200 resize, done once before the loop. The !!
            // below throws if Helper.bitmapResize returns null.
            val originalResized = Helper.bitmapResize(originalBitmap, 200, 200)
            filterThumbnails.clear()
            for (i in filters.indices) {
                filterThumbnails.add(getBitmapWithFilterApplied(originalResized!!, filters[i]))
            }
            // The adapter is rebuilt and reattached on every opening, and its
            // ImageFilterSelectListener is given this activity.
            filterAdapter = FilterAdapter(
                this@ImageEditingActivity,
                filterThumbnails,
                ImageFilterSelectListener(this@ImageEditingActivity)
            )
            binding.rcvFilter.adapter = filterAdapter
        }
    }

    /*SETUP BITMAP FILTERS*/
    internal fun forImageFilters(pos: Int) {
        // Applies filters[pos] to originalBitmap, not to the previous preview, so picks never
        // stack. For example, picking slot 2 and then slot 5 shows only GPUImageHueFilter(135f) on
        // the base, not 180 followed by 135. pos must be a valid index into filters.
        coroutineScope.launch {
            filterBitmap = originalBitmap
            filterBitmap = getBitmapWithFilterApplied(filterBitmap, filters[pos])
            binding.imgEdit.setImage(filterBitmap)
        }
    }

    private fun getBitmapWithFilterApplied(
        bitmap: Bitmap,
        filter: GPUImageFilter
    ): Bitmap {
        // A new GPUImage is made for each call, and it returns the filtered result as a new
        // Bitmap; setFilterOnBitmap calls this once per filter.
        val gpuImage = GPUImage(this)
        gpuImage.setFilter(filter)
        return gpuImage.getBitmapWithFilterApplied(bitmap)
    }

    /**
     * The stroke width last confirmed in the Pencil dialog. It is 0 until Draw opens and sets it
     * to 8.
     */
    private var previousSliderValue = 0f

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /*FROM CROP SCREEN*/if (requestCode == 90 && resultCode == RESULT_OK && null != data) {
            // For a crop result, data.data is turned into a file path with RealPathUtil. If
            // data.data is null, the path stays null, and loadEditedImage receives null in a
            // main-dispatcher coroutine.
            val resultUri = data.data
            var path: String? = null
            if (resultUri != null) {
                path = RealPathUtil.getRealPathFromURI(this, resultUri)
            }
            coroutineScope.launch {
                loadEditedImage(path, this@ImageEditingActivity)
            }
        }
        /*FROM SAVE SCREEN*/ else if (requestCode == 10) {
            // Request code 10 is handled as the save screen. On RESULT_OK, this activity reports
            // RESULT_OK to its own caller and closes; other result codes leave the editor open.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * super is not called, so back never closes the screen directly; it always shows the discard
     * dialog. runOnUiThread runs the block at once when already on the main thread.
     */
    override fun onBackPressed() {
        runOnUiThread {
            openExitDialog()
        }
    }

    private fun openExitDialog() {
        val builder: android.app.AlertDialog.Builder
        // setCancelable(false) means back presses and outside taps do not dismiss the dialog. Only
        // Yes, which finishes the activity without saving, or No, which closes the dialog, ends
        // it.
        builder = android.app.AlertDialog.Builder(this, R.style.AlertDialogCustom)
        builder.setMessage(resources.getString(R.string.are_you_sure_you_want_to_discard_changes))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.yes)) { dialog, id -> finish() }
            .setNegativeButton(resources.getString(R.string.no)) { dialog, id -> dialog.cancel() }

        //Creating dialog box
        val alert = builder.create()
        alert.show()
    }
}
