/*
 * Builds MaterialDialog popups for the product screen and reports choices through small callback
 * interfaces. The preview dialog offers a portal link and a site link; each logs an analytics
 * event with the given bundle, passes its URL to the callback and closes the dialog. The delete
 * dialog calls its callback only from the positive button, while cancel just dismisses. Any
 * exception while building or showing a dialog is logged and swallowed, so the caller then gets
 * neither a dialog nor a callback.
 */
package com.zenrotia.ui.goods.product

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R

class DialogHelper {

    interface CallbackPreViewProduct {
        fun onPreView(url : String?)
    }

    interface CallbackDeleteProduct {
        fun onDelete()
    }

    /**
     * Both URLs may be null and are handed to onPreView unchanged; no check on them happens here.
     */
    fun preViewProductDialog(activity: Activity, b: Bundle, callbackPreViewProduct: CallbackPreViewProduct, siteUrl : String?, portalUrl : String?) {
        try {
            val dialog = MaterialDialog.Builder(activity)
                .customView(R.layout.product_preview_dialog, false)
                .typeface(
                    ResourcesCompat.getFont(activity, R.font.roboto_medium),
                    ResourcesCompat.getFont(activity, R.font.roboto_regular)
                )
                .cancelable(true)
                .negativeText(R.string.cancel_label)
                .negativeColorRes(R.color.colorAccent)
                .onNegative{dialog, _ -> dialog.dismiss()}
                .build()

            val contentView = dialog.customView
            // customView is read after build so the listeners attach to the inflated layout; if it
            // is null the dialog still shows with only the cancel button.
            if (contentView != null) {
                contentView.findViewById<TextView>(R.id.tvPortalUrl)
                    .setOnClickListener {
                        // Analytics failure is caught on its own so the URL callback and dismissal
                        // still run.
                        try {
                            FirebaseAnalytics.getInstance(activity).logEvent("product_show_portal", b)
                        } catch (e: Exception) {
                            android.util.Log.e(ProductDetailsActivity.TAG, "FirebaseAnalytics >>> ${e.message}")
                        }
                        callbackPreViewProduct.onPreView(portalUrl)
                        dialog.dismiss()
                    }

                contentView.findViewById<TextView>(R.id.tvSiteUrl)
                    .setOnClickListener {
                        try {
                            FirebaseAnalytics.getInstance(activity).logEvent("product_show_cs", b)
                        } catch (e: Exception) {
                            android.util.Log.e(ProductDetailsActivity.TAG, "FirebaseAnalytics >>> ${e.message}")
                        }
                        callbackPreViewProduct.onPreView(siteUrl)
                        dialog.dismiss()
                    }
            }

            dialog.show()
        } catch (e: Exception) {
            Log.e(TAG, "Error ShowPackageDialog>>> ${e.message}")
        }
    }

    /**
     * Only the positive button reaches callbackDeleteProduct; cancel, back or an outside touch
     * just close the dialog, since it is cancelable.
     */
    fun deleteDialog(activity: Activity, callbackDeleteProduct: CallbackDeleteProduct) {
        try {
            MaterialDialog.Builder(activity)
                .customView(R.layout.product_delete_dialog, false)
                .typeface(
                    ResourcesCompat.getFont(activity, R.font.roboto_medium),
                    ResourcesCompat.getFont(activity, R.font.roboto_regular)
                )
                .cancelable(true)
                .negativeText(R.string.cancel_label)
                .negativeColorRes(R.color.grey)
                .onNegative{dialog, _ -> dialog.dismiss()}
                .positiveText(R.string.continue_label)
                .positiveColorRes(R.color.colorAccent)
                .onPositive{_, _ -> callbackDeleteProduct.onDelete()}
                .build().show()
        } catch (e: Exception) {
            Log.e(TAG, "Error ShowPackageDialog>>> ${e.message}")
        }
    }

    companion object {
        private val TAG = DialogHelper::class.java.canonicalName
    }
}
