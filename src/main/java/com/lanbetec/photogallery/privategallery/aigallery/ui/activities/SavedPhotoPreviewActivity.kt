/*
 * Shows one saved image, whose path arrives in the imagePath extra, as a Glide preview with its
 * file name, and offers ways to share it. The generic share button wraps the file in a
 * FileProvider URI and sends it through ACTION_SEND_MULTIPLE. Each app button passes the same path
 * to shareImage with a fixed package name. Back always finishes with RESULT_OK.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.databinding.ActivitySavedPhotoPreviewBinding
import com.lanbetec.photogallery.privategallery.aigallery.ui.base.BaseActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SavedPhotoPreviewActivity : BaseActivity() {
    lateinit var binding: ActivitySavedPhotoPreviewBinding
    /**
     * Main dispatcher with its own Job, so the share block launched from the click listener runs
     * on the UI thread, where startActivity can be called.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.setting_bg_color)


        binding = ActivitySavedPhotoPreviewBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        init()
    }

    private fun init() {
        val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        Clarity.initialize(applicationContext, config)
        try {
            // Initialize Firebase Analytics
            val analytics = FirebaseAnalytics.getInstance(this)
            // Create a Bundle for event parameters
            val bundle = Bundle().apply {
                putString("method", "example_method")
                putString("custom_param", "value123")
            }
            analytics.logEvent("Saved_photo_Preview_Activity", bundle)
            Log.d("FirebaseAnalytics", "Event logged: Startscreen")
        } catch (e: Exception) {
            // Log the error if logging fails
            Log.e("FirebaseAnalytics", "Failed to log event", e)
        }
        // imagePath is null when the extra is missing. file is then null too, the name text is set
        // to null, and every app button does nothing, since each is guarded by imagePath?.let.
        val imagePath = intent.getStringExtra("imagePath")
        val file = imagePath?.let { File(it) }
        binding.apply {
                txtImageName.text = file?.name
                Glide.with(this@SavedPhotoPreviewActivity).load(imagePath).into(binding.imgPhoto)


            imgBack.setOnClickListener {
                onBackPressed()
            }

            binding.imgShare.setOnClickListener {
                coroutineScope.launch {
                    val sharingIntent =
                        Intent().apply {
                            action = Intent.ACTION_SEND_MULTIPLE
                            putExtra(Intent.EXTRA_SUBJECT, "Here are some files.")
                            type = "image/*"
                        }
                    // getUriForFile needs this authority to match a FileProvider declared for the
                    // app, and the file to sit under one of its configured paths; otherwise it
                    // throws IllegalArgumentException.
                    val uri = file?.let {
                        FileProvider.getUriForFile(
                            this@SavedPhotoPreviewActivity,
                            "com.lanbetec.photogallery.privategallery.aigallery.provider",
                            it
                        )
                    }

                    // The list holds one URI, or none when imagePath was absent; in that case the
                    // empty list is still attached and the intent is still sent.
                    val uris = ArrayList<Uri>()
                    if (uri != null) {
                        uris.add(uri)
                    }
                    sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                    startActivity(sharingIntent)

                }
            }

            imgFacebook.setOnClickListener {
                imagePath?.let { shareImage("Facebook", "com.facebook.katana", it) }
            }

            imgTelegram.setOnClickListener {
                imagePath?.let { shareImage("Telegram", "org.telegram.messenger", it) }
            }

            imgInstagram.setOnClickListener {
                imagePath?.let { shareImage("Instagram", "com.instagram.android", it) }
            }

            imgWhatsapp.setOnClickListener {
                imagePath?.let { shareImage("Whatsapp", "com.whatsapp", it) }
            }

            imgTwitter.setOnClickListener {
                imagePath?.let { shareImage("Twitter", "com.twitter.android", it) }
            }
        }
    }

    /**
     * Targets one package through setPackage. When that app is not installed, starting the intent
     * throws ActivityNotFoundException and the not-found toast shows.
     */
    fun shareImage(appName: String, appPackage: String, imgPath: String) {
        val uriToImage: Uri = FileProvider.getUriForFile(
            this,
            "com.lanbetec.photogallery.privategallery.aigallery.provider",
            File(imgPath)
        )
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // EXTRA_TEXT carries a store listing link built from this app's package name, sent
            // along with the image.
            putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + getPackageName()
            )
            type = "image/*"
            // Restricts the intent to this package, so only that app can take it.
            setPackage(appPackage)
            putExtra(Intent.EXTRA_STREAM, uriToImage)
        }
        // Only ActivityNotFoundException is caught. The toast names the app the caller passed, for
        // example "Whatsapp Not found!!!".
        try {
            startActivity(shareIntent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, "$appName Not found!!!", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Skips the default back handling and always returns RESULT_OK to whichever activity started
     * this one for a result, whether or not anything was shared. imgBack reaches this same path
     * through onBackPressed.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

}
