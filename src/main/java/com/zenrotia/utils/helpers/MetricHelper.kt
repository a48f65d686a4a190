/*
 * Turns a dp count into pixels by multiplying by the system display density and rounding; dpToPx
 * only forwards to intToDp.
 */
package com.zenrotia.utils.helpers

import android.content.res.Resources

/**
 * Converts density-independent pixels to screen pixels with the device's display density.
 */
object MetricHelper {

    @JvmStatic
    fun intToDp(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    @JvmStatic
    fun dpToPx(dp: Int): Int = intToDp(dp)
}
