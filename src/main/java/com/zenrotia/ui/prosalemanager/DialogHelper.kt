/*
 * Builds and shows two MaterialDialog popups, each with a custom layout, Roboto fonts and an
 * accent-colored positive button that only dismisses. campaignPosaleDialog shows its layout
 * unchanged. errorSwitchPosaleDialog builds first so it can fill the layout's header text before
 * showing. Both catch any exception and log it, so a failure leaves no dialog on screen instead of
 * crashing.
 */
package com.zenrotia.ui.prosalemanager

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.zenrotia.R

class DialogHelper {

    companion object {
        /**
         * Tag for the log lines in both catch blocks.
         */
        private val TAG: String = DialogHelper::class.java.canonicalName
    }

    fun campaignPosaleDialog(context: Activity) {
        try {
            MaterialDialog.Builder(context)
                    .customView(R.layout.campaign_quarodex_dialog_layout, false)
                    .typeface(
                            androidx.core.content.res.ResourcesCompat.getFont(context, R.font.roboto_medium),
                            androidx.core.content.res.ResourcesCompat.getFont(context, R.font.roboto_regular)
                    )
                    .positiveText(R.string.good_label)
                    .positiveColorRes(R.color.colorAccent)
                    .canceledOnTouchOutside(true)
                    .onPositive { dialog1, which ->
                        dialog1.dismiss()
                    }
                    .build()
                    .show()
        } catch (e: Exception) {
            Log.e(TAG, "Error clickDispute>>> " + e.message)
        }
    }

    fun errorSwitchPosaleDialog(context: Activity, str: String?) {
        try {
            // Kept unshown so the header can be filled in before display.
            val dialog =
                    MaterialDialog.Builder(context)
                            .customView(R.layout.error_campaign_quarodex_dialog_layout, false)
                            .typeface(
                                    ResourcesCompat.getFont(context, R.font.roboto_medium),
                                    ResourcesCompat.getFont(context, R.font.roboto_regular)
                            )
                            .positiveText(R.string.good_label)
                            .positiveColorRes(R.color.colorAccent)
                            .canceledOnTouchOutside(true)
                            .onPositive { dialog1, which ->
                                dialog1.dismiss()
                            }
                            .build()
            val view = dialog.customView
            // If the dialog has no custom view, the text setup is skipped and the dialog still
            // shows.
            view?.let {
                // The id comes from com.zenrotia.tiu.R. A view that is not a TextView makes the cast
                // throw, which ends in the catch below.
                val textView = view.findViewById<View>(com.zenrotia.tiu.R.id.tvHeader) as TextView
                // For example, null or "" shows the something_wrong string, while "Limit reached"
                // is shown as given.
                if (str.isNullOrEmpty()) {
                    textView.text = context.getString(R.string.something_wrong)
                } else {
                    textView.text = str
                }
            }
            dialog.show()
        } catch (e: Exception) {
            Log.e(TAG, "Error clickDispute>>> " + e.message)
        }
    }
}
