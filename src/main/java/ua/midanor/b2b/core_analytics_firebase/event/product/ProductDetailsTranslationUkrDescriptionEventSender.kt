/*
 * Turns a ProductDetailsTranslationUkrDescriptionEvent into an FAEvent with four string
 * parameters. It passes that event to the inherited trySendEvent, which works with the
 * firebaseAnalytics SDK given to the constructor.
 */
package ua.midanor.b2b.core_analytics_firebase.event.product

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationUkrDescriptionEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ProductDetailsTranslationUkrDescriptionEventSender(override val firebaseAnalytics: FirebaseSDK) :
    FirebaseEventSender<ProductDetailsTranslationUkrDescriptionEvent> {
    override fun sendEvent(event: ProductDetailsTranslationUkrDescriptionEvent) {
        // The event's userId fills the "token" key; company id, package type and product id fill
        // keys of matching meaning.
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
         * The sent name shortens "description" to "desc", so
         * "product_details_translation_ukr_desc" is what appears in analytics, not the longer
         * class wording.
         */
        private const val EVENT_NAME = "product_details_translation_ukr_desc"
    }
}
