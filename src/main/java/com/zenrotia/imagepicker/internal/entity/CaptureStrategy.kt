package com.zenrotia.imagepicker.internal.entity

/**
 * Where a photo taken from the picker is stored: the public Pictures folder or the app's own, in
 * [directory], shared through the FileProvider of [authority].
 */
class CaptureStrategy(val isPublic: Boolean, val authority: String, val directory: String? = null)
