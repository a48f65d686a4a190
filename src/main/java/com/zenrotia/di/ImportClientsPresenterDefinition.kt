/*
 * Koin definition that constructs ImportClientsPresenter with the ClientInteractorKoin resolved
 * from the scope, the same interactor type every other client presenter here depends on.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.client.ClientInteractorKoin
import com.zenrotia.ui.clients.imp.ImportClientsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ImportClientsPresenterDefinition : Function2<Scope, ParametersHolder, ImportClientsPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ImportClientsPresenter = ImportClientsPresenter(
        scope.get<ClientInteractorKoin>(),
    )
}
