/*
 * Koin definition that constructs EditClientPresenter with the scope's ClientInteractorKoin;
 * resolution fails if that interactor type has no binding, and ParametersHolder is unused.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.client.ClientInteractorKoin
import com.zenrotia.ui.clients.edit.EditClientPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EditClientPresenterDefinition : Function2<Scope, ParametersHolder, EditClientPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EditClientPresenter = EditClientPresenter(
        scope.get<ClientInteractorKoin>(),
    )
}
