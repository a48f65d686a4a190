/*
 * Resolves the app's locale and language code, with Russian as the fallback.
 */
package com.zenrotia.utils.helpers

import android.util.Log
import com.zenrotia.application.AppStatus
import java.util.Locale

class LocaleHelper {

    fun getLocale(): Locale {
        // Always returns Russian (Russia), whatever getLang would choose.
        return Locale("ru", "RU")
    }

    companion object {
        /**
         * A stored app language wins whenever it is non-empty. Otherwise the device language is
         * used only if it is "uk" or "ru". A device set to "en" yields "ru", and so does any
         * exception.
         */
        fun getLang(): String {

            try {
                val langApp = AppStatus.getInstance().langApp
                if (langApp.isNotEmpty()) {
                    return AppStatus.getInstance().langApp
                } else {
                    return if (Locale.getDefault().language.lowercase(Locale.getDefault()) == "uk" ||
                            Locale.getDefault().language.lowercase(Locale.getDefault()) == "ru") {
                        Locale.getDefault().language.lowercase(Locale.getDefault())
                    } else {
                        "ru"
                    }
                }
            } catch (e: java.lang.Exception) {
                Log.e("LocaleHelper", "getLang >>> ${e.message}")
            }

            return "ru"
        }
    }

}
