/*
 * Gives Koin a way to build a RegularPaymentPresenter: resolve PaymentsInteractor from the current
 * scope and pass it as the sole constructor argument.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import com.zenrotia.ui.payments.regularpayment.RegularPaymentPresenter
import org.koin.core.parameter.DefinitionParameters

@Suppress("ClassName")
internal object RegularPaymentPresenterDefinition : Function2<org.koin.core.scope.Scope, DefinitionParameters, RegularPaymentPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, definitionParameters: DefinitionParameters): RegularPaymentPresenter {
        // With no qualifier, this picks up the default PaymentsInteractor registration, and
        // invoke's parameters play no part.
        return RegularPaymentPresenter(scope.get<PaymentsInteractor>(
            null as org.koin.core.qualifier.Qualifier?,
            null as (() -> org.koin.core.parameter.DefinitionParameters)?
        ))
    }
}
