/*
 * Builds the ApiInterface for Koin by pulling the Context out of the resolving scope and asking a
 * fresh DependencyManagerImpl for createApiInterface, ignoring the definition parameters.
 */
package com.zenrotia.application

import android.content.Context
import com.zenrotia.data.api.ApiInterface
import com.zenrotia.domain.dependency.DependencyManagerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApiInterfaceFactory : Function2<Scope, DefinitionParameters, ApiInterface> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApiInterface {
        return DependencyManagerImpl(scope.get<Context>()).createApiInterface()
    }
}
