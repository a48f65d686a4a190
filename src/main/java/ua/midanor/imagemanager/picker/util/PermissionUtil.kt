/*
 * Helpers for runtime permissions. They check whether a permission is granted, request it with one
 * shared request code, and show a dialog asking the user to allow it. Callers usually check first
 * and request only when the check returns false.
 */
package ua.midanor.imagemanager.picker.util

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import ua.midanor.imagemanager.R

object PermissionUtil {

    /**
     * The activity's onRequestPermissionsResult receives this value, so results can be matched to
     * these requests.
     */
    const val REQUEST_CODE_ASK_PERMISSIONS = 100

    fun checkPermission(activity: Activity?, permission: String?): Boolean {

        // Runtime permission checks exist from API 23 on, so older devices get true without a
        // check. On newer devices a null activity or permission throws at the !! casts.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(activity!!, permission!!) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }

        return true

    }

    fun showPermissionDialog(activity: Activity?, permission: String) {

        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity!!, permission)) {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE_ASK_PERMISSIONS)
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE_ASK_PERMISSIONS)
        }

    }

    fun showAppSettingDialog(activity: Activity) {

        // Both buttons have null listeners, so either one just dismisses the dialog.
        AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.permission_required))
                .setNegativeButton(activity.getString(R.string.denied), null)
                .setPositiveButton(activity.getString(R.string.allow), null)
                .show()

    }

}
