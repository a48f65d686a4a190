/*
 * Koin definition that creates a ClientCommentPresenter from the ClientInteractorKoin found in the
 * scope; parameters passed at lookup are ignored.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.client.ClientInteractorKoin
import com.zenrotia.ui.clients.comment.ClientCommentPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClientCommentPresenterDefinition : Function2<Scope, ParametersHolder, ClientCommentPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClientCommentPresenter = ClientCommentPresenter(
        scope.get<ClientInteractorKoin>(),
    )
}
