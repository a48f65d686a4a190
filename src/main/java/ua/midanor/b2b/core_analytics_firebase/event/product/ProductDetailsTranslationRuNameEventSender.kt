/*
 * Turns a ProductDetailsTranslationRuNameEvent into an FAEvent named
 * "product_details_translation_ru_name". It passes that event to the inherited trySendEvent, which
 * works with the firebaseAnalytics SDK given to the constructor.
 */
package ua.midanor.b2b.core_analytics_firebase.event.product

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationRuNameEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ProductDetailsTranslationRuNameEventSender(override val firebaseAnalytics: FirebaseSDK) :
    FirebaseEventSender<ProductDetailsTranslationRuNameEvent> {
    override fun sendEvent(event: ProductDetailsTranslationRuNameEvent) {
        // Four chained string parameters are sent once. The "token" key carries the event's
        // userId, and package carries typeOfPackage, as in every product sender here.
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
        private const val EVENT_NAME = "product_details_translation_ru_name"
    }
}
