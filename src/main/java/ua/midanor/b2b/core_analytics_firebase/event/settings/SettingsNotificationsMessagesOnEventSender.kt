/*
 * Maps SettingsNotificationsMessagesOnEvent to one fixed analytics event name. It adds no logic of
 * its own: the FirebaseSDK it receives and EVENT_NAME are handed to BaseAppEventSender.
 */
package ua.midanor.b2b.core_analytics_firebase.event.settings

import ua.midanor.b2b.core_analytics.events.SettingsNotificationsMessagesOnEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class SettingsNotificationsMessagesOnEventSender(
    firebaseSDK: FirebaseSDK
) : BaseAppEventSender<SettingsNotificationsMessagesOnEvent>(
    firebaseSDK,
    EVENT_NAME
) {
    companion object {
        /**
         * This string is the name the base class receives, so changing it changes the event name
         * reported.
         */
        private const val EVENT_NAME = "settings_notifications_messages_on"
    }
}
