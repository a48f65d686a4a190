/*
 * Chooses a GestureDetector implementation by the device's API level and attaches the listener
 * before returning it.
 */
package ua.midanor.imagemanager.cropper.photoview.gestures

import android.content.Context
import android.os.Build

object VersionedGestureDetector {

    @JvmStatic
    fun newInstance(context: Context,
                    listener: OnGestureListener): GestureDetector {
        val detector: GestureDetector
        val sdkVersion = Build.VERSION.SDK_INT
        // Below Eclair gets the Cupcake detector, Eclair up to Froyo gets the Eclair one, and
        // Froyo or newer gets the Froyo one; API 8 is Froyo, so it takes the last branch.
        if (sdkVersion < Build.VERSION_CODES.ECLAIR) {
            detector = CupcakeGestureDetector(context)
        } else if (sdkVersion < Build.VERSION_CODES.FROYO) {
            detector = EclairGestureDetector(context)
        } else {
            detector = FroyoGestureDetector(context)
        }
        detector.setOnGestureListener(listener)
        return detector
    }
}
