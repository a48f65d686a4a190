/*
 * Creates an OrderPaymentPresenter for Koin and wires in the OrdersInteractor taken from the
 * scope.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.payment.OrderPaymentPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OrderPaymentPresenterFactory : (Scope, DefinitionParameters) -> OrderPaymentPresenter {
    /**
     * Definition parameters go unused here, so only the scope lookup matters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrderPaymentPresenter =
        OrderPaymentPresenter(scope.get<OrdersInteractor>())
}
