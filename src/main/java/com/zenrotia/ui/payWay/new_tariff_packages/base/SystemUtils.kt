package com.zenrotia.ui.payWay.new_tariff_packages.base

import android.content.Context
import android.content.Intent

/**
 * Starts an activity from a possibly null context, doing nothing when it is null, and passes any
 * thrown exception to handleError after printing it.
 */
object SystemUtils {

    fun startActivityOrWarn(ctx: Context?, intent: Intent, handleError: ((Exception) -> Unit)) {
        try {
            ctx?.startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
            handleError.invoke(ex)
        }
    }

}
