/*
 * Registers factory bindings on a Koin module, so every lookup of these four types reruns its
 * definition object instead of reusing an earlier instance.
 */
package com.zenrotia.di

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.module.Module
import ua.midanor.b2b.core_analytics.AnalyticsApi
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core.common.AppStatusProvider

object AnalyticsModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory<FirebaseAnalytics>(definition = FirebaseAnalyticsDefinition)

        module.factory<AnalyticsApi>(definition = AnalyticsApiDefinition)
        // Its definition reads AnalyticsApi from the scope, so that binding must stay registered.
        module.factory<BaseAnalytics>(definition = BaseAnalyticsDefinition)

        module.factory<AppStatusProvider>(definition = AppStatusProviderDefinition)
    }
}
