/*
 * Copies the adapter's selected media files into a document tree picked by the user. Each file's
 * bytes are streamed into a newly created document. A model for each copy is then added to the
 * front of the shared image or video list and to its folder's bucket in Constants.bucketHashMap.
 * Afterwards, depending on copyMove, it either clears the selection or deletes the originals still
 * selected, and then broadcasts three refresh intents. All UI work is posted through
 * runOnUiThread, so the function can run on a background thread.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.documentfile.provider.DocumentFile
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants
import com.lanbetec.photogallery.privategallery.aigallery.utils.Helper
import com.lanbetec.photogallery.privategallery.aigallery.utils.RealPathUtil
import java.io.File
import java.io.FileInputStream
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * Copies each selected item into the picked document tree, then registers the copy in the shared
 * image, video and bucket lists. success ends up reflecting only the last item, since each success
 * or failure overwrites it; an item whose copy failed leaves the selection, so a move keeps it.
 */
fun AlbumItemActivity.copyFileCoroutine(treeForCopy: Uri, success: Ref.BooleanRef) {
    val failed = ArrayList<ImageVideoModel>()
    for (model in albumPhotoAdapter.getSelectedImagesList()) {
        // The tree DocumentFile is rebuilt for every item, and each created document becomes a
        // child of that tree.
        val documentFile = DocumentFile.fromTreeUri(this@copyFileCoroutine, treeForCopy)
        // Takes the text after the last dot, so "/DCIM/a.b.jpg" gives "jpg". A path with no dot
        // gives lastIndexOf -1, start index 0, and so the whole path.
        val extension: String = model.imagePath.substring(
            model.imagePath.lastIndexOf(".") + 1,
            model.imagePath.length
        )
        // Each item has its own try, so an exception here only marks this item as failed and the
        // loop goes on with the next one.
        try {
            // Images are created with an "image/" MIME type, videos with a "video/" one.
            val createdFile =
                if (Helper.isImage(File(model.imagePath)) == 0) documentFile?.createFile(
                    "image/$extension",
                    File(model.imagePath).name
                ) else if (documentFile != null) {
                    documentFile.createFile(
                        "video/$extension",
                        File(model.imagePath).name
                    )
                } else {
                    null
                }

            val outputStream =
                if (createdFile != null) contentResolver.openOutputStream(createdFile.uri) else null
            val fileInputStream = FileInputStream(model.imagePath)
            // Copies in 1024-byte chunks that end when read returns -1. A 2500-byte file is
            // written as 1024, 1024 and then 452 bytes, using len so that stale buffer bytes are
            // never written.
            val buf = ByteArray(1024)

            try {
                while (true) {
                    var len: Int
                    if (fileInputStream.read(buf).also { len = it } == -1) {
                        break
                    }
                    outputStream?.write(buf, 0, len)
                }
                outputStream?.flush()
            } finally {
                // Both streams are closed even when a read or write throws. The exception still
                // reaches the outer catch.
                fileInputStream.close()
                outputStream?.close()
            }
            // This is set before the copy is registered, so a later exception in the lookup or
            // list updates turns it back to false.
            success.element = true

            // Turns the created document's URI back into a file path, because the models and
            // buckets below work with File paths.
            val filePath = RealPathUtil.getRealPathFromURI(this@copyFileCoroutine, createdFile?.uri)
            val createdModel: ImageVideoModel
            if (Helper.isImage(File(filePath)) == 0) {
                createdModel = ImageVideoModel(
                    File(filePath).name,
                    filePath,
                    File(filePath).lastModified().toString(),
                    File(filePath).length().toString(),
                    0
                )

                // Inserted at index 0 so the copy appears first in the shared list.
                Constants.imageDataList.add(0, createdModel)
            } else {
                createdModel = ImageVideoModel(
                    File(filePath).name,
                    filePath,
                    File(filePath).lastModified().toString(),
                    File(filePath).length().toString(),
                    0,
                    model.videoDuration,
                    null
                )

                // Video copies keep the source item's videoDuration, because it isn't read again
                // from the new file.
                Constants.videoDataList.add(0, createdModel)
            }

            // Buckets are keyed by the copy's parent folder name. A copy into an existing folder
            // joins that folder's list at the front, and otherwise a new one-item list is stored.
            if (Constants.bucketHashMap.containsKey(File(createdModel.imagePath).parentFile!!.name)) {
                val bucket: ArrayList<ImageVideoModel>? = Constants.bucketHashMap.get(
                    File(createdModel.imagePath).parentFile?.name
                )
                bucket?.add(0, createdModel)
            } else {
                val newBucket: ArrayList<ImageVideoModel> = ArrayList()
                newBucket.add(createdModel)
                Constants.bucketHashMap[File(createdModel.imagePath).parentFile!!.name] =
                    newBucket
            }
        } catch (e: Exception) {
            success.element = false
            failed.add(model)
            // Toasts must be shown on the UI thread, so the message, with the exception text
            // added, is posted there.
            runOnUiThread {
                Toast.makeText(
                    this@copyFileCoroutine,
                    resources.getString(R.string.something_went_wrong) + e.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    // Originals are deleted only when moving, and only those whose copy succeeded
    albumPhotoAdapter.getSelectedImagesList().removeAll(failed)
    if (copyMove || albumPhotoAdapter.getSelectedImagesList().isEmpty()) {
        // Copy mode, or no copy succeeded, just clears the selection and closes the selection UI.
        runOnUiThread {
            albumPhotoAdapter.getSelectedImagesList().clear()
            binding.imgClose.performClick()
            activity.hideProgressWithDelay(500)
        }
    } else {
        // Move mode removes the originals that were copied.
        runOnUiThread {
            hideProgressDialog()
            // The selection now holds only the items whose copy succeeded, because the failed ones
            // were removed above.
            deleteAllSelectedImages()
        }
    }

    // These broadcasts are queued after the block above, so they are sent once the selection has
    // been cleared or the deletion has started.
    runOnUiThread {
        val intentPhotoReceiver: Intent = Intent("BROADCAST_REFRESH_PHOTO")
        sendBroadcast(intentPhotoReceiver)
        val intentAlbumReceiver: Intent = Intent("BROADCAST_REFRESH_ALBUM")
        sendBroadcast(intentAlbumReceiver)

        val intentVideoReceiver: Intent = Intent("BROADCAST_REFRESH_VIDEO")
        sendBroadcast(intentVideoReceiver)
    }
}
