/*
 * Koin definition building a ClientInfoPresenter around the ClientInteractorKoin from the calling
 * scope; the ParametersHolder is not read, so no runtime arguments reach the presenter.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.client.ClientInteractorKoin
import com.zenrotia.ui.clients.info.ClientInfoPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClientInfoPresenterDefinition : Function2<Scope, ParametersHolder, ClientInfoPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClientInfoPresenter = ClientInfoPresenter(
        scope.get<ClientInteractorKoin>(),
    )
}
