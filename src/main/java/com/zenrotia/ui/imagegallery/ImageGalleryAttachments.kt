/*
 * Mutable holder for one gallery attachment: id, name, attachment and thumbnail URLs, thumbnail
 * bitmap.
 */
package com.zenrotia.ui.imagegallery

import android.graphics.Bitmap

public class ImageGalleryAttachments
(
    var id: Int = 0,

    var attachment_url: String? = null,

    var attachment_name: String? = null,

    var thumbnail_url: String? = null,
    var thumbnail_bitmap: Bitmap? = null
)
{
}
