/*
 * Maps ShopPageBannerEvent to one fixed analytics event name. The constructor's FirebaseSDK and
 * EVENT_NAME pass unchanged to BaseAppEventSender, which this class does not extend further.
 */
package ua.midanor.b2b.core_analytics_firebase.event.year_results

import ua.midanor.b2b.core_analytics.events.ShopPageBannerEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ShopPageBannerEventSender(
        firebaseSDK: FirebaseSDK
) : BaseAppEventSender<ShopPageBannerEvent>(
        firebaseSDK,
        EVENT_NAME
) {
    companion object {
        /**
         * The name given to the base class, used exactly as written.
         */
        private const val EVENT_NAME = "shop_page_banner_2021"
    }
}
