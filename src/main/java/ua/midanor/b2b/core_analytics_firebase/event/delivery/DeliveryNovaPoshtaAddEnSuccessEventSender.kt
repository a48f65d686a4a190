/*
 * Sends DeliveryNovaPoshtaAddEnSuccess to Firebase under a fixed name, with company, user, package
 * and order values as string parameters, which are the keys BaseAppEventSender uses plus order_id.
 */
package ua.midanor.b2b.core_analytics_firebase.event.delivery

import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaAddEnSuccess
import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.constans.Param.COMPANY_ID
import ua.midanor.b2b.core_analytics_firebase.constans.Param.ORDER_ID
import ua.midanor.b2b.core_analytics_firebase.constans.Param.PACKAGE
import ua.midanor.b2b.core_analytics_firebase.constans.Param.TOKEN
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class DeliveryNovaPoshtaAddEnSuccessEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<DeliveryNovaPoshtaAddEnSuccess> {

    /**
     * Builds one FAEvent with four chained string params, and the non-empty EVENT_NAME passes
     * trySendEvent's empty-name check, so the event reaches FirebaseSDK.log.
     */
    override fun sendEvent(event: DeliveryNovaPoshtaAddEnSuccess) {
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
         * Must stay non-empty, or trySendEvent drops every event from this sender.
         */
        private const val EVENT_NAME = "delivery_novaposhta_add_en_success"
    }
}
