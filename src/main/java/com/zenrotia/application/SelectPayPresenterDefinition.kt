/*
 * Constructs a SelectPayPresenter for Koin from the PaymentsInteractor available in the requesting
 * scope, with no other inputs.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import com.zenrotia.ui.payments.payinvoice.payflow.SelectPayPresenter
import org.koin.core.parameter.DefinitionParameters

@Suppress("ClassName")
internal object SelectPayPresenterDefinition : Function2<org.koin.core.scope.Scope, DefinitionParameters, SelectPayPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, definitionParameters: DefinitionParameters): SelectPayPresenter {
        // Nothing here caches, so whether the presenter is reused or fresh depends entirely on the
        // kind under which this definition is registered.
        return SelectPayPresenter(scope.get<PaymentsInteractor>(
            null as org.koin.core.qualifier.Qualifier?,
            null as (() -> org.koin.core.parameter.DefinitionParameters)?
        ))
    }
}
