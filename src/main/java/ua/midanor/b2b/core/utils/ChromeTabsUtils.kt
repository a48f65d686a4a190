/*
 * Opens a web page in a Custom Tab with a tinted toolbar, and turns a missing handler into a
 * callback instead of a crash.
 */
package ua.midanor.b2b.core.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.browser.customtabs.CustomTabsIntent

object ChromeTabsUtils {

    /**
     * Opens the url in a Custom Tab with the given toolbar color; onError runs when nothing can
     * show it.
     */
    fun openUrl(context: Context, url: String, @ColorInt color: Int, onError: () -> Unit) {
        val customTabsIntent = CustomTabsIntent.Builder()
            .setToolbarColor(color)
            .build()
        // launchUrl starts an activity. When no installed app can handle the view intent, Android
        // throws ActivityNotFoundException; only that exception is caught, and onError lets the
        // caller decide what the user sees.
        try {
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            onError()
        }
    }
}
