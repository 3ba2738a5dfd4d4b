package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments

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
import java.io.OutputStream

/**
 * Copies every selected file into the document tree at treeUri and adds each copy to the front of
 * the timeline and its bucket. res is reassigned for each file, so the return value reflects only
 * the last file processed; a file whose copy failed leaves the selection, so a move keeps it.
 */
fun PhotosFragment.copySelectedFiles(treeUri: Uri): Boolean {
    var res = false
    val failed = ArrayList<ImageVideoModel>()
    photoAdapter.selectedImagesList.forEach {
        val documentTree: DocumentFile? = DocumentFile.fromTreeUri(
            requireContext() /* context */,
            treeUri /* treeUri */
        )
        // Text after the last dot becomes the MIME subtype: "/x/a.jpg" gives "image/jpg". With no
        // dot, lastIndexOf is -1 and the whole path is used.
        val extension = it.imagePath.substring(it.imagePath.lastIndexOf(".") + 1, it.imagePath.length)
        val sourcePath = it.imagePath
        try {

            // A null tree or a failed createFile leaves outputStream null; the read loop still
            // runs but nothing is written.
            val outFile = documentTree?.createFile("image/$extension", File(sourcePath).name)

            val outputStream: OutputStream? =
                if (outFile != null) {
                    requireContext().contentResolver.openOutputStream(outFile.uri)
                } else {
                    null
                }
            // Copy file content using streams
            val input = FileInputStream(sourcePath)

            // Transfer bytes from in to out
            val buf = ByteArray(1024)
            var len: Int
            try {
                // read returns -1 at end of stream. Only len bytes (at most 1024) are valid in buf,
                // so only that many are written.
                while (input.read(buf).also { len = it } != -1) {
                    outputStream?.write(buf, 0, len)
                }
                outputStream?.flush()
            } finally {
                // Close file streams
                input.close()
                outputStream?.close()
            }
            res = true



            val imagesModel = ImageVideoModel(
                    /* imageName = */ outFile?.name ?: File(sourcePath).name,
                    /* imagePath = */ RealPathUtil.getRealPathFromURI(
                        requireContext(),
                        outFile?.uri
                    ),
                    /* imageDate = */ Constants.getDate(
                        outFile?.lastModified().toString()
                    ),
                    /* imageSize = */ outFile?.length().toString(),
                    /* viewType = */ 0
                )


            // lists.get(0) throws on an empty list, which the catch below turns into res = false.
            // When the top header is already "today", the copy goes directly under it at index 1.
            if (Helper.getTranslatedDate(
                    requireContext(),
                    lists.get(0).headerTitle
                )
                    .equals(
                        requireContext().resources.getString(R.string.today),
                        ignoreCase = true
                    )
            ) {
                lists.add(1, imagesModel)
                imagesModel.imageDate = outFile?.lastModified().toString()
                Constants.imageDataList.add(0, imagesModel)
            } else {
                // Otherwise a new header row (viewType = 1) goes in at 0 first, so the
                // copy still lands at index 1.
                lists.add(
                    0,
                    ImageVideoModel(
                        null,
                        null,
                        null,
                        null,
                        /* viewType = */ 1,
                        /* headerTitle = */ imagesModel.imageDate
                    )
                )
                lists.add(1, imagesModel)
                // Order matters: the header above takes the formatted imageDate, and only
                // afterwards is the item's date replaced with the raw lastModified string.
                imagesModel.imageDate = outFile?.lastModified().toString()
                Constants.imageDataList.add(0, imagesModel)
            }


            // The bucket key is the parent folder name of the resolved path. parentFile!! throws
            // when there is no parent, and the catch below handles it.
            if (Constants.bucketHashMap.containsKey(
                    File(imagesModel.imagePath).parentFile!!.name
                )
            ) {


                Constants.bucketHashMap[File(
                    imagesModel.imagePath
                ).parentFile!!.name]?.add(
                    0,
                    imagesModel
                )
            } else {
                val bucket: ArrayList<ImageVideoModel> = ArrayList()
                bucket.add(imagesModel)
                Constants.bucketHashMap[File(
                    imagesModel.imagePath
                ).parentFile!!.name] = bucket

            }


        } catch (e: Exception) {
            res = false
            failed.add(it)
            baseActivity.runOnUiThread {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.something_went_wrong) + e.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
    // When copyMove is true or no file was copied, the selection is cleared and albums are
    // refreshed. Otherwise the originals that were copied are deleted. Both branches touch views
    // and must run on the UI thread.
    photoAdapter.selectedImagesList.removeAll(failed)
    if (copyMove || photoAdapter.selectedImagesList.isEmpty()) {

        baseActivity.runOnUiThread {
            photoAdapter.selectedImagesList.clear()
            photoAdapter.notifyDataSetChanged()
            binding.imgClose.performClick()
            val intent = Intent("BROADCAST_REFRESH_ALBUM")
            requireContext().sendBroadcast(intent)
            baseActivity.hideProgressWithDelay(500)
        }
    } else {
        baseActivity.runOnUiThread {
            baseActivity.hideProgressDialog()
            deleteAllSelectedImages()
        }
    }
    return res
}
