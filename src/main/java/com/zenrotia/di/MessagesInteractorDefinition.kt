/*
 * Koin definition that builds a MessagesInteractor from the API interface, executor service and
 * network service found in the requesting scope, ignoring request parameters, and returns a new
 * interactor on each call.
 */
package com.zenrotia.di

import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.interactor.messages.MessagesInteractor
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val MessagesInteractorDefinition: Function2<Scope, ParametersHolder, MessagesInteractor> =
    { scope, _ ->
        MessagesInteractor(
            scope.get<ApiInterface>(),
            scope.get<ExecutorService>(),
            scope.get<NetworkServiceImplKoin>()
        )
    }
