package com.zenrotia.imagepicker.filter

import android.content.Context
import com.zenrotia.imagepicker.MimeType
import com.zenrotia.imagepicker.internal.entity.IncapableCause
import com.zenrotia.imagepicker.internal.entity.Item

/** A rule an item must pass to be picked. */
abstract class Filter {

    /** The types this filter looks at. */
    protected abstract fun constraintTypes(): Set<MimeType>

    /** Null when the item may be picked, else why not. */
    abstract fun filter(context: Context, item: Item): IncapableCause?

    protected fun needFiltering(item: Item) = constraintTypes().any { it.mimeTypeName == item.mimeType }

    companion object {
        const val K = 1024
    }
}
