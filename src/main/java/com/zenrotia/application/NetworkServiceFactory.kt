/*
 * Builds the NetworkServiceImplKoin for Koin from the Context in the resolving scope; as a single
 * it is created once and later injected into MessagesInteractor.
 */
package com.zenrotia.application

import android.content.Context
import com.zenrotia.domain.service.NetworkServiceImplKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NetworkServiceFactory : Function2<Scope, DefinitionParameters, NetworkServiceImplKoin> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NetworkServiceImplKoin {
        return NetworkServiceImplKoin(scope.get<Context>())
    }
}
