/*
 * Lets the picker tests read MediaStore images from JPEG files written to the app's cache
 * directory, by registering this provider under MediaStore's authority. install writes the photos
 * and registers the provider. query and openFile serve those photos from one list shared by all
 * instances. Writes are refused: insert returns null, and delete and update change nothing.
 */
package com.zenrotia.imagepicker

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Test helper: the device's photo library (MediaStore images) as a provider over real JPEG files. */
class FakeMediaStore : ContentProvider() {

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // With no projection, the cursor offers only the _ID and DATA columns.
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
        val cursor = MatrixCursor(columns)
        // An item URI ends in a number and yields just that photo. A collection URI ends in a
        // word, gives null here, and lists every photo.
        val id = uri.lastPathSegment?.toLongOrNull()
        photos.filter { id == null || it.first == id }.forEach { (photoId, file) ->
            cursor.addRow(columns.map { c ->
                when (c) {
                    MediaStore.MediaColumns._ID -> photoId
                    MediaStore.MediaColumns.DATA -> file.absolutePath
                    MediaStore.MediaColumns.MIME_TYPE -> "image/jpeg"
                    MediaStore.MediaColumns.SIZE -> file.length()
                    "bucket_id" -> "1"
                    "bucket_display_name" -> "Camera"
                    else -> photoId
                }
            })
        }
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(photos.first { it.first == uri.lastPathSegment!!.toLong() }.second, ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri) = "image/jpeg"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * This list lives in the companion, so it outlives the test that filled it. install clears
         * it first.
         */
        private val photos = ArrayList<Pair<Long, File>>()

        /** Installs the provider with `count` photos of width × height pixels. */
        fun install(count: Int, width: Int = 400, height: Int = 300): List<Uri> {
            photos.clear()
            // Ids start at 1: with count 3, photo0.jpg through photo2.jpg get ids 1 to 3 and the
            // URIs end in /1, /2 and /3.
            repeat(count) { i -> photos += (i + 1L) to photo("photo$i.jpg", width, height) }
            Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
            // The URIs returned are in id order, which is the order tests compare picker results
            // against.
            return photos.map { Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.first.toString()) }
        }

        /**
         * Writes a solid red ARGB_8888 bitmap as a quality-90 JPEG into the cache directory,
         * overwriting any file already there under that name.
         */
        fun photo(name: String, width: Int, height: Int): File {
            val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            return file
        }
    }
}
