/*
 * Member extension functions that apply a language code to an Activity's or Fragment's resources:
 * they set a Locale built from the code on the current Configuration and push it back with
 * updateConfiguration. Because they are members, callers need an ExFunctions receiver in scope.
 * Failures are logged, not thrown.
 */
package com.zenrotia.imagepicker.internal.utils

import android.app.Activity
import android.util.Log

import androidx.fragment.app.Fragment

import java.util.Locale

/** Context */
class ExFunctions {

    fun Activity.setLang(lang: String) {
        try {
            /// set lang
            val dm = resources.displayMetrics
            val conf = resources.configuration
            conf.setLocale(Locale(lang))
            resources.updateConfiguration(conf, dm)
        } catch (e: Exception) {
            Log.e("ExFunctions", "setLang() >>> ${e.message}")
        }
    }

    /**
     * Fragment.resources throws when the fragment is not attached to a context; that exception is
     * caught and logged here.
     */
    fun Fragment.setLang(lang: String) {
        try {
            /// set lang
            val dm = resources.displayMetrics
            val conf = resources.configuration
            conf.setLocale(Locale(lang))
            resources.updateConfiguration(conf, dm)
        } catch (e: Exception) {
            Log.e("ExFunctions", "setLang() >>> ${e.message}")
        }
    }
}
