/*
 * Extension helpers that load images into an ImageView through Picasso and switch a View's
 * visibility, with the same placeholder shown while loading and on error.
 */
package ua.midanor.imagemanager.utils

import android.net.Uri
import android.view.View
import android.widget.ImageView

import com.squareup.picasso.Picasso

import ua.midanor.imagemanager.R

fun ImageView.setFromPicasso(url: String?, placeholder: Int = R.drawable.ic_fullscreen_white_24dp) {
    // A null or empty url returns early, so no request is made and the view keeps its current
    // image.
    url?.takeIf { it.isNotEmpty() }
        ?: return
    Picasso.with(context)
        .load(url)
        .placeholder(placeholder)
        .error(placeholder)
        .fit()
        .centerCrop()
        .into(this)
}

fun ImageView.setFromPicasso(uri: Uri?, placeholder: Int = R.drawable.ic_fullscreen_white_24dp) {
    uri ?: return
    Picasso.with(context)
        .load(uri)
        .placeholder(placeholder)
        .error(placeholder)
        .fit()
        .centerCrop()
        .into(this)
}

fun View.gone() {
    // Only a VISIBLE view is hidden, so a view that is already INVISIBLE stays INVISIBLE rather
    // than becoming GONE.
    if (visibility == View.VISIBLE) {
        visibility = View.GONE
    }
}

fun View.visible() {
    if (visibility == View.GONE || visibility == View.INVISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.invisible() {
    if (visibility == View.VISIBLE) {
        visibility = View.INVISIBLE
    }
}
