/*
 * Finds a file path for a Uri by trying four sources in turn: the file scheme's path,
 * external-storage document ids, the MediaStore DATA column and finally the uri's own path. A null
 * uri gives an empty string.
 */
package com.lanbetec.photogallery.privategallery.aigallery.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

/** The file-system path behind a file, media or storage-document uri. */
object RealPathUtil {
    fun getRealPathFromURI(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        if (uri.authority == "com.android.externalstorage.documents") {
            // "primary:DCIM/a.jpg" or "1A2B-3C4D:DCIM/a.jpg" (a removable volume)
            val docId = if (DocumentsContract.isDocumentUri(context, uri)) DocumentsContract.getDocumentId(uri)
            else DocumentsContract.getTreeDocumentId(uri)
            val volume = docId.substringBefore(':')
            // An id with no colon gives an empty relative part, so only the volume root is
            // returned.
            val relative = docId.substringAfter(':', "")
            // The case-insensitive "primary" maps to the external storage directory, and any other
            // volume id maps to /storage/<id>.
            val root = if (volume.equals("primary", true)) Environment.getExternalStorageDirectory().path
            else "/storage/$volume"
            return if (relative.isEmpty()) root else "$root/$relative"
        }
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) {
                val column = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                // When the DATA column is missing or null, the code falls through to uri.path.
                if (column >= 0 && !it.isNull(column)) return it.getString(column)
            }
        }
        return uri.path ?: ""
    }
}
