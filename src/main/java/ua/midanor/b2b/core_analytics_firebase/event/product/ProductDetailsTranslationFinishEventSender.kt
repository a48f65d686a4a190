/*
 * Turns a ProductDetailsTranslationFinishEvent into an FAEvent named
 * "product_details_translation_finish". It hands that event to the inherited trySendEvent, which
 * works with the firebaseAnalytics SDK passed to the constructor.
 */
package ua.midanor.b2b.core_analytics_firebase.event.product

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationFinishEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ProductDetailsTranslationFinishEventSender(override val firebaseAnalytics: FirebaseSDK) :
    FirebaseEventSender<ProductDetailsTranslationFinishEvent> {
    override fun sendEvent(event: ProductDetailsTranslationFinishEvent) {
        // Sends the same four keys as the translation-start sender, so a start and a finish for
        // one product share company_id, token (holding userId), package and product_id values.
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
        private const val EVENT_NAME = "product_details_translation_finish"
    }
}
