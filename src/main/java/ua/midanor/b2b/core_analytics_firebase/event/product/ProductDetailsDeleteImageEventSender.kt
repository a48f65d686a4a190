/*
 * Turns a ProductDetailsDeleteImageEvent into an FAEvent named "product_details_delete_image". It
 * passes that event to trySendEvent from FirebaseEventSender, which works with the
 * firebaseAnalytics SDK supplied through the constructor.
 */
package ua.midanor.b2b.core_analytics_firebase.event.product

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsDeleteImageEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ProductDetailsDeleteImageEventSender(override val firebaseAnalytics: FirebaseSDK) :
    FirebaseEventSender<ProductDetailsDeleteImageEvent> {
    override fun sendEvent(event: ProductDetailsDeleteImageEvent) {
        // The parameters are chained onto one event and sent in a single call. The userId field
        // fills the "token" key, and typeOfPackage fills "package", as in the other product
        // senders.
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
        private const val EVENT_NAME = "product_details_delete_image"
    }
}
