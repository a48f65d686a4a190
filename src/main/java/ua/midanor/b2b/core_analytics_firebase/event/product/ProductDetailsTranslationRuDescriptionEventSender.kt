/*
 * Turns a ProductDetailsTranslationRuDescriptionEvent into an FAEvent with four string parameters.
 * It passes that event to trySendEvent from FirebaseEventSender, which works with the
 * firebaseAnalytics SDK supplied through the constructor.
 */
package ua.midanor.b2b.core_analytics_firebase.event.product

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationRuDescriptionEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ProductDetailsTranslationRuDescriptionEventSender(override val firebaseAnalytics: FirebaseSDK) :
    FirebaseEventSender<ProductDetailsTranslationRuDescriptionEvent> {
    override fun sendEvent(event: ProductDetailsTranslationRuDescriptionEvent) {
        // The userId goes under the "token" key; the other three fields map to keys of matching
        // meaning.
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
         * The sent name shortens "description" to "desc", so a lookup by this name must use
         * "product_details_translation_ru_desc" rather than the class name.
         */
        private const val EVENT_NAME = "product_details_translation_ru_desc"
    }
}
