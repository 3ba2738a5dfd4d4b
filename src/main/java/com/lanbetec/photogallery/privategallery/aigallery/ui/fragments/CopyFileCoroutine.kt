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
import kotlin.jvm.internal.Ref

/**
 * Copies every selected video into the folder picked through the Storage Access Framework. The
 * shared result flag ends up holding the outcome of the last file processed; a video whose copy
 * failed leaves the selection, so a move keeps it.
 */
class CopyFileCoroutine(
    private val  fragment: VideosFragment,
    private val treeUri: Uri,
    private val result: Ref.BooleanRef,
) {
    operator fun invoke() {
        val failed = ArrayList<ImageVideoModel>()
        for (imagePath in fragment.videoAdapter.selectedVideosList) {
            val documentFile = DocumentFile.fromTreeUri(fragment.requireContext(), treeUri)
            val mimeType = imagePath.imagePath
            // Takes the text after the last dot, for example "/x/clip.mp4" gives "mp4". A path
            // with no dot yields the whole path.
            val type = mimeType.substring(mimeType.lastIndexOf(".") + 1, mimeType.length)
            try {
                var documentFile2: DocumentFile? = null
                documentFile2 = if (documentFile != null) {
                    // The MIME type is built from that extension, for example "video/mp4", and the
                    // new file keeps the source file name.
                    documentFile.createFile("video/$type", File(mimeType).name)
                } else null

                var os: OutputStream? = null
                os = if (documentFile2 != null) {
                    fragment. requireContext().contentResolver.openOutputStream(
                        documentFile2.uri
                    )
                } else null

                val `is` = FileInputStream(mimeType)
                val buffer = ByteArray(1024)
                var length: Int
                try {
                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    while (`is`.read(buffer).also { length = it } != -1) {
                        os?.write(buffer, 0, length)
                    }
                    os?.flush()
                } finally {
                    `is`.close()
                    os?.close()
                }
                // Each success sets true and a later failure resets it to false, so only the last
                // file decides.
                result.element = true

                val obj = ImageVideoModel(
                    documentFile2?.name ?: File(mimeType).name,
                    RealPathUtil.getRealPathFromURI(fragment.requireContext(), documentFile2?.uri),
                    Constants.getDate((documentFile2?.lastModified()).toString()),
                    (documentFile2?.length()).toString(),
                    0,
                    imagePath.videoDuration, null
                )

                // A new date header is needed unless the first section is already "today"
                if (Helper.getTranslatedDate(
                        fragment.requireContext(),
                        fragment.lists[0].headerTitle
                    )
                        .equals(
                            fragment. requireContext().resources.getString(R.string.today),
                            ignoreCase = true
                        )
                ) {
                    // The first section is already "today", so the item goes at index 1, right
                    // under that header.
                    fragment.lists.add(1, obj)
                    obj.imageDate = (documentFile2?.lastModified()).toString()
                    Constants.videoDataList.add(0, obj)
                } else {
                    // The header row (type 1) takes obj.imageDate while it still holds the
                    // formatted date, before the raw timestamp replaces it below.
                    fragment.lists.add(
                        0, ImageVideoModel(
                            null, null, null, null,
                            1, null, obj.imageDate
                        )
                    )
                    fragment.lists.add(1, obj)
                    obj.imageDate = (documentFile2?.lastModified()).toString()
                    Constants.videoDataList.add(0, obj)
                }
                // Albums are keyed by the parent folder name. A path without a parent throws here
                // and lands in the catch.
                if (Constants.bucketHashMap.containsKey(File(obj.imagePath).parentFile!!.name)) {
                    val selectedImage1 = Constants.bucketHashMap[File(obj.imagePath).parentFile!!.name]
                    selectedImage1?.add(0, obj)
                } else {
                    val selectedImage1: ArrayList<ImageVideoModel> = ArrayList()
                    selectedImage1.add(obj)

                    Constants.bucketHashMap[File(obj.imagePath).parentFile!!.name] = selectedImage1
                }
            } catch (e: Exception) {
                e.message
                result.element = false
                failed.add(imagePath)
                fragment.  baseActivity.runOnUiThread {
                    Toast.makeText(
                        fragment. requireContext(),
                        fragment.resources.getString(R.string.something_went_wrong) + e.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // Deleting the sources after a copy turns it into a move. This happens only when copyMove
        // is off, and only for the videos whose copy succeeded.
        fragment.videoAdapter.selectedVideosList.removeAll(failed)
        if (!fragment.copyMove && fragment.videoAdapter.selectedVideosList.isNotEmpty()) {
            fragment. baseActivity.runOnUiThread {
                fragment.  baseActivity.hideProgressDialog()
                fragment.deleteAllSelectedImages()
            }
        } else {
            fragment. baseActivity.runOnUiThread {
                fragment.videoAdapter.selectedVideosList.clear()
                fragment.videoAdapter.notifyDataSetChanged()
                fragment.  binding.imgClose.performClick()
                val intent = Intent("BROADCAST_REFRESH_ALBUM")
                fragment. requireContext().sendBroadcast(intent)
                fragment.  baseActivity.hideProgressWithDelay(500)
            }
        }
    }
}
