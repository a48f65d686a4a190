package com.zenrotia.imagepicker.internal.entity

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.zenrotia.imagepicker.MimeType

/** One media file of an album, or the camera tile ([isCapture]). */
class Item(val id: Long, val mimeType: String?, val size: Long, val path: String?) {

    val contentUri: Uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)

    val isCapture get() = id == ITEM_ID_CAPTURE

    val isGif get() = MimeType.isGif(mimeType)

    override fun equals(other: Any?) = other is Item && other.id == id

    override fun hashCode() = id.hashCode()

    companion object {
        const val ITEM_ID_CAPTURE = -1L

        /** The item of the cursor's current row (an AlbumMediaLoader cursor). */
        @JvmStatic
        fun valueOf(cursor: Cursor) = Item(
            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)),
            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)),
            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)),
            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
        )
    }
}
