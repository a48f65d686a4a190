/*
 * Koin definition that builds MainPresenter from five collaborators taken from the requesting
 * scope and ignores any request parameters.
 */
package com.zenrotia.di

import com.zenrotia.data.db.SharedPrefHelper
import com.zenrotia.domain.interactor.account.AccountInteractor
import com.zenrotia.domain.interactor.settings.SettingsInteractor
import com.zenrotia.ui.main.MainPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_network.sourses.FirebaseRemoteDataSource

/**
 * scope.get throws when a type has no binding, so all five types must be registered in a loaded
 * Koin module before a MainPresenter is requested.
 */
internal val MainPresenterDefinition: Function2<Scope, ParametersHolder, MainPresenter> =
    { scope, _ ->
        MainPresenter(
            scope.get<SettingsInteractor>(),
            scope.get<AccountInteractor>(),
            scope.get<FirebaseRemoteDataSource>(),
            scope.get<DispatcherProvider>(),
            scope.get<SharedPrefHelper>()
        )
    }
