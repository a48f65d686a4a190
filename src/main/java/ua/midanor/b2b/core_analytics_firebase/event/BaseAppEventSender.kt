/*
 * Shared sender for BaseAppEvent subtypes that differ only in event name: a subclass passes the
 * name to the constructor, and sendEvent maps the event's fields onto one Firebase event.
 */
package ua.midanor.b2b.core_analytics_firebase.event

import ua.midanor.b2b.core_analytics.events.BaseAppEvent
import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.constans.Param.COMPANY_ID
import ua.midanor.b2b.core_analytics_firebase.constans.Param.PACKAGE
import ua.midanor.b2b.core_analytics_firebase.constans.Param.TOKEN
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

abstract class BaseAppEventSender<Event : BaseAppEvent>(
    private val firebaseSDK: FirebaseSDK,
    private val eventName: String
) : FirebaseEventSender<Event> {

    override val firebaseAnalytics: FirebaseSDK
        get() = firebaseSDK

    /**
     * company_id takes event.id and token takes event.userId; an empty eventName makes
     * trySendEvent log nothing.
     */
    override fun sendEvent(event: Event) {
        trySendEvent(
            FAEvent(eventName)
                .putString(COMPANY_ID, event.id)
                .putString(TOKEN, event.userId)
                .putString(PACKAGE, event.typeOfPackage)
        )
    }

}
