/*
 * Turns a ProductDetailsAddImageEvent into an FAEvent named "product_details_add_image". It passes
 * that event to trySendEvent from FirebaseEventSender, which works with the firebaseAnalytics SDK
 * given to the constructor.
 */
package ua.midanor.b2b.core_analytics_firebase.event.product

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsAddImageEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ProductDetailsAddImageEventSender(override val firebaseAnalytics: FirebaseSDK) :
    FirebaseEventSender<ProductDetailsAddImageEvent> {
    override fun sendEvent(event: ProductDetailsAddImageEvent) {
        // Four string parameters are chained onto one event before the single send. The event's
        // userId goes under the "token" key, so anything that reads this event finds the user id
        // there.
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
        private const val EVENT_NAME = "product_details_add_image"
    }
}
