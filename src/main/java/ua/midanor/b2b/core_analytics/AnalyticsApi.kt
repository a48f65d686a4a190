/*
 * Gives consumers one analytics sender and one observer registry for this module.
 */
package ua.midanor.b2b.core_analytics

import ua.midanor.b2b.core_analytics.base.AnalyticsObservable
import ua.midanor.b2b.core_analytics.base.BaseAnalytics

interface AnalyticsApi {

    val analytics: BaseAnalytics

    val analyticsObservable: AnalyticsObservable

}
