/*
 * Supplies Koin with a function that creates an InputSmsCodePresenter around the
 * PaymentsInteractor resolved from the calling scope.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import com.zenrotia.ui.payments.paymentphone.verify.InputSmsCodePresenter
import org.koin.core.parameter.DefinitionParameters

@Suppress("ClassName")
internal object InputSmsCodePresenterDefinition : Function2<org.koin.core.scope.Scope, DefinitionParameters, InputSmsCodePresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, definitionParameters: DefinitionParameters): InputSmsCodePresenter {
        // A null qualifier and a null parameter supplier select the unqualified PaymentsInteractor
        // definition, and any parameters passed to invoke are dropped.
        return InputSmsCodePresenter(scope.get<PaymentsInteractor>(
            null as org.koin.core.qualifier.Qualifier?,
            null as (() -> org.koin.core.parameter.DefinitionParameters)?
        ))
    }
}
