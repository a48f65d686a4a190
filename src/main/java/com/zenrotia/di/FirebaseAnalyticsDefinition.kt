/*
 * A Koin definition function returning the FirebaseAnalytics instance. The untyped get() is
 * inferred as the Context that getInstance takes, and parameters goes unused.
 */
package com.zenrotia.di

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * getInstance needs a Context, so a Context binding such as androidContext must exist.
 */
object FirebaseAnalyticsDefinition : Function2<Scope, ParametersHolder, FirebaseAnalytics> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(scope.get())
}
