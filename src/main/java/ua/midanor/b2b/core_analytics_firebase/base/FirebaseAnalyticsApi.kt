/*
 * Exposes a single AnalyticsObserver, as built by FirebaseAnalyticsObserverFactory.
 */
package ua.midanor.b2b.core_analytics_firebase.base

import ua.midanor.b2b.core_analytics.base.AnalyticsObserver

interface FirebaseAnalyticsApi {

    val analyticsObserver: AnalyticsObserver
}
