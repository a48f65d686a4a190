/*
 * Colours an Activity's status bar to match a header view and switches its icons between light and
 * dark.
 */
package com.zenrotia.utils.helpers

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

object StatusToolBarHelper {

    /**
     * Draws the status bar in the header's colour; lightStatusBar asks for dark status icons.
     */
    @JvmStatic
    fun setBarStyle(activity: Activity, header: LinearLayout, lightStatusBar: Boolean) {
        val window = activity.window
        // The window must draw the system bar backgrounds for statusBarColor to take effect. Only
        // a ColorDrawable header background is copied; any other background leaves the colour
        // unchanged.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        (header.background as? ColorDrawable)?.let { window.statusBarColor = it.color }
        // The light status bar flag exists from API 23, so below that the icons are left alone.
        // The current flags are read first so only this bit changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val flags = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility = if (lightStatusBar)
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
