/*
 * Gathers app-wide helpers in one companion object: network and keyboard checks, Gson conversion,
 * media type tests, MediaStore lookups, file and folder copying, SAF path building, bitmap merging
 * and resizing, and a text input filter. Copying starts in copyFilesRecursively, which uses
 * copyFile for ordinary paths when no tree Uri is given. With a tree Uri it uses createDocumentDir
 * or copyFileOntoRemovableStorage, which go through parseDocumentFile, getSdCardRootPath and
 * getRemovableStorageRoots to turn a file path into a DocumentFile. Both branches end in
 * writeStream for the byte copy. The only shared mutable state is the directory field, which
 * createDirectory sets.
 */
package com.lanbetec.photogallery.privategallery.aigallery.utils

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Helper {
    companion object {
        /**
         * Returns false when there is no active network, since activeNetworkInfo is then null, and
         * also when that network exists but is not connected.
         */
        fun isNetworkAvailable(context: Context): Boolean {
            val connManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }

        /**
         * Closes the soft keyboard for the window that the view is attached to, passing no flags.
         */
        fun hideKeyboard(context: Context, view: View) {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * T is reified, so the anonymous TypeToken subclass keeps its full generic type. A target
         * such as List<Photo> is therefore rebuilt with its element type and not as raw maps.
         */
        @JvmStatic
        inline fun <reified T> Gson.convertFromJson(json: String): T {
            return this.fromJson(json, object : TypeToken<T>() {}.type)
        }
        /**
         * toJson already returns a String, so the toString call only passes it through.
         */
        @JvmStatic
        fun <T> Gson.convertToJson(t: T): String {
            return toJson(t).toString()
        }

        /**
         * Upper-cases only the first character and leaves the rest as is. An empty string gives an
         * empty string.
         */
        private fun capitalize(s: String): String {
            if (s.isEmpty()) return ""
            val c = s[0]
            return if (Character.isUpperCase(c)) s else Character.toUpperCase(c)
                .toString() + s.substring(1)
        }

        /**
         * Null until createDirectory runs. After that it holds the folder from the most recent
         * call, on whichever storage root that call chose.
         */
        var directory: File? = null

        /**
         * Classifies by lower-cased file extension only: 0 for the listed image types, 1 for the
         * listed video types and -1 for anything else. For example, "CLIP.MKV" gives 1 and
         * "notes.txt" gives -1.
         */
        fun isImage(file: File): Int {
            val name = file.name.lowercase(Locale.getDefault())
            return if (name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg") || name.endsWith(
                    ".gif"
                ) || name.endsWith(".webp")
            ) 0 else if (name.endsWith(".mp4") || name.endsWith(".avi") || name.endsWith(".3gp") || name.endsWith(
                    ".wmv"
                ) || name.endsWith(".mkv") || name.endsWith(".flv")
            ) 1 else -1
        }

        /**
         * Looks up the MediaStore row whose DATA column equals the path exactly. Returns 0 when
         * the cursor is null or no row matches, and the ID of the last row read if several match.
         */
        fun getMediaID(filePath: String, context: Context): Long {
            val cr = context.contentResolver
            val uri = MediaStore.Files.getContentUri("external")
            val selection = MediaStore.Files.FileColumns.DATA + "=?"
            val selectionArgs = arrayOf(filePath)
            val projection = arrayOf(MediaStore.Files.FileColumns._ID)
            val cursor = cr.query(uri, projection, selection, selectionArgs, null)
            var id: Long = 0
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    id = cursor.getString(cursor.getColumnIndex(projection[0])).toLong()
                }
                cursor.close()
            }
            return id
        }

        /**
         * If imageDate equals today's date in "dd MMM yyyy" form, the localized "today" string is
         * returned. Otherwise imageDate is read as epoch milliseconds and formatted. A non-numeric
         * string, which makes toLong throw, is returned unchanged.
         */
        fun getTranslatedDate(context: Context, imageDate: String): String {
            val dateFormat = SimpleDateFormat("dd MMM yyyy")
            return if ((dateFormat.format(Date(System.currentTimeMillis()))
                    .equals(imageDate, ignoreCase = true))
            ) context.resources.getString(R.string.today) else {
                try {
                    dateFormat.format(Date(imageDate.toLong()))
                } catch (e: Exception) {
                    imageDate
                }
            }
        }

        /**
         * Asks the media scanner to index the given paths, letting it infer MIME types because
         * null is passed. The listener may be null when no callback is needed.
         */
        fun scanFile(
            context: Context, path: Array<String>, onScanCompletedListener: MediaScannerConnection.OnScanCompletedListener?
        ) {
            MediaScannerConnection.scanFile(context, path, null, onScanCompletedListener)
        }

        /**
         * Returns true only when the directory did not exist before this call. The result of
         * mkdirs is not checked. It also stores the directory in the shared directory field.
         */
        fun createDirectory(dirName: String): Boolean {
            // From Android 11 (API 30) the folder is placed directly under the public Pictures
            // directory. On older releases it goes under DCIM/PhotoGallery/Pictures.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                directory = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    dirName
                )

                if (!directory!!.exists()) {
                    directory!!.mkdirs()
                    true
                } else {
                    false
                }
            } else {
                directory = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                        .absolutePath + "/PhotoGallery/Pictures",
                    dirName
                )

                if (!directory!!.exists()) {
                    directory!!.mkdirs()
                    true
                } else {
                    false
                }
            }
        }

        /**
         * Checks only under the public Pictures directory, whatever the SDK level. It returns
         * false if the path is missing or is a plain file.
         */
        fun checkDirectoryExist(dirName: String): Boolean {
            val path =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + dirName)
            return path.isDirectory
        }

        /**
         * @return true if file is removable storage else false.
         */
        fun isOnRemovableStorage(path: String): Boolean {
            // A path that does not exist gives false without querying the volume. An
            // IllegalArgumentException from the removable-storage check is logged and also gives
            // false.
            val file = File(path)
            return try {
                if (file.exists() && Environment.isExternalStorageRemovable(file)) {
                    return true
                }
                false
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                false
            }
        }

        /**
         * If the target already exists, the current millisecond time is inserted before the last
         * dot found anywhere in the path, or appended when there is no dot. For example, an
         * existing ".../photo.jpg" becomes ".../photo_<millis>.jpg". A path that does not exist is
         * returned as given.
         */
        fun getCopyFileName(destinationPath: String?): String {
            val file = File(destinationPath)
            return if (file.exists()) {
                val path = file.path
                if (path.contains(".")) {
                    val dot = path.lastIndexOf(".")
                    path.substring(0, dot) + "_" + System.currentTimeMillis() + path.substring(
                        dot
                    )
                } else {
                    path + "_" + System.currentTimeMillis()
                }
            } else {
                file.path
            }
        }

        /**
         * result carries the parent's success down the tree. Because of the && short-circuit, once
         * it is false no later file or folder in that branch is copied. A null treeUri means a
         * plain file copy, and a non-null one means a copy through the Storage Access Framework.
         * Each copied file, but not each folder, is sent to the media scanner.
         */
        fun copyFilesRecursively(
            context: Context,
            treeUri: Uri?,
            path: String,
            destination: String,
            result: Boolean,
            destinationFilePath: String
        ): Boolean {
            val isSuccess: Boolean
            Log.e("Copy", "copyFilesRecursively() path = [" + path + "]");
            val srcFile = File(path);
            try {
                isSuccess = if (treeUri == null) {
                    // non-removable storage

                    result && copyFile(path, destinationFilePath)
                } else {
                    // removable storage
                    if (srcFile.isDirectory)
                        // A folder on removable storage is created as a document directory;
                        // success only means the create call returned a document.
                        result && null != createDocumentDir(context, treeUri, destinationFilePath)
                    else
                        result && copyFileOntoRemovableStorage(
                            context,
                            treeUri,
                            path,
                            destinationFilePath
                        )
                }
                if (!srcFile.isDirectory) {
                    scanFile(context, arrayOf(destinationFilePath), null)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // An IOException stops the copy here and returns false before any children of a
                // folder are visited.
                return false
            }

            if (srcFile.isDirectory) {
                // Each child is copied to a same-named entry inside destinationFilePath, so the
                // folder tree is rebuilt level by level. The return values of these calls are not
                // combined into isSuccess.
                for (file in srcFile.listFiles()!!) {
                    val srcPath = file.path
                    copyFilesRecursively(
                        context,
                        treeUri,
                        srcPath,
                        "$destination/${File(destinationFilePath).name}/",
                        isSuccess,
                        File(destinationFilePath, file.name).path
                    )
                }
            }

            return isSuccess
        }

        @Throws(IOException::class)
        fun copyFile(path: String, destination: String): Boolean {
            val destFile = File(destination);
            val srcFile = File(path)
            if (srcFile.isDirectory) {
                return destFile.mkdirs()
            }
            if (destFile.createNewFile()) {
                return writeStream(FileInputStream(path), FileOutputStream(destFile))
            }
            return false
        }

        @Throws(IOException::class)
        fun copyFileOntoRemovableStorage(
            context: Context,
            treeUri: Uri?,
            path: String?,
            destination: String
        ): Boolean {
            val mimeType = getMimeType(path);
            val docFile = DocumentFile.fromFile(File(destination))
            var target = destination
            if (docFile.exists()) {
                val dot = destination.lastIndexOf(".").let { if (it < 0) destination.length else it }
                target = destination.substring(0, dot) + "_Copy" + destination.substring(dot)
            }
            val targetFile = createDocumentFile(context, treeUri, target, mimeType)
            if (targetFile != null) {
                val outputStream = context.contentResolver.openOutputStream(targetFile.uri)
                val inputStream = FileInputStream(path)
                return writeStream(inputStream, outputStream!!);
            }
            return false;
        }

        /**
         * Takes the extension after the last dot in the path and maps it to a MIME type. Unknown
         * extensions and a null path both give null.
         */
        fun getMimeType(path: String?): String? {
            if (path == null)
                return null
            val extension = MimeTypeMap.getFileExtensionFromUrl(path)
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }

        /**
         * Returns true or throws. Both streams are closed, whether or not the copy completes.
         */
        @Throws(IOException::class)
        private fun writeStream(inputStream: InputStream, outputStream: OutputStream): Boolean {
            // Copies in 1024-byte chunks until read returns 0 or -1, then flushes before the
            // streams are closed.
            val buffer = ByteArray(1024)
            var length: Int
            try {
                while (inputStream.read(buffer).also { length = it } > 0) {
                    outputStream.write(buffer, 0, length)
                }
                outputStream.flush()
            } finally {
                outputStream.close()
                inputStream.close()
            }
            return true
        }

        /**
         * Splits at the last slash: the part before it is resolved to a parent DocumentFile, and
         * the part after it is the new folder name. For example, "/storage/sd/DCIM/New" creates
         * "New" inside "/storage/sd/DCIM". Returns null when the parent cannot be resolved.
         */
        fun createDocumentDir(
            context: Context?,
            treeUri: Uri?,
            path: String
        ): DocumentFile? {
            val lastSlash = path.lastIndexOf("/")
            val parentPath = path.substring(0, lastSlash)
            val parent = parseDocumentFile(context, treeUri, File(parentPath))
            return parent?.createDirectory(path.substring(lastSlash + 1))
        }

        /**
         * Turns a file path on removable storage into a DocumentFile under the granted tree. It
         * canonicalizes the path, finds the removable root that prefixes it and keeps the
         * remainder as a relative path. For example, root "/storage/sd" and file
         * "/storage/sd/DCIM/A" give "DCIM/A". A tree Uri rejected by fromTreeUri, a path outside
         * every removable root, or an IOException all give null.
         */
        fun parseDocumentFile(
            context: Context?,
            treeUri: Uri?,
            file: File
        ): DocumentFile? {
            val tree: DocumentFile?
            try {
                tree = DocumentFile.fromTreeUri(context!!, treeUri!!)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                return null
            }
            val relPath: String
            try {
                val fullPath = file.canonicalPath
                val sdCardRootPath = getSdCardRootPath(context!!, fullPath) ?: return null
                // The volume root itself maps to the tree's own DocumentFile, since there is no
                // relative part to append.
                if (sdCardRootPath == fullPath) {
                    return tree
                }
                relPath = fullPath.substring(sdCardRootPath.length + 1)
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
            Log.d("StorageUtil", "path: $relPath")
            if (tree != null) {
                // Documents of a tree are named "<volume>:<path from the volume root>".
                return DocumentFile.fromTreeUri(context, DocumentsContract.buildDocumentUriUsingTree(treeUri,
                    DocumentsContract.getTreeDocumentId(treeUri).substringBefore(":") + ":" + relPath))
            }
            return null;
        }

        /**
         * Uses the same last-slash split as createDocumentDir, but creates a file with the given
         * MIME type inside the resolved parent.
         */
        fun createDocumentFile(
            context: Context?,
            treeUri: Uri?,
            path: String,
            mimeType: String?
        ): DocumentFile? {
            val lastSlash = path.lastIndexOf("/")
            val parentPath = path.substring(0, lastSlash)
            val parent = parseDocumentFile(context, treeUri, File(parentPath))
            return parent?.createFile(mimeType!!, path.substring(lastSlash + 1))
        }

        /**
         * Returns the first removable root whose path is a prefix of the given path, or null when
         * none matches.
         */
        private fun getSdCardRootPath(context: Context, path: String): String? {
            val roots = getRemovableStorageRoots(context)
            for (i: Int in roots.indices) {
                if (path.startsWith(roots[i].path)) {
                    return roots[i].path
                }
            }

            return null
        }

        /**
         * getExternalFilesDirs gives one app-specific folder per mounted volume, and null for a
         * volume that is unavailable. Cutting each path at "/Android/data/" leaves that volume's
         * root. The primary external storage root is skipped, so only secondary volumes remain. An
         * index of 0 or less, meaning the marker is missing or at the start, is ignored.
         */
        fun getRemovableStorageRoots(context: Context): Array<File> {
            val files = context.getExternalFilesDirs("external")
            val roots = ArrayList<File>()
            for (file in files) {
                if (null != file) {
                    val path = file.path
                    val match = "/Android/data/"
                    val index = path.lastIndexOf(match)
                    if (index > 0) {
                        val root = File(path.substring(0, index))
                        if (root.path == Environment.getExternalStorageDirectory().path) continue
                        roots.add(root)
                    }
                }
            }
            return roots.toTypedArray()
        }

        /**
         * Builds a document Uri string from the picker intent's initial Uri by turning "/root/"
         * into "/document/" and appending a percent-encoded colon and sub-path. Slashes and spaces
         * in the sub-path are encoded as %2F and %20.
         */
        fun getSAFDirectoryPath(destinationPath: String, intent: Intent, isSdCard: Boolean): String {
            return if (isSdCard) {
                // On the SD card only the last path segment is kept. For example,
                // "/storage/sd/Pics/New Folder" gives parent "/storage/sd/Pics" and sub-path
                // "%2FNew%20Folder".
                val parentPath = destinationPath.substring(0, destinationPath.lastIndexOf("/"));
                val outputSubPath = destinationPath.replace(parentPath, "")
                    .replace("/", "%2F").replace(" ", "%20")

                val initUri =
                    intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI).toString()
                        .replace("/root/", "/document/")
                val path = "$initUri%3A$outputSubPath"
                Log.e("TAG", "getSAFDirectoryPath: $path")
                path
            } else {
                // For internal storage the "/storage/emulated/0/" prefix is removed. For example,
                // ".../0/Pictures/My Album" gives "Pictures%2FMy%20Album".
                val outputSubPath = destinationPath.replace("/storage/emulated/0/", "")
                    .replace("/", "%2F").replace(" ", "%20")
                intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI).toString()
                    .replace("/root/", "/document/") + "%3A" + outputSubPath
            }
        }

        /**
         * Builds a content Uri through the FileProvider whose authority is the package name plus
         * ".provider". Only ActivityNotFoundException is caught, which leaves the result null;
         * other exceptions from getUriForFile propagate.
         */
        fun getUriFromFile(context: Context, filePath: String): Uri? {
            var uri: Uri? = null
            try {
                val file = File(filePath)
                uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    file
                )
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            return uri
        }

        /**
         * Returns null when the file cannot be decoded as an image.
         */
        fun getBitmapFromPath(path: String): Bitmap? {
            return if (BitmapFactory.decodeFile(path) != null) {
                BitmapFactory.decodeFile(path)
            } else {
                null
            }
        }

        /**
         * The result takes the first image's size and config. The second image is drawn at the
         * top-left corner, so any part of it beyond the first image's bounds is cropped.
         */
        fun createFromMultipleImages(firstImage: Bitmap, secondImage: Bitmap): Bitmap {
            //create a bitmap tha twill hold both pictures
            val result =
                Bitmap.createBitmap(firstImage.width, firstImage.height, firstImage.config)
            //create a canvas that we can use to draw on
            val canvas = Canvas(result)
            //draw them on top of one another
            canvas.drawBitmap(firstImage, 0f, 0f, null)
            canvas.drawBitmap(secondImage, 0f, 0f, null)
            return result
        }

        /**
         * Fits the bitmap inside maxWidth x maxHeight and keeps the aspect ratio, using integer
         * division. For example, 1000x500 into 300x200 gives temp=150, which fits, so the result is
         * 300x150. Into 300x100, temp=150 is too tall, so width=300*100/150=200 and the result is
         * 200x100.
         */
        fun bitmapResize(mainBitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
            var width = maxWidth
            var height = maxHeight
            val w = mainBitmap.width
            val h = mainBitmap.height
            if (w >= h) {
                Log.e("Helper", "bitmapResize: if ")
                val temp: Int = (h * width / w)
                if (temp > height) {
                    width = (width * height / temp)
                } else {
                    height = temp
                }
            } else {
                // Portrait images mirror the landscape branch with the roles of width and height
                // swapped. For example, 500x1000 into 200x300 gives temp=500*300/1000=150, which
                // fits, so the result is 150x300.
                Log.e("Helper", "bitmapResize: else ")
                val temp: Int = (w * height / h)
                if (temp > width) {
                    height = (height * width / temp)
                } else {
                    width = temp
                }
            }
            return Bitmap.createScaledBitmap(mainBitmap, width, height, true)
        }

        /**
         * Inserts a PNG into MediaStore under Pictures/<app name> and names it with the current
         * time in seconds. It returns the DATA column of the new row, or null when no row could be
         * inserted.
         */
        fun saveBitmapToStorage(context: Context, bitmap: Bitmap): String? {
            val resolver = context.contentResolver
            var uri: Uri? = null
            var filePath: String? = null

            try {
                val contentValues = ContentValues().apply {

                    put(
                        MediaStore.MediaColumns.DISPLAY_NAME,
                        "image_${(System.currentTimeMillis() / 1000)}.png"
                    )
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")

                    val relativePath = Environment.DIRECTORY_PICTURES + File.separator + context.resources.getString(
                        R.string.app_name
                    )
                    put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                }

                // A null insert is turned into an IOException so that it shares the cleanup path
                // below.
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    ?: throw IOException("Failed to create new MediaStore record.")

                resolver.openOutputStream(uri)?.use {
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, it))
                        throw IOException("Failed to save bitmap.")
                }

            } catch (e: IOException) {
                uri?.let { orphanUri ->
                    // Don't leave an orphan entry in the MediaStore
                    resolver.delete(orphanUri, null, null)
                }
                e.printStackTrace()
            }
            if (uri != null) {
                val cursor = resolver.query(
                    uri,
                    arrayOf(
                        MediaStore.MediaColumns.DATA,
                    ), null, null, null
                )
                if (cursor != null) {
                    // use closes the cursor. An empty cursor gives a null path.
                    filePath = cursor.use {
                        if (cursor.moveToFirst()) {
                            val imagePath =
                                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                            return@use imagePath
                        } else null
                    }
                }
            }
            return filePath
        }

        /**
         * Rejects the whole inserted text when it contains any whitespace and is being inserted at
         * the very start. Returning "" drops the insertion, while null keeps it unchanged. For
         * example, typing " a" into an empty field inserts nothing, but a space typed after "ab"
         * is kept.
         */
        fun ignoreFirstWhiteSpace(): InputFilter {
            return InputFilter { source, start, end, dest, dStart, dEnd ->
                for (i in start until end) {
                    if (Character.isWhitespace(source[i])) {
                        if (dStart == 0) {
                            return@InputFilter ""
                        }
                    }
                }
                null
            }
        }

    }
}
