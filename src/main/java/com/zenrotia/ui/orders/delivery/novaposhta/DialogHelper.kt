/*
 * Shows an attention dialog built from a custom layout with Roboto fonts and two buttons. The
 * continue button calls CallbackAccess.setAccess and then dismisses the dialog; the undo button
 * only dismisses it. Any exception thrown while building or showing the dialog is caught and
 * logged under the class's canonical name, in which case no callback runs.
 */
package com.zenrotia.ui.orders.delivery.novaposhta

import android.util.Log
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.zenrotia.R

class DialogHelper {


    fun setAttentionDialog(context: FragmentActivity, callback: CallbackAccess) {
        try {
            MaterialDialog.Builder(context)
                .customView(R.layout.generate_en_attantion_dialog_layout, false)
                .typeface(
                    ResourcesCompat.getFont(context, R.font.roboto_medium),
                    ResourcesCompat.getFont(context, R.font.roboto_regular)
                )
                .positiveText(R.string.continue_label)
                .negativeText(R.string.tap_to_undo)
                .positiveColorRes(R.color.colorPrimary)
                .negativeColorRes(R.color.grey)
                .onPositive { dialog, _ ->
                    callback.setAccess()
                    // Dismissal comes after the callback, so the dialog is still on screen while
                    // setAccess runs.
                    dialog.dismiss()
                }.onNegative { dialog, _ ->
                    dialog.dismiss()
                }.build().show()
        } catch (e: Exception) {
            Log.e(TAG, "Error setDiscountDialog>>> " + e.message)
        }
    }

    /**
     * Only the positive button reaches this callback; choosing undo notifies the caller of
     * nothing.
     */
    interface CallbackAccess {
        fun setAccess()
    }

    companion object {
        private val TAG = DialogHelper::class.java.canonicalName
    }
}
