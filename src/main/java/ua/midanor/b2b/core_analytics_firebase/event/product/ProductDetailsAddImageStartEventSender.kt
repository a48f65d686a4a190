/*
 * Turns a ProductDetailsAddImageStartEvent into an FAEvent named
 * "product_details_add_image_start". It hands that event to the inherited trySendEvent, which
 * works with the firebaseAnalytics SDK given to the constructor.
 */
package ua.midanor.b2b.core_analytics_firebase.event.product

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsAddImageStartEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ProductDetailsAddImageStartEventSender(override val firebaseAnalytics: FirebaseSDK) :
    FirebaseEventSender<ProductDetailsAddImageStartEvent> {
    override fun sendEvent(event: ProductDetailsAddImageStartEvent) {
        // Builds the same four parameters as the add-image sender: company id, package type,
        // product id, and userId under the "token" key. Only the event name tells the two apart.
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
        private const val EVENT_NAME = "product_details_add_image_start"
    }
}
