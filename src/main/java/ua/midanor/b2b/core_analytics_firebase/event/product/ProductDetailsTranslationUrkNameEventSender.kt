/*
 * Turns a ProductDetailsTranslationUrkNameEvent into an FAEvent with four string parameters. It
 * passes that event to trySendEvent from FirebaseEventSender, which works with the
 * firebaseAnalytics SDK supplied through the constructor.
 */
package ua.midanor.b2b.core_analytics_firebase.event.product

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationUrkNameEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ProductDetailsTranslationUrkNameEventSender(override val firebaseAnalytics: FirebaseSDK) :
    FirebaseEventSender<ProductDetailsTranslationUrkNameEvent> {
    override fun sendEvent(event: ProductDetailsTranslationUrkNameEvent) {
        // The userId goes under "token", as in the sibling product senders, and the event is sent
        // once after all parameters are chained.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString(COMPANY_ID, event.companyId)
                .putString(TOKEN, event.userId)
                .putString(PACKAGE, event.typeOfPackage)
                .putString(PRODUCT_ID, event.productId)
        )
    }

    companion object {
        private const val COMPANY_ID = "company_id"
        private const val TOKEN = "token"
        private const val PACKAGE = "package"
        private const val PRODUCT_ID = "product_id"
        /**
         * The class and event type spell "Urk", but the sent name uses "ukr", so searches in
         * analytics must use this spelling.
         */
        private const val EVENT_NAME = "product_details_translation_ukr_name"
    }
}
