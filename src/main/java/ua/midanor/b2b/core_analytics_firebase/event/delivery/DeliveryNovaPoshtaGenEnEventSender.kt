/*
 * Sends DeliveryNovaPoshtaGenEn to Firebase under its own constant name, carrying the company,
 * user, package and order values as string parameters through FirebaseEventSender's default
 * sending path.
 */
package ua.midanor.b2b.core_analytics_firebase.event.delivery

import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaGenEn
import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.constans.Param.COMPANY_ID
import ua.midanor.b2b.core_analytics_firebase.constans.Param.ORDER_ID
import ua.midanor.b2b.core_analytics_firebase.constans.Param.PACKAGE
import ua.midanor.b2b.core_analytics_firebase.constans.Param.TOKEN
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class DeliveryNovaPoshtaGenEnEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<DeliveryNovaPoshtaGenEn> {

    /**
     * Same four keys as the other delivery senders, so only EVENT_NAME tells these events apart in
     * Firebase.
     */
    override fun sendEvent(event: DeliveryNovaPoshtaGenEn) {
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString(COMPANY_ID, event.companyId)
                .putString(TOKEN, event.userId)
                .putString(PACKAGE, event.typeOfPackage)
                .putString(ORDER_ID, event.orderId)
        )
    }


    companion object {
        /**
         * Kept non-empty, since an empty name would make trySendEvent skip the log call.
         */
        private const val EVENT_NAME = "delivery_novaposhta_gen_en"
    }
}
