/*
 * Maps TopLandingPriceEvent to one fixed analytics event name. The constructor's FirebaseSDK and
 * EVENT_NAME pass unchanged to BaseAppEventSender, which this class does not extend further.
 */
package ua.midanor.b2b.core_analytics_firebase.event.top_landing

import ua.midanor.b2b.core_analytics.events.TopLandingPriceEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class TopLandingPriceEventSender(
    firebaseSDK: FirebaseSDK
) : BaseAppEventSender<TopLandingPriceEvent>(
    firebaseSDK,
    EVENT_NAME
) {
    companion object {
        /**
         * This literal is the name given to the base class.
         */
        private const val EVENT_NAME = "top_landing_price"
    }
}
