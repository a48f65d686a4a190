/*
 * Switches a Context's resources to the locale for a language code. Any exception is logged under
 * the PackageHelper tag and swallowed, so callers get no failure signal.
 */
package com.zenrotia.imagecrop.util

import android.content.Context
import android.util.Log

import java.util.Locale

class PackageHelper() {
    fun setLang(activity:Context,lang:String){
        try{
            val dm = activity.resources.displayMetrics
            val conf = activity.resources.configuration
            conf.setLocale(Locale(lang))
            activity.resources.updateConfiguration(conf, dm)
        }catch (e:Exception){
            Log.e("PackageHelper","setLang >>> "+e.message)
        }
    }

}
