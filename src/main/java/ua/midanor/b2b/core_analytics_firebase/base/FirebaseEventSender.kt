/*
 * Default Firebase sending path: concrete senders build an FAEvent in sendEvent and pass it to
 * trySendEvent, which logs it through FirebaseSDK.
 */
package ua.midanor.b2b.core_analytics_firebase.base

import ua.midanor.b2b.core_analytics.base.BaseEvent
import ua.midanor.b2b.core_analytics.base.BaseEventSender
import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

interface FirebaseEventSender<Event : BaseEvent> : BaseEventSender<Event> {

    val firebaseAnalytics: FirebaseSDK

    fun trySendEvent(event: FAEvent) {
        // An empty name drops the event silently, and nothing is logged or thrown.
        if (event.name.isNotEmpty()) {
            firebaseAnalytics.log(
                name = event.name,
                params = event.params
            )
        }
    }
}
