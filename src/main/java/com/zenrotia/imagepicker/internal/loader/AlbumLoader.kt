package com.zenrotia.imagepicker.internal.loader

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.provider.MediaStore
import androidx.loader.content.CursorLoader
import com.zenrotia.imagepicker.R
import com.zenrotia.imagepicker.internal.entity.Album

/**
 * The image albums: first "all" (every image, cover the newest), then one row per bucket, with
 * the columns [Album.valueOf] reads.
 */
class AlbumLoader private constructor(context: Context) : CursorLoader(
    context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
    arrayOf(MediaStore.MediaColumns._ID, Album.COLUMN_ID, Album.COLUMN_NAME),
    null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC"
) {

    override fun loadInBackground(): Cursor {
        val albums = MatrixCursor(arrayOf(Album.COLUMN_ID, Album.COLUMN_NAME, Album.COLUMN_URI, Album.COLUMN_COUNT))
        val buckets = LinkedHashMap<String, Array<Any?>>()
        var total = 0L
        var allCover: String? = null
        super.loadInBackground()?.use { cursor ->
            while (cursor.moveToNext()) {
                val cover = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)).toString()
                if (allCover == null) allCover = cover
                total++
                val row = buckets.getOrPut(cursor.getString(1) ?: "") { arrayOf(cursor.getString(1), cursor.getString(2), cover, 0L) }
                row[3] = row[3] as Long + 1
            }
        }
        albums.addRow(arrayOf<Any?>(Album.ALBUM_ID_ALL, context.getString(R.string.picker_album_all), allCover, total))
        buckets.values.forEach { albums.addRow(it) }
        return albums
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context?) = AlbumLoader(context!!)
    }
}
