/*
 * Koin definition that builds a new AppStatusProviderImpl on each call, ignoring both the scope
 * and any passed parameters.
 */
package com.zenrotia.di

import com.zenrotia.di.core.AppStatusProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2b.core.common.AppStatusProvider

object AppStatusProviderDefinition : Function2<Scope, ParametersHolder, AppStatusProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppStatusProvider =
        AppStatusProviderImpl()
}
