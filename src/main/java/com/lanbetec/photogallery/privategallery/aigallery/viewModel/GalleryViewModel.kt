/*
 * Runs one MediaStore query over the files table for image and video rows when the view model is
 * created, newest modified first. The cursor is stored in Constants.cursorForImageFile while
 * repository.getData runs, and it is closed when getData returns. allList exposes the repository's
 * savedList LiveData to observers.
 */
package com.lanbetec.photogallery.privategallery.aigallery.viewModel

import android.app.Application
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel
import com.lanbetec.photogallery.privategallery.aigallery.repository.GalleryImageRepository
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants

/**
 * Loads the device's images and videos, newest first, through GalleryImageRepository, which fills
 * the lists and albums in Constants; allList publishes the images once they are in.
 */
class GalleryViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = GalleryImageRepository()
    val allList: LiveData<ArrayList<ImageVideoModel>> = repository.savedList

    init {
        val projection = arrayOf(
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DURATION
        )
        // The two placeholders are bound to the image and video media-type codes, so audio and
        // other files are left out.
        val selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (?, ?)"
        val args = arrayOf(
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
        )
        Constants.cursorForImageFile = application.contentResolver.query(
            MediaStore.Files.getContentUri("external"), projection, selection, args,
            MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
        )
        // use closes the cursor even if getData throws; if the query returned null, the block
        // still runs, with null.
        Constants.cursorForImageFile.use { repository.getData() }
    }
}
