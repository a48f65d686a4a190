/*
 * Koin definition that assembles ClientInteractorKoin from four scope lookups (API interface,
 * executor, network service and client DAO), each needing its own binding.
 */
package com.zenrotia.di

import com.zenrotia.data.db.clients.dao.ClientDao
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.interactor.client.ClientInteractorKoin
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClientInteractorDefinition : Function2<Scope, ParametersHolder, ClientInteractorKoin> {
    /**
     * Every presenter definition in this package resolves this type, so changing its dependencies
     * affects all of them.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ClientInteractorKoin(
        scope.get<ApiInterface>(),
        scope.get<ExecutorService>(),
        scope.get<NetworkServiceImplKoin>(),
        scope.get<ClientDao>(),
    )
}
