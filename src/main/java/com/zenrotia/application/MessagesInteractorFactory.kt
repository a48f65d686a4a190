/*
 * Assembles a MessagesInteractor from three bindings resolved out of the Koin scope: ApiInterface,
 * ExecutorService and NetworkServiceImplKoin.
 */
package com.zenrotia.application

import com.zenrotia.data.api.ApiInterface
import com.zenrotia.domain.interactor.messages.MessagesInteractor
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MessagesInteractorFactory : Function2<Scope, DefinitionParameters, MessagesInteractor> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MessagesInteractor {
        // NetworkModuleInit registers all three, so that module must be loaded into the same
        // container, or these lookups fail when the interactor is first requested.
        return MessagesInteractor(scope.get<ApiInterface>(), scope.get<ExecutorService>(), scope.get<NetworkServiceImplKoin>())
    }
}
