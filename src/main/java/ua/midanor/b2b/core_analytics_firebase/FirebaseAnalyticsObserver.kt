/*
 * Receives analytics events and forwards each one to the Firebase sender registered for its exact
 * runtime class. It fetches the sender table from the data source on every update, and it ignores
 * null events and classes that have no sender.
 */
package ua.midanor.b2b.core_analytics_firebase

import kotlin.reflect.KClass

import ua.midanor.b2b.core_analytics.base.AnalyticsObserver
import ua.midanor.b2b.core_analytics.base.BaseEvent
import ua.midanor.b2b.core_analytics.base.BaseEventSender

class FirebaseAnalyticsObserver(
    private val eventSenderDataSource: FirebaseEventSenderDataSource
) : AnalyticsObserver {

    private fun getSupportedSenders(): Map<KClass<out BaseEvent>, BaseEventSender<*>> =
        eventSenderDataSource.getAllEventSenders()

    override fun <T : BaseEvent> update(event: T?) {
        event ?: return
        // The cast cannot check T at runtime because of erasure, so the key and sender agree only
        // because typedPair built them from the same type.
        val eventSender = getSupportedSenders()[event::class].tryCast<BaseEventSender<T>>()
        eventSender?.sendEvent(event)
    }

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> Any?.tryCast(): T? = this as? T
}
