/*
 * Koin module that provides FirebaseSDK to the senders.
 */
package ua.midanor.b2b.core_analytics_firebase.di

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

val firebaseAnalyticsModule = module {

    // factory builds a new wrapper per request, and FirebaseAnalytics must be bound in a loaded
    // module.
    factory { FirebaseSDK(get<FirebaseAnalytics>()) }

}
