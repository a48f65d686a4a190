/*
 * Turns a ProductDetailsTranslationStartEvent into an FAEvent named
 * "product_details_translation_start". It hands that event to trySendEvent from
 * FirebaseEventSender, which works with the firebaseAnalytics SDK supplied through the
 * constructor.
 */
package ua.midanor.b2b.core_analytics_firebase.event.product

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationStartEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ProductDetailsTranslationStartEventSender(override val firebaseAnalytics: FirebaseSDK) :
    FirebaseEventSender<ProductDetailsTranslationStartEvent> {
    override fun sendEvent(event: ProductDetailsTranslationStartEvent) {
        // Company id, userId (under "token"), package type and product id are chained onto one
        // event. These match the finish sender's keys, so the two events can be paired per
        // product.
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
        private const val EVENT_NAME = "product_details_translation_start"
    }
}
