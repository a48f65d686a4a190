/*
 * Typed event sender; sending by name alone defaults to a no-op.
 */
package ua.midanor.b2b.core_analytics.base

interface BaseEventSender<in Event : BaseEvent> {
    fun sendEvent(event: Event)

    fun sendEvent(name: String) {}
}
