package com.zenrotia.imagepicker.engine

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

/** Loads the picker's thumbnails and previews. */
interface ImageEngine {
    fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri)

    fun loadImage(context: Context, imageView: ImageView, uri: Uri)
}
