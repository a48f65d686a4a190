/*
 * Single entry point for sending an analytics event.
 */
package ua.midanor.b2b.core_analytics.base

interface BaseAnalytics {
    fun send(event: BaseEvent)
}
