/*
 * Builds three modal MaterialDialog popups on a given Activity, each from its own custom layout,
 * and a tap outside does not close any of them. The rating dialog changes its picture, text and
 * action button once a rating is picked. Ratings below 4 lead to an email composer, and higher
 * ratings lead to Utils.goToB2B. The two agreement dialogs show HTML text that opens a help page
 * when tapped, and pass the dialog to a callback when OK is pressed, without closing it
 * themselves. Each method catches and logs any exception thrown while building, such as a view id
 * missing from the layout, and in that case the dialog is never shown.
 */
package com.zenrotia.ui.main

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.setLang
import com.zenrotia.utils.visible

import java.util.Locale

class DialogHelper {
    companion object {
        /**
         * Canonical class name, used as the log tag by every catch block in this class.
         */
        private val TAG: String = DialogHelper::class.java.canonicalName
    }

    /**
     * Two-step dialog: the rating bar comes first, and the listener below turns the same views
     * into the second step.
     */
    fun rateAppDialog(
            context: Activity) {

        try {

            // The false argument keeps the custom layout out of a scroll wrapper.
            val dialog: MaterialDialog = MaterialDialog.Builder(context)
                    .customView(R.layout.rate_app_dialog_layout, false)
                    .canceledOnTouchOutside(false)
                    .build()

            // If the dialog has no custom view, none of the views are wired, but the dialog is
            // still shown.
            dialog.customView?.also { v ->

                val ivImage: ImageView = v.findViewById(com.zenrotia.tiu.R.id.ivImage)
                val ivClose: ImageView = v.findViewById(R.id.ivClose)
                val ivPage1: ImageView = v.findViewById(R.id.ivPage1)
                val ivPage2: ImageView = v.findViewById(R.id.ivPage2)
                val tvText: TextView = v.findViewById(R.id.tvText)
                val ratingBar: SimpleRatingBar = v.findViewById(com.zenrotia.tiu.R.id.ratingBar)
                val btnAction: Button = v.findViewById(R.id.btnAction)

                tvText.text = context.getString(R.string.rate_app_label)

                // Before a rating is picked the button does nothing, and the rating listener
                // replaces this listener.
                btnAction.setOnClickListener {

                }

                // The bar is hidden on its first change, so the user makes one pick, and the two
                // page images swap to mark the second step; fromUser is not checked.
                ratingBar.setOnRatingBarChangeListener(object : SimpleRatingBar.OnRatingBarChangeListener {
                    override fun onRatingChanged(
                            simpleRatingBar: SimpleRatingBar?, rating: Float, fromUser: Boolean) {
                        ivPage1.setImageResource(R.drawable.ic_off)
                        ivPage2.setImageResource(R.drawable.ic_on)
                        btnAction.visible()
                        ratingBar.gone()

                        // Example: a rating of 3.5 takes the feedback branch, while 4.0 or 5.0
                        // takes the store branch.
                        if (rating < 4) {
                            ivImage.setImageResource(R.drawable.ill_rate_app_03)
                            tvText.text = context.getString(R.string.rate_app_help_improve_label)
                            btnAction.text = context.getString(R.string.write_label)

                            btnAction.setOnClickListener {
                                // Send intent addressed to the support address from app resources,
                                // with an empty subject and body.
                                val intent = Intent(Intent.ACTION_SEND)
                                intent.type = "plain/text"
                                val supportEmail = App.appContext.resources.getString(R.string.support_email)
                                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail))
                                intent.putExtra(Intent.EXTRA_SUBJECT, "")
                                intent.putExtra(Intent.EXTRA_TEXT, "")

                                // startActivity throws ActivityNotFoundException when no app can
                                // handle the intent; a toast reports this instead.
                                try {
                                    context.startActivity(intent)
                                } catch (ex: ActivityNotFoundException) {
                                    Toast.makeText(context, "There are no email applications installed.", Toast.LENGTH_SHORT).show()
                                }

                                // Runs after the try/catch, so the dialog closes whether or not an
                                // email app opened.
                                dialog.dismiss()
                            }
                        } else {
                            ivImage.setImageResource(R.drawable.ill_rate_app_02)
                            tvText.text = context.getString(R.string.rate_app_in_store_label)
                            btnAction.text = context.getString(R.string.go_over_label)

                            // Hands off to Utils.goToB2B, then closes the dialog.
                            btnAction.setOnClickListener {
                                Utils.goToB2B(context)
                                dialog.dismiss()
                            }
                        }
                    }
                })

                // The close icon works at both steps.
                ivClose.setOnClickListener {
                    dialog.dismiss()
                }
            }

            // Shown only after every listener is attached.
            dialog.show()

        } catch (e1: Exception) {
            Log.e(TAG, "rateAppDialog >>> ${e1.message}")
        }
    }

    /**
     * Shows the credit-limit agreement; tapping OK hands the dialog to callback.agree and does not
     * close it.
     */
    fun creditLimitAgreementDialog(
            context: Activity
            , callback: CreditLimitAgreementCallback) {

        try {

            // Runs before the builder and all getString calls, so whatever it changes on the
            // Activity applies when the texts are loaded.
            context.setLang()

            val dialog: MaterialDialog = MaterialDialog.Builder(context)
                    .customView(R.layout.credit_limit_agreement_dialog_layout, false)
                    .typeface(
                            ResourcesCompat.getFont(context, R.font.roboto_medium),
                            ResourcesCompat.getFont(context, R.font.roboto_regular)
                    )
                    .canceledOnTouchOutside(false)
                    .build()


            dialog.customView?.also { v ->
                val tvText: TextView = v.findViewById(R.id.tvText)
                val tvOk: TextView = v.findViewById(R.id.tvOk)

                // The whole TextView reacts to a tap, not single links inside the rendered HTML.
                tvText.text = Html.fromHtml(context.getString(R.string.credit_limit_agreement_label))

                tvText.setOnClickListener {
                    try {
                        // Lower-cased language code of the default locale, for example "uk" or
                        // "ru".
                        val locale = Locale
                                .getDefault()
                                .language
                                .toLowerCase(Locale.getDefault())

                        var url = "https://support.marketplace.example/hc/ru/articles/360004971357-%D0%92%D0%BE%D0%B7%D0%BC%D0%BE%D0%B6%D0%BD%D0%BE%D1%81%D1%82%D1%8C-%D1%83%D0%B9%D1%82%D0%B8-%D0%B2-%D0%BC%D0%B8%D0%BD%D1%83%D1%81-"
                        // Example: with default locale uk_UA the "/ru/" path segment becomes
                        // "/uk/"; any other language keeps "/ru/".
                        if (locale == "uk")
                            url = url.replace("/ru/", "/uk/")

                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(url)
                        // If no app can open the link, the exception is caught and logged and the
                        // dialog stays open.
                        context.startActivity(i)
                    } catch (e1: Exception) {
                        Log.e(TAG, "creditLimitAgreementDialog >>> ${e1.message}")
                    }
                }

                // Upper-cased with the default locale's case rules.
                tvOk.text = context.getString(R.string.ok_button).toUpperCase(Locale.getDefault())
                // Dismissing is left to the callback, which receives this dialog.
                tvOk.setOnClickListener {
                    callback.agree(dialog)
                }
            }

            dialog.show()
        } catch (e: Exception) {
            Log.e(TAG, "Error creditLimitAgreementDialog>>> ${e.message}")
        }
    }

    /**
     * Same flow as creditLimitAgreementDialog, but with two texts; only the second one is HTML and
     * reacts to a tap.
     */
    fun depositCatalogProductsAgreementDialog(
            context: Activity
            , callback: DepositCatalogProductAgreementCallback) {

        try {

            context.setLang()

            val dialog: MaterialDialog = MaterialDialog.Builder(context)
                    .customView(R.layout.deposit_catalog_products_agreement_dialog_layout, false)
                    .typeface(
                            ResourcesCompat.getFont(context, R.font.roboto_medium),
                            ResourcesCompat.getFont(context, R.font.roboto_regular)
                    )
                    .canceledOnTouchOutside(false)
                    .build()


            dialog.customView?.also { v ->
                val tvText: TextView = v.findViewById(R.id.tvText)
                val tvText2: TextView = v.findViewById(R.id.tvText2)
                val tvOk: TextView = v.findViewById(R.id.tvOk)

                tvText.text = context.getString(R.string.deposit_catalog_products_agreement_label)
                tvText2.text = Html.fromHtml(context.getString(R.string.deposit_catalog_products_agreement2_label))

                tvText2.setOnClickListener {
                    try {
                        val locale = Locale
                                .getDefault()
                                .language
                                .toLowerCase(Locale.getDefault())

                        // Follows the same language swap as the credit-limit link: "uk" selects
                        // "/uk/", otherwise "/ru/" stays.
                        var url = "https://support.marketplace.example/hc/ru/articles/360018660478"
                        if (locale == "uk")
                            url = url.replace("/ru/", "/uk/")

                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(url)
                        context.startActivity(i)
                    } catch (e1: Exception) {
                        Log.e(TAG, "creditLimitAgreementDialog >>> ${e1.message}")
                    }
                }

                tvOk.text = context.getString(R.string.ok_button).toUpperCase(Locale.getDefault())
                // The dialog stays open after the OK tap unless callback.agree closes it.
                tvOk.setOnClickListener {
                    callback.agree(dialog)
                }
            }

            dialog.show()
        } catch (e: Exception) {
            Log.e(TAG, "Error creditLimitAgreementDialog>>> ${e.message}")
        }
    }

    /**
     * Called on OK with the still-open credit-limit dialog.
     */
    interface CreditLimitAgreementCallback {
        fun agree(dialog1: MaterialDialog)
    }

    /**
     * Same shape as CreditLimitAgreementCallback, but a separate type, so one object can handle
     * the two agreements differently.
     */
    interface DepositCatalogProductAgreementCallback {
        fun agree(dialog1: MaterialDialog)
    }

}
