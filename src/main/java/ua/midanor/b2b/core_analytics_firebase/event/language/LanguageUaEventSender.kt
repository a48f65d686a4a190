/*
 * Ties LanguageUaEvent to the fixed analytics name "language_ua"; building and sending the event
 * are left to BaseAppEventSender, which receives the SDK and this name.
 */
package ua.midanor.b2b.core_analytics_firebase.event.language

import ua.midanor.b2b.core_analytics.events.LanguageUaEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class LanguageUaEventSender(firebaseSDK: FirebaseSDK) :
    BaseAppEventSender<LanguageUaEvent>(firebaseSDK, EVENT_NAME) {
    companion object {
        private const val EVENT_NAME = "language_ua"
    }
}
