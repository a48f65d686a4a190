/*
 * Creates a MessagesPresenter for Koin by passing it the shared MessagesInteractor resolved from
 * the scope, and leaves the definition parameters unused.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.messages.MessagesInteractor
import com.zenrotia.ui.messages.list.MessagesPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MessagesPresenterFactory : Function2<Scope, DefinitionParameters, MessagesPresenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MessagesPresenter {
        return MessagesPresenter(scope.get<MessagesInteractor>())
    }
}
