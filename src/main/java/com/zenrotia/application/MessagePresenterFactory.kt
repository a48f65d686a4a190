/*
 * Creates a MessagePresenter for Koin, handing it the MessagesInteractor from the scope; because
 * that interactor is a single, every presenter built here shares it.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.messages.MessagesInteractor
import com.zenrotia.ui.messages.details.MessagePresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MessagePresenterFactory : Function2<Scope, DefinitionParameters, MessagePresenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MessagePresenter {
        return MessagePresenter(scope.get<MessagesInteractor>())
    }
}
