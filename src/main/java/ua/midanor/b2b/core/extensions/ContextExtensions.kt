/*
 * Short wrappers over ContextCompat for reading drawable and color resources, so callers need no
 * API-level checks.
 */
package ua.midanor.b2b.core.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.getCompatDrawable(@DrawableRes idDrawable: Int): Drawable? {
    return ContextCompat.getDrawable(this, idDrawable)
}

fun Context.getCompatColor(@ColorRes idColor: Int): Int {
    return ContextCompat.getColor(this, idColor)
}
