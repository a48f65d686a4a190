/*
 * Shows two modal choice dialogs built with MaterialDialog from custom layouts. One offers
 * settings or cancel for a regular payment, and the other offers delete or cancel. Both apply the
 * activity's language first and ignore taps outside the dialog. Each button calls its callback
 * method and then dismisses the dialog. Any exception while building or showing is logged and
 * swallowed, and in that case no callback is ever called.
 */
package com.zenrotia.ui.payments

import android.app.Activity
import android.util.Log
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.zenrotia.R
import com.zenrotia.utils.setLang
import java.util.Locale

class PaymentDialogHelper {
    companion object {
        private val TAG = PaymentDialogHelper::class.java.canonicalName
    }

    fun regularPaymentDialog(context: Activity, callback: RegularPaymentCallback) {
        try {
            // setLang is applied to the activity before the builder inflates the custom layout.
            context.setLang()
            val dialog = MaterialDialog.Builder(context)
                    .customView(R.layout.regular_payment_dialog_layout, false)
                    .canceledOnTouchOutside(false)
                    .build()

            // customView is nullable. If it is null, the dialog still shows, but no button has a
            // listener and no callback fires.
            dialog.customView?.let {
                val cancelTv = it.findViewById<TextView>(R.id.cancelTv)
                val settingsTv = it.findViewById<TextView>(R.id.settingsTv)
                // The callback runs before dismiss, so it is called while the dialog is still
                // showing.
                settingsTv.setOnClickListener {
                    callback.onSettings()
                    dialog.dismiss()
                }
                cancelTv.setOnClickListener {
                    callback.onCancel()
                    dialog.dismiss()
                }
            }
            dialog.show()
        } catch (e: Exception) {
            Log.e(TAG, "Error creditLimitAgreementDialog>>> ${e.message}")
        }
    }

    fun regularPaymentDeleteDialog(context: Activity, callback: RegularPaymentDeleteCallback) {
        try {
            context.setLang()
            val dialog = MaterialDialog.Builder(context)
                    .customView(R.layout.regular_payment_delete_dialog_layout, false)
                    .canceledOnTouchOutside(false)
                    .build()

            dialog.customView?.let {
                val cancelTv = it.findViewById<TextView>(R.id.cancelTv)
                val deleteTv = it.findViewById<TextView>(R.id.deleteTv)
                // Both labels are set in code and uppercased with the default locale, replacing
                // the layout's own text for these two views.
                cancelTv.text = context.getString(R.string.cancel_label).toUpperCase(Locale.getDefault())
                deleteTv.text = context.getString(R.string.delete_message_txt).toUpperCase(Locale.getDefault())
                deleteTv.setOnClickListener {
                    callback.onDelete()
                    dialog.dismiss()
                }
                cancelTv.setOnClickListener {
                    callback.onCancel()
                    dialog.dismiss()
                }
            }
            dialog.show()
        } catch (e: Exception) {
            Log.e(TAG, "Error creditLimitAgreementDialog>>> ${e.message}")
        }
    }

    /**
     * Click handlers for the settings dialog. Exactly one of these methods runs for each button
     * tap.
     */
    interface RegularPaymentCallback {
        fun onSettings()
        fun onCancel()
    }

    /**
     * Click handlers for the delete dialog. onDelete maps to deleteTv and onCancel maps to
     * cancelTv.
     */
    interface RegularPaymentDeleteCallback {
        fun onCancel()
        fun onDelete()
    }

}
