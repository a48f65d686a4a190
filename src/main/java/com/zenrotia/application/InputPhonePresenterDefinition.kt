/*
 * Builds an InputPhonePresenter for Koin by resolving the unqualified PaymentsInteractor from the
 * requesting scope and passing it to the constructor.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import com.zenrotia.ui.payments.paymentphone.input.InputPhonePresenter
import org.koin.core.parameter.DefinitionParameters

@Suppress("ClassName")
internal object InputPhonePresenterDefinition : Function2<org.koin.core.scope.Scope, DefinitionParameters, InputPhonePresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, definitionParameters: DefinitionParameters): InputPhonePresenter {
        // The definition parameters are never read; if no PaymentsInteractor can be resolved,
        // Koin's lookup throws rather than returning null.
        return InputPhonePresenter(scope.get<PaymentsInteractor>(
            null as org.koin.core.qualifier.Qualifier?,
            null as (() -> org.koin.core.parameter.DefinitionParameters)?
        ))
    }
}
