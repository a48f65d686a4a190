/*
 * Sends events by broadcasting them synchronously to every registered observer; sending has no
 * other effect.
 */
package ua.midanor.b2b.core_analytics.base

internal class PromAnalyticsImpl : BaseAnalytics, AnalyticsObservable {

    /**
     * Adding the same observer twice keeps one entry, so it gets one notification per event.
     */
    private val observers: MutableSet<AnalyticsObserver> = mutableSetOf()

    override fun send(event: BaseEvent) {
        notifyObservers(event)
    }

    override fun addObserver(observer: AnalyticsObserver) {
        observers.add(observer)
    }

    override fun removeObserver(observer: AnalyticsObserver) {
        observers.remove(observer)
    }

    override fun notifyObservers(event: BaseEvent) {
        observers.forEach {
            it.update(event)
        }
    }

    override fun countObservers(): Int = observers.size
}
