/*
 * Constructs a ProductOpinionsInteractor from three dependencies, each looked up by type in the
 * supplied Koin scope. The two opinion presenter definitions pull this interactor from their
 * scope.
 */
package com.zenrotia.di

import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.interactor.opinions.ProductOpinionsInteractor
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProductOpinionsInteractorDefinition : Function2<Scope, ParametersHolder, ProductOpinionsInteractor> {
    override fun invoke(scope: Scope, params: ParametersHolder) : ProductOpinionsInteractor =
        ProductOpinionsInteractor(
            apiInterface = scope.get<ApiInterface>(),
            executorService = scope.get<ExecutorService>(),
            networkService = scope.get<NetworkServiceImplKoin>(),
        )
}
