package com.zenrotia.imagepicker.internal.entity

import android.database.Cursor
import android.net.Uri

/** One media bucket (folder), or all media when [isAll]. */
class Album(val id: String, val coverUri: Uri?, val displayName: String, val count: Long) {

    val isAll get() = id == ALBUM_ID_ALL

    val isEmpty get() = count == 0L

    companion object {
        const val ALBUM_ID_ALL = "-1"
        const val COLUMN_ID = "bucket_id"
        const val COLUMN_NAME = "bucket_display_name"
        const val COLUMN_URI = "uri"
        const val COLUMN_COUNT = "count"

        /** The album of the cursor's current row (an AlbumLoader cursor). */
        @JvmStatic
        fun valueOf(cursor: Cursor) = Album(
            cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ID)),
            cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URI))?.let(Uri::parse),
            cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME)) ?: "",
            cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_COUNT))
        )
    }
}
