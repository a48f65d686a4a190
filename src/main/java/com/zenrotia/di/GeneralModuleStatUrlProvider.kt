/*
 * Koin definition for StatUrlProvider that returns a new StatUrlProviderImpl on every call, using
 * neither the scope nor the parameters.
 */
package com.zenrotia.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.midanor.b2b.feature_write_to_us_kmm.StatUrlProvider

internal object GeneralModuleStatUrlProvider : (Scope, ParametersHolder) -> StatUrlProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StatUrlProvider = StatUrlProviderImpl()
}
