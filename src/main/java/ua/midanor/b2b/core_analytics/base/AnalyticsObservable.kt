/*
 * Contract for registering analytics observers and broadcasting events to them.
 */
package ua.midanor.b2b.core_analytics.base

interface AnalyticsObservable {

    fun addObserver(observer: AnalyticsObserver)

    fun removeObserver(observer: AnalyticsObserver)

    fun notifyObservers(event: BaseEvent)

    fun countObservers(): Int

    /**
     * Inside an implementation, +observer registers and -observer unregisters.
     */
    operator fun AnalyticsObserver.unaryPlus() = addObserver(this)

    operator fun AnalyticsObserver.unaryMinus() = removeObserver(this)

}
