/*
 * Builds a modal dialog from a custom layout, styles its header and body text, and shows it. The
 * positive button uses the accent colour and only dismisses the dialog, and touching outside also
 * cancels it. Any exception thrown while building, styling or showing is caught and logged, so the
 * caller never sees a failure.
 */
package com.zenrotia.ui.chat

import android.app.Activity
import android.util.Log
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.zenrotia.R
import com.zenrotia.utils.extensions.setFont

class DialogHelper {

    companion object {
        private val TAG = DialogHelper::class.java.canonicalName
    }

    fun companyBlockedDialog(context: Activity) {
        try {
            val companyBlockedDialog = MaterialDialog.Builder(context)
                .customView(R.layout.company_blocked_dialog_layout, false)
                .typeface(ResourcesCompat.getFont(context, R.font.roboto_medium), ResourcesCompat.getFont(context, R.font.roboto_regular))
                .positiveText(R.string.good_label)
                .positiveColorRes(R.color.colorAccent)
                .canceledOnTouchOutside(true)
                .onPositive { dialog, _ -> dialog.dismiss() }
                .build()
            // The custom view can be null, and in that case the dialog is shown without the font
            // overrides.
            val view = companyBlockedDialog.customView
            if (view != null) {
                // The header id is resolved through a different package's R class than the body
                // text id.
                val tvHeader = view.findViewById<TextView>(com.zenrotia.tiu.R.id.tvHeader)
                val tvText = view.findViewById<TextView>(R.id.tvText)
                tvHeader.setFont(R.font.roboto_medium)
                tvText.setFont(R.font.roboto_regular)
            }
            // Fonts are applied before show() so the dialog never appears unstyled.
            companyBlockedDialog.show()
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "Error clickDispute>>> " + e.message)
        }
    }
}
