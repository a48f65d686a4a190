/*
 * Koin definition that resolves AnalyticsApi from the scope and returns its analytics property as
 * the BaseAnalytics binding.
 */
package com.zenrotia.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2b.core_analytics.AnalyticsApi
import ua.midanor.b2b.core_analytics.base.BaseAnalytics

object BaseAnalyticsDefinition : Function2<Scope, ParametersHolder, BaseAnalytics> {
    /**
     * Resolution fails if AnalyticsApi has no binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BaseAnalytics =
        scope.get<AnalyticsApi>().analytics
}
