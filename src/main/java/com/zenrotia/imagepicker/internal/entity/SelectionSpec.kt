package com.zenrotia.imagepicker.internal.entity

import android.content.pm.ActivityInfo
import android.net.Uri
import com.zenrotia.imagepicker.MimeType
import com.zenrotia.imagepicker.engine.ImageEngine
import com.zenrotia.imagepicker.engine.impl.GlideEngine
import com.zenrotia.imagepicker.filter.Filter

/** The settings of the running picker, written by SelectionCreator. */
class SelectionSpec private constructor() {
    var mimeTypeSet: Set<MimeType> = MimeType.ofImage()
    var showSingleMediaType = false
    var countable = false
    var maxSelectable = 1
    val filters = ArrayList<Filter>()
    var capture = false
    var captureStrategy: CaptureStrategy? = null
    var gridExpectedSize = 0
    var orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    var thumbnailScale = 0.5f
    var imageEngine: ImageEngine = GlideEngine()
    var onSelectedListener: ((List<Uri>, List<String>) -> Unit)? = null
    var originalable = false
    var originalMaxSize = Int.MAX_VALUE
    var autoHideToolbar = false
    var onCheckedListener: ((Boolean) -> Unit)? = null

    companion object {
        private var instance = SelectionSpec()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun getCleanInstance() = SelectionSpec().also { instance = it }
    }
}
