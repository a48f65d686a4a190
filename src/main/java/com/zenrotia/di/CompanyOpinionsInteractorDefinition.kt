/*
 * Koin definition function that assembles a CompanyOpinionsInteractor from three scope-resolved
 * services: the main API client, an executor and a network service.
 */
package com.zenrotia.di

import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.interactor.opinions.CompanyOpinionsInteractor
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CompanyOpinionsInteractorDefinition : (Scope, ParametersHolder) -> CompanyOpinionsInteractor {
    /**
     * Dependencies are fetched in constructor order; if any of the three bindings is missing,
     * scope.get throws before the interactor is built, and parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CompanyOpinionsInteractor =
        CompanyOpinionsInteractor(
            scope.get<ApiInterface>(),
            scope.get<ExecutorService>(),
            scope.get<NetworkServiceImplKoin>()
        )
}
