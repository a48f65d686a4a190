package com.zenrotia.imagepicker.internal.loader

import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.database.MergeCursor
import android.provider.MediaStore
import androidx.loader.content.CursorLoader
import com.zenrotia.imagepicker.internal.entity.Album
import com.zenrotia.imagepicker.internal.entity.Item

/**
 * The images of one album, newest first, with the columns [Item.valueOf] reads; with capture on, a
 * camera row ([Item.ITEM_ID_CAPTURE]) comes first.
 */
class AlbumMediaLoader private constructor(context: Context, album: Album, private val enableCapture: Boolean) :
    CursorLoader(
        context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
        if (album.isAll) null else Album.COLUMN_ID + "=?",
        if (album.isAll) null else arrayOf(album.id),
        MediaStore.MediaColumns.DATE_ADDED + " DESC"
    ) {

    override fun loadInBackground(): Cursor {
        val media = super.loadInBackground() ?: MatrixCursor(PROJECTION)
        if (!enableCapture) return media
        val capture = MatrixCursor(PROJECTION).apply { addRow(arrayOf<Any?>(Item.ITEM_ID_CAPTURE, "Capture", 0L, "")) }
        return MergeCursor(arrayOf(capture, media))
    }

    companion object {
        private val PROJECTION = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATA
        )

        @JvmStatic
        fun newInstance(context: Context?, album: Album, capture: Boolean) = AlbumMediaLoader(context!!, album, capture)
    }
}
