/*
 * Holds a Picasso Target whose loaded, failed and prepare callbacks all have empty bodies, so any
 * image delivered to it is discarded.
 */
package com.zenrotia.utils.helpers

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class TestHelper {
    private val target: Target

    init {
        target = object : Target {
            override fun onBitmapLoaded(
                bitmap: Bitmap, from: Picasso.LoadedFrom
            ) {
            }

            override fun onBitmapFailed(errorDrawable: Drawable) {}
            override fun onPrepareLoad(placeHolderDrawable: Drawable) {}
        }
    }
}
