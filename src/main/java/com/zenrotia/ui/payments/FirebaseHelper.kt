/*
 * Builds analytics bundles from app state and logs the payment-card-start event through
 * FirebaseAnalytics. firebaseBundle fills the shared fields (company id, user id and package
 * status) from the AppStatus singleton. paymentCardStart builds on that bundle, adds item, price,
 * currency and payment-way fields, then logs the event. Both methods catch every exception and
 * only log it, so a failure leaves a partial bundle or drops the event instead of crashing.
 */
package com.zenrotia.ui.payments

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.application.AppStatus
import com.zenrotia.ui.payWay.models.PaymentTypeModel
import com.zenrotia.utils.helpers.CurrencyHelper
import java.util.Locale

/**
 * The context is nullable: without it the bundle is still built, but no event is sent.
 */
class FirebaseHelper(val context: Context?) {
    fun paymentCardStart(item_id: String?, item_name: String?, price: String?,
                         isCardPresent: Boolean, selectedPaymentModel:
                         PaymentTypeModel.PaymentModel?) {
        try {
            val bundle = firebaseBundle()
            bundle.putString("card_in_system", if (isCardPresent) "yes" else "no")
            bundle.putString("item_id", item_id)
            bundle.putString("item_name", item_name)
            bundle.putString("price", price)
            bundle.putString("currency", CurrencyHelper.getCurrency())
            // The "way" key is written only for a non-null online payment model, so offline or
            // absent models send the event without it.
            if (selectedPaymentModel != null && selectedPaymentModel.isOnline) {
                // The payment type is lowercased before matching, so its case does not matter. Any
                // type containing that substring reports it as the way, and every other online
                // type reports "card".
                if (selectedPaymentModel.payment_type.toLowerCase(Locale.getDefault()).contains("privat24"))
                    bundle.putString("way", "privat24")
                else bundle.putString("way", "card")
            }
            if (context != null)
                FirebaseAnalytics.getInstance(context).logEvent("payment_card_start", bundle)
        } catch (e: Exception) {
            Log.e("FirebaseHelper", "paymentCardStart >>> ${e.message}")
        }
    }

    /**
     * The package field follows these rules: paid with package_id above 0 gives "paid", unpaid
     * gives "free", and paid with package_id 0 or below gives "test". For example, isPackage_paid
     * true with package_id 0 gives "test".
     */
    fun firebaseBundle(): Bundle {
        val bundle = Bundle()
        try {
            bundle.putString("company_id", AppStatus.getInstance().companyId)
            bundle.putString("token", AppStatus.getInstance().settingsModel.userId)
            bundle.putString("package", when {
                AppStatus.getInstance().settingsModel.isPackage_paid
                        && AppStatus.getInstance().settingsModel.package_id > 0 -> "paid"
                !AppStatus.getInstance().settingsModel.isPackage_paid -> "free"
                AppStatus.getInstance().settingsModel.isPackage_paid
                        && AppStatus.getInstance().settingsModel.package_id <= 0 -> "test"
                else -> null
            })
        } catch (e: Exception) {
            // If AppStatus throws partway through, the bundle is still returned with the keys
            // already put.
            Log.e("FirebaseHelper", "firebaseBundle >>> ${e.message}")
        }
        return bundle
    }
}
