/*
 * Runs over the adapter's selected videos one at a time: each gets a new document in the picked
 * tree, its bytes are streamed across, and a model for the copy is added to the fragment's list,
 * Constants.videoDataList and Constants.bucketHashMap. Failures are shown in a toast and dropped
 * from the selection. The remaining selection is then either deleted through the fragment or
 * cleared, followed by an album refresh. UI work goes through runOnUiThread, so the call can come
 * from a background thread.
 */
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
        for (video in fragment.videoAdapter.selectedVideosList) {
            val documentTree = DocumentFile.fromTreeUri(fragment.requireContext(), treeUri)
            val sourcePath = video.imagePath
            // Takes the text after the last dot, so "/x/clip.mp4" gives "mp4" and the MIME type
            // "video/mp4"; with no dot, lastIndexOf is -1 and the whole path is used.
            val extension = sourcePath.substring(sourcePath.lastIndexOf(".") + 1, sourcePath.length)
            try {
                val outFile: DocumentFile? = if (documentTree != null) {
                    documentTree.createFile("video/$extension", File(sourcePath).name)
                } else null

                val outputStream: OutputStream? = if (outFile != null) {
                    fragment. requireContext().contentResolver.openOutputStream(
                        outFile.uri
                    )
                } else null

                val input = FileInputStream(sourcePath)
                // Copies in 1024-byte chunks; read returns -1 at end of file, and also stores each
                // count in length before the test.
                val buffer = ByteArray(1024)
                var length: Int
                try {
                    while (input.read(buffer).also { length = it } != -1) {
                        outputStream?.write(buffer, 0, length)
                    }
                    outputStream?.flush()
                } finally {
                    input.close()
                    outputStream?.close()
                }
                result.element = true

                // The fifth argument 0 marks an ordinary video row, since the header row built
                // below uses 1; imageDate starts as the formatted date from Constants.getDate.
                val copiedVideo = ImageVideoModel(
                    outFile?.name ?: File(sourcePath).name,
                    RealPathUtil.getRealPathFromURI(fragment.requireContext(), outFile?.uri),
                    Constants.getDate((outFile?.lastModified()).toString()),
                    (outFile?.length()).toString(),
                    0,
                    video.videoDuration, null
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
                    // Index 0 is already the today header, so the copy goes right under it. If
                    // lists is empty, lists[0] throws and the catch records this video as failed.
                    fragment.lists.add(1, copiedVideo)
                    // After insertion the raw lastModified milliseconds, as a string, replace the
                    // formatted date; videoDataList gets the copy at its front.
                    copiedVideo.imageDate = (outFile?.lastModified()).toString()
                    Constants.videoDataList.add(0, copiedVideo)
                } else {
                    // The header row (type 1) takes copiedVideo.imageDate while it still holds the
                    // formatted date, before the raw timestamp replaces it below.
                    fragment.lists.add(
                        0, ImageVideoModel(
                            null, null, null, null,
                            1, null, copiedVideo.imageDate
                        )
                    )
                    fragment.lists.add(1, copiedVideo)
                    copiedVideo.imageDate = (outFile?.lastModified()).toString()
                    Constants.videoDataList.add(0, copiedVideo)
                }
                // Buckets are keyed by the name of the copy's parent folder: an existing bucket
                // gets the copy at its front, otherwise a one-item bucket is created. A path with
                // no parent throws at the !! and ends in the catch.
                if (Constants.bucketHashMap.containsKey(File(copiedVideo.imagePath).parentFile!!.name)) {
                    val bucket = Constants.bucketHashMap[File(copiedVideo.imagePath).parentFile!!.name]
                    bucket?.add(0, copiedVideo)
                } else {
                    val bucket: ArrayList<ImageVideoModel> = ArrayList()
                    bucket.add(copiedVideo)

                    Constants.bucketHashMap[File(copiedVideo.imagePath).parentFile!!.name] = bucket
                }
            } catch (e: Exception) {
                // Any exception lands here, from the provider, the streams, path lookup or the
                // list updates, even one raised after the bytes were written.
                result.element = false
                failed.add(video)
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
        // If every copy failed, the selection is now empty and control takes the else branch, so
        // nothing is deleted.
        if (!fragment.copyMove && fragment.videoAdapter.selectedVideosList.isNotEmpty()) {
            fragment. baseActivity.runOnUiThread {
                fragment.  baseActivity.hideProgressDialog()
                fragment.deleteAllSelectedImages()
            }
        } else {
            fragment. baseActivity.runOnUiThread {
                // Clearing and notifying resets the adapter's selected state; the imgClose click
                // runs that button's own handler, and the broadcast reaches any receiver
                // registered for BROADCAST_REFRESH_ALBUM.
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
