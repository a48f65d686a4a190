/*
 * Lets a component supply an image's bounding rectangle, which may be null.
 */
package ua.midanor.imagemanager.cropper.photoview

import android.graphics.Rect

interface IGetImageBounds {
    fun getImageBounds(): Rect?
}
