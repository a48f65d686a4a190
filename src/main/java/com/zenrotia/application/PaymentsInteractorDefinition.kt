/*
 * Assembles a PaymentsInteractor for Koin from three dependencies resolved out of the requesting
 * scope: ApiInterface, ExecutorService and NetworkServiceImplKoin.
 */
package com.zenrotia.application

import org.koin.core.parameter.DefinitionParameters

@Suppress("ClassName")
internal object PaymentsInteractorDefinition : Function2<org.koin.core.scope.Scope, DefinitionParameters, com.zenrotia.domain.interactor.payments.PaymentsInteractor> {
    override fun invoke(scope: org.koin.core.scope.Scope, definitionParameters: DefinitionParameters): com.zenrotia.domain.interactor.payments.PaymentsInteractor {
        // All three lookups are unqualified, and a missing definition for any of them makes Koin
        // throw before the interactor is constructed.
        val apiInterface = scope.get<com.zenrotia.data.api.ApiInterface>(
            null as org.koin.core.qualifier.Qualifier?,
            null as (() -> org.koin.core.parameter.DefinitionParameters)?
        )
        // This is resolved after apiInterface, so the first failing lookup decides which error
        // surfaces.
        val executorService =
            scope.get<com.zenrotia.domain.service.ExecutorService>(
                (null as org.koin.core.qualifier.Qualifier?),
                (null as (() -> org.koin.core.parameter.DefinitionParameters)?)
            )
        // Constructor arguments go in the order API, executor, network service, and the network
        // service is resolved inline as the last argument.
        return com.zenrotia.domain.interactor.payments.PaymentsInteractor(
            apiInterface,
            executorService,
            scope.get<com.zenrotia.domain.service.NetworkServiceImplKoin>(
                null as org.koin.core.qualifier.Qualifier?,
                null as (() -> org.koin.core.parameter.DefinitionParameters)?
            )
        )
    }
}
