/*
 * Builds a complaint dialog from a custom layout, fills its three text views, opens an email app
 * when the address view is tapped, and closes when the close view is tapped. The dialog is built,
 * filled and then shown inside one try, so any failure is logged rather than thrown.
 */
package com.zenrotia.ui.opinions.product

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.zenrotia.R
import com.zenrotia.utils.toast

class DialogHelper {

    fun complainOpinionDialog(context: Activity) {

        try {
            // The custom view is not wrapped in a scroll view. Both fonts are loaded from
            // resources and passed to the builder as its typeface pair.
            val dialog = MaterialDialog.Builder(context)
                .customView(
                    R.layout.complain_opinion_dialog_layout,
                    false
                )
                .typeface(
                    ResourcesCompat.getFont(
                        context, R.font.roboto_medium
                    ),
                    ResourcesCompat.getFont(
                        context,
                        R.font.roboto_regular
                    )
                )
                .build()

            dialog.apply {

                // customView is nullable. If it is null, the texts and listeners are skipped, but
                // the dialog is still shown below.
                customView?.apply {

                    val tvText: TextView = findViewById(R.id.tvText)
                    val tvEmail: TextView = findViewById(R.id.tvEmail)
                    val tvClose: TextView = findViewById(R.id.tvClose)

                    tvText.text = "${context.getString(R.string.complain_dialog_text)}${"Shop.example".toLowerCase()}"

                    tvEmail.text = "support@${"Shop.example".toLowerCase()}".toUpperCase()

                    tvClose.text = context.getString(R.string.close_label).toUpperCase()

                    tvEmail.setOnClickListener {
                        // The dialog is dismissed before the send intent starts, so it closes
                        // whether or not an email app is found.
                        dismiss()
                        val intent =
                            Intent(Intent.ACTION_SEND)
                        intent.type = "plain/text"
                        val address = arrayOf("support@${"Shop.example".toLowerCase()}")
                        intent.putExtra(Intent.EXTRA_EMAIL, address)
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            context.toast("There are no email applications installed.")
                        }
                    }

                    tvClose.setOnClickListener {
                        dismiss()
                    }
                }
            }
            dialog.show()
        } catch (exp: Exception) {
            Log.e(TAG, "Error complainOpinionDialog>>> ${exp.message}")
        }
    }

    companion object {
        private val TAG = DialogHelper::class.java.canonicalName
    }
}
