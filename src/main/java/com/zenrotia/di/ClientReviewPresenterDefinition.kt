/*
 * Koin definition for ClientReviewPresenter; it pulls ClientInteractorKoin from the scope and
 * passes it as the sole constructor argument, ignoring lookup parameters.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.client.ClientInteractorKoin
import com.zenrotia.ui.clients.review.ClientReviewPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClientReviewPresenterDefinition : Function2<Scope, ParametersHolder, ClientReviewPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClientReviewPresenter = ClientReviewPresenter(
        scope.get<ClientInteractorKoin>(),
    )
}
