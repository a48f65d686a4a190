/*
 * Wires one PromAnalyticsImpl as both the sender and the observer registry of an AnalyticsApi.
 */
package ua.midanor.b2b.core_analytics.base

import ua.midanor.b2b.core_analytics.AnalyticsApi

object CoreAnalyticsFactory {

    /**
     * Each call builds a separate instance with its own observers.
     */
    fun create(): AnalyticsApi = object : AnalyticsApi {
        val analyticsImpl: PromAnalyticsImpl = PromAnalyticsImpl()

        override val analytics: BaseAnalytics = analyticsImpl

        override val analyticsObservable: AnalyticsObservable = analyticsImpl
    }

}
