/*
 * Koin definition producing a ClientsPresenter whose only dependency, ClientInteractorKoin, is
 * resolved from the scope when the presenter is requested.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.client.ClientInteractorKoin
import com.zenrotia.ui.clients.list.ClientsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClientsPresenterDefinition : Function2<Scope, ParametersHolder, ClientsPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClientsPresenter = ClientsPresenter(
        scope.get<ClientInteractorKoin>(),
    )
}
