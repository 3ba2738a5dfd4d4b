package com.lanbetec.photogallery.privategallery.aigallery.utils

import android.database.Cursor
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The gallery's shared state: the device's images and videos, the albums (folder name to its
 * items, in the order the folders were met) and the list the viewer pages through.
 */
object Constants {
    var imageDataList: ArrayList<ImageVideoModel> = ArrayList()
    var videoDataList: ArrayList<ImageVideoModel> = ArrayList()
    var imageDataListNew: ArrayList<ImageVideoModel> = ArrayList()
    /**
     * A LinkedHashMap keeps the albums in the order their folders were first met.
     */
    var bucketHashMap: LinkedHashMap<String, ArrayList<ImageVideoModel>> = LinkedHashMap()
    /**
     * GalleryViewModel closes this cursor once loading ends, so it cannot be read after that.
     */
    var cursorForImageFile: Cursor? = null

    /** Epoch millis as text to the date-header form, e.g. "05 Mar 2026". */
    fun getDate(millis: String): String = SimpleDateFormat("dd MMM yyyy").format(Date(millis.toLong()))

    /** Epoch millis as text to the date and time the details sheet shows. */
    fun getDateTime(millis: String): String =
        SimpleDateFormat("dd MMM yyyy, hh:mm a").format(Date(millis.toLong()))

    /**
     * Uses binary units: 1536 gives "1.50 KB", 1048576 gives "1.00 MB", and anything below 1024 is
     * shown as whole bytes.
     */
    fun getStringSizeLengthFile(size: Long): String {
        val kb = 1024.0
        return when {
            size < kb -> "$size B"
            // Locale.US keeps the decimal point a dot whatever the device language.
            size < kb * kb -> String.format(Locale.US, "%.2f KB", size / kb)
            size < kb * kb * kb -> String.format(Locale.US, "%.2f MB", size / (kb * kb))
            else -> String.format(Locale.US, "%.2f GB", size / (kb * kb * kb))
        }
    }

    /** Milliseconds as mm:ss, or hh:mm:ss from one hour on. */
    fun formatToDigitalClock(millis: Long): String {
        // Hours are not reduced, so 25 hours shows as 25:00:00; 3725000 ms gives 01:02:05.
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return if (hours > 0) String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}
