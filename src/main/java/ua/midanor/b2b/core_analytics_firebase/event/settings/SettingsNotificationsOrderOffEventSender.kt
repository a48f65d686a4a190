/*
 * Maps SettingsNotificationsOrderOffEvent to one fixed analytics event name. The FirebaseSDK it
 * receives and EVENT_NAME go straight to BaseAppEventSender, and nothing else is added.
 */
package ua.midanor.b2b.core_analytics_firebase.event.settings

import ua.midanor.b2b.core_analytics.events.SettingsNotificationsOrderOffEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class SettingsNotificationsOrderOffEventSender(
    firebaseSDK: FirebaseSDK
) : BaseAppEventSender<SettingsNotificationsOrderOffEvent>(
    firebaseSDK,
    EVENT_NAME
) {
    companion object {
        /**
         * The string says "orders" although the class says "Order"; the string is what the base
         * class receives.
         */
        private const val EVENT_NAME = "settings_notifications_orders_off"
    }
}
