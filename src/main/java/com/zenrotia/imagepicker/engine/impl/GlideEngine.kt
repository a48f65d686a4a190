package com.zenrotia.imagepicker.engine.impl

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zenrotia.imagepicker.engine.ImageEngine

/** [ImageEngine] on Glide. */
class GlideEngine : ImageEngine {

    override fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri) {
        Glide.with(context).asBitmap().load(uri).placeholder(placeholder).override(resize, resize).centerCrop().into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, uri: Uri) {
        Glide.with(context).load(uri).fitCenter().into(imageView)
    }
}
