/*
 * Builds a Bundle of analytics parameters from an optional model; when the model is null,
 * company_id and token are stored as null, and the package key is always null.
 */
package ua.midanor.imagemanager.utils

import android.os.Bundle

import ua.midanor.imagemanager.ImageManagerAnalyticModel

internal class FirebaseHelperImageManager(private val imageManagerAnalyticModel: ImageManagerAnalyticModel?) {
    fun firebaseBundle(): Bundle {
        val params = Bundle()
        params.putString("company_id", imageManagerAnalyticModel?.company_id)
        params.putString("token", imageManagerAnalyticModel?.token)
        imageManagerAnalyticModel?.isPackage_paid
        params.putString("package", null)
        return params
    }
}
