/*
 * Saves the edited bitmap and adds it first to Constants.imageDataList and to its folder's list in
 * bucketHashMap, so galleries see it without a rescan. It then broadcasts photo and album refresh
 * intents, closes the progress dialog and opens the preview with request code 10.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import android.content.Intent
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants
import com.lanbetec.photogallery.privategallery.aigallery.utils.Helper
import java.io.File
import java.util.ArrayList

fun ImageEditingActivity.saveImageAndNotify() {
    showSaveDialog()
    val savedImagePath = Helper.saveBitmapToStorage(this, originalBitmap)
    // Fields are name, path, last-modified milliseconds and size in bytes as strings, then 0.
    val imageVideoModel = ImageVideoModel(
        File(savedImagePath).name,
        savedImagePath,
        File(savedImagePath).lastModified().toString(),
        File(savedImagePath).length().toString(),
        0
    )
    Constants.imageDataList.add(0, imageVideoModel)
    // Buckets are keyed by parent folder name: a file saved in a folder named Edited joins that
    // list at index 0, or starts a new one-item list.
    if (Constants.bucketHashMap.containsKey((File(imageVideoModel.imagePath).parentFile!!).name)) {
        Constants.bucketHashMap[(File(imageVideoModel.imagePath).parentFile!!).name]?.add(
            0,
            imageVideoModel
        )
    } else {
        val arrImages = ArrayList<ImageVideoModel>()
        arrImages.add(imageVideoModel)
        Constants.bucketHashMap[(File(imageVideoModel.imagePath).parentFile!!).name] = arrImages
    }
    val photoRefresh = Intent("BROADCAST_REFRESH_PHOTO")
    sendBroadcast(photoRefresh)

    val albumRefresh = Intent("BROADCAST_REFRESH_ALBUM")
    sendBroadcast(albumRefresh)
    hideProgressDialog()
    val intent = Intent(this, SavedPhotoPreviewActivity::class.java)
    intent.putExtra("imagePath", savedImagePath)
    startActivityForResult(intent, 10)
}
