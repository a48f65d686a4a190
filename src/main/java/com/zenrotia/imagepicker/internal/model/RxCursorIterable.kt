package com.zenrotia.imagepicker.internal.model

import android.database.Cursor

/**
 * Walks a cursor row by row for an Observable: each element is the cursor moved to the next row;
 * the cursor is closed after the last one.
 */
class RxCursorIterable private constructor(private val cursor: Cursor) : Iterable<Cursor> {

    override fun iterator(): Iterator<Cursor> = object : Iterator<Cursor> {
        override fun hasNext(): Boolean {
            val more = !cursor.isClosed && cursor.position < cursor.count - 1
            if (!more && !cursor.isClosed) cursor.close()
            return more
        }

        override fun next(): Cursor {
            cursor.moveToNext()
            return cursor
        }
    }

    companion object {
        @JvmStatic
        fun from(cursor: Cursor) = RxCursorIterable(cursor)
    }
}
