/*
 * Creates a PaymentCardListPresenter for Koin, handing it the PaymentsInteractor resolved from
 * whichever scope asks for the presenter.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import com.zenrotia.ui.payments.cards.list.PaymentCardListPresenter
import org.koin.core.parameter.DefinitionParameters

@Suppress("ClassName")
internal object PaymentCardListPresenterDefinition : Function2<org.koin.core.scope.Scope, DefinitionParameters, PaymentCardListPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, definitionParameters: DefinitionParameters): PaymentCardListPresenter {
        // The lookup uses no qualifier and no parameters, and the DefinitionParameters given to
        // invoke are never read, so callers cannot supply their own interactor.
        return PaymentCardListPresenter(scope.get<PaymentsInteractor>(
            null as org.koin.core.qualifier.Qualifier?,
            null as (() -> org.koin.core.parameter.DefinitionParameters)?
        ))
    }
}
