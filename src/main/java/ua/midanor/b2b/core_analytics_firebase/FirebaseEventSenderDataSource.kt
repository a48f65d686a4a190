/*
 * Supplies the table of event classes and their senders that FirebaseAnalyticsObserver uses for
 * routing.
 */
package ua.midanor.b2b.core_analytics_firebase

import kotlin.reflect.KClass

import ua.midanor.b2b.core_analytics.base.BaseEvent
import ua.midanor.b2b.core_analytics.base.BaseEventSender

interface FirebaseEventSenderDataSource {
    fun getAllEventSenders(): Map<KClass<out BaseEvent>, BaseEventSender<*>>
}
