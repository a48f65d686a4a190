/*
 * Contract for touch gesture detectors: take MotionEvents, report scaling and forward gestures to
 * a listener.
 */
package ua.midanor.imagemanager.cropper.photoview.gestures

import android.view.MotionEvent

interface GestureDetector {
    val isScaling: Boolean

    fun onTouchEvent(ev: MotionEvent): Boolean

    fun setOnGestureListener(listener: OnGestureListener)
}
