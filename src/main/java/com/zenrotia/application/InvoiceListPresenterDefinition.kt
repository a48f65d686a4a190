/*
 * Turns a Koin scope into an InvoiceListPresenter, whose only dependency is the unqualified
 * PaymentsInteractor fetched from that scope.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import com.zenrotia.ui.payments.invoice.InvoiceListPresenter
import org.koin.core.parameter.DefinitionParameters

@Suppress("ClassName")
internal object InvoiceListPresenterDefinition : Function2<org.koin.core.scope.Scope, DefinitionParameters, InvoiceListPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, definitionParameters: DefinitionParameters): InvoiceListPresenter {
        // Whether this call yields a shared or a fresh interactor depends on how
        // PaymentsInteractor is registered, not on this function.
        return InvoiceListPresenter(scope.get<PaymentsInteractor>(
            null as org.koin.core.qualifier.Qualifier?,
            null as (() -> org.koin.core.parameter.DefinitionParameters)?
        ))
    }
}
