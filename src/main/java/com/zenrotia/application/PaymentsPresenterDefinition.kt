/*
 * Builds PaymentsPresenter instances for Koin, injecting the unqualified PaymentsInteractor taken
 * from the scope passed to invoke.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import com.zenrotia.ui.payments.PaymentsPresenter
import org.koin.core.parameter.DefinitionParameters

@Suppress("ClassName")
internal object PaymentsPresenterDefinition : Function2<org.koin.core.scope.Scope, DefinitionParameters, PaymentsPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, definitionParameters: DefinitionParameters): PaymentsPresenter {
        // The definitionParameters argument is ignored, so each presenter built here depends only
        // on what the scope holds.
        return PaymentsPresenter(scope.get<PaymentsInteractor>(
            null as org.koin.core.qualifier.Qualifier?,
            null as (() -> org.koin.core.parameter.DefinitionParameters)?
        ))
    }
}
