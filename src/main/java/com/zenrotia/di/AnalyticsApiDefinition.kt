/*
 * A Koin definition function that yields the AnalyticsApi binding by passing the scope's
 * FirebaseSDK to AnalyticsHelper.create. The parameters argument is never read.
 */
package com.zenrotia.di

import com.zenrotia.analytics.AnalyticsHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2b.core_analytics.AnalyticsApi
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

/**
 * A new AnalyticsHelper per lookup; a missing FirebaseSDK binding fails at resolution time.
 */
object AnalyticsApiDefinition : Function2<Scope, ParametersHolder, AnalyticsApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsApi =
        AnalyticsHelper.create(scope.get<FirebaseSDK>())
}
