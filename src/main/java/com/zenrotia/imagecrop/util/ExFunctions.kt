/*
 * Activity and Fragment extensions that switch the resources' locale to a language code, logging
 * instead of throwing on failure. As class members, they can only be called within an ExFunctions
 * receiver scope.
 */
package com.zenrotia.imagecrop.util

import android.app.Activity
import android.util.Log

import androidx.fragment.app.Fragment

import java.util.Locale

class ExFunctions {
    fun Activity.setLang(lang: String) {
        try {
            val dm = resources.displayMetrics
            val conf = resources.configuration
            conf.setLocale(Locale(lang))
            // Writing the changed configuration back is what makes later resource lookups use the
            // new locale.
            resources.updateConfiguration(conf, dm)
        }catch (e:Exception){
            Log.e("ExFunctions","setLang() >>> "+e.message)
        }
    }

    fun Fragment.setLang(lang: String) {
        try {
            val dm = resources.displayMetrics
            val conf = resources.configuration
            conf.setLocale(Locale(lang))
            resources.updateConfiguration(conf, dm)
        }catch (e:Exception){
            Log.e("ExFunctions","setLang() >>> "+e.message)
        }
    }

}
