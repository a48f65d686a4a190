/*
 * Builds the ApiInterfaceDelivery for Koin: it takes the Android Context from the resolving scope,
 * wraps it in a new DependencyManagerImpl and returns what createApiDeliveryInterface produces.
 */
package com.zenrotia.application

import android.content.Context
import com.zenrotia.data.api.ApiInterfaceDelivery
import com.zenrotia.domain.dependency.DependencyManagerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApiInterfaceDeliveryFactory : Function2<Scope, DefinitionParameters, ApiInterfaceDelivery> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApiInterfaceDelivery {
        return DependencyManagerImpl(scope.get<Context>()).createApiDeliveryInterface()
    }
}
