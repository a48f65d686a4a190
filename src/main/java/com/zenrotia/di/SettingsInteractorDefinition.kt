/*
 * Koin definition that builds a SettingsInteractor from the API interface, executor service and
 * network service in the requesting scope, ignoring request parameters.
 */
package com.zenrotia.di

import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.interactor.settings.SettingsInteractor
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * MainModuleDefinitions registers this with single, so there it runs once per Koin container and
 * every consumer shares its result.
 */
internal val SettingsInteractorDefinition: Function2<Scope, ParametersHolder, SettingsInteractor> =
    { scope, _ ->
        SettingsInteractor(
            scope.get<ApiInterface>(),
            scope.get<ExecutorService>(),
            scope.get<NetworkServiceImplKoin>()
        )
    }
