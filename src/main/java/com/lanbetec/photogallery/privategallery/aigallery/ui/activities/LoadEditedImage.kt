/*
 * Loads the bitmap at imgPath and makes it the activity's new original, so later adjustments start
 * from it. It then swaps the adjust panel for the save and cancel buttons.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import android.view.View
import android.widget.Toast
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.utils.Helper

suspend fun loadEditedImage(imgPath: String?, activity: ImageEditingActivity) {
    val bitmap = imgPath?.let { Helper.getBitmapFromPath(it) }
    if (bitmap != null) {
        activity.originalBitmap = bitmap
        activity.setBitmap()
        activity.binding.llAdjust.visibility = View.GONE
        activity.binding.linSaveCancel.visibility = View.VISIBLE
    } else {
        // A null path or a null bitmap only shows a toast, leaving originalBitmap and both panels
        // as they were.
        Toast.makeText(
            activity,
            activity.resources.getString(R.string.something_went_wrong),
            Toast.LENGTH_SHORT
        ).show()
    }
}
