/*
 * Shows a yes/cancel dialog built from a custom layout and reports the choice through
 * CallbackGoToIZI. A back press or a tap outside also calls onIZINegative. If building or showing
 * the dialog throws, the error is logged and neither callback runs.
 */
package com.zenrotia.ui.account.register

import android.app.Activity
import android.util.Log
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.zenrotia.R

/**
 * Offers the free-ad service in place of a business type. The answer goes to the callback; a
 * dismissed dialog counts as no.
 */
class RegisterDialogHelper {

    interface CallbackGoToIZI {
        fun onIZIPositive()
        fun onIZINegative()
    }

    fun gotoIZI(context: Activity, callback: CallbackGoToIZI) {
        try {
            // Passing false for the custom view means it is not wrapped in a scroll view.
            val dialog = MaterialDialog.Builder(context)
                .customView(R.layout.goto_izi_dialog, false)
                .positiveText(R.string.yes)
                .negativeText(R.string.cancel_label)
                .onPositive { _, _ -> callback.onIZIPositive() }
                .onNegative { _, _ -> callback.onIZINegative() }
                .cancelListener { callback.onIZINegative() }
                .build()
            // The header can only be set after build(), because customView exists from then on.
            // The safe calls leave the layout's own text in place if the view or id is missing.
            dialog.customView?.findViewById<TextView>(com.zenrotia.tiu.R.id.tvHeader)?.text =
                context.getString(R.string.label_want_to_submit_a_free_ad)
            dialog.show()
        } catch (e: Exception) {
            // Only the message is logged. The caller hears nothing, so it must not wait on the
            // callback after a failure.
            Log.e(TAG, "gotoIZI >>> ${e.message}")
        }
    }

    companion object {
        private val TAG = RegisterDialogHelper::class.java.simpleName
    }
}
