/*
 * Callback an observer implements to receive broadcast events, which may be null.
 */
package ua.midanor.b2b.core_analytics.base

interface AnalyticsObserver {
    fun <T: BaseEvent> update(event: T?)
}
