package com.zenrotia.imagepicker

import android.net.Uri
import com.zenrotia.imagepicker.engine.ImageEngine
import com.zenrotia.imagepicker.filter.Filter
import com.zenrotia.imagepicker.internal.entity.CaptureStrategy
import com.zenrotia.imagepicker.internal.entity.SelectionSpec

/**
 * Fluent settings of one picker run; each call writes [SelectionSpec], [forResult] opens the picker.
 */
class SelectionCreator internal constructor(private val picker: Picker, mimeTypes: Set<MimeType>) {

    private val spec = SelectionSpec.getCleanInstance().also { it.mimeTypeSet = mimeTypes }

    /** Numbers the picked items in picking order instead of ticking them. */
    fun countable(countable: Boolean) = apply { spec.countable = countable }

    /** Shows a camera tile first in the "all" album. */
    fun capture(enable: Boolean) = apply { spec.capture = enable }

    fun captureStrategy(captureStrategy: CaptureStrategy) = apply { spec.captureStrategy = captureStrategy }

    fun maxSelectable(maxSelectable: Int) = apply {
        require(maxSelectable >= 1) { "maxSelectable must be greater than or equal to one" }
        spec.maxSelectable = maxSelectable
    }

    fun addFilter(filter: Filter) = apply { spec.filters.add(filter) }

    /** The wished width of a grid cell in pixels; the column count follows from it. */
    fun gridExpectedSize(size: Int) = apply { spec.gridExpectedSize = size }

    fun restrictOrientation(orientation: Int) = apply { spec.orientation = orientation }

    /** Thumbnails are loaded at this part of the cell size. */
    fun thumbnailScale(scale: Float) = apply {
        require(scale > 0f && scale <= 1f) { "Thumbnail scale must be between (0.0, 1.0]" }
        spec.thumbnailScale = scale
    }

    fun imageEngine(imageEngine: ImageEngine) = apply { spec.imageEngine = imageEngine }

    /** Told of the picked Uris and paths on every change of the selection. */
    fun setOnSelectedListener(listener: (List<Uri>, List<String>) -> Unit) = apply { spec.onSelectedListener = listener }

    fun showSingleMediaType(showSingleMediaType: Boolean) = apply { spec.showSingleMediaType = showSingleMediaType }

    /** Shows the "original" switch, which passes the picked files on unscaled. */
    fun originalEnable(enable: Boolean) = apply { spec.originalable = enable }

    /** The largest file, in megabytes, that may be passed on as original. */
    fun maxOriginalSize(size: Int) = apply { spec.originalMaxSize = size }

    /** A tap on the preview hides and shows its bars. */
    fun autoHideToolbarOnSingleTap(enable: Boolean) = apply { spec.autoHideToolbar = enable }

    /** Told when the "original" switch changes. */
    fun setOnCheckedListener(listener: (Boolean) -> Unit) = apply { spec.onCheckedListener = listener }

    fun forResult(requestCode: Int) = picker.startForResult(requestCode)
}
