/*
 * The picker calls constraintTypes to learn which files this filter covers, then calls filter for
 * each chosen item. filter returns null to accept an item, or an IncapableCause carrying the
 * message to refuse it. Only the image's bounds are decoded, so the pixels are never loaded.
 */
package com.zenrotia.ui.goods.product

import android.content.Context
import android.graphics.BitmapFactory
import com.zenrotia.R
import com.zenrotia.imagepicker.MimeType
import com.zenrotia.imagepicker.filter.Filter
import com.zenrotia.imagepicker.internal.entity.IncapableCause
import com.zenrotia.imagepicker.internal.entity.Item

/**
 * Refuses GIFs smaller than minWidth × minHeight pixels or larger than maxSize bytes.
 */
class GifSizeFilter(private val minWidth: Int, private val minHeight: Int, private val maxSize: Int) : Filter() {

    override fun constraintTypes(): Set<MimeType> = setOf(MimeType.GIF)

    override fun filter(context: Context, item: Item): IncapableCause? {
        // Items that are not GIFs are accepted without any check.
        if (!needFiltering(item)) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(item.contentUri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        // One failed limit is enough to refuse: a 200 by 50 GIF is refused when minHeight is 100,
        // even though its width passes.
        if (bounds.outWidth < minWidth || bounds.outHeight < minHeight || item.size > maxSize) {
            // The size limit is shown as maxSize divided by Filter.K twice in integer division, so
            // any remainder is dropped.
            return IncapableCause(context.getString(R.string.error_gif, minWidth, (maxSize / (Filter.K * Filter.K)).toString()))
        }
        return null
    }
}
