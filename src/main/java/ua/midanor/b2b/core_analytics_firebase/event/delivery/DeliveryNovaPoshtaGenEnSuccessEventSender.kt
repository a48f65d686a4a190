/*
 * Sends DeliveryNovaPoshtaGenEnSuccess to Firebase under a fixed name, with company, user, package
 * and order values as string parameters, via FirebaseEventSender.trySendEvent.
 */
package ua.midanor.b2b.core_analytics_firebase.event.delivery

import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaGenEnSuccess
import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.constans.Param.COMPANY_ID
import ua.midanor.b2b.core_analytics_firebase.constans.Param.ORDER_ID
import ua.midanor.b2b.core_analytics_firebase.constans.Param.PACKAGE
import ua.midanor.b2b.core_analytics_firebase.constans.Param.TOKEN
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class DeliveryNovaPoshtaGenEnSuccessEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<DeliveryNovaPoshtaGenEnSuccess> {

    /**
     * The parameter keys come from Param, so renaming a constant there changes the keys for every
     * sender that imports it, including this one.
     */
    override fun sendEvent(event: DeliveryNovaPoshtaGenEnSuccess) {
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
         * Has to stay non-empty, or trySendEvent ignores each event passed to this sender.
         */
        private const val EVENT_NAME = "delivery_novaposhta_gen_en_success"
    }
}
