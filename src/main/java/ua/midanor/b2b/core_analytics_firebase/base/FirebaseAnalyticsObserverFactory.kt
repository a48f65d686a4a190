/*
 * Builds a FirebaseAnalyticsApi whose observer wraps a FireBaseEventSenderDataSourceImpl over the
 * given FirebaseSDK.
 */
package ua.midanor.b2b.core_analytics_firebase.base

import ua.midanor.b2b.core_analytics.base.AnalyticsObserver
import ua.midanor.b2b.core_analytics_firebase.FireBaseEventSenderDataSourceImpl
import ua.midanor.b2b.core_analytics_firebase.FirebaseAnalyticsObserver
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

object FirebaseAnalyticsObserverFactory {

    fun create(firebase: FirebaseSDK): FirebaseAnalyticsApi {
        return object : FirebaseAnalyticsApi {
            /**
             * Set once per created object, so each create call yields its own observer and data
             * source, and every read returns that same instance.
             */
            override val analyticsObserver: AnalyticsObserver =
                FirebaseAnalyticsObserver(FireBaseEventSenderDataSourceImpl(firebase))
        }
    }
}
