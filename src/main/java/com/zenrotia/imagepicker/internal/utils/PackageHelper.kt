/*
 * Applies a language code to the resources of any Context by setting a Locale on its Configuration
 * and calling updateConfiguration, logging any exception instead of throwing it.
 */
package com.zenrotia.imagepicker.internal.utils

import android.content.Context
import android.util.Log

import java.util.Locale

class PackageHelper {

    fun setLang(activity: Context, lang: String) {
        try {
            val dm = activity.resources.displayMetrics
            val conf = activity.resources.configuration
            // Locale(lang) does not check the code, so an unrecognised string still gets applied.
            conf.setLocale(Locale(lang))
            activity.resources.updateConfiguration(conf, dm)
        } catch (e: Exception) {
            Log.e("PackageHelper", "setLang >>> ${e.message}")
        }
    }
}
