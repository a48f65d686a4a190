package com.zenrotia.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.zenrotia.imagepicker.ui.PickerActivity

/**
 * Entry to the photo picker: `Picker.from(activity).choose(MimeType.ofImage())…forResult(code)`,
 * then [obtainResult] / [obtainPathResult] on the result Intent.
 */
class Picker private constructor(val activity: Activity, val fragment: Fragment? = null) {

    fun choose(mimeTypes: Set<MimeType>) = SelectionCreator(this, mimeTypes)

    companion object {
        const val EXTRA_RESULT_SELECTION = "extra_result_selection"
        const val EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path"
        const val EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable"

        @JvmStatic
        fun from(activity: Activity) = Picker(activity)

        @JvmStatic
        fun from(fragment: Fragment) = Picker(fragment.requireActivity(), fragment)

        /** The content Uris of the picked media. */
        @JvmStatic
        fun obtainResult(data: Intent): List<Uri> =
            data.getParcelableArrayListExtra<Uri>(EXTRA_RESULT_SELECTION) ?: emptyList()

        /** The file paths of the picked media. */
        @JvmStatic
        fun obtainPathResult(data: Intent): List<String> =
            data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH) ?: emptyList()
    }

    internal fun startForResult(requestCode: Int) {
        val intent = Intent(activity, PickerActivity::class.java)
        if (fragment != null) fragment.startActivityForResult(intent, requestCode)
        else activity.startActivityForResult(intent, requestCode)
    }
}
