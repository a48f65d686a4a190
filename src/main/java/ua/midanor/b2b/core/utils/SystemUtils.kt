/*
 * Starts an activity and passes any launch exception to the caller's handler; a null context
 * silently does nothing.
 */
package ua.midanor.b2b.core.utils

import android.content.Context
import android.content.Intent

object SystemUtils {

    fun startActivityOrWarn(ctx: Context?, intent: Intent, handleError: (Exception) -> Unit) {
        try {
            ctx?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            handleError(e)
        }
    }
}
