/*
 * Checks the results handed to a permission callback, treating an empty array, which is given when
 * a request is interrupted, as a refusal.
 */
package com.zenrotia.utils

import android.content.pm.PackageManager

object PermissionUtil {

    /**
     * True when at least one permission was asked and every one was granted.
     */
    fun verifyPermissions(grantResults: IntArray): Boolean {
        if (grantResults.isEmpty()) return false
        return grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    }
}
