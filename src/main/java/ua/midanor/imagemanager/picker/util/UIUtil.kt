/*
 * Tints the status and navigation bars, but only on KitKat. It first sets the translucent-status
 * window flag and then lets SystemBarTintManager draw the given colour behind the bars.
 */
package ua.midanor.imagemanager.picker.util

import android.app.Activity
import android.os.Build
import android.view.WindowManager

object UIUtil {

    @JvmStatic
    fun setTranslucentStatusColor(activity: Activity, color: Int) {

        // Every other API level returns at once, including newer ones.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT) return

        setTranslucentStatus(activity, true)

        val tintManager = SystemBarTintManager(activity)
        tintManager.isStatusBarTintEnabled = true // status bar tinting
        tintManager.isNavigationBarTintEnabled = true // navigation bar tinting
        tintManager.setStatusBarTintResource(color)

    }

    private fun setTranslucentStatus(activity: Activity, on: Boolean) {

        val win = activity.window
        val winParams = win.attributes
        val bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS

        if (on) {
            // OR sets the translucent bit, while AND with its inverse clears only that bit and
            // keeps every other flag.
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }

        // The changed flags take effect on the window only once the attributes are assigned back.
        win.attributes = winParams

    }
}
