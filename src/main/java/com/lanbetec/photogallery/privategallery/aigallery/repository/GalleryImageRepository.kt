/*
 * Scans the media cursor stored in Constants and fills shared lists in Constants. Image rows go to
 * imageDataList and other rows go to videoDataList. Every kept row is also grouped by its bucket
 * name in bucketHashMap. Only the image list is published through savedList.
 * Constants.cursorForImageFile must be set, with the data, bucket, MIME type and duration columns,
 * before getData is called.
 */
package com.lanbetec.photogallery.privategallery.aigallery.repository

import android.database.Cursor
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants
import java.io.File

class GalleryImageRepository {
    var savedList: MutableLiveData<ArrayList<ImageVideoModel>> = MutableLiveData()


    /**
     * Constructing a repository replaces the shared bucket map and drops buckets from earlier
     * scans.
     */
    init {
        savedList = MutableLiveData()
        Constants.bucketHashMap = LinkedHashMap()
    }

    fun getData() {
        val cursor: Cursor? = Constants.cursorForImageFile
        // The lists are reset before the null check. With a null cursor they end up empty, while
        // bucketHashMap and savedList keep their old contents.
        Constants.videoDataList = ArrayList()
        Constants.imageDataList = ArrayList()
        if (cursor != null) {
            Constants.bucketHashMap.clear()
            var duration: Long

            // The cursor is read from its current position and never rewound here. A second call
            // on the same cursor therefore ends with empty lists and buckets.
            while (cursor.moveToNext()) {
                duration = 0
                val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                val bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                val displayName = File(path).name
                // The time is in epoch milliseconds, and it is 0 when the file is missing.
                val imgDate = File(path).lastModified().toString()
                val fileSize = File(path).length()
                val mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE))

                Log.e("GalleryImageRepository", "getData imgDate: "+imgDate )

                // A row with a null or empty bucket name or a null MIME type is left out of all
                // lists and buckets.
                if (bucketName == null || bucketName == "" || mimeType == null) continue
                if (!mimeType.startsWith("image")) {
                    duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DURATION))
                    Constants.videoDataList.add(ImageVideoModel(displayName, path, imgDate, fileSize.toString(), 0, duration, ""))
                } else {
                    // A zero-length image, including one whose file is missing (length 0), is left
                    // out of imageDataList but still added to its bucket below.
                    if (fileSize.toString() != "0") {
                        Constants.imageDataList.add(ImageVideoModel(displayName, path, imgDate, fileSize.toString(), 0))
                    }
                }
                var bucket: ArrayList<ImageVideoModel>
                Log.e("GalleryImageRepository", "getData bucketColumn: "+bucketName )
                // Buckets keep the order in which their names were first seen, because reassigning
                // an existing key in a LinkedHashMap does not move it.
                if (Constants.bucketHashMap.containsKey(bucketName)) {
                    bucket = Constants.bucketHashMap[bucketName] ?: arrayListOf()
                } else {
                    bucket = arrayListOf()
                }
                if (!mimeType.startsWith("image")) {
                    bucket.add(ImageVideoModel(displayName, path, imgDate, fileSize.toString(), 0, duration, ""))
                } else {
                    bucket.add(ImageVideoModel(displayName, path, imgDate, fileSize.toString(), 0))
                }
                Constants.bucketHashMap[bucketName] = bucket
            }
            // setValue must run on the main thread, so getData must be called there.
            savedList.value = Constants.imageDataList
        }
    }
}
