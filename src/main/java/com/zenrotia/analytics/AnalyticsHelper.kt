/*
 * Builds the core analytics API and attaches a Firebase observer, created from the given SDK, to
 * its analytics observable before returning it.
 */
package com.zenrotia.analytics

import ua.midanor.b2b.core_analytics.AnalyticsApi
import ua.midanor.b2b.core_analytics.base.CoreAnalyticsFactory
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseAnalyticsObserverFactory
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

object AnalyticsHelper {

    fun create(firebase: FirebaseSDK): AnalyticsApi {
        val analyticsApi = CoreAnalyticsFactory.create()
        val firebaseApi = FirebaseAnalyticsObserverFactory.create(firebase)

        analyticsApi.analyticsObservable.addObserver(firebaseApi.analyticsObserver)

        return analyticsApi
    }
}
