/*
 * Builds a CompanyOpinionsInteractor for Koin from three dependencies already registered in the
 * same scope: the API interface, an ExecutorService and NetworkServiceImplKoin.
 */
package com.zenrotia.application

import com.zenrotia.data.api.ApiInterface
import com.zenrotia.domain.interactor.opinions.CompanyOpinionsInteractor
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CompanyOpinionsInteractorFactory : (Scope, DefinitionParameters) -> CompanyOpinionsInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): CompanyOpinionsInteractor {
        // scope.get() resolves by the declared variable type; if any of these three is
        // unregistered, Koin throws before construction.
        val companyOpinionsApiService: ApiInterface = scope.get()
        val executorService: ExecutorService = scope.get()
        val networkService: NetworkServiceImplKoin = scope.get()

        return CompanyOpinionsInteractor(
            companyOpinionsApiService,
            executorService,
            networkService
        )
    }

}
